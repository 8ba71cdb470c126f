/*
 * Plain public fields with no behaviour, and every value is a string.
 */
package app.catalog;

/**
 * A catalogue product or category entry.
 */
public class Product {
    public String imageUrl, name, id, cover, urlParam, url, adapter, activeParam;
}
