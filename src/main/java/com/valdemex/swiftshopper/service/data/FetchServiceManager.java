/*
 * Wraps the app's REST endpoints. Each public method sends one request through a Retrofit
 * ApiInterface and reports either the parsed bean or an error message to an APIResultInterface
 * callback. The constructors keep the Context and build the Retrofit client once, and every call
 * made through the instance shares that client. Each request gets its headers from getHeaders,
 * which reads the access token from preferences at the moment of the call. The network work runs
 * on the RxJava io scheduler and the callbacks arrive on the Android main thread, so a caller can
 * touch views from success or failure.
 */
package com.valdemex.swiftshopper.service.data;

import android.app.Activity;
import android.content.Context;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.AddUpdateListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckinBean;
import com.valdemex.swiftshopper.service.data.models.bsa.CheckoutBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.GetSharedListBean;
import com.valdemex.swiftshopper.service.data.models.bsa.ListItemDetailBean;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.service.data.models.bsa.MessageBean;
import com.valdemex.swiftshopper.service.data.models.bsa.SearchItemBean;
import com.valdemex.swiftshopper.service.data.models.bsa.TroopBean;
import com.valdemex.swiftshopper.service.data.models.bsa.UpdateScoutBean;
import com.valdemex.swiftshopper.utils.preferences.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FetchServiceManager {

    /**
     * Used by ConnectivityInterceptor and to resolve header names and the stored token, so it must
     * be assigned before the Retrofit client is built.
     */
    private Context mContext;
    /**
     * Retrofit-generated implementation of the endpoints, created once per manager and shared by
     * every request method.
     */
    private ApiInterface mApiInterface;

    /**
     * Selectors passed to getHeaders; any other value yields an empty header map.
     */
    private static final int TYPE_ONLY_JSON = 1;
    private static final int TYPE_DEALS_TOKEN = 2;

    /**
     * An Activity is a Context, so this behaves like the Context constructor. mContext is assigned
     * first because getRetrofitForGsonApi hands it to ConnectivityInterceptor; reversing the two
     * lines would pass null.
     */
    public FetchServiceManager(Activity activity, String url) {
        mContext = activity;
        mApiInterface = getRetrofitForGsonApi(url).create(ApiInterface.class);
    }

    /**
     * Accepts any Context, so callers without an Activity can build a manager the same way.
     */
    public FetchServiceManager(Context context, String url) {
        mContext = context;
        mApiInterface = getRetrofitForGsonApi(url).create(ApiInterface.class);
    }

    /**
     * Builds a new OkHttp client and Retrofit instance for each manager. Retrofit rejects a base
     * URL that has path segments but no trailing slash.
     */
    private Retrofit getRetrofitForGsonApi(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Read, connect and write each get one minute, so a stalled phase can take up to a minute
        // to fail. ConnectivityInterceptor is added before the logging interceptor, so it sees
        // each request first.
        httpClient.readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(new ConnectivityInterceptor(mContext));

        // BASIC keeps the authorization and API key headers out of the log
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(interceptor);

        OkHttpClient okHttpClient = httpClient.build();
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, where it
        // would otherwise fail the call.
        Gson gson = new GsonBuilder().setLenient().create();

        // The Gson converter turns response bodies into the bean types, and the RxJava 2 adapter
        // is what lets ApiInterface methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Builds a new map on each call, so a token saved after this manager was constructed is still
     * picked up by later requests.
     */
    private HashMap<String, String> getHeaders(int headerType) {
        HashMap<String, String> map = new HashMap<>();
        switch (headerType) {
            case TYPE_ONLY_JSON: {
                // The value is the prefix_authorization format string filled with the saved access
                // token; when no token is saved, an empty string is substituted.
                map.put(
                        mContext.getString(R.string.param_authorization),
                        mContext.getString(R.string.prefix_authorization, Preferences.getStringPreference(mContext, R.string.pref_accessToken, ""))
                );
                break;
            }
            // Sends a JSON content type and an API key header, and no authorization header.
            case TYPE_DEALS_TOKEN: {
                map.put(mContext.getString(R.string.param_content_type), mContext.getString(R.string.application_json));
                map.put(mContext.getString(R.string.param_xapikey), "YOUR_X_API_KEY");
                break;
            }
        }
        // Every request method below passes TYPE_ONLY_JSON, so they all send only the
        // authorization header.
        return map;
    }

    /**
     * Sends the login fields with the authorization header as well; before any token is stored,
     * that header holds the prefix around an empty token.
     */
    public void login(Map<String, Object> map, APIResultInterface<LoginBean> resultInterface) {

        Observable<LoginBean> loginBeanObservable = mApiInterface.login(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        // io for the network call, main thread for the callbacks. On failure only the Throwable's
        // message is passed on, and that message can be null.
        loginBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * The Integer-valued parameters go to ApiInterface.getTroop unchanged; the result arrives as a
     * TroopBean on the main thread.
     */
    public void getTroop(Map<String, Integer> map, APIResultInterface<TroopBean> resultInterface) {

        Observable<TroopBean> troopBeanObservable = mApiInterface.getTroop(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        troopBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Same request pattern as getTroop, with the result parsed into a GetListBean.
     */
    public void getList(Map<String, Integer> map, APIResultInterface<GetListBean> resultInterface) {

        Observable<GetListBean> getListBeanObservable = mApiInterface.getList(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        getListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Takes an Object-valued map, so mixed value types such as text and numbers can be sent for
     * the scout update.
     */
    public void updateScout(Map<String, Object> map, APIResultInterface<UpdateScoutBean> resultInterface) {

        Observable<UpdateScoutBean> updateScoutBeanObservable = mApiInterface.updateScout(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        updateScoutBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Logout still sends the current token header. Clearing the stored token is not done here, so
     * a later request keeps using it until something else removes it.
     */
    public void logout(Map<String, Integer> map, APIResultInterface<MessageBean> resultInterface) {

        Observable<MessageBean> messageBeanObservable = mApiInterface.logout(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        messageBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * The check-in result comes back as a CheckinBean; errors of any kind, network or parsing,
     * reach failure as a message only.
     */
    public void checkinUser(Map<String, Integer> map, APIResultInterface<CheckinBean> resultInterface) {

        Observable<CheckinBean> checkinBeanObservable = mApiInterface.checkinUser(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        checkinBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Unlike checkinUser, the checkout call accepts Object values in its map.
     */
    public void checkoutUser(Map<String, Object> map, APIResultInterface<CheckoutBean> resultInterface) {

        Observable<CheckoutBean> checkoutBeanObservable = mApiInterface.checkoutUser(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        checkoutBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Shares AddUpdateListBean with updateList, so both callers handle the same response shape.
     */
    public void addList(Map<String, Object> map, APIResultInterface<AddUpdateListBean> resultInterface) {

        Observable<AddUpdateListBean> addUpdateListBeanObservable = mApiInterface.addList(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        addUpdateListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Identical to addList except for the ApiInterface method called.
     */
    public void updateList(Map<String, Object> map, APIResultInterface<AddUpdateListBean> resultInterface) {

        Observable<AddUpdateListBean> addUpdateListBeanObservable = mApiInterface.updateList(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        addUpdateListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Deleting a list replies with a MessageBean, the same type used by logout and the item
     * deletes.
     */
    public void deleteList(Map<String, Integer> map, APIResultInterface<MessageBean> resultInterface) {

        Observable<MessageBean> messageBeanObservable = mApiInterface.deleteList(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        messageBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Search parameters are passed as an Object-valued map and the matches come back in a
     * SearchItemBean.
     */
    public void searchItem(Map<String, Object> map, APIResultInterface<SearchItemBean> resultInterface) {

        Observable<SearchItemBean> searchItemBeanObservable = mApiInterface.searchItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        searchItemBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Fetches item details for a list, identified through Integer parameters, into a
     * ListItemDetailBean.
     */
    public void getListItem(Map<String, Integer> map, APIResultInterface<ListItemDetailBean> resultInterface) {

        Observable<ListItemDetailBean> listItemDetailBeanObservable = mApiInterface.getListItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        listItemDetailBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Adds an item from Integer parameters only; addListItemBarcode is the variant that accepts
     * Object values.
     */
    public void addListItem(Map<String, Integer> map, APIResultInterface<AddUpdateItemBean> resultInterface) {

        Observable<AddUpdateItemBean> addUpdateItemBeanObservable = mApiInterface.addListItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        addUpdateItemBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Barcode variant of addListItem; both return AddUpdateItemBean.
     */
    public void addListItemBarcode(Map<String, Object> map, APIResultInterface<AddUpdateItemBean> resultInterface) {

        Observable<AddUpdateItemBean> addUpdateItemBeanObservable = mApiInterface.addListItemBarcode(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        addUpdateItemBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Updates an item using Integer parameters and reuses AddUpdateItemBean for the reply.
     */
    public void updateListItem(Map<String, Integer> map, APIResultInterface<AddUpdateItemBean> resultInterface) {

        Observable<AddUpdateItemBean> addUpdateItemBeanObservable = mApiInterface.updateListItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        addUpdateItemBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Single-item delete with Integer parameters; deleteListItems takes an Object map, which lets
     * it carry several items.
     */
    public void deleteListItem(Map<String, Integer> map, APIResultInterface<MessageBean> resultInterface) {

        Observable<MessageBean> messageBeanObservable = mApiInterface.deleteListItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        messageBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Bulk delete; the reply is a MessageBean, as with the single delete.
     */
    public void deleteListItems(Map<String, Object> map, APIResultInterface<MessageBean> resultInterface) {

        Observable<MessageBean> messageBeanObservable = mApiInterface.deleteListItems(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        messageBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * The result of checking items arrives as a CheckListBean on the main thread.
     */
    public void checkListItems(Map<String, Object> map, APIResultInterface<CheckListBean> resultInterface) {

        Observable<CheckListBean> checkListBeanObservable = mApiInterface.checkListItems(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        checkListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * The only request methods taking String-valued maps are this one and getSharedList.
     */
    public void getItem(Map<String, String> map, APIResultInterface<GetItemBean> resultInterface) {

        Observable<GetItemBean> getItemBeanObservable = mApiInterface.getItem(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        getItemBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }

    /**
     * Fetches a shared list with String parameters; like every method here, it starts the request
     * at once and gives the caller no handle to cancel it.
     */
    public void getSharedList(Map<String, String> map, APIResultInterface<GetSharedListBean> resultInterface) {

        Observable<GetSharedListBean> getSharedListBeanObservable = mApiInterface.getSharedList(
                getHeaders(TYPE_ONLY_JSON),
                map
        );

        getSharedListBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultInterface::success, e -> {
                    resultInterface.failure(e.getMessage());
                });
    }
}
