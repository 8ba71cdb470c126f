/*
 * Plain holder for a cached home-screen entry, with no behaviour.
 */
package model;

/** A cached home-screen entry (name, link, image). */
public class HomeItem {
    public String name;
    public String link;
    public String image;
}
