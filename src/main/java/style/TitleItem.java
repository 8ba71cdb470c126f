/*
 * Holds one title entry as raw strings and two raw lists, filled by setters that store values
 * without parsing, copying or checks; fields stay null until set.
 */
package style;

import java.util.ArrayList;

/**
 * Style of a server-driven rack element as the response parsers set it and the adapters read it.
 */
public class TitleItem {
    public String text, color, size, fontWeight, destinationUrl, imageView, description, destinationType,
            ratio, cover;
    public ArrayList titleStyles, metas;

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The name is kept in text.
     */
    public void setName(String name) {
        text = name;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The style value is kept in fontWeight.
     */
    public void setStyle(String style) {
        fontWeight = style;
    }

    /**
     * Raw lists are kept as the same objects, and their element types are not fixed here.
     */
    public void setTitleStyles(ArrayList titleStyles) {
        this.titleStyles = titleStyles;
    }

    public void setDestinationUrl(String destinationUrl) {
        this.destinationUrl = destinationUrl;
    }

    public void setImageView(String imageView) {
        this.imageView = imageView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    /**
     * The ratio stays as received text.
     */
    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setMetas(ArrayList metas) {
        this.metas = metas;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
