/*
 * Holds one picker entry as public strings and carries it between screens as a Parcelable, packing
 * all eighteen fields into a single string array. writeToParcel fixes the array order and CREATOR
 * reads the same indices back, so the two lists must stay aligned.
 */
package app.model2;

/**
 * A selectable area or attribute value in a picker list.
 */
public class AreaItem implements android.os.Parcelable {
    public String id;
    public String name;
    public String areaName;
    public String value;
    public String urlParam;
    public String url;
    public String imageUrl;
    /** "" when the value has no cover picture. */
    public String coverDisplay = "";
    public String sampleCover;
    public String sampleTitle;
    public String modelNo;
    public String brandCode;
    public String extraValueA;
    public String extraValueB;
    public String searchText;
    public String title;
    public String state;
    public String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Picker lists travel between screens as parcels (AdditionalInfoNextActivity's "popup_list"). */
    public static final Creator<AreaItem> CREATOR = new Creator<AreaItem>() {
        @Override
        public AreaItem createFromParcel(android.os.Parcel in) {
            // Indices 0 to 17 are read with no length check, so a parcel with fewer than eighteen
            // strings throws here. A new field must be appended at the same index on both sides.
            AreaItem item = new AreaItem();
            String[] v = in.createStringArray();
            item.id = v[0]; item.name = v[1]; item.areaName = v[2]; item.value = v[3]; item.urlParam = v[4];
            item.url = v[5]; item.imageUrl = v[6]; item.coverDisplay = v[7]; item.sampleCover = v[8];
            item.sampleTitle = v[9]; item.modelNo = v[10]; item.brandCode = v[11]; item.extraValueA = v[12];
            item.extraValueB = v[13]; item.searchText = v[14]; item.title = v[15]; item.state = v[16]; item.address = v[17];
            return item;
        }

        @Override
        public AreaItem[] newArray(int size) {
            return new AreaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Null fields travel as null entries of the array. After a round trip coverDisplay can
        // therefore be null, even though a new object starts with the empty string.
        dest.writeStringArray(new String[]{id, name, areaName, value, urlParam, url, imageUrl, coverDisplay, sampleCover,
                sampleTitle, modelNo, brandCode, extraValueA, extraValueB, searchText, title, state, address});
    }
}
