/*
 * Builds a paged deal search made of an offset ("from"), a page size, a sort list, optional
 * ingredient names and a location filter. The two factories fill every field the same way except
 * the offset and the ingredients, then return the object for Gson to serialize. Filter, Sort and
 * Location here are this package's own request types; android.location.Location is written out in
 * full where the device position is read. Parceling carries the filter, offset, size and
 * ingredients.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroceryDeals implements Parcelable {

    @SerializedName("filter")
    @Expose
    private Filter filter;
    @SerializedName("sort")
    @Expose
    private List<Object> sort;
    @SerializedName("from")
    @Expose
    private int from;
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("ingredients")
    @Expose
    private List<String> ingredients;

    public GroceryDeals() {
    }

    /**
     * Reads filter, from, size and ingredients in writeToParcel's order. readParcelable gets
     * Filter's class loader so it can rebuild that type.
     */
    protected GroceryDeals(Parcel in) {
        filter = in.readParcelable(Filter.class.getClassLoader());
        from = in.readInt();
        size = in.readInt();
        ingredients = in.createStringArrayList();
    }

    /**
     * The first argument becomes the offset, and the page size is fixed at 10. Passing 20 asks for
     * ten results starting from position 20.
     */
    public static GroceryDeals fromItemLocation(int size, String item, android.location.Location location) {
        GroceryDeals groceryDeals = new GroceryDeals();
        groceryDeals.setFrom(size);
        groceryDeals.setSize(10);

        List<Object> sortList = new ArrayList<>();
        Sort sort = new Sort();
        sort.setChainName("asc");
        sortList.add(sort);
        // The sort list mixes a Sort object whose chain name is "asc" with the plain string
        // "default", which is why the list is typed List<Object>.
        sortList.add("default");
        groceryDeals.setSort(sortList);

        // TextUtils.isEmpty treats null and "" alike, and in either case ingredients stays null
        // rather than becoming an empty list.
        if (!TextUtils.isEmpty(item)) {
            List<String> ingredientList = new ArrayList<>();
            ingredientList.add(item);
            groceryDeals.setIngredients(ingredientList);
        }

        Filter filter = new Filter();
        Location loc = new Location();
        // Copies the coordinates from the device Location into the request's own Location and adds
        // a fixed search radius string, "15mi".
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        loc.setDistance("15mi");
        filter.setLocation(loc);

        groceryDeals.setFilter(filter);
        return groceryDeals;
    }

    /**
     * Always starts at offset 0 with ten results. The items are copied into a new list, so later
     * changes to itemsList do not reach the request.
     */
    public static GroceryDeals fromItemsLocation(List<String> itemsList, android.location.Location location) {
        GroceryDeals groceryDeals = new GroceryDeals();
        groceryDeals.setFrom(0);
        groceryDeals.setSize(10);

        List<Object> sortList = new ArrayList<>();
        Sort sort = new Sort();
        sort.setChainName("asc");
        sortList.add(sort);
        sortList.add("default");
        groceryDeals.setSort(sortList);

        // An empty list leaves ingredients null, just as a blank item does in fromItemLocation; a
        // null list throws at this size call.
        if (itemsList.size() != 0) {
            List<String> ingredientList = new ArrayList<>();
            ingredientList.addAll(itemsList);
            groceryDeals.setIngredients(ingredientList);
        }

        Filter filter = new Filter();
        Location loc = new Location();
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        loc.setDistance("15mi");
        filter.setLocation(loc);

        groceryDeals.setFilter(filter);
        return groceryDeals;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(filter, flags);
        dest.writeInt(from);
        dest.writeInt(size);
        dest.writeStringList(ingredients);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroceryDeals> CREATOR = new Creator<GroceryDeals>() {
        @Override
        public GroceryDeals createFromParcel(Parcel in) {
            return new GroceryDeals(in);
        }

        @Override
        public GroceryDeals[] newArray(int size) {
            return new GroceryDeals[size];
        }
    };

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public List<Object> getSort() {
        return sort;
    }

    public void setSort(List<Object> sort) {
        this.sort = sort;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<String> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public String toString() {
        return "GroceryDeals{" +
                "filter=" + filter +
                ", sort=" + sort +
                ", from=" + from +
                ", size=" + size +
                ", ingredients=" + ingredients +
                '}';
    }
}
