/*
 * Plain holder for a cached product model entry; price is text.
 */
package model;

/** A cached product model entry. */
public class ModelItem {
    public String id;
    public String name;
    public String image;
    public String price;
    public String link;
    public String category;
    public String brand;
}
