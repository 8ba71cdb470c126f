package app.model;

/**
 * Cell style of a rack: colour, corner and image radius, margins, padding and layout.
 */
public class RackCell {
    public String padding, borderWidth, cornerRadius, color, marginLeft, marginBottom, marginTop,
            marginRight, imageRadius, backgroundColor, cardRadius, leftMargin, bottomMargin, topMargin,
            rightMargin, layoutOrientation, columnCount;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        color = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
        cardRadius = cellRadius;
    }

    public void setLayoutOrientation(String layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
    }

    public void setLeftMargin(String leftMargin) {
        this.leftMargin = leftMargin;
        marginLeft = leftMargin;
    }

    public void setRightMargin(String rightMargin) {
        this.rightMargin = rightMargin;
        marginRight = rightMargin;
    }

    public void setTopMargin(String topMargin) {
        this.topMargin = topMargin;
        marginTop = topMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
        marginBottom = bottomMargin;
    }
}
