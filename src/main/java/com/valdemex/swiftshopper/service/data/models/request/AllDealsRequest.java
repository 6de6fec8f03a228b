package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdemex.swiftshopper.service.data.models.parambean.QuerySearch;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for browsing the deals near a location, grouped by store. The context part is the same as
 * in a deal search (user, current list, location and store); the query pages over the store groups
 * (page) and over the deals inside each group (resultPage).
 */
public class AllDealsRequest implements Parcelable {

    /**
     * Store groups per page, and deals per group.
     */
    static final int PAGE_SIZE = 10;
    static final int RESULT_SIZE = 10;

    @SerializedName("query")
    @Expose
    private Query query;
    @SerializedName("context")
    @Expose
    private SearchDealsRequest.Context context;

    public AllDealsRequest() {
    }

    /**
     * Reads query, then context, the order writeToParcel writes them.
     */
    protected AllDealsRequest(Parcel in) {
        query = in.readParcelable(Query.class.getClassLoader());
        context = in.readParcelable(SearchDealsRequest.Context.class.getClassLoader());
    }

    /**
     * Asks for all deals around the location with no list attached. resultPage pages through the
     * deals of a store and page through the store groups. The user and store parts are filled from
     * the stored preferences exactly as for a deal search. The location must not be null.
     */
    public static AllDealsRequest fromAllDealsLocation(android.content.Context context, android.location.Location location,
                                                       int resultPage, int page) {
        AllDealsRequest request = new AllDealsRequest();
        request.setQuery(new Query(PAGE_SIZE, page, RESULT_SIZE, resultPage, null));
        // A list id of 0 gives an empty current list.
        request.setContext(SearchDealsRequest.fromDealsBySearch(page, 0, context, location).getContext());
        return request;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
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

    public static final Creator<AllDealsRequest> CREATOR = new Creator<AllDealsRequest>() {
        @Override
        public AllDealsRequest createFromParcel(Parcel in) {
            return new AllDealsRequest(in);
        }

        @Override
        public AllDealsRequest[] newArray(int size) {
            return new AllDealsRequest[size];
        }
    };

    /**
     * Paging of the deal browse calls, shared by the all, my and category requests. size and page
     * (from QuerySearch) count store groups; resultSize and resultPage count the deals inside each
     * group. category is null except for a browse by category.
     */
    public static class Query extends QuerySearch {
        @SerializedName("resultSize")
        @Expose
        private int resultSize;
        @SerializedName("resultPage")
        @Expose
        private int resultPage;
        @SerializedName("category")
        @Expose
        private String category;

        public Query(int size, int page, int resultSize, int resultPage, String category) {
            super(size, page);
            this.resultSize = resultSize;
            this.resultPage = resultPage;
            this.category = category;
        }

        /**
         * QuerySearch reads size and page first, then this class reads its own fields.
         */
        protected Query(Parcel in) {
            super(in);
            resultSize = in.readInt();
            resultPage = in.readInt();
            category = in.readString();
        }

        public int getResultSize() {
            return resultSize;
        }

        public void setResultSize(int resultSize) {
            this.resultSize = resultSize;
        }

        public int getResultPage() {
            return resultPage;
        }

        public void setResultPage(int resultPage) {
            this.resultPage = resultPage;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(resultSize);
            dest.writeInt(resultPage);
            dest.writeString(category);
        }

        public static final Creator<Query> CREATOR = new Creator<Query>() {
            @Override
            public Query createFromParcel(Parcel in) {
                return new Query(in);
            }

            @Override
            public Query[] newArray(int size) {
                return new Query[size];
            }
        };

        @Override
        public String toString() {
            return "Query{" +
                    "size=" + getSize() +
                    ", page=" + getPage() +
                    ", resultSize=" + resultSize +
                    ", resultPage=" + resultPage +
                    ", category='" + category + '\'' +
                    '}';
        }
    }
}
