/*
 * Holds rack title styling as raw strings and one list of title lines, stored by setters without
 * parsing or checks; fields stay null until set. Unlike BlockStyle and FooterStyle, the stroke,
 * separator and short s setters each write their own fields, so a value set through setSColor
 * shows up only in sColor, not in strokeColor or separatorColor. The background and margin setters
 * fill a pair of fields each, and setTitles and setTitleItems reach setItems, which fills three
 * list fields.
 */
package style;

import java.util.ArrayList;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class RackTitleStyle {
    /**
     * Margins exist twice, for example as leftMargin and marginLeft; the setters keep each pair
     * equal.
     */
    public String backgroundColor, marginLeft, marginRight, marginTop, marginBottom, alignment, padding,
            leftMargin, topMargin, rightMargin, bottomMargin, cellRadius, strokeColor, strokeHeight,
            strokeLeftMargin, strokeRightMargin, strokeTopMargin, strokeBottomMargin, cornerRadius,
            separatorColor, separatorHeight, separatorLeftMargin, separatorRightMargin, separatorTopMargin,
            separatorBottomMargin, sColor, sHeight, sLeftMargin, sRightMargin, sTopMargin, sBottomMargin;
    public ArrayList<RackTitleItem> titleItems;
    public ArrayList<RackTitleItem> detailsTitles, items;
    /**
     * Mirror of backgroundColor, written by the same setter.
     */
    public String background;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        background = backgroundColor;
    }

    /**
     * cellRadius and cornerRadius are separate fields with separate setters.
     */
    public void setCellRadius(String cellRadius) {
        this.cellRadius = cellRadius;
    }

    public void setLeftMargin(String leftMargin) {
        this.leftMargin = leftMargin;
        marginLeft = leftMargin;
    }

    public void setRightMargin(String rightMargin) {
        this.rightMargin = rightMargin;
        marginRight = rightMargin;
    }

    public void setTopMargin(String topMargin) {
        this.topMargin = topMargin;
        marginTop = topMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
        marginBottom = bottomMargin;
    }

    /**
     * Padding is one value with no per-side fields.
     */
    public void setPadding(String padding) {
        this.padding = padding;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    /**
     * Stroke setters fill only the stroke fields; the separator and s fields keep their own
     * values.
     */
    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeHeight(String strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    public void setStrokeLeftMargin(String strokeLeftMargin) {
        this.strokeLeftMargin = strokeLeftMargin;
    }

    public void setStrokeRightMargin(String strokeRightMargin) {
        this.strokeRightMargin = strokeRightMargin;
    }

    public void setStrokeTopMargin(String strokeTopMargin) {
        this.strokeTopMargin = strokeTopMargin;
    }

    public void setStrokeBottomMargin(String strokeBottomMargin) {
        this.strokeBottomMargin = strokeBottomMargin;
    }

    /**
     * The raw list is stored without copying in titleItems, detailsTitles and items, so all three
     * refer to one list and a change through one is seen through the others.
     */
    public void setItems(ArrayList items) {
        titleItems = items;
        detailsTitles = items;
        this.items = items;
    }

    public void setCornerRadius(String cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
    public void setTitles(ArrayList titles) { setItems(titles); }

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
     * Short s values are kept apart from the stroke and separator fields of the same meaning.
     */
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
    public void setTitleItems(ArrayList titleItems) { setItems(titleItems); }
}
