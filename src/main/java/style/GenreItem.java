package style;

/**
 * One text line of a header block: text, colour, size and font style.
 */
public class GenreItem {
    public String text, color, size, fontStyle;

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        text = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStyle(String style) {
        fontStyle = style;
    }
}
