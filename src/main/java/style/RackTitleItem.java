/*
 * Each setter copies its one value into every field of its group, so readers using any of the
 * names see the same value as long as only the setters write them.
 */
package style;

/**
 * One text line of a rack title, header or footer block: text, colour, size and font style, under
 * each name its readers use.
 */
public class RackTitleItem {
    public String fontSize, text, fontColor, fontWeight, textColor, textSize, color, fontStyle, title, size,
            font, label, fontName;

    public void setColor(String color) {
        this.color = color;
        textColor = color;
        fontColor = color;
    }

    /**
     * The name also fills fontName.
     */
    public void setName(String name) {
        text = name;
        title = name;
        label = name;
        fontName = name;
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
