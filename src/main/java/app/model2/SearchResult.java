/*
 * Parcelable record for one search hit. It holds many descriptive, pricing, location and
 * social-link strings, plus child results and lists of attachments, gallery areas, reviews and FAQ
 * details. Only part of it goes through a Parcel: the strings from code to weightUnit, then the
 * children list, then extraInfo, extraDetails and note. These are moved in one fixed order shared
 * by the Parcel constructor and writeToParcel; all other fields come back at their initial values.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.request.model.ActivityItem;
import app.model.ProfileData;
import util.ArrayListFactory;

import java.util.ArrayList;

/**
 * Elements added through the inherited ArrayList methods are not written to the Parcel, so a
 * parcelled copy comes back with an empty list of its own.
 */
public class SearchResult extends ArrayList<Parcelable> implements Parcelable {
    /**
     * CREATOR rebuilds instances through the Parcel constructor and is also used for the nested
     * children list.
     */
    public static final Creator<SearchResult> CREATOR = new Creator<SearchResult>() {
        @Override
        public SearchResult createFromParcel(Parcel in) {
            return new SearchResult(in);
        }

        @Override
        public SearchResult[] newArray(int size) {
            return new SearchResult[size];
        }
    };
    public String code;
    /**
     * These fields, like every field absent from writeToParcel, are not parceled, so after a round
     * trip they hold null.
     */
    public String id, name, subtitle, description, cover, urlParam, tabType;
    public String cartItemId, quantity, disTitle, percentOff, disPrice, offerPrice, modelAttrs_detailsImage, qty;
    public String title;
    /**
     * tags is not parceled, so a copy read from a Parcel gets a fresh list from the factory rather
     * than the sender's tags.
     */
    public ArrayList<String> tags = ArrayListFactory.newEmptyList();
    public String type;
    /**
     * Boxed Booleans, so each can also be null when no value was given; neither is parceled.
     */
    public Boolean verified;
    public Boolean featured;
    public String address;
    public String isBold;
    public String titleBold;
    public String duration;
    public String distance;
    public String weight;
    public String size;
    public String format;
    public String summary;
    public String notes;
    public String hint;
    public String tag;
    public String logo;
    public String badge;
    public String tagText;
    public String color;
    public String email;
    public String website;
    public String socialLink;
    public String startTime;
    public String endTime;
    public String startDate;
    public String endDate;
    public String price;
    public String currency;
    public String priceText;
    public String unit;
    public String category;
    public String subCategory;
    public String deliveryNote;
    public String returnPolicy;
    public String warranty;
    public String ageLimit;
    public String model;
    public String brandName;
    public String manufacturer;
    public String origin;
    public String material;
    public String dimensions;
    public String discount;
    public String capacity;
    public String voltage;
    public String powerRating;
    public String weightUnit;
    public String note;
    public String facebookUrl;
    public String twitterUrl;
    public String instagramUrl;
    public String youtubeUrl;
    public String linkedinUrl;
    public String pinterestUrl;
    public String snapchatUrl;
    public String whatsappUrl;
    public String telegramUrl;
    public String wechatUrl;
    public String rating;
    public String ratingText;
    public String language;
    /**
     * Starts as an empty list, so writeToParcel writes a zero-length list instead of the null
     * marker when no children were added.
     */
    public ArrayList<SearchResult> children = new ArrayList<SearchResult>();
    /**
     * attachments, gallery, reviews and faqs are not parceled; a copy read from a Parcel holds
     * their initial values.
     */
    public ArrayList<ProfileData> attachments = ArrayListFactory.newEmptyList();
    public ArrayList<AreaItem> gallery = new ArrayList<AreaItem>();

    public ArrayList<ActivityItem> reviews = new ArrayList<ActivityItem>();
    public ArrayList<ServiceDetails> faqs = new ArrayList<ServiceDetails>();
    public String state;
    public String city;
    public String image;
    public String country;
    public String thumbnail;
    public String zipCode;
    public String extraInfo;
    public String extraDetails;
    public String tagline;
    public String reviewCount;
    public String sku;
    public String barcode;

    /**
     * Leaves every string null and the lists at their initial values.
     */
    public SearchResult() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means adding it at the same
     * position on both sides, or every later value lands in the wrong field.
     */
    public SearchResult(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipCode = in.readString();
        this.country = in.readString();
        this.tag = in.readString();
        this.email = in.readString();
        this.image = in.readString();
        this.thumbnail = in.readString();
        this.logo = in.readString();
        this.badge = in.readString();
        this.tagText = in.readString();
        this.color = in.readString();
        this.duration = in.readString();
        this.distance = in.readString();
        this.weight = in.readString();
        this.size = in.readString();
        this.format = in.readString();
        this.tagline = in.readString();
        this.reviewCount = in.readString();
        this.website = in.readString();
        this.socialLink = in.readString();
        this.facebookUrl = in.readString();
        this.twitterUrl = in.readString();
        this.instagramUrl = in.readString();
        this.summary = in.readString();
        this.notes = in.readString();
        this.hint = in.readString();
        this.youtubeUrl = in.readString();
        this.linkedinUrl = in.readString();
        this.pinterestUrl = in.readString();
        this.rating = in.readString();
        this.ratingText = in.readString();
        this.snapchatUrl = in.readString();
        this.whatsappUrl = in.readString();
        this.telegramUrl = in.readString();
        this.wechatUrl = in.readString();
        // endTime comes before startDate and startTime here, matching the order writeToParcel uses
        // rather than the order of the field declarations.
        this.endTime = in.readString();
        this.startDate = in.readString();
        this.startTime = in.readString();
        this.endDate = in.readString();
        this.price = in.readString();
        this.currency = in.readString();
        this.priceText = in.readString();
        this.unit = in.readString();
        this.category = in.readString();
        this.subCategory = in.readString();
        this.deliveryNote = in.readString();
        this.returnPolicy = in.readString();
        this.warranty = in.readString();
        this.ageLimit = in.readString();
        this.model = in.readString();
        this.brandName = in.readString();
        this.manufacturer = in.readString();
        this.origin = in.readString();
        this.material = in.readString();
        this.dimensions = in.readString();
        this.discount = in.readString();
        this.capacity = in.readString();
        this.voltage = in.readString();
        this.powerRating = in.readString();
        this.weightUnit = in.readString();
        // Nested results are rebuilt recursively with this class's CREATOR; a null list written by
        // the sender comes back as null.
        this.children = in.createTypedArrayList(SearchResult.CREATOR);
        // These three strings follow the children list in the Parcel, so they must stay after it
        // on both sides.
        this.extraInfo = in.readString();
        this.extraDetails = in.readString();
        this.note = in.readString();
    }

