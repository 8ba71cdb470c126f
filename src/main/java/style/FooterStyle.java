/*
 * Holds footer styling as raw strings plus one list of footer lines, filled by setters that store
 * values without parsing or checks. Three families of separator names all funnel into the stroke
 * setters: the separator ones, the capital-S short ones and the lowercase-s short ones. setTitles
 * and setFooterItems funnel into setItems, so each field has several entry points and the latest
 * call wins.
 */
package style;

import java.util.ArrayList;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class FooterStyle {
    public String backgroundColor, paddingLeft, marginTop, marginLeft, marginBottom, marginRight,
            separatorHeight, separatorMarginLeft, separatorMarginRight, separatorMarginTop,
            separatorMarginBottom, alignment, separatorColor;
    /**
     * Raw twin of items: setItems puts the same list object in both fields.
     */
    public ArrayList titles;
    public ArrayList<RackTitleItem> items;

    public void setLeftMargin(String leftMargin) {
        marginLeft = leftMargin;
    }

    public void setRightMargin(String rightMargin) {
        marginRight = rightMargin;
    }

    public void setTopMargin(String topMargin) {
        marginTop = topMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        marginBottom = bottomMargin;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The only padding value is stored in paddingLeft.
     */
    public void setPadding(String padding) {
        paddingLeft = padding;
    }

    public void setTextAlign(String textAlign) {
        alignment = textAlign;
    }

    /**
     * Stroke values are stored in the separator fields.
     */
    public void setStrokeColor(String strokeColor) {
        separatorColor = strokeColor;
    }

    public void setStrokeHeight(String strokeHeight) {
        separatorHeight = strokeHeight;
    }

    public void setStrokeLeftMargin(String strokeLeftMargin) {
        separatorMarginLeft = strokeLeftMargin;
    }

    public void setStrokeRightMargin(String strokeRightMargin) {
        separatorMarginRight = strokeRightMargin;
    }

    public void setStrokeTopMargin(String strokeTopMargin) {
        separatorMarginTop = strokeTopMargin;
    }

    public void setStrokeBottomMargin(String strokeBottomMargin) {
        separatorMarginBottom = strokeBottomMargin;
    }

    /**
     * Takes an unchecked raw list; both fields then refer to that one list, and nothing is copied.
     */
    public void setItems(ArrayList items) {
        titles = items;
        this.items = items;
    }
    public void setTitles(ArrayList titles) { setItems(titles); }
    public void setSeparatorColor(String separatorColor) { setStrokeColor(separatorColor); }
    public void setSeparatorHeight(String separatorHeight) { setStrokeHeight(separatorHeight); }
    public void setSeparatorLeftMargin(String separatorLeftMargin) { setStrokeLeftMargin(separatorLeftMargin); }
    public void setSeparatorRightMargin(String separatorRightMargin) { setStrokeRightMargin(separatorRightMargin); }
    public void setSeparatorTopMargin(String separatorTopMargin) { setStrokeTopMargin(separatorTopMargin); }
    public void setSeparatorBottomMargin(String separatorBottomMargin) { setStrokeBottomMargin(separatorBottomMargin); }
    /**
     * Capital-S short names reach the stroke setters; for example, setSHeight ends in
     * separatorHeight.
     */
    public void setSColor(String sColor) { setStrokeColor(sColor); }
    public void setSHeight(String sHeight) { setStrokeHeight(sHeight); }
    public void setSLeftMargin(String sLeftMargin) { setStrokeLeftMargin(sLeftMargin); }
    public void setSRightMargin(String sRightMargin) { setStrokeRightMargin(sRightMargin); }
    public void setSTopMargin(String sTopMargin) { setStrokeTopMargin(sTopMargin); }
    public void setSBottomMargin(String sBottomMargin) { setStrokeBottomMargin(sBottomMargin); }
    /**
     * Lowercase-s twins of the names above, so either capitalisation reaches the same field;
     * setStopMargin is the stroke top margin, not a stop.
     */
    public void setScolor(String scolor) { setStrokeColor(scolor); }
    public void setSheight(String sheight) { setStrokeHeight(sheight); }
    public void setSleftMargin(String sleftMargin) { setStrokeLeftMargin(sleftMargin); }
    public void setSrightMargin(String srightMargin) { setStrokeRightMargin(srightMargin); }
    public void setStopMargin(String stopMargin) { setStrokeTopMargin(stopMargin); }
    public void setSbottomMargin(String sbottomMargin) { setStrokeBottomMargin(sbottomMargin); }
    /**
     * Footer items go into the same pair of list fields.
     */
    public void setFooterItems(ArrayList footerItems) { setItems(footerItems); }
}
