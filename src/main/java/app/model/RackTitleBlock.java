package app.model;

import java.util.ArrayList;

import style.RackTitleItem;

/**
 * Title block style of a rack: colours, alignment, margins, padding, separator and text lines.
 */
public class RackTitleBlock {
    public String background, leftMargin, rightMargin, topMargin, bottomMargin, alignment, padding,
            backgroundColor, marginLeft, titleItems, marginTop, marginRight, marginBottom, cellRadius,
            strokeColor, strokeHeight, strokeLeftMargin, strokeRightMargin, strokeTopMargin,
            strokeBottomMargin;
    public ArrayList<RackTitleItem> items;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCellRadius(String cellRadius) {
        this.cellRadius = cellRadius;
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

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeHeight(String strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    public void setStrokeLeftMargin(String strokeLeftMargin) {
        this.strokeLeftMargin = strokeLeftMargin;
    }

    public void setStrokeRightMargin(String strokeRightMargin) {
        this.strokeRightMargin = strokeRightMargin;
    }

    public void setStrokeTopMargin(String strokeTopMargin) {
        this.strokeTopMargin = strokeTopMargin;
    }

    public void setStrokeBottomMargin(String strokeBottomMargin) {
        this.strokeBottomMargin = strokeBottomMargin;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }
}
