package style;

/**
 * One text line of a footer block: text, colour, size and font style.
 */
public class FooterItem {
    public String text, color, size, fontStyle;

    public void setName(String name) {
        text = name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStyle(String style) {
        fontStyle = style;
    }
}
