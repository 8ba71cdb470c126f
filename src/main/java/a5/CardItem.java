package a5;

/**
 * One text line of a product card title: text, colour, size and font style.
 */
public class CardItem {
    public String textSize, text, textColor, fontStyle, fontSize, fontColor, label, fontName;

    public void setColor(String color) {
        textColor = color;
        fontColor = color;
    }

    public void setName(String name) {
        text = name;
        label = name;
        fontName = name;
    }

    public void setSize(String size) {
        textSize = size;
        fontSize = size;
    }

    public void setStyle(String style) {
        fontStyle = style;
    }
}
