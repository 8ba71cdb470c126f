/*
 * Holds title styling as raw strings, a raw list of title items and a growing list of plain
 * values. Each setter writes only its own field, so the s-prefixed and separator-prefixed names
 * are separate fields, not aliases. The add methods all append to values, and the title field is
 * unrelated to titleItems.
 */
package style;

import java.util.ArrayList;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class TitleStyle {
    /**
     * Starts empty but never null, so readers can iterate it before any value arrives; this class
     * only appends to it.
     */
    public ArrayList<String> values = new ArrayList<>();
    public String backgroundColor, leftMargin, rightMargin, topMargin, bottomMargin, padding, textAlign,
            title, sColor, sHeight, sLeftMargin, sRightMargin, sTopMargin, sBottomMargin, separatorColor,
            separatorHeight, separatorLeftMargin, separatorRightMargin, separatorTopMargin,
            separatorBottomMargin;
    public ArrayList titleItems;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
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

    /**
     * Padding has one field, with no per-side values.
     */
    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSColor(String sColor) {
        this.sColor = sColor;
    }

    public void setSHeight(String sHeight) {
        this.sHeight = sHeight;
    }

    public void setSLeftMargin(String sLeftMargin) {
        this.sLeftMargin = sLeftMargin;
    }

    public void setSRightMargin(String sRightMargin) {
        this.sRightMargin = sRightMargin;
    }

    public void setSTopMargin(String sTopMargin) {
        this.sTopMargin = sTopMargin;
    }

    public void setSBottomMargin(String sBottomMargin) {
        this.sBottomMargin = sBottomMargin;
    }

    /**
     * The list object is stored as given, not copied.
     */
    public void setTitleItems(ArrayList titleItems) {
        this.titleItems = titleItems;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }

    public void setSeparatorHeight(String separatorHeight) {
        this.separatorHeight = separatorHeight;
    }

    public void setSeparatorLeftMargin(String separatorLeftMargin) {
        this.separatorLeftMargin = separatorLeftMargin;
    }

    public void setSeparatorRightMargin(String separatorRightMargin) {
        this.separatorRightMargin = separatorRightMargin;
    }

    public void setSeparatorTopMargin(String separatorTopMargin) {
        this.separatorTopMargin = separatorTopMargin;
    }

    public void setSeparatorBottomMargin(String separatorBottomMargin) {
        this.separatorBottomMargin = separatorBottomMargin;
    }

    /**
     * Appends in call order and keeps duplicates and nulls; for example, addValue("a") followed by
     * addField("a") leaves two entries.
     */
    public void addValue(String value) {
        values.add(value);
    }

    /**
     * These three names are aliases of addValue, so the values from all of them share one list in
     * call order.
     */
    public void addField(String value) { addValue(value); }
    public void addTitleField(String value) { addValue(value); }
    public void addTitleProperty(String value) { addValue(value); }
}
