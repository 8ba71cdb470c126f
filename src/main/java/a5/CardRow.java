/*
 * Holds a title row's style as raw strings, one field per setter, plus the list of title items.
 * Unlike CardMeta, no setter here mirrors its value into a second field, so the lowercase fields
 * (leftmargin, background and so on) are filled only by direct assignment.
 */
package a5;

import java.util.ArrayList;

import style.RackTitleItem;

/**
 * Title row style of a product card: colours, alignment, margins, padding, separator and text lines.
 */
public class CardRow {
    public String backgroundColor, leftMargin, rightMargin, topMargin, bottomMargin, alignment, padding,
            background, leftmargin, rightmargin, topmargin, bottommargin, cellRadius, scolor, sheight,
            sleftMargin, srightMargin, stopMargin, sbottomMargin;
    /**
     * No setter here writes elements; the titles passed to setTitles are stored in items.
     */
    public ArrayList<RackTitleItem> elements;
    public ArrayList<RackTitleItem> items;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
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

    /**
     * The alignment is stored in alignment, because this class has no textAlign field.
     */
    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    public void setScolor(String scolor) {
        this.scolor = scolor;
    }

    public void setSheight(String sheight) {
        this.sheight = sheight;
    }

    public void setSleftMargin(String sleftMargin) {
        this.sleftMargin = sleftMargin;
    }

    public void setSrightMargin(String srightMargin) {
        this.srightMargin = srightMargin;
    }

    public void setStopMargin(String stopMargin) {
        this.stopMargin = stopMargin;
    }

    public void setSbottomMargin(String sbottomMargin) {
        this.sbottomMargin = sbottomMargin;
    }

    /**
     * Takes a raw list and assigns it unchecked to items. The list itself is kept rather than
     * copied, so later changes to it show here.
     */
    public void setTitles(ArrayList titles) {
        items = titles;
    }

    /**
     * Returns the lowercase leftmargin, which setLeftMargin does not write, so it stays null
     * unless it is assigned directly.
     */
    public String getLeftmargin() {
        return leftmargin;
    }
}
