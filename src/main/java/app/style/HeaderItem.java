/*
 * Mutable holder of one header text line. Several setter spellings lead to one field, and every
 * value stays a raw string.
 */
package app.style;

/**
 * One text line of a header: text, colour, size, font style, alignment, margins and whether it
 * is the active tab.
 */
public class HeaderItem {
    /**
     * size and textSize are always set together by setSize, so they hold the same value unless
     * assigned directly.
     */
    public String text, color, size, textSize, fontStyle, fontAttribute;
    public String backgroundColor, alignment, marginLeft, marginRight, marginTop, marginBottom, padding, activeFlag;

    /**
     * setName, setTitle and setFontName all write text, so the last one called wins.
     */
    public void setName(String name) {
        text = name;
    }

    public void setTitle(String title) { setName(title); }
    public void setFontName(String name) { setName(name); }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Setting both fields lets readers of either name see the value.
     */
    public void setSize(String size) {
        this.size = size;
        textSize = size;
    }

    public void setFontSize(String size) { setSize(size); }

    /**
     * fontStyle is set by setStyle or setFontStyle. fontAttribute is a separate field with its own
     * setter.
     */
    public void setStyle(String style) {
        fontStyle = style;
    }

    public void setFontStyle(String style) { setStyle(style); }

    public void setFontAttribute(String fontAttribute) {
        this.fontAttribute = fontAttribute;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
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

    public void setPadding(String padding) {
        this.padding = padding;
    }

    /**
     * Stores the given string as activeFlag without checking it.
     */
    public void setFirst(String first) {
        activeFlag = first;
    }
}
