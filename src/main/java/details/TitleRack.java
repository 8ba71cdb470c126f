/*
 * Holds the style strings and text lines of a rack detail's title block. Each setter stores its
 * value unchanged. The short separator setters such as setSColor, and setItems, forward to the
 * full-named setters, so either naming fills the same field. Callers read the public fields
 * afterwards.
 */
package details;

import style.RackTitleItem;

import java.util.ArrayList;

/**
 * Title block of a rack detail: colours, alignment, margins, padding, separator and text lines.
 */
public class TitleRack {
    /**
     * Strings are kept as given, with no parsing or defaults, and any field that is not set stays
     * null.
     */
    public String backgroundColor, alignment, leftMargin, rightMargin, topMargin, bottomMargin, padding, cellRadius;
    public String separatorColor, separatorHeight, separatorLeftMargin, separatorRightMargin, separatorTopMargin, separatorBottomMargin;
    /**
     * titles is null until setTitles or setItems runs, so readers must allow for null.
     */
    public ArrayList<RackTitleItem> titles;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    public void setCellRadius(String cellRadius) {
        this.cellRadius = cellRadius;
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

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setSeparatorColor(String color) {
        separatorColor = color;
    }

    public void setSeparatorHeight(String height) {
        separatorHeight = height;
    }

    public void setSeparatorLeftMargin(String margin) {
        separatorLeftMargin = margin;
    }

    public void setSeparatorRightMargin(String margin) {
        separatorRightMargin = margin;
    }

    public void setSeparatorTopMargin(String margin) {
        separatorTopMargin = margin;
    }

    public void setSeparatorBottomMargin(String margin) {
        separatorBottomMargin = margin;
    }

    /**
     * These are aliases of the full setters above; for example, setSColor(c) calls
     * setSeparatorColor(c), which writes separatorColor.
     */
    public void setSColor(String color) { setSeparatorColor(color); }
    public void setSHeight(String height) { setSeparatorHeight(height); }
    public void setSLeftMargin(String margin) { setSeparatorLeftMargin(margin); }
    public void setSRightMargin(String margin) { setSeparatorRightMargin(margin); }
    public void setSTopMargin(String margin) { setSeparatorTopMargin(margin); }
    public void setSBottomMargin(String margin) { setSeparatorBottomMargin(margin); }

    /**
     * Keeps the given list itself, not a copy, so later edits to it are seen here.
     */
    public void setTitles(ArrayList<RackTitleItem> titles) {
        this.titles = titles;
    }

    public void setItems(ArrayList<RackTitleItem> titles) { setTitles(titles); }
}
