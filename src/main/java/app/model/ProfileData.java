/*
 * Parcelable profile record holding string fields, an active flag and a list of ServiceDetails.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, key through
 * timezone with active between status and avatar; changing one order without the other shifts
 * every later field. The items list is neither written nor read, so an object rebuilt from a
 * parcel has an empty items list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.model2.ServiceDetails;

public final class ProfileData implements Parcelable {
    public String key;
    public String name;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String type;
    public String status;
    public boolean active;
    public String avatar;
    public String bio;
    public String website;
    public String company;
    public String location;
    public String country;
    public String language;
    public String timezone;
    public ArrayList<ServiceDetails> items = new ArrayList<>();

    public ProfileData() {}

    public ProfileData(Parcel in) {
        key = in.readString();
        name = in.readString();
        email = in.readString();
        phone = in.readString();
        address = in.readString();
        city = in.readString();
        type = in.readString();
        status = in.readString();
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29, unlike the
        // byte encoding ParcelItem uses.
        active = in.readBoolean();
        avatar = in.readString();
        bio = in.readString();
        website = in.readString();
        company = in.readString();
        location = in.readString();
        country = in.readString();
        language = in.readString();
        timezone = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel.
     */
    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel in) {
            return new ProfileData(in);
        }

        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(type);
        parcel.writeString(status);
        parcel.writeBoolean(active);
        parcel.writeString(avatar);
        parcel.writeString(bio);
        parcel.writeString(website);
        parcel.writeString(company);
        parcel.writeString(location);
        parcel.writeString(country);
        parcel.writeString(language);
        parcel.writeString(timezone);
    }

    /**
     * The Boolean argument is unboxed here, so passing null throws NullPointerException.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }
}
