/*
 * Mutable holder for a rack title's style: block margins and padding, a separate stroke with its
 * own colour, height and margins, and the list of attribute lines. The values stay raw strings.
 */
package app.servicemodel;

import java.util.ArrayList;

/** Title style of one rack entry and its text lines (attributes). */
public class RackTitle {
    public String backgroundColor;
    public String cellRadius;
    public String marginLeft;
    public String marginRight;
    public String marginTop;
    public String marginBottom;
    public String padding;
    public String alignment;
    public String strokeColor;
    /**
     * The stroke fields are set apart from the block's margins, so a stroke's spacing never
     * follows the block's.
     */
    public String strokeHeight;
    public String strokeLeftMargin;
    public String strokeRightMargin;
    public String strokeTopMargin;
    public String strokeBottomMargin;
    /**
     * Starts as an empty list, so reading it before setTitles is called gives no lines rather than
     * a null.
     */
    public ArrayList<ProductAttribute> attributes = new ArrayList<>();

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public void setCellRadius(String cellRadius) { this.cellRadius = cellRadius; }
    public void setLeftMargin(String marginLeft) { this.marginLeft = marginLeft; }
    public void setRightMargin(String marginRight) { this.marginRight = marginRight; }
    public void setTopMargin(String marginTop) { this.marginTop = marginTop; }
    public void setBottomMargin(String marginBottom) { this.marginBottom = marginBottom; }
    public void setPadding(String padding) { this.padding = padding; }
    /**
     * Stores into alignment, not a field named after the setter.
     */
    public void setTextAlign(String textAlign) { this.alignment = textAlign; }
    public void setStrokeColor(String strokeColor) { this.strokeColor = strokeColor; }
    public void setStrokeHeight(String strokeHeight) { this.strokeHeight = strokeHeight; }
    public void setStrokeLeftMargin(String strokeLeftMargin) { this.strokeLeftMargin = strokeLeftMargin; }
    public void setStrokeRightMargin(String strokeRightMargin) { this.strokeRightMargin = strokeRightMargin; }
    public void setStrokeTopMargin(String strokeTopMargin) { this.strokeTopMargin = strokeTopMargin; }
    public void setStrokeBottomMargin(String strokeBottomMargin) { this.strokeBottomMargin = strokeBottomMargin; }
    /**
     * Replaces the list reference rather than copying. Passing null makes attributes null, and
     * later changes to the caller's list show up here.
     */
    public void setTitles(ArrayList<ProductAttribute> titles) { this.attributes = titles; }
}
