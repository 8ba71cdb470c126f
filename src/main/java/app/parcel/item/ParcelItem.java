/*
 * Parcelable pair of a text and a flag, written and read in that order.
 */
package app.parcel.item;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem implements Parcelable {
    public String text;
    public boolean flag;

    public ParcelItem() {}

    public ParcelItem(Parcel in) {
        text = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        flag = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeByte((byte) (this.flag ? 1 : 0));
    }

    public static final Creator<ParcelItem> CREATOR = new Creator<ParcelItem>() {

        @Override
        public ParcelItem createFromParcel(Parcel in) {
            return new ParcelItem(in);
        }

        @Override
        public ParcelItem[] newArray(int size) {
            return new ParcelItem[size];
        }

    };
}
