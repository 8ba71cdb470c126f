/*
 * Server-driven section model filled through setters named after the response keys, each storing
 * its value under the field name the layout code reads. Margins, padding, separator sizes and
 * alignment stay raw strings, so any parsing into numbers or gravity values happens where they are
 * read. The four style and row lists are kept by reference as the parser supplied them.
 */
package model;

import java.util.ArrayList;

import style.RackTitleItem;

/**
 * A server-driven section with its style blocks, metas and rows.
 */
public class SectionItem {
    /**
     * Every layout value is a string and null until its setter runs, so readers must cope with
     * unset margins and separators.
     */
    public String backgroundColor, padding, marginLeft, marginTop, marginRight, marginBottom, separatorColor,
            separatorLeft, separatorRight, separatorTop, separatorBottom, gravity, id, link, type,
            name, backgroundImage, viewMore, title, destinationType,
            strokeHeight;
    public ArrayList metas, headers, footers, bannerItems;
    public ArrayList<RackTitleItem> texts;

    public void setCover(String cover) {
        backgroundImage = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFooter(String footer) {
        viewMore = footer;
    }

    public void setLayoutType(String layoutType) {
        type = layoutType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * The footer url becomes link, the target of the section's view-more action.
     */
    public void setFooterUrl(String footerUrl) {
        link = footerUrl;
    }

    public void setHeaderStyles(ArrayList headerStyles) {
        headers = headerStyles;
    }

    public void setFooterStyles(ArrayList footerStyles) {
        footers = footerStyles;
    }

    public void setMetas(ArrayList metas) {
        this.metas = metas;
    }

    /**
     * Rows are stored as bannerItems, the list of entries the section renders.
     */
    public void setRows(ArrayList rows) {
        bannerItems = rows;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * textAlign is kept as gravity unchanged; turning it into a gravity constant is left to the
     * reader.
     */
    public void setTextAlign(String textAlign) {
        gravity = textAlign;
    }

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

    public void setPadding(String padding) {
        this.padding = padding;
    }

    /**
     * Stroke settings map onto the separator fields: colour here, then height and the four
     * separator margins below.
     */
    public void setStrokeColor(String strokeColor) {
        separatorColor = strokeColor;
    }

    public void setStrokeHeight(String strokeHeight) {
        this.strokeHeight = strokeHeight;
    }

    public void setStrokeLeftMargin(String strokeLeftMargin) {
        separatorLeft = strokeLeftMargin;
    }

    public void setStrokeRightMargin(String strokeRightMargin) {
        separatorRight = strokeRightMargin;
    }

    public void setStrokeTopMargin(String strokeTopMargin) {
        separatorTop = strokeTopMargin;
    }

    public void setStrokeBottomMargin(String strokeBottomMargin) {
        separatorBottom = strokeBottomMargin;
    }

    /**
     * Genres become texts, whose elements are declared as RackTitleItem.
     */
    public void setGenres(ArrayList genres) {
        texts = genres;
    }
}
