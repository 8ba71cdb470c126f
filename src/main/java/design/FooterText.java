package design;

/** One text line of a rack footer: text, colour and size. */
public class FooterText {
    public String text, textColor, textSize;

    public void setName(String value) { text = value; }
    public void setColor(String value) { textColor = value; }
    public void setSize(String value) { textSize = value; }
}
