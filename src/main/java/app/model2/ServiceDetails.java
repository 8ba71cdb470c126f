/*
 * Mutable record for one service entry. It holds descriptive and contact strings, an address
 * spread over street, line2, city, state, region, postcode, zip and country, and a list of Option
 * items. Setters assign directly with no checks; code, subtitle, type, description, value, state,
 * summary and detail have no setter and are set through the public fields. It is not Parcelable,
 * and the ServiceDetails lists held by SearchResult and ServiceOptions are not written to a
 * Parcel.
 */
package app.model2;

import util.ArrayListFactory;

import java.util.ArrayList;

public class ServiceDetails {
    public String code;
    public String title;
    public String subtitle;
    public String type;
    public String status;
    public String category;
    public String description;
    /**
     * items starts with whatever the factory returns and is replaced wholesale by setItems.
     */
    public ArrayList<Option> items = ArrayListFactory.newEmptyList();
    public String contact;
    public String email;
    public String phone;
    public String website;
    public String note;
    public String key;
    public String value;
    public String label;
    public String street;
    public String line2;
    public String city;
    public String state;
    public String region;
    public String postcode;
    public String country;
    public String summary;
    public String detail;
    public String brand;
    public String priority;
    public String zip;

    public void setTitle(String title) { this.title = title; }
    public void setStatus(String status) { this.status = status; }
    public void setCategory(String category) { this.category = category; }
    public void setNote(String note) { this.note = note; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setPriority(String priority) { this.priority = priority; }
    public void setZip(String zip) { this.zip = zip; }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through here.
     */
    public void setItems(ArrayList<Option> items) {
        this.items = items;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

}
