package design;

/** One text line of a rack header: text, colour, size and font style. */
public class HeaderText {
    public String text, textColor, textSize, fontStyle;

    public void setName(String value) { text = value; }
    public void setColor(String value) { textColor = value; }
    public void setSize(String value) { textSize = value; }
    public void setStyle(String value) { fontStyle = value; }
}
