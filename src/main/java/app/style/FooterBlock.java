/*
 * Mutable holder for a rack footer's style. It keeps two margin sets: leftMargin and the like for
 * the block, marginLeft and the like for the separator. The setS* and setItems methods hand on to
 * the full-name setters, so either spelling fills the same field. The values stay raw strings.
 */
package app.style;

import java.util.ArrayList;

import style.RackTitleItem;

/**
 * Style of a rack's footer text block: colours, alignment, margins, padding, separator and its text lines.
 */
public class FooterBlock {
    /**
     * cornerRadius has no setter, so it stays null unless assigned directly.
     */
    public String backgroundColor, alignment, leftMargin, rightMargin, topMargin, bottomMargin, paddingLeft, cornerRadius;
    /**
     * The separator's fields: height is its thickness, and marginLeft through marginBottom are its
     * margins, not the block's.
     */
    public String separatorColor, height, marginLeft, marginRight, marginTop, marginBottom;
    /**
     * Stays null until setTitles or setItems is called, so readers must check for null before
     * iterating.
     */
    public ArrayList<RackTitleItem> footerItems;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    public void setLeftMargin(String leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(String rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(String topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * The one padding value is stored in paddingLeft only; no other side is set.
     */
    public void setPadding(String padding) {
        paddingLeft = padding;
    }

    public void setSeparatorColor(String color) {
        separatorColor = color;
    }

    public void setSeparatorHeight(String separatorHeight) {
        height = separatorHeight;
    }

    public void setSeparatorLeftMargin(String margin) {
        marginLeft = margin;
    }

    public void setSeparatorRightMargin(String margin) {
        marginRight = margin;
    }

    public void setSeparatorTopMargin(String margin) {
        marginTop = margin;
    }

    public void setSeparatorBottomMargin(String margin) {
        marginBottom = margin;
    }

    /**
     * Short-name aliases, each forwarding to the matching separator setter.
     */
    public void setSColor(String color) { setSeparatorColor(color); }
    public void setSHeight(String separatorHeight) { setSeparatorHeight(separatorHeight); }
    public void setSLeftMargin(String margin) { setSeparatorLeftMargin(margin); }
    public void setSRightMargin(String margin) { setSeparatorRightMargin(margin); }
    public void setSTopMargin(String margin) { setSeparatorTopMargin(margin); }
    public void setSBottomMargin(String margin) { setSeparatorBottomMargin(margin); }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setTitles(ArrayList<RackTitleItem> items) {
        footerItems = items;
    }

    public void setItems(ArrayList<RackTitleItem> items) { setTitles(items); }
}
