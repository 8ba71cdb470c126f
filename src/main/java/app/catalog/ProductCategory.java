/*
 * Plain fields only; products is a raw list, so its element types are unchecked.
 */
package app.catalog;

import java.util.ArrayList;

/**
 * A product category with its brands and products.
 */
public class ProductCategory {
    public String name, imageUrl, urlParam, id, cover, activeParam;
    public ArrayList products;
}
