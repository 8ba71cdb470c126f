package style;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class RackTitleItem {
    public String fontSize, text, fontColor, fontWeight, textColor, textSize, color, fontStyle, title, size,
            font;

    public void setColor(String color) {
        this.color = color;
        textColor = color;
        fontColor = color;
    }

    public void setName(String name) {
        text = name;
        title = name;
    }

    public void setSize(String size) {
        this.size = size;
        textSize = size;
        fontSize = size;
    }

    public void setStyle(String style) {
        fontStyle = style;
        fontWeight = style;
        font = style;
    }
}
