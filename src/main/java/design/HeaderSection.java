/*
 * Holds the style strings of a rack header or footer together with its text lines. The setters
 * only store values, and callers read the public fields.
 */
package design;

import java.util.ArrayList;

import style.RackTitleItem;

/** Style of a rack header or footer on the bill-pay page, with its text lines. */
public class HeaderSection {
    /**
     * All values are kept as raw strings, and a field that is never set stays null.
     */
    public String backgroundColor, alignment, leftMargin, rightMargin, topMargin, bottomMargin, padding;
    /**
     * The six separator fields are filled by setScolor, setSheight and the other short-named
     * setters below.
     */
    public String separatorColor, separatorHeight, separatorLeftMargin, separatorRightMargin, separatorTopMargin, separatorBottomMargin;
    /**
     * Starts as an empty list, so readers see no lines rather than null until setTitles runs.
     */
    public ArrayList<RackTitleItem> texts = new ArrayList<>();

    public void setBackgroundColor(String value) { backgroundColor = value; }
    public void setTextAlign(String value) { alignment = value; }
    public void setLeftMargin(String value) { leftMargin = value; }
    public void setRightMargin(String value) { rightMargin = value; }
    public void setTopMargin(String value) { topMargin = value; }
    public void setBottomMargin(String value) { bottomMargin = value; }
    public void setPadding(String value) { padding = value; }
    public void setScolor(String value) { separatorColor = value; }
    public void setSheight(String value) { separatorHeight = value; }
    public void setSleftMargin(String value) { separatorLeftMargin = value; }
    public void setSrightMargin(String value) { separatorRightMargin = value; }
    public void setStopMargin(String value) { separatorTopMargin = value; }
    public void setSbottomMargin(String value) { separatorBottomMargin = value; }
    /**
     * Stores the caller's list reference itself, so later changes to that list show up here;
     * passing null makes texts null.
     */
    public void setTitles(ArrayList<RackTitleItem> titles) { texts = titles; }
}
