/*
 * Holds footer styling as raw strings stored by plain setters with no parsing or checks, plus the
 * footer's text lines; fields stay null until set. Unlike the other style holders, it has one
 * setter per field and no alias names, and its stroke setters fill the separator fields.
 */
package style;

import java.util.ArrayList;

/**
 * Style of a rack's footer block on the rewards dashboard: colours, alignment, margins, padding,
 * separator (stroke) and its text lines.
 */
public class FooterBlock {
    /**
     * All values stay as received text; readers convert them.
     */
    public String backgroundColor, gravity, padding, marginLeft, marginRight, marginTop, marginBottom;
    public String separatorColor, separatorHeight, separatorLeft, separatorRight, separatorTop, separatorBottom;
    public ArrayList<RackTitleItem> texts;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextAlign(String textAlign) {
        // Text alignment is kept in gravity.
        gravity = textAlign;
    }

    public void setPadding(String padding) {
        this.padding = padding;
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

    public void setStrokeColor(String color) {
        separatorColor = color;
    }

    public void setStrokeHeight(String height) {
        separatorHeight = height;
    }

    public void setStrokeLeftMargin(String margin) {
        separatorLeft = margin;
    }

    public void setStrokeRightMargin(String margin) {
        separatorRight = margin;
    }

    public void setStrokeTopMargin(String margin) {
        separatorTop = margin;
    }

    public void setStrokeBottomMargin(String margin) {
        separatorBottom = margin;
    }

    /**
     * The genres list becomes the footer's texts as the same object, not a copy.
     */
    public void setGenres(ArrayList<RackTitleItem> genres) {
        texts = genres;
    }
}
