package a5;

/**
 * Cell style of a product card: colour, radii, margins, padding and image placement.
 */
public class CardMeta {
    public String padding, imageRadius, backgroundColor, cornerRadius, leftMargin, bottomMargin, topMargin,
            rightMargin, imagePadding, background, radius, leftmargin, bottommargin, topmargin, rightmargin,
            imageHeight, imageWidth, imageposition, imagevisibility, orientation, columnCount, imageAlign,
            imageVisible;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
        radius = cellRadius;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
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

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageAlign(String imageAlign) {
        this.imageAlign = imageAlign;
    }

    public void setImageVisible(String imageVisible) {
        this.imageVisible = imageVisible;
    }
}
