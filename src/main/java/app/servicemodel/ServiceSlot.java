/*
 * Parcelable text slot: one title line with colour, size and font, written to and read from a
 * Parcel in a fixed field order.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable text slot of a ServiceItem header: one line of title text with its colour, size and
 * font style.
 */
public final class ServiceSlot implements Parcelable {
    public String title;
    public String textColor;
    public String textSize;
    public String fontType;

    public ServiceSlot() {
    }

    /**
     * Reads in the order writeToParcel writes: title, textColor, textSize, fontType. Any field
     * added must go in the same place in both methods.
     */
    public ServiceSlot(Parcel in) {
        title = in.readString();
        textColor = in.readString();
        textSize = in.readString();
        fontType = in.readString();
    }

    public static final Creator<ServiceSlot> CREATOR = new Creator<ServiceSlot>() {
        @Override
        public ServiceSlot createFromParcel(Parcel in) {
            return new ServiceSlot(in);
        }

        @Override
        public ServiceSlot[] newArray(int size) {
            return new ServiceSlot[size];
        }
    };

    /**
     * Setter names map to other fields: name into title, color into textColor, size into textSize,
     * style into fontType.
     */
    public void setName(String name) {
        this.title = name;
    }

    public void setColor(String color) {
        this.textColor = color;
    }

    public void setSize(String size) {
        this.textSize = size;
    }

    public void setStyle(String style) {
        this.fontType = style;
    }

    @Override
    public int describeContents() {
        // Zero, because the slot carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(textColor);
        dest.writeString(textSize);
        dest.writeString(fontType);
    }
}
