/*
 * Mutable rack model filled through setters whose names do not match the fields they write, so
 * readers must go by the field names below.
 */
package app.model;

import app.servicemodel.CustomerInfo;
import app.servicemodel.ProductItem;
import app.servicemodel.ServiceItem;

import java.util.ArrayList;

/** One rack of a shop section, with its header, footer and meta styles and its entries. */
public class Category {
    public String backgroundImage;
    public String mode;
    public String title;
    public String viewMore;
    public String layoutStyle;
    public String type;
    public String id;
    /**
     * The four lists start empty, so they can be read before any setter has run.
     */
    public ArrayList<ServiceItem> headers = new ArrayList<>();
    public ArrayList<ProductItem> footers = new ArrayList<>();
    public ArrayList<CustomerInfo> metas = new ArrayList<>();
    public ArrayList<DestinationInfo> items = new ArrayList<>();

    /**
     * setCover writes backgroundImage.
     */
    public void setCover(String cover) {
        this.backgroundImage = cover;
    }

    /**
     * setName writes layoutStyle, not title.
     */
    public void setName(String name) {
        this.layoutStyle = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setFooter writes viewMore.
     */
    public void setFooter(String footer) {
        this.viewMore = footer;
    }

    /**
     * setLayoutType writes mode.
     */
    public void setLayoutType(String layoutType) {
        this.mode = layoutType;
    }

    /**
     * setDestinationType writes type.
     */
    public void setDestinationType(String destinationType) {
        this.type = destinationType;
    }

    /**
     * setFooterUrl writes id, so id holds the footer URL value.
     */
    public void setFooterUrl(String footerUrl) {
        this.id = footerUrl;
    }

    /**
     * This and the other three list setters store the passed list itself, replacing the empty
     * default, and a null argument would be stored as null.
     */
    public void setTitleArrays(ArrayList<ServiceItem> headers) {
        this.headers = headers;
    }

    public void setFooterArrays(ArrayList<ProductItem> footers) {
        this.footers = footers;
    }

    public void setMetaArrays(ArrayList<CustomerInfo> metas) {
        this.metas = metas;
    }

    public void setRacks(ArrayList<DestinationInfo> items) {
        this.items = items;
    }
}
