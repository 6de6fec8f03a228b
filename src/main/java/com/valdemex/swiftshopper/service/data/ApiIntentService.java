/*
 * Runs the app's server calls on the service's worker thread so callers never wait on the network.
 * Each static start method packs a request model into an explicit Intent, using one action string
 * and one or more Parcelable or boolean extras, and starts the service. onHandleIntent first asks
 * for a fresh location when both location permissions are held, then reads the action and calls
 * the matching execute method, which subscribes to an RxJava call on the io scheduler. The result
 * handlers check the ResultBean status flag, update database rows, record ListActivity entries,
 * start analytics events and hand results, status objects or Throwables to postEvent. The list
 * actions skip the network when the list's share type is not 1 and report success locally.
 */
package com.valdemex.swiftshopper.service.data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.service.data.models.common.ResultBean;
import com.valdemex.swiftshopper.service.data.models.request.CheckIn;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.DeleteList;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.service.data.models.request.GetStores;
import com.valdemex.swiftshopper.service.data.models.request.GetUserLoyaltyCardRequest;
import com.valdemex.swiftshopper.service.data.models.request.GetUserProfile;
import com.valdemex.swiftshopper.service.data.models.request.Login;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.request.ShareList;
import com.valdemex.swiftshopper.service.data.models.request.StoreUPCDetailsBean;
import com.valdemex.swiftshopper.service.data.models.request.UPCDetails;
import com.valdemex.swiftshopper.service.data.models.request.UpdateList;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.GetShareList;
import com.valdemex.swiftshopper.service.data.models.success.GetStoresBean;
import com.valdemex.swiftshopper.service.data.models.success.GetUserLoyaltyCardResponse;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.service.data.models.success.UserProfile;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class ApiIntentService extends BaseLocationIntentService {

    /**
     * Common prefix for every action string. onHandleIntent matches actions with equals, so each
     * prefix-plus-suffix value must stay distinct.
     */
    private static final String ACTION = "com.valdemex.swiftshopper.service.data.action.";

    private static final String ACTION_LOGIN = ACTION + "LOGIN";
    private static final String ACTION_LOGIN_ANONYMOUS = ACTION + "LOGIN_ANONYMOUS";
    private static final String ACTION_CHECK_IN = ACTION + "CHECK_IN";
    private static final String ACTION_GET_STORES = ACTION + "GET_STORES";
    private static final String ACTION_ADD_LIST_ITEM = ACTION + "ADD_LIST_ITEM";
    private static final String ACTION_UPDATE_LIST_ITEM = ACTION + "UPDATE_LIST_ITEM";
    private static final String ACTION_DELETE_LIST_ITEM = ACTION + "DELETE_LIST_ITEM";
    private static final String ACTION_CHECK_LIST_ITEM = ACTION + "CHECK_LIST_ITEM";
    private static final String ACTION_UPDATE_LIST = ACTION + "UPDATE_LIST";
    private static final String ACTION_DELETE_LIST = ACTION + "DELETE_LIST";
    private static final String ACTION_GET_USER_PROFILE = ACTION + "GET_USER_PROFILE";
    private static final String ACTION_GET_UPC_DETAILS = ACTION + "GET_UPC_DETAILS";
    private static final String ACTION_GET_STORE_UPC_DETAILS = ACTION + "GET_STORE_UPC_DETAILS";
    /**
     * Unlike the other suffixes, this one is in mixed case. Only its exact value matters, because
     * startGetUserLoyaltyCard writes it and onHandleIntent compares against it.
     */
    private static final String ACTION_GET_USER_LOYALTY_CARD = ACTION + "GetUserLoyaltyCard";

    /**
     * Prefix for Bundle keys. Each start method writes its extra under one of these keys, and
     * onHandleIntent reads it back with the same constant, so renaming only one side makes the
     * read return null.
     */
    private static final String EXTRA = "com.valdemex.swiftshopper.service.data.extra.";

    private static final String EXTRA_LOGIN = EXTRA + "LOGIN";
    private static final String EXTRA_LOGIN_ANONYMOUS = EXTRA + "LOGIN_ANONYMOUS";
    private static final String EXTRA_CHECK_IN = EXTRA + "CHECK_IN";
    private static final String EXTRA_GET_STORES = EXTRA + "GET_STORES";
    private static final String EXTRA_ADD_LIST_ITEM = EXTRA + "ADD_LIST_ITEM";
    private static final String EXTRA_UPDATE_LIST_ITEM = EXTRA + "UPDATE_LIST_ITEM";
    private static final String EXTRA_DELETE_LIST_ITEM = EXTRA + "DELETE_LIST_ITEM";
    private static final String EXTRA_CHECK_LIST_ITEM = EXTRA + "CHECK_LIST_ITEM";
    /**
     * This flag and the one below travel as booleans next to the Parcelable item. On the handling
     * side, getBoolean yields false if either is absent.
     */
    private static final String EXTRA_ADD_LIST_ITEM_SCAN = EXTRA + "ADD_LIST_ITEM_SCAN";
    private static final String EXTRA_ADD_LIST_ITEM_EVENT = EXTRA + "ADD_LIST_ITEM_EVENT";
    private static final String EXTRA_UPDATE_LIST = EXTRA + "UPDATE_LIST";
    private static final String EXTRA_DELETE_LIST = EXTRA + "DELETE_LIST";
    private static final String EXTRA_GET_USER_PROFILE = EXTRA + "GET_USER_PROFILE";
    private static final String EXTRA_ACCESS_TOKEN = EXTRA + "ACCESS_TOKEN";
    private static final String EXTRA_GET_UPC_DETAILS = EXTRA + "GET_UPC_DETAILS";
    private static final String EXTRA_GET_UPC_DETAILS_BEAN = EXTRA + "GET_UPC_DETAILS_BEAN";
    private static final String EXTRA_GET_STORE_UPC_DETAILS_BEAN = EXTRA + "GET_STORE_UPC_DETAILS_BEAN";
    private static final String EXTRA_GET_USER_LOYALTY_CARD = EXTRA + "GetUserLoyaltyCard";

    /**
     * Built once in onCreate and used by login, profile, list and loyalty card calls. Store,
     * check-in and UPC calls instead build a separate interface per request through RetrofitUtils,
     * with a different base URL.
     */
    private ApiInterface mApiInterface;
    /**
     * Never null. It is created in the constructor and replaced only when a location callback
     * delivers a non-null fix, so ListActivity records take whatever value it holds when they are
     * written.
     */
    private Location mLocation;


    /*Consumer Error Handling of IntentService task*/
    private Consumer<Throwable> mThrowableConsumer = throwable -> {
        // Shared failure path for most execute methods: print the trace, then pass the raw
        // Throwable on. getStores and UPC details use their own error lambdas instead, so those
        // subscribers get typed events rather than a bare Throwable.
        throwable.printStackTrace();
        if (throwable instanceof ConnectivityInterceptor.NoConnectivityException) {
        }
        // Connectivity failures reach this line like any other error, so subscribers receive the
        // same Throwable instance the RxJava chain raised.
        postEvent(throwable);
    };

    /**
     * The caller returns as soon as the intent is queued. Login is Parcelable, so it is copied
     * into the Bundle, and the outcome comes back only through postEvent and showToast in the
     * handlers, never as a return value.
     */
    public static void startLogin(Context context, Login login) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_LOGIN);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_LOGIN, login);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startLoginAnonymous(Context context, LoginAnonymous loginAnonymous) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_LOGIN_ANONYMOUS);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_LOGIN_ANONYMOUS, loginAnonymous);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Check-in goes through the retailer interface built per call in executeCheckIn, not through
     * mApiInterface.
     */
    public static void startCheckIn(Context context, CheckIn checkIn) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_CHECK_IN);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_CHECK_IN, checkIn);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startGetStores(Context context, GetStores getStores) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_GET_STORES);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_GET_STORES, getStores);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * The scan and isEvent flags become the scan and set arguments of executeAddUserListItem.
     * There they choose which analytics events fire after the server accepts the item.
     */
    public static void startAddListItem(Context context, UserListItem userListItem, boolean scan, boolean isEvent) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_ADD_LIST_ITEM);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_ADD_LIST_ITEM, userListItem);
        b.putBoolean(EXTRA_ADD_LIST_ITEM_SCAN, scan);
        b.putBoolean(EXTRA_ADD_LIST_ITEM_EVENT, isEvent);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * The whole local UserListItem entity is parcelled. On the shared path,
     * executeUpdateUserListItem may fill in its server id from the database before mapping it.
     */
    public static void startUpdateListItem(Context context, UserListItem userListItem) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_UPDATE_LIST_ITEM);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_UPDATE_LIST_ITEM, userListItem);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * DeleteListItem carries a list of item id strings. Only the first id decides whether the
     * server is contacted.
     */
    public static void startDeleteListItem(Context context, DeleteListItem deleteListItem) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_DELETE_LIST_ITEM);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_DELETE_LIST_ITEM, deleteListItem);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startCheckListItem(Context context, CheckListItems checkListItems) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_CHECK_LIST_ITEM);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_CHECK_LIST_ITEM, checkListItems);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startUpdateList(Context context, UpdateList updateList) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_UPDATE_LIST);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_UPDATE_LIST, updateList);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startDeleteList(Context context, DeleteList deleteList) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_DELETE_LIST);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_DELETE_LIST, deleteList);
        intent.putExtras(b);
        context.startService(intent);
    }

    public static void startGetUserProfile(Context context, GetUserProfile userProfile) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_GET_USER_PROFILE);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_GET_USER_PROFILE, userProfile);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Two parcels travel together. The request goes to the server, and the bean is returned
     * untouched inside UPCDetailsStatus so a subscriber can match each answer to the product it
     * asked about.
     */
    public static void startGetUPCDetails(Context context, UPCDetails upcDetails, UPCDetailsBean upcDetailsBean) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_GET_UPC_DETAILS);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_GET_UPC_DETAILS, upcDetails);
        b.putParcelable(EXTRA_GET_UPC_DETAILS_BEAN, upcDetailsBean);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Unlike startGetUPCDetails, only the request bean is sent. Failure and no-data outcomes come
     * back as a Throwable or a NoStoreUpcDetails marker instead of a status object.
     */
    public static void startGetStoreUPCDetails(Context context, StoreUPCDetailsBean storeUPCDetailsBean) {
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_GET_STORE_UPC_DETAILS);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_GET_STORE_UPC_DETAILS_BEAN, storeUPCDetailsBean);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Builds the request here rather than taking it from the caller, converting the int id to its
     * decimal string; for example, userId 42 is sent as "42".
     */
    public static void startGetUserLoyaltyCard(Context context, int userId) {
        GetUserLoyaltyCardRequest getUserLoyaltyCardRequest=new GetUserLoyaltyCardRequest();
        getUserLoyaltyCardRequest.setUserId(String.valueOf(userId));
        Intent intent = new Intent(context, ApiIntentService.class);
        intent.setAction(ACTION_GET_USER_LOYALTY_CARD);
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_GET_USER_LOYALTY_CARD,getUserLoyaltyCardRequest);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Passes the worker name to the base constructor. It creates mLocation up front so
     * ListActivity calls never receive null, even before any fix arrives.
     */
    public ApiIntentService() {
        super("ApiIntentService");
        mLocation = new Location("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate, so it exists before any intent is handled and is shared by every
        // intent this service instance processes.
        mApiInterface =
                provideApiInterface("https://admin.shopping-app.example/api/v5/Service/");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored entirely, with no location request and no event.
        if (intent != null) {

            // hasPermissions needs every listed permission, so both fine and coarse access must be
            // granted. If either is missing, mLocation keeps its previous value for this request.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getLocation(new LocationInterface() {
                    @Override
                    public void onLocationSuccess(Location location) {
                        // A null fix is dropped so the last known location is kept rather than
                        // replaced.
                        if (location != null)
                            mLocation = location;
                        // Every callback branch, whether success, resolution needed or failure,
                        // releases the listener through nullLocationListener. Any new branch
                        // should do the same.
                        nullLocationListener();
                    }

                    @Override
                    public void onResolutionNeeded(Exception e) {
                        nullLocationListener();
                    }

                    @Override
                    public void onLocationFailure(Exception e) {
                        nullLocationListener();
                    }
                });
            }


            // Dispatch on the action string. Each action calls exactly one execute method, and an
            // action matching none of them falls through and does nothing.
            final String action = intent.getAction();
            // Extras are read back with the same EXTRA constants the start methods used. The
            // getParcelable result is passed on without a null check.
            Bundle b = intent.getExtras();
            if (ACTION_LOGIN.equals(action)) {
                Login login = b.getParcelable(EXTRA_LOGIN);
                executeLogin(login);
            } else if (ACTION_LOGIN_ANONYMOUS.equals(action)) {
                LoginAnonymous loginAnonymous = b.getParcelable(EXTRA_LOGIN_ANONYMOUS);
                executeLoginAnonymous(loginAnonymous);
            } else if (ACTION_CHECK_IN.equals(action)) {
                CheckIn checkIn = b.getParcelable(EXTRA_CHECK_IN);
                executeCheckIn(checkIn);
            } else if (ACTION_GET_STORES.equals(action)) {
                GetStores getStores = b.getParcelable(EXTRA_GET_STORES);
                executeGetStores(getStores);
            } else if (ACTION_ADD_LIST_ITEM.equals(action)) {
                UserListItem userListItem = b.getParcelable(EXTRA_ADD_LIST_ITEM);
                // Both flags default to false when the sender omitted them.
                boolean scan = b.getBoolean(EXTRA_ADD_LIST_ITEM_SCAN);
                boolean isEvent = b.getBoolean(EXTRA_ADD_LIST_ITEM_EVENT);
                executeAddUserListItem(userListItem, scan, isEvent);
            } else if (ACTION_UPDATE_LIST_ITEM.equals(action)) {
                UserListItem userListItem = b.getParcelable(EXTRA_UPDATE_LIST_ITEM);
                executeUpdateUserListItem(userListItem);
            } else if (ACTION_DELETE_LIST_ITEM.equals(action)) {
                DeleteListItem deleteListItem = b.getParcelable(EXTRA_DELETE_LIST_ITEM);
                executeDeleteUserListItem(deleteListItem);
            } else if (ACTION_CHECK_LIST_ITEM.equals(action)) {
                CheckListItems checkListItems = b.getParcelable(EXTRA_CHECK_LIST_ITEM);
                executeCheckUserListItem(checkListItems);
            } else if (ACTION_UPDATE_LIST.equals(action)) {
                UpdateList updateList = b.getParcelable(EXTRA_UPDATE_LIST);
                executeUpdateList(updateList);
            } else if (ACTION_DELETE_LIST.equals(action)) {
                DeleteList deleteList = b.getParcelable(EXTRA_DELETE_LIST);
                executeDeleteList(deleteList);
            } else if (ACTION_GET_USER_PROFILE.equals(action)) {
                GetUserProfile getUserProfile = b.getParcelable(EXTRA_GET_USER_PROFILE);
                executeGetUserProfile(getUserProfile);
            } else if (ACTION_GET_UPC_DETAILS.equals(action)) {
                UPCDetails upcDetails = b.getParcelable(EXTRA_GET_UPC_DETAILS);
                UPCDetailsBean upcDetailsBean = b.getParcelable(EXTRA_GET_UPC_DETAILS_BEAN);
                executeGetUpcDetails(upcDetails, upcDetailsBean);
            } else if (ACTION_GET_STORE_UPC_DETAILS.equals(action)) {
                StoreUPCDetailsBean storeUPCDetailsBean = b.getParcelable(EXTRA_GET_STORE_UPC_DETAILS_BEAN);
                executeGetStoreUpcDetails(storeUPCDetailsBean);
            }else if (ACTION_GET_USER_LOYALTY_CARD.equals(action)) {
                GetUserLoyaltyCardRequest getUserLoyaltyCardRequest = b.getParcelable(EXTRA_GET_USER_LOYALTY_CARD);
                executeGetUserLoyaltyCard(getUserLoyaltyCardRequest);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void executeGetUserLoyaltyCard(GetUserLoyaltyCardRequest getUserLoyaltyCardRequest) {
        // observeOn(io) keeps the success handler on an io thread. That handler inserts database
        // rows, so the chain must not be switched to the main thread.
        mApiInterface.getUserLoyaltyCard(getUserLoyaltyCardRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
               .subscribe(getUserLoyaltyCardResponseResponse-> onGetUserLoyaltyCardSuccess(getUserLoyaltyCardResponseResponse),mThrowableConsumer);

    }

    /**
     * Takes a raw Retrofit Response rather than a ResultBean, so success here means an HTTP 2xx
     * reply. A non-2xx reply or an empty body ends silently, with no event posted.
     */
    private void onGetUserLoyaltyCardSuccess(Response<GetUserLoyaltyCardResponse> getUserLoyaltyCardResponseResponse) {
        if(getUserLoyaltyCardResponseResponse.isSuccessful()){
            GetUserLoyaltyCardResponse getUserLoyaltyCardResponse= getUserLoyaltyCardResponseResponse.body();
            if(getUserLoyaltyCardResponse!= null){

                // Each returned card is converted by fromDatum and inserted on its own. For
                // example, three entries in getData produce three insertLoyaltyCard calls, and no
                // event is posted afterward.
                for(GetUserLoyaltyCardResponse.Datum datum:getUserLoyaltyCardResponse.getData()){
                    LoyaltyCard loyaltyCard=LoyaltyCard.fromDatum(datum);
                    MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().insertLoyaltyCard(loyaltyCard);
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    private void executeGetStoreUpcDetails(StoreUPCDetailsBean storeUPCDetailsBean) {
        // Builds a new interface for each call against the retailer API. The reply is a ResultBean
        // holding a list of UPCDetailsBean rather than a single bean.
        RetrofitUtils.provideApiInterface(this, "https://retailerapi.shopping-app.example/api/v1/")
                .storeUpcDetails(provideOnlyJsonHeaders(), storeUPCDetailsBean)
                .subscribeOn(Schedulers.io())
                .subscribe(storeUPCDetailsBeanResultBean -> onGetStoreUPCDetailsSuccess(storeUPCDetailsBeanResultBean),
                        mThrowableConsumer);
    }

    private void onGetStoreUPCDetailsSuccess(ResultBean<List<UPCDetailsBean>> storeUPCDetailsBeanResultBean) {
        // A true status posts the list itself. A false status posts the empty NoStoreUpcDetails
        // marker, so subscribers can tell "no details" apart from a network error, which arrives
        // as a Throwable through mThrowableConsumer.
        if (storeUPCDetailsBeanResultBean.isStatus()) {
            postEvent(storeUPCDetailsBeanResultBean.getSuccessModel());
        } else {
            postEvent(new NoStoreUpcDetails());
        }
    }


    private void trackSharedShoppingList(ShareList shareList) {
        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.event_listId), String.valueOf(shareList.userListId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(this, getString(R.string.event_shared_shopping_list), getString(R.string.event_list), json.toString());
    }

    @SuppressLint("CheckResult")
    private void executeGetUpcDetails(UPCDetails upcDetails, UPCDetailsBean upcDetailsBean) {
        // Same per-call retailer interface as the store lookup. Failures are turned into a status
        // event here instead of reaching mThrowableConsumer.
        RetrofitUtils.provideApiInterface(this, "https://retailerapi.shopping-app.example/api/v1/")
                .upcDetails(provideOnlyJsonHeaders(), upcDetails)
                .subscribeOn(Schedulers.io())
                .subscribe(upcDetailsResultBean -> onGetUPCDetailsSuccess(upcDetailsResultBean, upcDetailsBean),
                        throwable -> {
                            throwable.printStackTrace();
                            if (throwable instanceof ConnectivityInterceptor.NoConnectivityException) {
                            }
                            // Transport failure is reported as status 0 with a null result bean,
                            // while the caller's original bean is kept. A subscriber can therefore
                            // check for a null result bean to tell a network failure from a server
                            // rejection.
                            postEvent(new UPCDetailsStatus(0, "", null, upcDetailsBean));
                        });
    }

    private void onGetUPCDetailsSuccess(ResultBean<UPCDetailsBean> upcDetailsBeanResultBean, UPCDetailsBean upcDetailsBean) {
        // Status 1 means the server accepted and 0 means it rejected. In both cases the server's
        // ResultBean and the original request bean are passed along, and the message is always
        // empty.
        if (upcDetailsBeanResultBean.isStatus()) {
            postEvent(new UPCDetailsStatus(1, "", upcDetailsBeanResultBean, upcDetailsBean));
        } else {
            postEvent(new UPCDetailsStatus(0, "", upcDetailsBeanResultBean, upcDetailsBean));
        }
    }

    @SuppressLint("CheckResult")
    private void executeGetUserProfile(GetUserProfile getUserProfile) {
        mApiInterface.getUserProfile(provideOnlyJsonHeaders(), getUserProfile)
                .subscribeOn(Schedulers.io())
                .subscribe(userProfileResultBean -> onGetUserProfileSuccess(userProfileResultBean), mThrowableConsumer);
    }

    /**
     * Only success posts anything. A false status ends silently, unlike login and check-in, which
     * post a Throwable.
     */
    private void onGetUserProfileSuccess(ResultBean<UserProfile> userProfileResultBean) {
        if (userProfileResultBean.isStatus()) {
            postEvent(userProfileResultBean.getSuccessModel());
        }
    }

    @SuppressLint("CheckResult")
    private void executeDeleteList(DeleteList deleteList) {
        mApiInterface.deleteList(provideOnlyJsonHeaders(), deleteList)
                .subscribeOn(Schedulers.io())
                .subscribe(getShareListResultBean -> onDeleteListSuccess(getShareListResultBean),
                        mThrowableConsumer);
    }

    private void onDeleteListSuccess(ResultBean<GetShareList> getShareListResultBean) {
        // On success, the list is marked deleted and synced, using the server's list id converted
        // to a string. Its items are then marked the same way.
        if (getShareListResultBean.isStatus()) {

            //set is delete and sync true for user list
            MySwiftShopper.getInstance().getDatabase()
                    .userListDao()
                    .setDeleteAndSyncForListByServerId(String.valueOf(getShareListResultBean.getSuccessModel().getUserListId()));

            // Iterates the items returned by the server, not those in the request, so only items
            // the server reports are marked deleted locally.
            for (com.valdemex.swiftshopper.service.data.models.success.UserListItem userListItem : getShareListResultBean.getSuccessModel().getUserListItem()) {

                //set deleted and synced for user list item
                MySwiftShopper.getInstance().getDatabase()
                        .userListItemDao()
                        .setDeleteAndSyncForListItemByServerId(String.valueOf(userListItem.getUserListItemId()));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void executeUpdateList(UpdateList updateList) {
        // userListId is a string parsed with Integer.parseInt. Share type 1 sends the update to
        // the server; any other value skips the network and reports success straight away.
        int shareType = UserListPreferences.getShareTypeFromServerList(this, Integer.parseInt(updateList.userListId));
        if (shareType == 1) {
            mApiInterface.updateList(provideOnlyJsonHeaders(), updateList)
                    .subscribeOn(Schedulers.io())
                    .subscribe(getShareListResultBean -> onUpdateListSuccess(getShareListResultBean),
                            mThrowableConsumer);
        } else {
            // Non-shared list path: status 1 with an empty message is posted without any server
            // call or database change.
            postEvent(new UpdateListStatus(1, ""));
        }
    }

    private void onUpdateListSuccess(ResultBean<GetShareList> getShareListResultBean) {
        if (getShareListResultBean.isStatus()) {
            MySwiftShopper.getInstance().getDatabase()
                    .userListDao()
                    .setSyncForListByServerId(String.valueOf(getShareListResultBean.getSuccessModel().getUserListId()));
            postEvent(new UpdateListStatus(1, ""));
        } else {
            postEvent(new UpdateListStatus(0, getShareListResultBean.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void executeCheckUserListItem(CheckListItems checkListItems) {
        // Fire-and-forget call whose success handler only reports failures.
        mApiInterface.checkListItems(provideOnlyJsonHeaders(), checkListItems)
                .subscribeOn(Schedulers.io())
                .subscribe(checkListItemsResultBean -> onCheckListItemSuccess(checkListItemsResultBean),
                        mThrowableConsumer);

    }

    private void onCheckListItemSuccess(ResultBean<CheckListItems> checkListItemsResultBean) {
        // A successful check produces no event. A rejection is posted as a Throwable carrying the
        // server's message.
        if (!checkListItemsResultBean.isStatus()) {
            postEvent(new Throwable(checkListItemsResultBean.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void executeDeleteUserListItem(DeleteListItem deleteListItem) {
        // A null or empty id list does nothing at all. Otherwise the first id alone picks the
        // path; for example, ids "17" and "18" both follow the share type stored for 17.
        if (deleteListItem.userListItemId != null && deleteListItem.userListItemId.size() > 0) {
            int shareType = UserListPreferences.getShareTypeFromServerListItem(this, Integer.parseInt(deleteListItem.userListItemId.get(0)));
            if (shareType == 1) {

                mApiInterface.deleteListItem(provideOnlyJsonHeaders(), deleteListItem)
                        .subscribeOn(Schedulers.io())
                        .subscribe(deleteListItemResultBean -> onDeleteListItemSuccess(deleteListItemResultBean, deleteListItem),
                                mThrowableConsumer);

            } else {
                // Local path: records a DeleteListItem activity for each non-empty id, passing the
                // parsed id in both id positions. Empty strings are skipped, but any other
                // non-numeric id would throw NumberFormatException.
                for (String id : deleteListItem.userListItemId) {
                    if (!TextUtils.isEmpty(id)) {
                        ListActivity.newListActivity(this, "DeleteListItem", Integer.parseInt(id), Integer.parseInt(id), mLocation, true);
                    }
                }
            }
        }
    }

    private void onDeleteListItemSuccess(ResultBean<UserListItem> deleteListItemResultBean, DeleteListItem deleteListItem) {
        // Both outcomes end by recording a DeleteListItem activity for every non-empty id. Only
        // success adds the analytics event, the database marks and the status-1 event.
        if (deleteListItemResultBean.isStatus()) {

            // Tracks the item returned by the server, so the list and item ids in the analytics
            // event come from the response rather than the request.
            trackItemDeleted(this, getString(R.string.event_item_deleted), getString(R.string.event_list), deleteListItemResultBean.getSuccessModel());

            // Marks rows deleted and synced using the id strings exactly as sent. Unlike the
            // ListActivity loop below, empty strings are not filtered out here.
            for (String id : deleteListItem.userListItemId) {
                //set deleted and synced for delete list item
                MySwiftShopper.getInstance().getDatabase()
                        .userListItemDao()
                        .setDeleteAndSyncForListItemByServerId(id);
            }

            // Posted before the activity records are written, so a subscriber may react before
            // those records exist.
            postEvent(new DeleteListItemStatus(1, ""));
            for (String id : deleteListItem.userListItemId) {
                if (!TextUtils.isEmpty(id)) {
                    ListActivity.newListActivity(this, "DeleteListItem", Integer.parseInt(id), Integer.parseInt(id), mLocation, true);
                }
            }

        } else {
            // Failure path: shows the server message, posts it as a Throwable, and still records
            // activity for each id.
            showToast(deleteListItemResultBean.getMessage());
            postEvent(new Throwable(deleteListItemResultBean.getMessage()));
            for (String id : deleteListItem.userListItemId) {
                if (!TextUtils.isEmpty(id)) {
                    ListActivity.newListActivity(this, "DeleteListItem", Integer.parseInt(id), Integer.parseInt(id), mLocation, true);
                }
            }

        }
    }

    /**
     * Builds the event payload with list and item ids as strings. A JSONException is only printed,
     * and the event is still sent with whatever keys were added before it.
     */
    private void trackItemDeleted(Context context, String action, String category, UserListItem deletedListItem) {

        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.event_listId), String.valueOf(deletedListItem.getUserListId()));
            json.put(getString(R.string.event_listItemId), String.valueOf(deletedListItem.getUserListItemId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, action, category, json.toString());
    }

    @SuppressLint("CheckResult")
    private void executeUpdateUserListItem(UserListItem userListItem) {
        // Share type is looked up by the local item id. Type 1 syncs with the server; any other
        // value is handled locally.
        int shareType = UserListPreferences.getShareTypeFromUserListItem(this, userListItem.getUserListItemId());
        if (shareType == 1) {
            //fill in the server id from the database when it is missing
            if (userListItem.getServerId() == 0) {
                // Loads the stored row by local id and copies its server id. This happens before
                // the mapping below so the outgoing copy has a server id to send.
                UserListItem serverIdAsUserListItemInstance = MySwiftShopper.getInstance().getDatabase()
                        .userListItemDao()
                        .get(userListItem.getUserListItemId());
                userListItem.setServerId(serverIdAsUserListItemInstance.getServerId());
            }
            // The server receives this mapped copy, while the original entity goes to the success
            // handler and is the one written back to the database.
            UserListItem mappedUserListItemObj = UserListItem.fromUpdatedUserListItemId(userListItem);
            //Pass on whether the other users of the list should be notified, then reset that flag.
            mappedUserListItemObj.setNotifyUser(MySwiftShopper.getInstance().getNotifyHashMap(userListItem.getUserListId()));
            // The flag is cleared before the request completes, so the next change to the same
            // list does not notify again unless the flag is set anew, even if this request fails.
            if (MySwiftShopper.getInstance().getNotifyHashMap(userListItem.getUserListId())) {
                MySwiftShopper.getInstance().setNotifyHashMap(userListItem.getUserListId(), false);
            }
            mApiInterface.updateListItem(provideOnlyJsonHeaders(), mappedUserListItemObj)
                    .subscribeOn(Schedulers.io())
                    .subscribe(userListItemResultBean -> onUpdateListItemSuccess(userListItemResultBean, userListItem),
                            mThrowableConsumer);
        } else {
            // Non-shared path: shows the same success toast and posts the unchanged local item. It
            // records the activity with 0 in the server id position.
            showToast(getString(R.string.msg_item_update_successfully));
            postEvent(userListItem);
            ListActivity.newListActivity(this, "UpdateListItem", userListItem.getUserListItemId(), 0, mLocation, true);
        }
    }

    private void onUpdateListItemSuccess(ResultBean<UserListItem> userListItemResultBean, UserListItem userListItem) {
        // On success, the local entity is flagged as synced and saved before the activity is
        // recorded and the event is posted.
        if (userListItemResultBean.isStatus()) {

            //update sync as true for update list item
            userListItem.setSync(true);
            MySwiftShopper.getInstance().getDatabase()
                    .userListItemDao()
                    .update(userListItem);

            // The second id is the server id from the response. The failure path and the local
            // path pass 0 instead.
            ListActivity.newListActivity(this, "UpdateListItem", userListItem.getUserListItemId(), userListItemResultBean.getSuccessModel().getServerId(), mLocation, true);

            postEvent(userListItemResultBean.getSuccessModel());
            showToast(getString(R.string.msg_item_update_successfully));

            trackItemUpdated(this, getString(R.string.event_item_updated), getString(R.string.event_list), userListItemResultBean.getSuccessModel());
        } else {
            // Failure path: shows the server message, posts it as a Throwable, and still records
            // an UpdateListItem activity, with 0 as the server id.
            showToast(userListItemResultBean.getMessage());
            postEvent(new Throwable(userListItemResultBean.getMessage()));
            ListActivity.newListActivity(this, "UpdateListItem", userListItem.getUserListItemId(), 0, mLocation, true);
        }
    }

    /**
     * Same payload as trackItemDeleted plus the item name. String.valueOf turns a null name into
     * the text "null" rather than dropping the key.
     */
    private void trackItemUpdated(Context context, String action, String category, UserListItem updatedListItem) {

        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.event_listId), String.valueOf(updatedListItem.getUserListId()));
            json.put(getString(R.string.event_listItemId), String.valueOf(updatedListItem.getUserListItemId()));
            json.put(getString(R.string.event_listItemName), String.valueOf(updatedListItem.getName()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, action, category, json.toString());
    }

    @SuppressLint("CheckResult")
    private void executeAddUserListItem(UserListItem userListItem, boolean scan, boolean set) {
        int shareType = UserListPreferences.getShareTypeFromUserListItem(this, userListItem.getUserListItemId());
        if (shareType == 1) {
            //Pass on whether the other users of the list should be notified, then reset that flag.
            userListItem.setNotifyUser(MySwiftShopper.getInstance().getNotifyHashMap(userListItem.getUserListId()));
            if (MySwiftShopper.getInstance().getNotifyHashMap(userListItem.getUserListId())) {
                MySwiftShopper.getInstance().setNotifyHashMap(userListItem.getUserListId(), false);
            }
            // fromUpdatedUserListId builds the outgoing request object. The success handler gets
            // the original entity so it can store the server ids on the local row.
            mApiInterface.addListItem(provideOnlyJsonHeaders(), UserListItem.fromUpdatedUserListId(userListItem))
                    .subscribeOn(Schedulers.io())
                    .subscribe(userListItemResultBean -> onAddListItemSuccess(userListItemResultBean, userListItem, scan, set),
                            mThrowableConsumer);
        } else {
            // Local path: a blank success model is posted so subscribers still get an add event.
            // The activity is recorded with 0 as the server id.
            showToast(getString(R.string.msg_item_added_successfully_1, userListItem.getName()));
            postEvent(new com.valdemex.swiftshopper.service.data.models.success.UserListItem());
            ListActivity.newListActivity(this, "CreateListItem", userListItem.getUserListItemId(), 0, mLocation, true);
        }

    }

    private void onAddListItemSuccess(ResultBean<com.valdemex.swiftshopper.service.data.models.success.UserListItem> userListItemResultBean,
                                      UserListItem userListItem, boolean scan, boolean set) {
        if (userListItemResultBean.isStatus()) {
            // Copies the server's list id and item id into the local entity before saving it as
            // synced. Later updates and deletes rely on these server ids.
            userListItem.setServerListId(userListItemResultBean.getSuccessModel().getUserListId());
            userListItem.setServerId(userListItemResultBean.getSuccessModel().getUserListItemId());
            //update sync as true, with server id and server list id, for cloud sync
            userListItem.setSync(true);
            MySwiftShopper.getInstance().getDatabase()
                    .userListItemDao()
                    .update(userListItem);

            // Trace of the analytics calls. With set true and scan true, only the manual-or-scan
            // event fires. With set true and scan false, the manual-or-scan and manual events
            // fire. With set false and scan false, the item-add and manual events fire. With set
            // false and scan true, only item-add fires.
            if (set) {
                AnalyticsIntentService.startItemAddManualOrScanAnalytics(this, UserPreferences.getUserFullName(this), userListItem.getName(), userListItem.getUserListId(), scan);
            } else {
                AnalyticsIntentService.startItemAddAnalytics(this, UserPreferences.getUserFullName(this), userListItem.getName(), userListItem.getUserListId());
            }
            if (!scan) {
                AnalyticsIntentService.startItemAddManualAnalytics(this, UserPreferences.getUserFullName(this), userListItem.getName(), userListItem.getUserListId());
            }
            postEvent(userListItemResultBean.getSuccessModel());

            showToast(getString(R.string.msg_item_added_successfully_1, userListItem.getName()));
            trackItemAdded(this, getString(R.string.event_item_added), getString(R.string.event_list), userListItemResultBean.getSuccessModel());
            // Records the local item id together with the server's new item id, unlike the failure
            // path, which passes 0.
            ListActivity.newListActivity(this, "CreateListItem", userListItem.getUserListItemId(), userListItemResultBean.getSuccessModel().getUserListItemId(), mLocation, true);

        } else {
            // Failure path: the local row is not marked synced. It gets the server message as a
            // toast and a Throwable, plus a CreateListItem activity with 0 as the server id.
            showToast(userListItemResultBean.getMessage());
            postEvent(new Throwable(userListItemResultBean.getMessage()));
            ListActivity.newListActivity(this, "CreateListItem", userListItem.getUserListItemId(), 0, mLocation, true);
        }
    }

    /**
     * Besides the item fields, adds the retailer and store ids currently held in
     * CheckInPreference, so the event reflects the last check-in rather than the item.
     */
    private void trackItemAdded(Context context, String action, String category, com.valdemex.swiftshopper.service.data.models.success.UserListItem userListItem) {

        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.event_listId), String.valueOf(userListItem.getUserListId()));
            json.put(getString(R.string.event_listItemId), String.valueOf(userListItem.getUserListItemId()));
            json.put(getString(R.string.event_listItemName), String.valueOf(userListItem.getName()));
            json.put(getString(R.string.event_deal_store_id), CheckInPreference.getRetailerStoreId(this));
            json.put(getString(R.string.event_deal_retailer_id), CheckInPreference.getRetailerId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent(context, action, category, json.toString());
    }

    @SuppressLint("CheckResult")
    private void executeGetStores(GetStores getStores) {
        // Uses its own error lambda. A network failure therefore arrives as GetStoresError, while
        // a server rejection arrives as a plain Throwable from onGetStoresSuccess.
        RetrofitUtils.provideApiInterface(this, "https://retailerapi.shopping-app.example/api/v1/")
                .getStores(provideOnlyJsonHeaders(), getStores)
                .subscribeOn(Schedulers.io())
                .subscribe(getStoresBeanResultBean -> onGetStoresSuccess(getStoresBeanResultBean), throwable -> onGetStoresError(throwable));
    }

    private void onGetStoresError(Throwable e) {
        // Wrapping lets subscribers separate store-lookup failures from the bare Throwables posted
        // by other actions.
        postEvent(new GetStoresError(e));
    }

    private void onGetStoresSuccess(ResultBean<GetStoresBean> getStoresBeanResultBean) {
        if (getStoresBeanResultBean.isStatus()) {
            postEvent(getStoresBeanResultBean.getSuccessModel());
        } else {
            postEvent(new Throwable(getStoresBeanResultBean.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void executeCheckIn(CheckIn checkIn) {
        RetrofitUtils.provideApiInterface(this, "https://retailerapi.shopping-app.example/api/v1/")
                .userCheckin(provideOnlyJsonHeaders(), checkIn)
                .subscribeOn(Schedulers.io())
                .subscribe(checkInBeanResultBean -> onUserCheckInSuccess(checkInBeanResultBean),
                        mThrowableConsumer);
    }

    private void onUserCheckInSuccess(ResultBean<CheckInBean> checkInBeanResultBean) {
        // On success, the analytics event is started before the CheckInBean is posted. On
        // rejection, a toast is shown and a Throwable is posted.
        if (checkInBeanResultBean.isStatus()) {
            CheckInBean checkInBean = checkInBeanResultBean.getSuccessModel();
            //Function call to track checked in to store
            trackCheckedIntoStore(checkInBean);

            postEvent(checkInBean);
        } else {
            showToast(checkInBeanResultBean.getMessage());
            postEvent(new Throwable(checkInBeanResultBean.getMessage()));
        }
    }

    /**
     * Sends the retailer and store ids from the check-in response as strings. A JSONException is
     * printed and the event is sent anyway.
     */
    private void trackCheckedIntoStore(CheckInBean checkInBean) {
        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.event_retailerId), String.valueOf(checkInBean.getRetailerId()));
            json.put(getString(R.string.event_retailerStoreId), String.valueOf(checkInBean.getRetailerStoreId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsIntentService.startTrackEvent
                (this, getString(R.string.event_checked_into_store), getString(R.string.event_check_in), json.toString());
    }

    @SuppressLint("CheckResult")
    private void executeLogin(Login login) {
        mApiInterface.login(provideOnlyJsonHeaders(), login)
                .subscribeOn(Schedulers.io())
                .subscribe(userBeanResultBean -> onLoginSuccess(userBeanResultBean),
                        mThrowableConsumer);
    }

    private void onLoginSuccess(ResultBean<UserBean> userBeanResultBean) {
        // Regular login only posts the UserBean and stores nothing. Unlike the anonymous login
        // below, any saving is left to subscribers.
        if (userBeanResultBean.isStatus()) {
            postEvent(userBeanResultBean.getSuccessModel());
        } else {
            showToast(userBeanResultBean.getMessage());
            postEvent(new Throwable(userBeanResultBean.getMessage()));
        }
    }

    @SuppressLint("CheckResult")
    private void executeLoginAnonymous(LoginAnonymous loginAnonymous) {
        mApiInterface.loginAnonymous(provideOnlyJsonHeaders(), loginAnonymous)
                .subscribeOn(Schedulers.io())
                .subscribe(userBeanResultBean -> onLoginAnonymousSuccess(userBeanResultBean),
                        mThrowableConsumer);
    }

    private void onLoginAnonymousSuccess(ResultBean<UserBean> userBeanResultBean) {
        if (userBeanResultBean.isStatus()) {
            // Anonymous login saves the user as Gson JSON and clears the social-login flag before
            // posting, so subscribers find preferences already updated.
            UserPreferences.storePreference(this, new Gson().toJson(userBeanResultBean.getSuccessModel()));
            UserPreferences.setIsSocialLogin(this, false);
            // Posts straight to the default EventBus rather than through postEvent.
            EventBus.getDefault().post(userBeanResultBean.getSuccessModel());
        } else {
            showToast(userBeanResultBean.getMessage());
            postEvent(new Throwable(userBeanResultBean.getMessage()));
        }
    }

    /**
     * Result event for list updates: status 1 means the update was accepted or was local-only, and
     * 0 carries the server's rejection message. As a non-static inner class, each instance keeps a
     * reference to the service.
     */
    public class UpdateListStatus {
        private int mStatus;
        private String mMessage;

        public UpdateListStatus(int status, String mMessage) {
            this.mStatus = status;
            this.mMessage = mMessage;
        }

        public int getmStatus() {
            return mStatus;
        }

        public void setmStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getmMessage() {
            return mMessage;
        }

        public void setmMessage(String mMessage) {
            this.mMessage = mMessage;
        }
    }

    /**
     * Result event for a single UPC lookup. Status is 1 or 0, the message is always empty here,
     * and the result bean is null when the request itself failed. The caller's bean comes back
     * unchanged.
     */
    public class UPCDetailsStatus {
        private int mStatus;
        private String mMessage;
        private ResultBean<UPCDetailsBean> mUpcDetailsBeanResultBean;
        private UPCDetailsBean mUpcDetailsBean;

        public UPCDetailsStatus(int mStatus, String mMessage, ResultBean<UPCDetailsBean> mUpcDetailsBeanResultBean, UPCDetailsBean mUpcDetailsBean) {
            this.mStatus = mStatus;
            this.mMessage = mMessage;
            this.mUpcDetailsBeanResultBean = mUpcDetailsBeanResultBean;
            this.mUpcDetailsBean = mUpcDetailsBean;
        }

        public ResultBean<UPCDetailsBean> getmUpcDetailsBeanResultBean() {
            return mUpcDetailsBeanResultBean;
        }

        public void setmUpcDetailsBeanResultBean(ResultBean<UPCDetailsBean> mUpcDetailsBeanResultBean) {
            this.mUpcDetailsBeanResultBean = mUpcDetailsBeanResultBean;
        }

        public UPCDetailsBean getmUpcDetailsBean() {
            return mUpcDetailsBean;
        }

        public void setmUpcDetailsBean(UPCDetailsBean mUpcDetailsBean) {
            this.mUpcDetailsBean = mUpcDetailsBean;
        }

        public int getmStatus() {
            return mStatus;
        }

        public void setmStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getmMessage() {
            return mMessage;
        }

        public void setmMessage(String mMessage) {
            this.mMessage = mMessage;
        }
    }

    /**
     * Only ever created with status 1 and an empty message. Delete failures are posted as a
     * Throwable instead.
     */
    public class DeleteListItemStatus {
        private int mStatus;
        private String mMessage;

        public DeleteListItemStatus(int status, String mMessage) {
            this.mStatus = status;
            this.mMessage = mMessage;
        }

        public int getmStatus() {
            return mStatus;
        }

        public void setmStatus(int mStatus) {
            this.mStatus = mStatus;
        }

        public String getmMessage() {
            return mMessage;
        }

        public void setmMessage(String mMessage) {
            this.mMessage = mMessage;
        }
    }

    /**
     * Carries the network or parsing failure from executeGetStores so subscribers can handle
     * store-lookup errors by type.
     */
    public class GetStoresError {
        private Throwable throwable;

        public GetStoresError(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }

    /**
     * Field-less marker posted when the store UPC lookup returns a false status. Subscribers match
     * it by type alone.
     */
    public class NoStoreUpcDetails {
    }
}
