/*
 * Rack model for server-driven screens, filled by response parsers through setters. Each setter
 * writes one value into every field name that the adapter and click listeners read. The alias
 * setters, such as setTitleArrays or setMetaStyles, only forward to a primary setter, so several
 * input keys fill the same field.
 */
package model;

import java.util.ArrayList;

import style.MetaItem;

/**
 * One rack of a server-driven screen, under the names its adapter and click listeners read; the
 * setters are the names the response parsers call.
 */
public class RackItem {
    public String type, backgroundImage, viewMore, sectionColor, rackName, rackTitle;
    public String name, destinationType, title, destination, destinationUrl, destinationValue;
    public ArrayList headerStyles, footerStyles, rackDetails;
    public ArrayList<MetaItem> metas;

    public void setName(String name) {
        // The chained assignment stores the same name in rackName and sectionColor.
        rackName = sectionColor = name;
    }

    public void setTitle(String title) {
        rackTitle = title;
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

    /**
     * The destination type also becomes name, so readers of name get the type text, not the rack
     * name.
     */
    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
        name = destinationType;
    }

    /**
     * The footer url goes into title and three destination fields; rackTitle is set only by
     * setTitle.
     */
    public void setFooterUrl(String footerUrl) {
        title = footerUrl;
        destination = footerUrl;
        destinationUrl = footerUrl;
        destinationValue = footerUrl;
    }

    /**
     * setTitleArrays and setTitleStyles both land here, in headerStyles.
     */
    public void setBlockStyles(ArrayList styles) {
        headerStyles = styles;
    }

    public void setTitleArrays(ArrayList styles) { setBlockStyles(styles); }
    public void setTitleStyles(ArrayList styles) { setBlockStyles(styles); }

    public void setFooterStyles(ArrayList styles) {
        footerStyles = styles;
    }

    public void setFooterArrays(ArrayList styles) { setFooterStyles(styles); }
    public void setFooters(ArrayList styles) { setFooterStyles(styles); }

    /**
     * The list is stored unchecked; its elements are expected to be MetaItem but nothing here
     * verifies it.
     */
    public void setMetas(ArrayList metas) {
        this.metas = metas;
    }

    public void setMetaItems(ArrayList metas) { setMetas(metas); }
    public void setMetaStyles(ArrayList metas) { setMetas(metas); }

    public void setRackDetails(ArrayList details) {
        rackDetails = details;
    }
}
