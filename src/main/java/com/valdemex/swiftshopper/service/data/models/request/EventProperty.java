/*
 * Carries an event's name, section and properties text between components as a parcel, and has no
 * Gson annotations. The three strings are written and read in the same fixed order.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

public class EventProperty implements Parcelable {

    public String name;
    public String section;
    public String properties;


    /**
     * Delegates with an empty properties string, so properties is non-null unless a caller passes
     * null to the three-argument form.
     */
    public EventProperty(String name, String section) {
        this(name, section, "");
    }

    public EventProperty(String name, String section, String properties) {
        this.name = name;
        this.section = section;
        this.properties = properties;
    }

    /**
     * The read order must match writeToParcel: name, then section, then properties.
     */
    protected EventProperty(Parcel in) {
        name = in.readString();
        section = in.readString();
        properties = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(section);
        dest.writeString(properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventProperty> CREATOR = new Creator<EventProperty>() {
        @Override
        public EventProperty createFromParcel(Parcel in) {
            return new EventProperty(in);
        }

        @Override
        public EventProperty[] newArray(int size) {
            return new EventProperty[size];
        }
    };
}
