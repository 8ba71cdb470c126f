package details;

/**
 * Cell style of a rack detail: colour, corner and image radius, margins, padding and layout.
 */
public class ItemMeta {
    public String backgroundColor, cardRadius, imageRadius, leftMargin, rightMargin, topMargin, bottomMargin, padding;
    public String layoutOrientation, columnCount;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cardRadius = cellRadius;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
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

    public void setLayoutOrientation(String layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }
}
