/*
 * Holds a customer's contact details plus a set of layout settings, all as strings, and can be
 * passed through a Parcel. Only sessionId, userId, country and notes are written and read back, so
 * every other field is null in a copy rebuilt from a Parcel.
 */
package app.servicemodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomerInfo implements Parcelable {
    /**
     * sessionId and userId have no setters and are assigned on the field directly.
     */
    public String sessionId;
    public String userId;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String address;
    public String city;
    public String state;
    public String zipCode;
    public String country;
    public String notes;

    /**
     * These layout settings are filled by setters whose names differ from the fields.
     * setLayoutOrientation fills orientation, the Left, Right, Top and Bottom margin setters fill
     * the margin fields, setScroller fills autoScroll and setTimer fills scrollType.
     */
    public String backgroundColor, cellRadius, orientation, columnCount, marginLeft, marginRight, marginTop, marginBottom, autoScroll, scrollType;

    /**
     * Leaves every field null until the setters or direct assignment fill it.
     */
    public CustomerInfo() {
    }

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public void setCellRadius(String cellRadius) { this.cellRadius = cellRadius; }
    public void setLayoutOrientation(String orientation) { this.orientation = orientation; }
    public void setColumnCount(String columnCount) { this.columnCount = columnCount; }
    public void setLeftMargin(String marginLeft) { this.marginLeft = marginLeft; }
    public void setRightMargin(String marginRight) { this.marginRight = marginRight; }
    public void setTopMargin(String marginTop) { this.marginTop = marginTop; }
    public void setBottomMargin(String marginBottom) { this.marginBottom = marginBottom; }
    public void setScroller(String scroller) { this.autoScroll = scroller; }
    public void setTimer(String timer) { this.scrollType = timer; }

    /**
     * Reads in the same order writeToParcel writes: sessionId, userId, country, notes. Changing
     * one side without the other shifts values into the wrong fields.
     */
    public CustomerInfo(Parcel in) {
        sessionId = in.readString();
        userId = in.readString();
        country = in.readString();
        notes = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances through the Parcel constructor above.
     */
    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            return new CustomerInfo(in);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(userId);
        dest.writeString(country);
        dest.writeString(notes);
    }
}
