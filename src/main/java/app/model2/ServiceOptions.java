/*
 * Parcelable record for a service offer. It holds display strings, an enabled flag, a date and
 * time window, pricing and rating strings, and three ServiceDetails lists for sections, options
 * and extras. The Parcel constructor and writeToParcel move the same scalar fields in the same
 * order; the three lists are not written, so a parcelled copy has them at their initial values.
 * Setters assign fields directly, and imageUrl, iconUrl, enabled and category have no setter.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import util.ArrayListFactory;

import java.util.ArrayList;

public class ServiceOptions implements Parcelable {
    /**
     * CREATOR is what Android uses to rebuild instances from a Parcel, through the Parcel
     * constructor.
     */
    public static final Creator<ServiceOptions> CREATOR = new Creator<ServiceOptions>() {
        @Override
        public ServiceOptions createFromParcel(Parcel in) {
            return new ServiceOptions(in);
        }

        @Override
        public ServiceOptions[] newArray(int size) {
            return new ServiceOptions[size];
        }
    };
    public String code;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public String iconUrl;
    public String bannerUrl;
    public String color;
    public String label;
    public String hint;
    public String note;
    public String header;
    public String footer;
    public String extra;
    /**
     * Primitive, so it is false unless set; it is parceled with writeBoolean between extra and
     * startDate.
     */
    public boolean enabled;
    public String startDate;
    public String endDate;
    public String startTime;
    public String endTime;
    public String price;
    public String discount;
    public String rating;
    public String reviewCount;
    public String category;
    public String subCategory;
    public String brand;
    /**
     * The three lists below are not written to the Parcel. After a round trip, sections and
     * options are new empty lists and extras holds what the factory returns.
     */
    public ArrayList<ServiceDetails> sections = new ArrayList<ServiceDetails>();
    public ArrayList<ServiceDetails> options = new ArrayList<ServiceDetails>();
    public ArrayList<ServiceDetails> extras = ArrayListFactory.newEmptyList();

    /**
     * Leaves strings null, enabled false and the lists at their initial values.
     */
    public ServiceOptions() {
    }

    /**
     * Reads in the order writeToParcel writes: fourteen strings, then the enabled flag, then
     * eleven strings. Changing one side only would shift every later value.
     */
    public ServiceOptions(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.iconUrl = in.readString();
        this.bannerUrl = in.readString();
        this.color = in.readString();
        this.label = in.readString();
        this.hint = in.readString();
        this.note = in.readString();
        this.header = in.readString();
        this.footer = in.readString();
        this.extra = in.readString();
        // readBoolean must meet writeBoolean at the same position; reading it as a string would
        // misalign all later fields.
        this.enabled = in.readBoolean();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.price = in.readString();
        this.discount = in.readString();
        this.rating = in.readString();
        this.reviewCount = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.brand = in.readString();
    }

    public void setTitle(String title) { this.title = title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public void setDescription(String description) { this.description = description; }
    public void setBannerUrl(String bannerUrl) { this.bannerUrl = bannerUrl; }
    public void setColor(String color) { this.color = color; }
    public void setLabel(String label) { this.label = label; }
    public void setHint(String hint) { this.hint = hint; }
    public void setNote(String note) { this.note = note; }
    public void setHeader(String header) { this.header = header; }
    public void setFooter(String footer) { this.footer = footer; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setRating(String rating) { this.rating = rating; }
    public void setReviewCount(String reviewCount) { this.reviewCount = reviewCount; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setCode(String code) { this.code = code; }
    /**
     * Stores the caller's list itself, not a copy; setOptions and setSections below work the same
     * way.
     */
    public void setExtras(ArrayList<ServiceDetails> extras) { this.extras = extras; }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setOptions(ArrayList<ServiceDetails> options) {
        this.options = options;
    }

    public void setSections(ArrayList<ServiceDetails> sections) {
        this.sections = sections;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is shared with the Parcel constructor, so a new field must go at the
        // same position in both.
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.color);
        dest.writeString(this.label);
        dest.writeString(this.hint);
        dest.writeString(this.note);
        dest.writeString(this.header);
        dest.writeString(this.footer);
        dest.writeString(this.extra);
        // The flag sits between extra and startDate in the Parcel.
        dest.writeBoolean(this.enabled);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.price);
        dest.writeString(this.discount);
        dest.writeString(this.rating);
        dest.writeString(this.reviewCount);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        dest.writeString(this.brand);
    }
}
