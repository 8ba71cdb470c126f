/*
 * Holds image card styling as raw strings that the setters store without parsing or checks; fields
 * stay null until set. Two setters fill pairs of fields so that readers using either name see one
 * value: the cell radius goes to cornerRadius and cardRadius, and the image radius goes to
 * imageRadius and imageCornerRadius.
 */
package style;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class ImageMetaStyle {
    public String padding, imageCornerRadius, backgroundColor, cornerRadius, marginTop, marginBottom,
            marginLeft, marginRight, imageHeightDp, imageWidthDp, imagePosition, showImage, imageRadius,
            cardRadius, orientation, columnCount, layoutOrientation;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
        cardRadius = cellRadius;
    }

    /**
     * orientation and layoutOrientation are separate fields with separate setters; setting one
     * leaves the other unchanged.
     */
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
        imageCornerRadius = imageRadius;
    }

    public void setLeftMargin(String leftMargin) {
        marginLeft = leftMargin;
    }

    public void setRightMargin(String rightMargin) {
        marginRight = rightMargin;
    }

    public void setTopMargin(String topMargin) {
        marginTop = topMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        marginBottom = bottomMargin;
    }

    /**
     * Height and width are stored as received text in the Dp-suffixed fields; no conversion
     * happens here.
     */
    public void setImageHeight(String imageHeight) {
        imageHeightDp = imageHeight;
    }

    public void setImageWidth(String imageWidth) {
        imageWidthDp = imageWidth;
    }

    public void setImageAlign(String imageAlign) {
        imagePosition = imageAlign;
    }

    /**
     * Visibility stays a string, not a boolean, so readers must interpret it.
     */
    public void setImageVisible(String imageVisible) {
        showImage = imageVisible;
    }
    /**
     * Alias of setCellRadius, so it also fills both radius fields.
     */
    public void setCornerRadius(String cornerRadius) { setCellRadius(cornerRadius); }

    public void setLayoutOrientation(String layoutOrientation) {
        this.layoutOrientation = layoutOrientation;
    }
}
