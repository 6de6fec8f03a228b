/*
 * Holds a page size and a page number for a query, which Gson maps to "size" and "page" and which
 * an Android Parcel carries as two ints. writeToParcel writes size and then page, and the Parcel
 * constructor reads them in that same order. Both constructors are protected, so instances come
 * from this package or from subclasses.
 */
package com.valdemex.swiftshopper.service.data.models.parambean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuerySearch implements Parcelable {
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("page")
    @Expose
    private int page;

    /**
     * Sets both values through the setters. Neither value is range-checked, so zero or negative
     * sizes and pages are kept as given.
     */
    protected QuerySearch(int size, int page) {
        this.setSize(size);
        this.setPage(page);
    }




    /**
     * The read order must match writeToParcel. If it were swapped, a size of 20 and a page of 3
     * would come back as size 3 and page 20.
     */
    protected QuerySearch(Parcel in) {
        size = in.readInt();
        page = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeInt(page);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "QuerySearch{" +
                "size=" + size +
                ", page=" + page +
                '}';
    }

    /**
     * Android uses this to recreate a QuerySearch from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Creator<QuerySearch> CREATOR = new Creator<QuerySearch>() {
        @Override
        public QuerySearch createFromParcel(Parcel in) {
            return new QuerySearch(in);
        }

        @Override
        public QuerySearch[] newArray(int size) {
            return new QuerySearch[size];
        }
    };
}
