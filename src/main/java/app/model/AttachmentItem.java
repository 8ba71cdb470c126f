/*
 * Mutable pair of strings with plain setters. Nothing checks or converts the values.
 */
package app.model;

/**
 * An attachment (cover and type) of a rack detail.
 */
public class AttachmentItem {
    public String cover, type;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setType(String type) {
        this.type = type;
    }
}
