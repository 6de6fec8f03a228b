/*
 * An event is built from a name, a section and a property list, is parcelled field by field, and
 * is rebuilt by CREATOR in the same order. Each Property parcels its key and value the same way.
 * The short constructor supplies an empty ArrayList so that properties can be added at once.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics event carried in an Intent, like EventProperty, but with its properties as key/value
 * pairs instead of a JSON string. Has no Gson annotations; the tracking request is built from it.
 */
public class Event implements Parcelable {
    public String name;
    public String section;
    public List<Property> propertyList;

    /**
     * Each event made this way gets its own new list, so two such events never share properties.
     */
    public Event(String name, String section) {
        this(name, section, new ArrayList<Property>());
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in the
     * event.
     */
    public Event(String name, String section, List<Property> propertyList) {
        this.name = name;
        this.section = section;
        this.propertyList = propertyList;
    }

    protected Event(Parcel in) {
        name = in.readString();
        section = in.readString();
        // A null list round-trips as null: writeTypedList writes -1, and createTypedArrayList then
        // returns null.
        propertyList = in.createTypedArrayList(Property.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(section);
        // writeTypedList writes the count, then each Property through its writeToParcel;
        // createTypedArrayList reads them back with Property.CREATOR.
        dest.writeTypedList(propertyList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    /**
     * One event property. The value is text, as it is put into the JSON object unchanged.
     */
    public static class Property implements Parcelable {
        public String key;
        public String value;

        public Property(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Reads the key, then the value, the order writeToParcel writes them.
         */
        protected Property(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Property> CREATOR = new Creator<Property>() {
            @Override
            public Property createFromParcel(Parcel in) {
                return new Property(in);
            }

            @Override
            public Property[] newArray(int size) {
                return new Property[size];
            }
        };
    }
}
