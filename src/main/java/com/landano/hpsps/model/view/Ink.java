/*
 * Read-only view of one ink: identifiers, marketing and description texts, image, thumbnail,
 * datasheet and MSDS links.
 */
package com.landano.hpsps.model.view;

public interface Ink {
    String getIdentifier();
    String getSku();
    String getDescription();
    String getShortDescription();
    String getImageUrl();
    String getDatasheetUrl();
    String getMsdsUrl();
    String getTitle();
    String getText();
    String getThumbnailUrl();
}
