/*
 * Parcelable section with descriptive strings, a code and a list of OptionItem entries. The parcel
 * order is name, slug, description, icon, color, code, then the typed list, which differs from the
 * field declaration order; the constructor and writeToParcel must stay matched.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProfileSection implements Parcelable {
    public String code;
    public String name;
    public String slug;
    public String description;
    public String icon;
    public String color;
    public ArrayList<OptionItem> sections = new ArrayList<>();

    public ProfileSection() {
    }

    public ProfileSection(Parcel in) {
        name = in.readString();
        slug = in.readString();
        description = in.readString();
        icon = in.readString();
        color = in.readString();
        code = in.readString();
        // createTypedArrayList replaces the initialized list, rebuilding each entry with
        // OptionItem.CREATOR; a null list written by writeTypedList comes back as null.
        sections = in.createTypedArrayList(OptionItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(color);
        dest.writeString(code);
        dest.writeTypedList(sections);
    }

    public static final Creator<ProfileSection> CREATOR = new Creator<ProfileSection>() {
        @Override
        public ProfileSection createFromParcel(Parcel in) {
            return new ProfileSection(in);
        }

        @Override
        public ProfileSection[] newArray(int size) {
            return new ProfileSection[size];
        }
    };
}
