/*
 * Holds one price entry as four public, nullable strings and carries it between Android components
 * as a Parcel, rebuilt through CREATOR.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a problem's price list: its id, label (name), value (mrp) and expiry.
 */
public class PriceItem implements Parcelable {
    public String value, label, id, expiryAt;

    public static final Creator<PriceItem> CREATOR = new Creator<PriceItem>() {
        @Override
        public PriceItem createFromParcel(Parcel in) {
            return new PriceItem(in);
        }

        @Override
        public PriceItem[] newArray(int size) {
            return new PriceItem[size];
        }
    };

    public PriceItem() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them (value, label, id, expiryAt);
     * changing the order on one side only would swap fields on the way back.
     */
    public PriceItem(Parcel in) {
        value = in.readString();
        label = in.readString();
        id = in.readString();
        expiryAt = in.readString();
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(label);
        dest.writeString(id);
        dest.writeString(expiryAt);
    }
}
