/*
 * Holds item layout as raw strings that the setters store without parsing or checks; fields stay
 * null until set. Two aliases reach existing setters: setCornerRadius reaches setCellRadius and
 * setLayoutOrientation reaches setOrientation, so whichever is called last decides the field.
 */
package style;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class MetaItem {
    public String backgroundColor, cornerRadius, label, spanCount, marginLeft, marginRight, marginTop,
            marginBottom, autoScroll, autoScrollTime;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
    }

    /**
     * Orientation is kept in label.
     */
    public void setOrientation(String orientation) {
        label = orientation;
    }

    /**
     * The column count is kept in spanCount, still as text.
     */
    public void setColumnCount(String columnCount) {
        spanCount = columnCount;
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

    public void setScroller(String scroller) {
        autoScroll = scroller;
    }

    /**
     * The timer value is kept in autoScrollTime.
     */
    public void setTimer(String timer) {
        autoScrollTime = timer;
    }
    public void setCornerRadius(String cornerRadius) { setCellRadius(cornerRadius); }
    public void setLayoutOrientation(String layoutOrientation) { setOrientation(layoutOrientation); }
}