    public void setDuration(String duration) {
        this.address = duration;
    }

    public void setDistance(String distance) {
        this.city = distance;
    }

    public void setWeight(String weight) {
        this.state = weight;
    }

    public void setSize(String size) {
        this.zipCode = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFormat(String format) {
        this.country = format;
    }

    public void setTagValue(String tag) {
        this.tag = tag;
    }

    public void setEmailValue(String email) {
        this.email = email;
    }

    public void setCodeValue(String code) {
        this.code = code;
    }

    public void setSummaryValue(String summary) {
        this.summary = summary;
    }

    public void setHintValue(String hint) {
        this.hint = hint;
    }

    public void setSummary(String summary) {
        this.notes = summary;
    }

    public void setNotes(String notes) {
        this.startDate = notes;
    }

    public void setHint(String hint) {
        this.endDate = hint;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRating(String rating) {
        this.discount = rating;
    }

    public void setRatingValue(String rating) {
        this.rating = rating;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * language is not parceled, so a value set here is lost when the object goes through a Parcel.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setType(String type) {
        this.title = type;
    }

    public void setState(String state) {
        this.image = state;
    }

    public void setZipCode(String zipCode) {
        this.thumbnail = zipCode;
    }

    public void setCountry(String Country) {
        this.badge = Country;
    }

    public void setPhone(String Phone) {
        this.tagText = Phone;
    }

    public void setEmail(String Email) {
        this.color = Email;
    }

    public void setImage(String Image) {
        this.duration = Image;
    }

    public void setThumbnail(String Thumbnail) {
        this.distance = Thumbnail;
    }

    public void setLogo(String logo) {
        this.weight = logo;
    }

    public void setBadge(String badge) {
        this.size = badge;
    }

    public void setTag(String tag) {
        this.type = tag;
    }

    public void setColor(String color) {
        this.format = color;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout shared with the Parcel constructor; keep both lists in
        // step.
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipCode);
        dest.writeString(this.country);
        dest.writeString(this.tag);
        dest.writeString(this.email);
        dest.writeString(this.image);
        dest.writeString(this.thumbnail);
        dest.writeString(this.logo);
        dest.writeString(this.badge);
        dest.writeString(this.tagText);
        dest.writeString(this.color);
        dest.writeString(this.duration);
        dest.writeString(this.distance);
        dest.writeString(this.weight);
        dest.writeString(this.size);
        dest.writeString(this.format);
        dest.writeString(this.tagline);
        dest.writeString(this.reviewCount);
        dest.writeString(this.website);
        dest.writeString(this.socialLink);
        dest.writeString(this.facebookUrl);
        dest.writeString(this.twitterUrl);
        dest.writeString(this.instagramUrl);
        dest.writeString(this.summary);
        dest.writeString(this.notes);
        dest.writeString(this.hint);
        dest.writeString(this.youtubeUrl);
        dest.writeString(this.linkedinUrl);
        dest.writeString(this.pinterestUrl);
        dest.writeString(this.rating);
        dest.writeString(this.ratingText);
        dest.writeString(this.snapchatUrl);
        dest.writeString(this.whatsappUrl);
        dest.writeString(this.telegramUrl);
        dest.writeString(this.wechatUrl);
        // The constructor reads these back in the same order: endTime, startDate, startTime,
        // endDate.
        dest.writeString(this.endTime);
        dest.writeString(this.startDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endDate);
        dest.writeString(this.price);
        dest.writeString(this.currency);
        dest.writeString(this.priceText);
        dest.writeString(this.unit);
        dest.writeString(this.category);
        dest.writeString(this.subCategory);
        dest.writeString(this.deliveryNote);
        dest.writeString(this.returnPolicy);
        dest.writeString(this.warranty);
        dest.writeString(this.ageLimit);
        dest.writeString(this.model);
        dest.writeString(this.brandName);
        dest.writeString(this.manufacturer);
        dest.writeString(this.origin);
        dest.writeString(this.material);
        dest.writeString(this.dimensions);

        // discount through weightUnit are the last strings before the children list.
        dest.writeString(this.discount);
        dest.writeString(this.capacity);
        dest.writeString(this.voltage);
        dest.writeString(this.powerRating);
        dest.writeString(this.weightUnit);

        // Writes the list's length and then each child through its own writeToParcel, so children
        // nest to any depth.
        dest.writeTypedList(this.children);
        dest.writeString(this.extraInfo);
        dest.writeString(this.extraDetails);
        dest.writeString(this.note);
    }
}
