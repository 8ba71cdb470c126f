/*
 * Parcelable holder for a problem's help entry and its attachment, so it can travel between
 * screens inside an Intent or Bundle. The Creator rebuilds an instance through the Parcel
 * constructor, which reads the nine strings in exactly the order writeToParcel writes them. Adding
 * or moving a field therefore requires the same change in both methods, or every later field is
 * read into the wrong slot.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A help entry of a problem, with its attachment.
 */
public class HelpItem implements Parcelable {
    public String text, id, name, description, type, attachmentId, attachmentName, attachmentCover,
            attachmentType;

    /**
     * Android looks up this static CREATOR field to rebuild HelpItems, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<HelpItem> CREATOR = new Creator<HelpItem>() {
        @Override
        public HelpItem createFromParcel(Parcel in) {
            return new HelpItem(in);
        }

        @Override
        public HelpItem[] newArray(int size) {
            return new HelpItem[size];
        }
    };

    public HelpItem() {
    }

    /**
     * Read order must mirror writeToParcel: text first, attachmentType last.
     */
    public HelpItem(Parcel in) {
        text = in.readString();
        id = in.readString();
        name = in.readString();
        description = in.readString();
        type = in.readString();
        attachmentId = in.readString();
        attachmentName = in.readString();
        attachmentCover = in.readString();
        attachmentType = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields round-trip as null.
        dest.writeString(text);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(attachmentId);
        dest.writeString(attachmentName);
        dest.writeString(attachmentCover);
        dest.writeString(attachmentType);
    }
}
