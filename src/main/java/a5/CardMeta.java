/*
 * Holds a card cell's style values as raw strings and keeps alias fields in step: each setter
 * writes its value to every field that means the same thing, so readers may use either spelling.
 * Nothing is parsed or checked here. Values stay exactly as given, and fields that no setter
 * touches stay null until they are assigned directly.
 */
package a5;

/**
 * Cell style of a rack detail (product card or banner): colour, radii, margins, padding and image placement.
 */
public class CardMeta {
    /**
     * The lowercase copies (leftmargin, topmargin and so on) are filled only by direct assignment,
     * since no setter below writes them. The same holds for background, imagePadding,
     * imageposition, imagevisibility and borderWidth.
     */
    public String padding, imageRadius, backgroundColor, cornerRadius, leftMargin, bottomMargin, topMargin,
            rightMargin, imagePadding, background, radius, leftmargin, bottommargin, topmargin, rightmargin,
            imageHeight, imageWidth, imageposition, imagevisibility, orientation, columnCount, imageAlign,
            imageVisible, borderWidth, color, cardRadius, marginLeft, marginBottom, marginTop, marginRight;

    /**
     * Mirrors the colour into color, so both names read the same value.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        color = backgroundColor;
    }

    /**
     * One value fills cornerRadius, radius and cardRadius together, while imageRadius is set
     * separately.
     */
    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
        radius = cellRadius;
        cardRadius = cellRadius;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    /**
     * Alias that stores into orientation through setOrientation.
     */
    public void setLayoutOrientation(String layoutOrientation) { setOrientation(layoutOrientation); }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setImageRadius(String imageRadius) {
        this.imageRadius = imageRadius;
    }

    /**
     * Each margin setter also fills its marginX twin: setLeftMargin writes leftMargin and
     * marginLeft, but not leftmargin.
     */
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
