/*
 * Mutable holder of a rack's cell layout as raw strings.
 */
package app.style;

/**
 * Cell layout of a rack: colour, corner radius, orientation, columns, margins and auto-scroll.
 */
public class BannerMeta {
    /**
     * Several fields hold a value named otherwise: title holds the orientation, spanCount the
     * column count, autoScroll the scroller value, scrollSpeed the timer.
     */
    public String color, radius, title, spanCount, leftMargin, rightMargin, topMargin, bottomMargin, autoScroll, scrollSpeed;

    public void setBackgroundColor(String backgroundColor) {
        color = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        radius = cellRadius;
    }

    /**
     * The orientation goes into title; readers of the orientation must read title.
     */
    public void setLayoutOrientation(String layoutOrientation) {
        title = layoutOrientation;
    }

    public void setColumnCount(String columnCount) {
        spanCount = columnCount;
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

    /**
     * Stored as given; nothing here checks that it is a boolean or that the timer is a number.
     */
    public void setScroller(String scroller) {
        autoScroll = scroller;
    }

    public void setTimer(String timer) {
        scrollSpeed = timer;
    }
}
