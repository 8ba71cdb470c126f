/*
 * Rack detail model filled through setters by a response parser; each setter spreads one incoming
 * value over every field name its readers use. Alias setters such as setImageMetaStyles or
 * setRackTitleStyles call the primary setter, so different input keys end in the same fields.
 */
package model;

import java.util.ArrayList;

import style.ImageMetaStyle;

/**
 * One rack detail (banner/card) of a server-driven section. Its readers use several names for
 * one value, so a setter fills every name they read; list elements are the reader's style class.
 */
public class RackDetail {
    public String name, description, imageUrl, destinationType;
    public String destination, destinationId, destinationPage, destinationUrl;
    public String ratio, aspectRatio, width;
    public String color, size, style;
    public ArrayList metaList, titleDetails, detailRows;
    public ArrayList<ImageMetaStyle> metas;

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        imageUrl = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * One url fills four destination fields, so all four always hold the same value.
     */
    public void setDestinationUrl(String url) {
        destination = url;
        destinationId = url;
        destinationPage = url;
        destinationUrl = url;
    }

    /**
     * The image view string serves as both aspectRatio and width; nothing parses it here.
     */
    public void setImageView(String imageView) {
        aspectRatio = imageView;
        width = imageView;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * metas and metaList refer to the same list; a change through either one shows in the other.
     */
    public void setMetas(ArrayList metas) {
        this.metas = metas;
        metaList = metas;
    }

    public void setImageMetaStyles(ArrayList metas) { setMetas(metas); }

    /**
     * titleDetails and detailRows share one list object.
     */
    public void setTitles(ArrayList titles) {
        titleDetails = titles;
        detailRows = titles;
    }

    public void setTitleStyles(ArrayList titles) { setTitles(titles); }
    public void setRackTitleStyles(ArrayList titles) { setTitles(titles); }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
