/*
 * Mutable holder for a rack entry's card style. Every value stays the raw string it was given,
 * with no parsing or defaults.
 */
package app.servicemodel;

/** Card style of one rack entry, from the entry's metas value. */
public class MetaLayout {
    public String backgroundColor;
    public String cornerRadius;
    public String orientation;
    public String columnCount;
    public String padding;
    public String imageRadius;
    public String marginLeft;
    public String marginRight;
    public String marginTop;
    public String marginBottom;

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    /**
     * Writes cornerRadius: the setter names differ from the field names, so search by setter when
     * tracing where a value came from.
     */
    public void setCellRadius(String cellRadius) { this.cornerRadius = cellRadius; }
    public void setLayoutOrientation(String orientation) { this.orientation = orientation; }
    public void setColumnCount(String columnCount) { this.columnCount = columnCount; }
    public void setPadding(String padding) { this.padding = padding; }
    public void setImageRadius(String imageRadius) { this.imageRadius = imageRadius; }
    /**
     * The margin setters fill the marginX fields, for example setLeftMargin into marginLeft.
     */
    public void setLeftMargin(String marginLeft) { this.marginLeft = marginLeft; }
    public void setRightMargin(String marginRight) { this.marginRight = marginRight; }
    public void setTopMargin(String marginTop) { this.marginTop = marginTop; }
    public void setBottomMargin(String marginBottom) { this.marginBottom = marginBottom; }
}
