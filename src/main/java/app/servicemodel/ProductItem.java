/*
 * A product record with sixteen string fields (ids, names, prices, rating, images, stock, delivery
 * date) and a list of ProductOption values, carried across a Parcel. writeToParcel writes the
 * strings and then the option list. The Parcel constructor reads them back in that same order and
 * uses ProductOption.CREATOR to rebuild each option.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProductItem implements Parcelable {
    /**
     * productId, productName and brandName have no setters; assign these fields directly.
     */
    public String productId;
    public String productName;
    public String brandName;
    public String category;
    /**
     * Prices, discount and rating stay as strings; nothing in this class parses or checks them.
     */
    public String price;
    public String actualPrice;
    public String discount;
    public String rating;
    public String ratingCount;
    public String description;
    public String imageUrl;
    public String thumbnailUrl;
    public String sku;
    public String stock;
    public String availability;
    public String deliveryDate;
    /**
     * Starts empty so a new item has a usable list; the Parcel constructor and setOptions replace
     * it.
     */
    public ArrayList<ProductOption> options = new ArrayList<>();

    public ProductItem() {
    }

    public ProductItem(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        brandName = in.readString();
        category = in.readString();
        price = in.readString();
        actualPrice = in.readString();
        discount = in.readString();
        rating = in.readString();
        ratingCount = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        thumbnailUrl = in.readString();
        sku = in.readString();
        stock = in.readString();
        availability = in.readString();
        deliveryDate = in.readString();
        // createTypedArrayList returns a new list, or null when a null options list was written.
        options = in.createTypedArrayList(ProductOption.CREATOR);
    }

    /**
     * Lets Parcel readers rebuild instances through the constructor above.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show in this item;
     * null is accepted.
     */
    public void setOptions(ArrayList<ProductOption> options) {
        this.options = options;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(brandName);
        dest.writeString(category);
        dest.writeString(price);
        dest.writeString(actualPrice);
        dest.writeString(discount);
        dest.writeString(rating);
        dest.writeString(ratingCount);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(thumbnailUrl);
        dest.writeString(sku);
        dest.writeString(stock);
        dest.writeString(availability);
        dest.writeString(deliveryDate);
        // writeTypedList writes the size and then each option's own writeToParcel output; a null
        // list is written as a marker that reads back as null.
        dest.writeTypedList(options);
    }
}
