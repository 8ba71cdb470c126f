/*
 * Holds cell layout as raw strings stored without parsing or checks, with one setter per field and
 * no alias names; fields stay null until set.
 */
package style;

/**
 * Cell layout of a server-driven rack: colour, corner radius, orientation, columns, margins and auto-scroll.
 */
public class MetaCell {
    public String backgroundColor, cornerRadius, type, columns, marginLeft, marginRight, marginTop,
            marginBottom, autoScroll, scrollOption;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        cornerRadius = cellRadius;
    }

    /**
     * Layout orientation is kept in type.
     */
    public void setLayoutOrientation(String layoutOrientation) {
        type = layoutOrientation;
    }

    public void setColumnCount(String columnCount) {
        columns = columnCount;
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
     * The scroller value is kept in autoScroll.
     */
    public void setScroller(String scroller) {
        autoScroll = scroller;
    }

    /**
     * The timer value is kept in scrollOption as received text; no number parsing happens.
     */
    public void setTimer(String timer) {
        scrollOption = timer;
    }
}
