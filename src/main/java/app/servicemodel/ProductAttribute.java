/*
 * Four string fields (code, label, description, value) that survive a Parcel round trip, nulls
 * included. writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductAttribute implements Parcelable {

    public String code;
    public String label;
    public String description;
    public String value;

    public ProductAttribute() {
    }

    /**
     * Must read in writeToParcel's order (code, label, description, value); a mismatch moves
     * values into other fields.
     */
    public ProductAttribute(Parcel in) {
        code = in.readString();
        label = in.readString();
        description = in.readString();
        value = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances through the Parcel constructor above.
     */
    public static final Creator<ProductAttribute> CREATOR = new Creator<ProductAttribute>() {
        @Override
        public ProductAttribute createFromParcel(Parcel in) {
            return new ProductAttribute(in);
        }

        @Override
        public ProductAttribute[] newArray(int size) {
            return new ProductAttribute[size];
        }
    };

    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * The setters only assign; null and empty strings are stored as given.
     */
    public void setCode(String code) {
        this.code = code;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setValue(String value) {
        this.value = value;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(value);
    }
}
