/*
 * Holds one row of an ink query for display and exposes it through the view-layer Ink interface.
 * Unlike the table model, it carries title, text and description strings instead of their
 * identifiers. Its getters turn stored file names into image, thumbnail and PDF locations, and
 * return null when the name is null or empty.
 */
package com.landano.hpsps.model.local.ink;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;
import com.landano.hpsps.App;
import com.landano.hpsps.utils.content.ContentPackageUtils;
import com.landano.hpsps.utils.imageprocessing.SPSRequestHandler;

/**
 * Query result holding ink information for display.
 */
public class QueryInk extends BaseQueryModel implements com.landano.hpsps.model.view.Ink {

    public String identifier;

    public String sku;

    public String marketingTitle;

    public String marketingText;

    public int decapTime;

    public String decapTimeComparator;

    public String imageName2x;

    public String imageName3x;

    public String msdsUrl;

    public String dataSheetName;

    public String thumbnailName2x;

    public String thumbnailName3x;
    
	public String productDescription;
	
	public String productShortDescription;

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getSku() {
        return sku;
    }

    @Override
    public String getThumbnailUrl() {
        // Builds the URL from the 3x file name. A null or empty name gives null instead of a URL
        // built from nothing.
        return TextUtils.isEmpty(thumbnailName3x) ? null : SPSRequestHandler.generateImageUrl(thumbnailName3x);
    }

    @Override
    public String getImageUrl() {
        return TextUtils.isEmpty(imageName3x) ? null : SPSRequestHandler.generateImageUrl(imageName3x);
    }

    @Override
    public String getTitle() {
        return marketingTitle;
    }

    @Override
    public String getDescription() {
        return productDescription;
    }

    @Override
    public String getShortDescription() {
        return productShortDescription;
    }

    @Override
    public String getText() {
        // Each line ending, "\r\n" or a lone "\r", becomes a newline, so "a\r\nb" turns into
        // "a\nb". Null or empty text returns null.
        return TextUtils.isEmpty(marketingText) ? null : marketingText.replace("\r\n", "\n").replace('\r', '\n');
    }

    @Override
    public String getDatasheetUrl() {
        // Resolves the PDF path with the application context from App.get(). A null or empty
        // dataSheetName returns null without making that call.
        return TextUtils.isEmpty(dataSheetName) ? null : ContentPackageUtils.getPdfsFileContentPath(App.get(), dataSheetName);
    }

    @Override
    public String getMsdsUrl() {
        // Unlike the other URL getters, this returns the stored value unchanged, so the result may
        // be null or empty.
        return msdsUrl;
    }

    @Override
    public String toString() {
        // Includes only identifier, title and sku; a null field prints as the text null.
        return "QueryInk { " +
                "identifier='" + identifier + '\'' +
                ", title='" + marketingTitle + '\'' +
                ", sku='" + sku + '\'' +
                " }";
    }
}
