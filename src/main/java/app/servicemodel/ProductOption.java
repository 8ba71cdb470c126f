/*
 * Four string fields for one product option (name, label, value, code). ProductItem parcels lists
 * of them through CREATOR, and all four fields are written and read back in the same order.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProductOption implements Parcelable {

    public String optionName;
    public String optionLabel;
    public String optionValue;
    /**
     * optionCode has no setter; it is set on the field or read from a Parcel.
     */
    public String optionCode;

    public ProductOption() {
    }

    /**
     * Reads in writeToParcel's order: name, label, value, code. ProductItem's option list depends
     * on this order.
     */
    public ProductOption(Parcel in) {
        optionName = in.readString();
        optionLabel = in.readString();
        optionValue = in.readString();
        optionCode = in.readString();
    }

    /**
     * ProductItem passes this to createTypedArrayList to rebuild each option.
     */
    public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
        @Override
        public ProductOption createFromParcel(Parcel in) {
            return new ProductOption(in);
        }

        @Override
        public ProductOption[] newArray(int size) {
            return new ProductOption[size];
        }
    };

    public void setOptionLabel(String optionLabel) {
        this.optionLabel = optionLabel;
    }
    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionName);
        dest.writeString(optionLabel);
        dest.writeString(optionValue);
        dest.writeString(optionCode);
    }
}
