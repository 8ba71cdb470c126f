/*
 * Parcelable payload of title, subtitle, url and image strings plus lists of tags, categories and
 * ParcelItem entries. Only the four strings cross the parcel, so a rebuilt payload keeps its
 * initial lists: empty for tags and items, and whatever ArrayListFactory.create returns for
 * categories.
 */
package app.parcel.item;

import util.ArrayListFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelPayload implements Parcelable {
    public String title;
    public String subtitle;
    public String url;
    public String image;
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> categories = ArrayListFactory.create();
    public ArrayList<ParcelItem> items = new ArrayList<>();

    public ParcelPayload() {
    }

    public ParcelPayload(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        url = in.readString();
        // Reads stop after image, matching the four writes; a new parcelled field must be added to
        // both methods at the same position.
        image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(url);
        out.writeString(image);
    }

    public static final Creator<ParcelPayload> CREATOR = new Creator<ParcelPayload>() {

        @Override
        public ParcelPayload createFromParcel(Parcel in) {
            return new ParcelPayload(in);
        }

        @Override
        public ParcelPayload[] newArray(int size) {
            return new ParcelPayload[size];
        }

    };
}
