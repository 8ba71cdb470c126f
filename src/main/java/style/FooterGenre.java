package style;

/**
 * One text line of a footer block: text, colour and size.
 */
public class FooterGenre {
    public String text, color, size;

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        text = name;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
