/*
 * A service record with sixteen string fields (id, name, type, price, currency, rating, provider,
 * location, schedule and others) and a list of ServiceSlot entries, carried across a Parcel.
 * writeToParcel writes the strings in declaration order and then the slot list. The Parcel
 * constructor reads them back in that same order and rebuilds the slots with ServiceSlot.CREATOR.
 * The setters only assign, so the object holds whatever strings callers give it.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ServiceItem implements Parcelable {

    /**
     * serviceId, serviceName and serviceType have no setters; assign these fields directly.
     */
    public String serviceId;
    public String serviceName;
    public String serviceType;
    public String serviceCode;
    public String serviceDescription;
    public String serviceImage;
    public String serviceCategory;
    public String serviceDuration;
    /**
     * servicePrice and serviceDuration are plain strings; nothing in this class parses or
     * validates them.
     */
    public String servicePrice;
    public String serviceCurrency;
    public String serviceRating;
    public String serviceReviews;
    public String serviceProvider;
    public String serviceLocation;
    public String serviceSchedule;
    public String serviceNote;
    /**
     * Starts empty so a new item has a list to add to; the Parcel constructor and setServiceSlots
     * replace it.
     */
    public ArrayList<ServiceSlot> serviceSlots = new ArrayList<>();

    public ServiceItem() {
    }

    /**
     * The field order here must match writeToParcel exactly. Inserting a field on one side only
     * shifts every later value into the wrong field and breaks reading the slot list.
     */
    public ServiceItem(Parcel in) {
        serviceId = in.readString();
        serviceName = in.readString();
        serviceType = in.readString();
        serviceCode = in.readString();
        serviceDescription = in.readString();
        serviceImage = in.readString();
        serviceCategory = in.readString();
        serviceDuration = in.readString();
        servicePrice = in.readString();
        serviceCurrency = in.readString();
        serviceRating = in.readString();
        serviceReviews = in.readString();
        serviceProvider = in.readString();
        serviceLocation = in.readString();
        serviceSchedule = in.readString();
        serviceNote = in.readString();
        // Returns a new list, or null when a null list was written.
        serviceSlots = in.createTypedArrayList(ServiceSlot.CREATOR);
    }

    /**
     * Lets Parcel readers rebuild instances through the constructor above.
     */
    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel in) {
            return new ServiceItem(in);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
    public void setServiceCurrency(String serviceCurrency) {
        this.serviceCurrency = serviceCurrency;
    }
    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }
    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }
    public void setServiceDuration(String serviceDuration) {
        this.serviceDuration = serviceDuration;
    }
    public void setServiceNote(String serviceNote) {
        this.serviceNote = serviceNote;
    }
    public void setServiceRating(String serviceRating) {
        this.serviceRating = serviceRating;
    }
    public void setServiceReviews(String serviceReviews) {
        this.serviceReviews = serviceReviews;
    }
    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
    public void setServiceLocation(String serviceLocation) {
        this.serviceLocation = serviceLocation;
    }
    public void setServiceSchedule(String serviceSchedule) {
        this.serviceSchedule = serviceSchedule;
    }
    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }
    /**
     * Keeps the caller's list itself, so later changes to it show here. Null is allowed and comes
     * back as null after a Parcel round trip.
     */
    public void setServiceSlots(ArrayList<ServiceSlot> serviceSlots) {
        this.serviceSlots = serviceSlots;
    }
    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    // Parcelable methods
    @Override
    public int describeContents() {
        // 0 means the data holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(serviceType);
        dest.writeString(serviceCode);
        dest.writeString(serviceDescription);
        dest.writeString(serviceImage);
        dest.writeString(serviceCategory);
        dest.writeString(serviceDuration);
        dest.writeString(servicePrice);
        dest.writeString(serviceCurrency);
        dest.writeString(serviceRating);
        dest.writeString(serviceReviews);
        dest.writeString(serviceProvider);
        dest.writeString(serviceLocation);
        dest.writeString(serviceSchedule);
        dest.writeString(serviceNote);
        // Written last, matching the constructor, which reads the slot list last.
        dest.writeTypedList(serviceSlots);
    }
}
