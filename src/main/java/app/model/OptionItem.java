/*
 * Describes one selectable option in public string fields and lets it pass between Android
 * components as a Parcelable. The parcel constructor reads the 24 strings in exactly the order
 * writeToParcel writes them. CREATOR hands that constructor to the framework whenever a parcel is
 * turned back into an option.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable option (provider, dealer, brand or value) with its labels, links and rating.
 */
public class OptionItem implements Parcelable {
    public String id, name, cover, urlParam, label, rating, ratingCount, ratingUrl, brandUrl, address,
            distance, buttonOneTitle, buttonOneUrl, buttonTwoTitle, buttonTwoUrl, location, brandLabel,
            callText, detailsText, imageUrl, stepUrl, detailsUrl, callUrl, value;

    /**
     * Parcelable needs this static CREATOR. newArray only allocates the slots, and all of them
     * start null.
     */
    public static final Creator<OptionItem> CREATOR = new Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel in) {
            return new OptionItem(in);
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };

    /**
     * Leaves every field null, for code that fills the fields one by one.
     */
    public OptionItem() {
    }

    /**
     * Reads by position. A field added, removed or moved here must change at the same place in
     * writeToParcel, or every later field gets its neighbour's value.
     */
    public OptionItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
        urlParam = in.readString();
        label = in.readString();
        rating = in.readString();
        ratingCount = in.readString();
        ratingUrl = in.readString();
        brandUrl = in.readString();
        address = in.readString();
        distance = in.readString();
        buttonOneTitle = in.readString();
        buttonOneUrl = in.readString();
        buttonTwoTitle = in.readString();
        buttonTwoUrl = in.readString();
        location = in.readString();
        brandLabel = in.readString();
        callText = in.readString();
        detailsText = in.readString();
        imageUrl = in.readString();
        stepUrl = in.readString();
        detailsUrl = in.readString();
        callUrl = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(urlParam);
        dest.writeString(label);
        dest.writeString(rating);
        dest.writeString(ratingCount);
        dest.writeString(ratingUrl);
        dest.writeString(brandUrl);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(buttonOneTitle);
        dest.writeString(buttonOneUrl);
        dest.writeString(buttonTwoTitle);
        dest.writeString(buttonTwoUrl);
        dest.writeString(location);
        dest.writeString(brandLabel);
        dest.writeString(callText);
        dest.writeString(detailsText);
        dest.writeString(imageUrl);
        dest.writeString(stepUrl);
        dest.writeString(detailsUrl);
        dest.writeString(callUrl);
        dest.writeString(value);
    }
}
