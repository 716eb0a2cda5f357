/*
 * Holds a row of a template list as either header text or a template number, plus a selection flag
 * the list can toggle; the unused field of each kind stays null or 0.
 */
package com.tz.photo.collage.filter.editor.model;

/**
 * One row of a template list: either a header (its text) or a PIP template. A template's number is
 * its "pip" lock key and names its frame, assets/pip/pip&lt;number&gt;.png, which is also its preview.
 */
public class TemplateItem {
    private String mHeader;
    private int mNumber;
    private boolean mSelected;

    public TemplateItem(String header) {
        mHeader = header;
    }

    public TemplateItem(int number) {
        mNumber = number;
    }

    public String getHeader() {
        return mHeader;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getPreview() {
        return "assets://pip/pip" + mNumber + ".png";
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
