/*
 * Builds the deal-search request body from two parts: a Query with page size and page number, and
 * a Context describing the user, the shopping list in view, the device location and the store. The
 * two fromDealsBySearch factories fill this tree from user and check-in preferences and the local
 * database. Gson then serialises it under the annotated keys. Every nested type is also
 * Parcelable, and each parcel constructor reads its fields in the order its writeToParcel writes
 * them. The nested Context type shadows android.content.Context, so the factories spell out the
 * Android type in full.
 */
package com.valdemex.swiftshopper.service.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchDealsRequest implements Parcelable {
    @SerializedName("query")
    @Expose
    private Query query;
    @SerializedName("context")
    @Expose
    private Context context;

    /**
     * Reads query, then context, matching writeToParcel. Each nested read is given its own class
     * loader so the nested CREATOR can be found.
     */
    private SearchDealsRequest(Parcel in) {
        query = in.readParcelable(Query.class.getClassLoader());
        context = in.readParcelable(Context.class.getClassLoader());
    }

    public SearchDealsRequest() {
    }

    /**
     * Searches deals for one list item with a page size of 10. mUserListItem may be null, which
     * gives an empty current list. mLocation is read without a check, so it must not be null. The
     * database lookup runs synchronously on the calling thread.
     */
    public static SearchDealsRequest fromDealsBySearch(int page, UserListItem mUserListItem,
                                                       android.content.Context context,
                                                       android.location.Location mLocation) {
        SearchDealsRequest deals = new SearchDealsRequest();
        // Query(10, page): page 3 becomes size 10, page 3 in the JSON.
        deals.setQuery(new Query(10, page));
        Context context1 = new Context();
        // A zero id leaves userId null, and Gson's default settings leave null fields out of the
        // JSON.
        if (UserPreferences.getUserId(context) != 0) {
            context1.setUserId(String.valueOf(UserPreferences.getUserId(context)));
        }
        if (mUserListItem != null) {
            // The owning list may not be found. A null result is handled below by sending an empty
            // id and name.
            final UserList userList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(mUserListItem.getUserListId());
            List<Item> items = new ArrayList<>();
            // A server id of 0 is sent as an empty string instead of "0". String.valueOf turns a
            // null name into the text "null".
            String id = mUserListItem.getServerId() != 0 ? String.valueOf(mUserListItem.getServerId()) : "";
            Item item = new Item(id, String.valueOf(mUserListItem.getName()));
            items.add(item);
            String idList = (userList != null) && userList.getServerId() != 0 ? String.valueOf(userList.getServerId()) : "";
            String nameList = (userList != null) && !TextUtils.isEmpty(userList.getName()) ? userList.getName() : "";
            CurrentList currentList = new CurrentList(idList, nameList, items);
            context1.setCurrentList(currentList);
        } else {
            // Without an item the current list is still sent, with an empty id, name and item list
            // rather than null.
            CurrentList currentList = new CurrentList("", "", new ArrayList<Item>());
            context1.setCurrentList(currentList);
        }
        // Coordinates go out as decimal strings with a fixed distance of 30, so latitude 52.5
        // becomes "52.5".
        Location location = new Location(String.valueOf(mLocation.getLatitude()), String.valueOf(mLocation.getLongitude()), 30);
        context1.setLocation(location);
        // The checked-in branch needs both the check-in flag and a non-zero check-in id. Otherwise
        // only the retailer from preferences is sent, with an empty store id and checkedIn false.
        if (!CheckInPreference.isNotCheckedIn(context) && CheckInPreference.getCheckinId(context) != 0) {
            String retailerId = CheckInPreference.getRetailerId(context) != 0 ? String.valueOf(CheckInPreference.getRetailerId(context)) : "";
            String retailerStoreId = CheckInPreference.getRetailerStoreId(context) != 0 ? String.valueOf(CheckInPreference.getRetailerStoreId(context)) : "";
            // checkedIn is true only when a non-zero store id was stored. For example, retailer 7
            // and store 0 give retailerId "7", storeId "" and checkedIn false.
            boolean isCheckedIn = !TextUtils.isEmpty(retailerStoreId);
            context1.setStore(new Store(retailerId, retailerStoreId, isCheckedIn));
        } else {
            String retailerId = getRetailerId(context) != 0 ? String.valueOf(getRetailerId(context)) : "";
            String retailerStoreId = "";
            context1.setStore(new Store(retailerId, retailerStoreId, false));
        }
        deals.setContext(context1);
        return deals;
    }

    /**
     * Returns the retailer id from check-in preferences; the callers turn zero into an empty
     * string.
     */
    private static int getRetailerId(android.content.Context context) {
        return CheckInPreference.getRetailerId(context);
    }

    /**
     * Searches deals across a whole list with a page size of 30. mUserListItemId is passed as a
     * list id to both lookups: the list itself and all its items. An id of 0 gives an empty
     * current list. mLocation must not be null. Location and store are filled the same way as in
     * the other overload.
     */
    public static SearchDealsRequest fromDealsBySearch(int page, int mUserListItemId,
                                                       android.content.Context context,
                                                       android.location.Location mLocation) {
        SearchDealsRequest deals = new SearchDealsRequest();
        // Page size is 30 here versus 10 in the single-item overload, so page 1 gives size 30,
        // page 1.
        deals.setQuery(new Query(30, page));
        Context context1 = new Context();
        if (UserPreferences.getUserId(context) != 0) {
            context1.setUserId(String.valueOf(UserPreferences.getUserId(context)));
        }
        if (mUserListItemId != 0) {
            final UserList userList = MySwiftShopper.getInstance().getDatabase().userListDao().getUnDeletedUserListById(mUserListItemId);
            // Each item of the list becomes one Item, in the order the query returns them. An
            // empty result gives an empty items array.
            List<UserListItem> userListItems = MySwiftShopper.getInstance().getDatabase().userListItemDao().getUserListItemsByListUserListId(mUserListItemId);
            List<Item> items = new ArrayList<>();
            for (UserListItem userListItem : userListItems) {
                String id = userListItem.getServerId() != 0 ? String.valueOf(userListItem.getServerId()) : "";
                Item item = new Item(id, String.valueOf(userListItem.getName()));
                items.add(item);
            }
            // Same rules as the single-item path: a missing list or a server id of 0 sends "", and
            // an empty name sends "".
            String idList = (userList != null) && userList.getServerId() != 0 ? String.valueOf(userList.getServerId()) : "";
            String nameList = (userList != null) && !TextUtils.isEmpty(userList.getName()) ? userList.getName() : "";
            CurrentList currentList = new CurrentList(idList, nameList, items);
            context1.setCurrentList(currentList);
        } else {
            CurrentList currentList = new CurrentList("", "", new ArrayList<Item>());
            context1.setCurrentList(currentList);
        }
        Location location = new Location(String.valueOf(mLocation.getLatitude()), String.valueOf(mLocation.getLongitude()), 30);
        context1.setLocation(location);
        // Same check-in rule as the single-item overload. When checked in with a non-zero check-in
        // id, the stored retailer and store are sent; otherwise only the retailer is.
        if (!CheckInPreference.isNotCheckedIn(context) && CheckInPreference.getCheckinId(context) != 0) {
            String retailerId = CheckInPreference.getRetailerId(context) != 0 ? String.valueOf(CheckInPreference.getRetailerId(context)) : "";
            String retailerStoreId = CheckInPreference.getRetailerStoreId(context) != 0 ? String.valueOf(CheckInPreference.getRetailerStoreId(context)) : "";
            boolean isCheckedIn = !TextUtils.isEmpty(retailerStoreId);
            context1.setStore(new Store(retailerId, retailerStoreId, isCheckedIn));
        } else {
            String retailerId = getRetailerId(context) != 0 ? String.valueOf(getRetailerId(context)) : "";
            String retailerStoreId = "";
            context1.setStore(new Store(retailerId, retailerStoreId, false));
        }
        deals.setContext(context1);
        return deals;
    }

    public static final Creator<SearchDealsRequest> CREATOR = new Creator<SearchDealsRequest>() {
        @Override
        public SearchDealsRequest createFromParcel(Parcel in) {
            return new SearchDealsRequest(in);
        }

        @Override
        public SearchDealsRequest[] newArray(int size) {
            return new SearchDealsRequest[size];
        }
    };

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * writeParcelable writes a null query or context as null, and readParcelable reads it back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(query, flags);
        dest.writeParcelable(context, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Paging for the search. Both values are widened from int to long and sent as JSON numbers.
     */
    public static class Query implements Parcelable {
        @SerializedName("size")
        @Expose
        private long size;
        @SerializedName("page")
        @Expose
        private long page;

        /**
         * Arguments are size first, then page.
         */
        public Query(int size, int page) {
            this.size = size;
            this.page = page;
        }

        protected Query(Parcel in) {
            size = in.readLong();
            page = in.readLong();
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

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public long getPage() {
            return page;
        }

        public void setPage(long page) {
            this.page = page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(size);
            dest.writeLong(page);
        }
    }

    /**
     * The search context. Any field left unset stays null, and parcels carry that null through
     * writeParcelable and readParcelable.
     */
    public static class Context implements Parcelable {
        @SerializedName("currentList")
        @Expose
        private CurrentList currentList;
        @SerializedName("userId")
        @Expose
        private String userId;
        @SerializedName("location")
        @Expose
        private Location location;
        @SerializedName("store")
        @Expose
        private Store store;

        public Context() {
        }

        /**
         * The read order (currentList, userId, location, store) must match writeToParcel.
         */
        protected Context(Parcel in) {
            currentList = in.readParcelable(CurrentList.class.getClassLoader());
            userId = in.readString();
            location = in.readParcelable(Location.class.getClassLoader());
            store = in.readParcelable(Store.class.getClassLoader());
        }

        public static final Creator<Context> CREATOR = new Creator<Context>() {
            @Override
            public Context createFromParcel(Parcel in) {
                return new Context(in);
            }

            @Override
            public Context[] newArray(int size) {
                return new Context[size];
            }
        };

        public CurrentList getCurrentList() {
            return currentList;
        }

        public void setCurrentList(CurrentList currentList) {
            this.currentList = currentList;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public Store getStore() {
            return store;
        }

        public void setStore(Store store) {
            this.store = store;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nested objects go through writeParcelable, which also writes their class name so
         * readParcelable can find the matching CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(currentList, flags);
            dest.writeString(userId);
            dest.writeParcelable(location, flags);
            dest.writeParcelable(store, flags);
        }

    }

    /**
     * The list in view and its items. The id and name are strings and may be empty.
     */
    public static class CurrentList implements Parcelable {
        @SerializedName("items")
        @Expose
        private List<Item> items = null;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        /**
         * createTypedArrayList rebuilds the items with Item.CREATOR. A null list written by
         * writeTypedList comes back as null.
         */
        protected CurrentList(Parcel in) {
            items = in.createTypedArrayList(Item.CREATOR);
            id = in.readString();
            name = in.readString();
        }

        public CurrentList(String id, String name, List<Item> items) {
            this.id = id;
            this.name = name;
            this.items = items;
        }

        public static final Creator<CurrentList> CREATOR = new Creator<CurrentList>() {
            @Override
            public CurrentList createFromParcel(Parcel in) {
                return new CurrentList(in);
            }

            @Override
            public CurrentList[] newArray(int size) {
                return new CurrentList[size];
            }
        };

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes the list length and then each Item without a class name, which is
         * why the reader must use Item.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeString(id);
            dest.writeString(name);
        }
    }

    /**
     * One list item, given by its server id and name, both as strings.
     */
    public static class Item implements Parcelable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public Item(String id, String name) {
            this.id = id;
            this.name = name;
        }

        protected Item(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }
    }

    /**
     * Coordinates as strings plus a whole-number distance; the factories always pass 30.
     */
    public static class Location implements Parcelable {
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;
        @SerializedName("distance")
        @Expose
        private long distance;

        protected Location(Parcel in) {
            latitude = in.readString();
            longitude = in.readString();
            distance = in.readLong();
        }

        /**
         * The int distance is stored as long, so the parcel uses writeLong and readLong.
         */
        public Location(String latitude, String longitude, int distance) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.distance = distance;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public long getDistance() {
            return distance;
        }

        public void setDistance(long distance) {
            this.distance = distance;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeLong(distance);
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Retailer and store ids as strings, plus a check-in flag. From the factories, an empty
     * storeId always comes with checkedIn false.
     */
    public static class Store implements Parcelable {
        @SerializedName("retailerId")
        @Expose
        private String retailerId;
        @SerializedName("storeId")
        @Expose
        private String storeId;
        @SerializedName("checkedIn")
        @Expose
        private boolean checkedIn;

        public Store(String retailerId, String storeId, boolean checkIn) {
            this.retailerId = retailerId;
            this.storeId = storeId;
            this.checkedIn = checkIn;
        }

        protected Store(Parcel in) {
            retailerId = in.readString();
            storeId = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
            // as true.
            checkedIn = in.readByte() != 0;
        }

        public static final Creator<Store> CREATOR = new Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                return new Store[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(retailerId);
            dest.writeString(storeId);
            dest.writeByte((byte) (checkedIn ? 1 : 0));
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public boolean isCheckedIn() {
            return checkedIn;
        }

        public void setCheckedIn(boolean checkedIn) {
            this.checkedIn = checkedIn;
        }

    }
}
