/*
 * Carries one rack of a server-driven screen in public fields. Setters fill these fields under
 * other names. Several setters only forward to another: setCover to setImage, setHeaderBlocks to
 * setTitleBlocks, setBannerMetas to setMetas and setBannerItems to setRackDetails, so both names
 * of a pair end in the same field.
 */
package app.model;

import java.util.ArrayList;

import app.style.BannerMeta;
import app.style.FooterBlock;
import app.style.HeaderBlock;
import model.BannerItem;

/**
 * One rack of a server-driven screen. Fields carry the names HomeSectionAdapter reads; the
 * setters are the names the response parsers call.
 */
public class HomeSection {
    /**
     * setName fills sectionStyle, setFooter fills viewMore, setLayoutType fills type,
     * setDestinationType fills id and setFooterUrl fills title. setTitle writes rackTitle and
     * leaves title alone.
     */
    public String type, imageUrl, viewMore, sectionStyle, id, title, rackTitle;
    /**
     * The four lists have no initial value and stay null until their setter runs.
     */
    public ArrayList<HeaderBlock> headerBlocks;
    public ArrayList<FooterBlock> footerBlocks;
    public ArrayList<BannerMeta> metas;
    public ArrayList<BannerItem> items;

    public void setImage(String cover) {
        imageUrl = cover;
    }

    public void setCover(String cover) { setImage(cover); }

    public void setName(String name) {
        sectionStyle = name;
    }

    public void setTitle(String rackTitle) {
        this.rackTitle = rackTitle;
    }

    public void setFooter(String footer) {
        viewMore = footer;
    }

    public void setLayoutType(String layoutType) {
        type = layoutType;
    }

    public void setDestinationType(String destinationType) {
        id = destinationType;
    }

    public void setFooterUrl(String footerUrl) {
        title = footerUrl;
    }

    public void setTitleBlocks(ArrayList<HeaderBlock> blocks) {
        headerBlocks = blocks;
    }

    public void setHeaderBlocks(ArrayList<HeaderBlock> blocks) { setTitleBlocks(blocks); }

    public void setFooterBlocks(ArrayList<FooterBlock> blocks) {
        footerBlocks = blocks;
    }

    public void setMetas(ArrayList<BannerMeta> metas) {
        this.metas = metas;
    }

    public void setBannerMetas(ArrayList<BannerMeta> metas) { setMetas(metas); }

    public void setRackDetails(ArrayList<BannerItem> items) {
        this.items = items;
    }

    public void setBannerItems(ArrayList<BannerItem> items) { setRackDetails(items); }
}
