package com.valdemex.swiftshopper.service.data.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for browsing the deals of one category near a location. Same shape as AllDealsRequest,
 * with the category named in the query; the deals are paged with resultPage.
 */
public class CategoryDealsRequest {

    @SerializedName("query")
    @Expose
    private AllDealsRequest.Query query;
    @SerializedName("context")
    @Expose
    private SearchDealsRequest.Context context;

    /**
     * The user and store parts are filled from the stored preferences as for a deal search, with
     * no list attached. The location must not be null.
     */
    public static CategoryDealsRequest fromDealsByCategoryLocation(int page, String category,
                                                                   android.content.Context context,
                                                                   android.location.Location location) {
        CategoryDealsRequest request = new CategoryDealsRequest();
        request.setQuery(new AllDealsRequest.Query(AllDealsRequest.PAGE_SIZE, 0, AllDealsRequest.RESULT_SIZE, page, category));
        request.setContext(SearchDealsRequest.fromDealsBySearch(page, 0, context, location).getContext());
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
}
