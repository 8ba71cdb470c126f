/*
 * Plain holder of a rack's card-style strings, filled through setters and read through its public
 * fields.
 */
package design;

/** Card style of a rack on the bill-pay page (from the rack's metas value). */
public class CellMeta {
    /**
     * Each value stays a string exactly as given; nothing here parses, checks or defaults it, so a
     * field that is never set stays null.
     */
    public String backgroundColor, cornerRadius, borderColor, itemsPerRow, leftMargin, rightMargin, topMargin, bottomMargin, autoSlide, scrollType;

    public void setBackgroundColor(String value) { backgroundColor = value; }
    public void setCellRadius(String value) { cornerRadius = value; }
    public void setLayoutOrientation(String value) { borderColor = value; }
    public void setColumnCount(String value) { itemsPerRow = value; }
    public void setLeftMargin(String value) { leftMargin = value; }
    public void setRightMargin(String value) { rightMargin = value; }
    public void setTopMargin(String value) { topMargin = value; }
    public void setBottomMargin(String value) { bottomMargin = value; }
    public void setScroller(String value) { autoSlide = value; }
    public void setTimer(String value) { scrollType = value; }
}
