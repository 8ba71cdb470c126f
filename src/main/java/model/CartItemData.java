/*
 * Public-field holder for one product or service entry; prices, counts and ratings are kept as
 * strings and the selected flag holds its cart state.
 */
package model;

import java.util.ArrayList;

/**
 * An item of a product or service list with prices, rating and cart state.
 */
public class CartItemData {
    public String productParams, brandName, warrantyRating, warrantyRatingCount, discountColor, discount,
            discountPercent, productName, price, quantity, actualPrice, rating, totalRating, imageUrl,
            ratingColor, discountLabel, productPrice, cartId, id, urlParam;
    public ArrayList details, messagePoints;
    /**
     * selected defaults to false until a caller sets it.
     */
    public boolean selected;
}
