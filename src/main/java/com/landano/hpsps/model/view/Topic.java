/*
 * Contact topic made of a value and display text; Simple returns null for both unless a subclass
 * overrides them.
 */
package com.landano.hpsps.model.view;

public interface Topic {
    public String getValue();
    public String getText();

    class Simple implements Topic {
        @Override public String getValue() {
            return null;
        }

        @Override public String getText() {
            return null;
        }
    }
}
