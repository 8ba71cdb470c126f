package details;

/**
 * One text line of a rack detail title: text, colour, size and font style.
 */
public class TitleLine {
    public String text, textColor, textSize, fontStyle;

    public void setName(String name) {
        text = name;
    }

    public void setColor(String color) {
        textColor = color;
    }

    public void setSize(String size) {
        textSize = size;
    }

    public void setStyle(String style) {
        fontStyle = style;
    }
}
