/*
 * Thirteen string fields describing a product, among them title, brand, size, weight, warranty and
 * guarantee, carried across a Parcel. The Parcel constructor reads every field in the order
 * writeToParcel writes it, so a round trip keeps all thirteen values, nulls included.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductDetails implements Parcelable {
    /**
     * title has no setter; assign the field directly.
     */
    public String title;
    public String subtitle;
    public String code;
    public String brand;
    public String color;
    public String size;
    public String material;
    public String weight;
    public String dimensions;
    /**
     * Kept as a string like the other fields, so callers parse it if they need a number.
     */
    public String quantity;
    public String warranty;
    public String guarantee;
    public String note;


    public ProductDetails() {
    }

    /**
     * Reads title through note in writeToParcel's order. A new field has to be added at the same
     * place on both sides.
     */
    public ProductDetails(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        code = in.readString();
        brand = in.readString();
        color = in.readString();
        size = in.readString();
        material = in.readString();
        weight = in.readString();
        dimensions = in.readString();
        quantity = in.readString();
        warranty = in.readString();
        guarantee = in.readString();
        note = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the constructor above; newArray sizes typed arrays.
     */
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel in) {
            return new ProductDetails(in);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            return new ProductDetails[size];
        }
    };


    /**
     * The setters only assign their field, with no checks, so null and empty strings are stored as
     * given.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public int describeContents() {
        // 0 means the data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor depends on.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(code);
        dest.writeString(brand);
        dest.writeString(color);
        dest.writeString(size);
        dest.writeString(material);
        dest.writeString(weight);
        dest.writeString(dimensions);
        dest.writeString(quantity);
        dest.writeString(warranty);
        dest.writeString(guarantee);
        dest.writeString(note);
    }
}
