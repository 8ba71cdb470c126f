/*
 * Rack model for the rewards dashboard that the response parser fills through setters, each
 * mapping one incoming key onto the field name the adapter reads. Several setters rename their
 * value, for example setName fills title while setTitle fills rackTitle, so a key's setter and its
 * field name differ.
 */
package model;

import java.util.ArrayList;

import style.MetaCell;

/**
 * One rack of the rewards dashboard, under the names its adapter and click listener read; the
 * setters are the names the response parser calls.
 */
public class HomeRow {
    public String type, title, rackTitle, backgroundImage, viewMore, destinationType, query;
    public ArrayList items, sections, footers;
    public ArrayList<MetaCell> metas;

    /**
     * The incoming name becomes the displayed title, not rackTitle.
     */
    public void setName(String name) {
        title = name;
    }

    public void setTitle(String rackTitle) {
        this.rackTitle = rackTitle;
    }

    public void setCover(String cover) {
        backgroundImage = cover;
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
     * The footer url is kept as query, the value used when the view-more footer is followed.
     */
    public void setFooterUrl(String footerUrl) {
        query = footerUrl;
    }

    public void setSections(ArrayList sections) {
        this.sections = sections;
    }

    public void setFooters(ArrayList footers) {
        this.footers = footers;
    }

    public void setMetaCells(ArrayList<MetaCell> metas) {
        this.metas = metas;
    }

    /**
     * Banners are stored as items, the list the rack's adapter iterates.
     */
    public void setBanners(ArrayList banners) {
        items = banners;
    }
}
