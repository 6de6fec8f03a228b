package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for browsing the deals that match the items of the selected list, grouped by store. Same
 * shape as AllDealsRequest; here the context's current list holds the selected list's items.
 */
public class MyDealsRequest implements Parcelable {

    @SerializedName("query")
    @Expose
    private AllDealsRequest.Query query;
    @SerializedName("context")
    @Expose
    private SearchDealsRequest.Context context;

    public MyDealsRequest() {
    }

    protected MyDealsRequest(Parcel in) {
        query = in.readParcelable(AllDealsRequest.Query.class.getClassLoader());
        context = in.readParcelable(SearchDealsRequest.Context.class.getClassLoader());
    }

    /**
     * Asks for the deals of the list stored as the selected one. resultPage pages through the
     * deals of a store and page through the store groups. The list items are read from the
     * database; the location must not be null.
     */
    public static MyDealsRequest fromMyDealsByListLocation(android.content.Context context, android.location.Location location,
                                                           int resultPage, int page) {
        MyDealsRequest request = new MyDealsRequest();
        request.setQuery(new AllDealsRequest.Query(AllDealsRequest.PAGE_SIZE, page, AllDealsRequest.RESULT_SIZE, resultPage, null));
        request.setContext(SearchDealsRequest.fromDealsBySearch(page, UserListPreferences.getUserListId(context), context, location).getContext());
        return request;
    }

    public AllDealsRequest.Query getQuery() {
        return query;
    }

    public void setQuery(AllDealsRequest.Query query) {
        this.query = query;
    }

    public SearchDealsRequest.Context getContext() {
        return context;
    }

    public void setContext(SearchDealsRequest.Context context) {
        this.context = context;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(query, flags);
        dest.writeParcelable(context, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyDealsRequest> CREATOR = new Creator<MyDealsRequest>() {
        @Override
        public MyDealsRequest createFromParcel(Parcel in) {
            return new MyDealsRequest(in);
        }

        @Override
        public MyDealsRequest[] newArray(int size) {
            return new MyDealsRequest[size];
        }
    };
}
