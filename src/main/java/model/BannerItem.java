/*
 * Data holder that the JSON response parser fills through setters, fanning each incoming value out
 * to every field name its reading adapters use. Every setter only assigns fields, so the aliases
 * of one value always hold the same reference. The list setters share one backing list between
 * several fields, and their alternative names call the primary setter so each input key lands in
 * the same place.
 */
package model;

import java.util.ArrayList;

import a5.CardMeta;

/**
 * One rack detail (banner/card) of a server-driven section. The home adapters read the same
 * value under different names, so a setter fills every name its readers use; the title lists'
 * element type is the title class of the reading adapter. The metas are typed, so that the
 * racks cached as JSON come back as CardMetas.
 */
public class BannerItem {
    public String id, title, value, description;
    public String imageUrl, imag;
    public String destinationType, destinationId, destination, destinationPe;
    public String ratio, heightRatio;
    public String imageRatio, aspectRatio, imagerotation;
    public ArrayList<CardMeta> metas;
    public ArrayList titleRacks, titles, racks, cards;

    /**
     * One name becomes id, title and value at once, so a reader of any of the three sees the same
     * text.
     */
    public void setName(String name) {
        id = name;
        title = name;
        value = name;
    }

    public void setCover(String cover) {
        imageUrl = cover;
        imag = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * All three destination fields get the same url, so changing one setter here updates every
     * reader's view of the destination.
     */
    public void setDestinationUrl(String url) {
        destinationId = url;
        destination = url;
        destinationPe = url;
    }

    /**
     * The imageView string is copied into three ratio fields; they are never computed from each
     * other.
     */
    public void setImageView(String imageView) {
        imageRatio = imageView;
        aspectRatio = imageView;
        imagerotation = imageView;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
        heightRatio = ratio;
    }

    /**
     * The raw list is stored as-is; its elements are whatever the caller built, and no conversion
     * happens here.
     */
    public void setMetas(ArrayList metas) {
        this.metas = metas;
    }

    public void setItemMetas(ArrayList metas) { setMetas(metas); }
    public void setCells(ArrayList metas) { setMetas(metas); }

    /**
     * The four fields share one list object, so adding to titles also changes titleRacks, racks
     * and cards.
     */
    public void setTitles(ArrayList titles) {
        titleRacks = titles;
        this.titles = titles;
        racks = titles;
        cards = titles;
    }

    public void setTitleRacks(ArrayList titles) { setTitles(titles); }
    public void setTitleBlocks(ArrayList titles) { setTitles(titles); }
    public void setHeaders(ArrayList titles) { setTitles(titles); }
}
