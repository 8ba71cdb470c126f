package app.style;

/**
 * One text line of a header block: text, colour, size and font style.
 */
public class HeaderItem {
    public String text, color, size, fontStyle;
    public String backgroundColor, textAlign, leftMargin, rightMargin, topMargin, bottomMargin, padding, first, fontAttribute;

    public void setName(String name) {
        text = name;
    }

    public void setTitle(String title) { setName(title); }
    public void setFontName(String name) { setName(name); }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFontSize(String size) { setSize(size); }

    public void setStyle(String style) {
        fontStyle = style;
    }

    public void setFontStyle(String style) { setStyle(style); }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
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

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setFontAttribute(String fontAttribute) {
        this.fontAttribute = fontAttribute;
    }
}
