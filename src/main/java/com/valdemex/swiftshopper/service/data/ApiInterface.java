/*
 * Declares the Retrofit endpoint contract for the app's backend. Each method maps to one HTTP call
 * whose relative path is resolved against the base URL passed to
 * RetrofitUtils.provideApiInterface, so one interface serves whichever host the caller picks.
 * Methods take per-call headers through @HeaderMap and send a body map or request model through
 * the configured converter. Each returns an RxJava 2 Observable that performs the request when
 * subscribed. Several paths are declared twice, once with loose maps returning bsa beans and once
 * with typed request models returning ResultBean wrappers, and Java picks the overload from the
 * argument types.
 */
package com.valdemex.swiftshopper.service.data;

import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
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
import com.valdemex.swiftshopper.service.data.models.common.ResultBean;
import com.valdemex.swiftshopper.service.data.models.request.AllDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.CategoryDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.CheckIn;
import com.valdemex.swiftshopper.service.data.models.request.CheckListItems;
import com.valdemex.swiftshopper.service.data.models.request.CreateCustomerRequest;
import com.valdemex.swiftshopper.service.data.models.request.CreateOrderRequest;
import com.valdemex.swiftshopper.service.data.models.request.DeepLinkShareList;
import com.valdemex.swiftshopper.service.data.models.request.DeleteList;
import com.valdemex.swiftshopper.service.data.models.request.DeleteListItem;
import com.valdemex.swiftshopper.service.data.models.request.EphemeralKeyRequest;
import com.valdemex.swiftshopper.service.data.models.request.EventRequest;
import com.valdemex.swiftshopper.service.data.models.request.GetStores;
import com.valdemex.swiftshopper.service.data.models.request.GetUserLoyaltyCardRequest;
import com.valdemex.swiftshopper.service.data.models.request.GetUserProfile;
import com.valdemex.swiftshopper.service.data.models.request.GroceryDeals;
import com.valdemex.swiftshopper.service.data.models.request.Login;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.request.MyDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.OrderDetailRequest;
import com.valdemex.swiftshopper.service.data.models.request.OrderHistoryRequest;
import com.valdemex.swiftshopper.service.data.models.request.OrderListItemRequest;
import com.valdemex.swiftshopper.service.data.models.request.PageViewRequest;
import com.valdemex.swiftshopper.service.data.models.request.SearchDealsRequest;
import com.valdemex.swiftshopper.service.data.models.request.ShareList;
import com.valdemex.swiftshopper.service.data.models.request.StoreUPCDetailsBean;
import com.valdemex.swiftshopper.service.data.models.request.StripeRequest;
import com.valdemex.swiftshopper.service.data.models.request.SyncData;
import com.valdemex.swiftshopper.service.data.models.request.UPCDetails;
import com.valdemex.swiftshopper.service.data.models.request.UpdateList;
import com.valdemex.swiftshopper.service.data.models.request.UserShareList;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.CreateCustomerResponse;
import com.valdemex.swiftshopper.service.data.models.success.CreateOrderResponse;
import com.valdemex.swiftshopper.service.data.models.success.DealBean;
import com.valdemex.swiftshopper.service.data.models.success.DealsItemBean;
import com.valdemex.swiftshopper.service.data.models.success.EphemeralKeyResponse;
import com.valdemex.swiftshopper.service.data.models.success.EventResponse;
import com.valdemex.swiftshopper.service.data.models.success.GetShareList;
import com.valdemex.swiftshopper.service.data.models.success.GetStoresBean;
import com.valdemex.swiftshopper.service.data.models.success.GetUserLoyaltyCardResponse;
import com.valdemex.swiftshopper.service.data.models.success.OrderHistoryResponse;
import com.valdemex.swiftshopper.service.data.models.success.OrderListItemResponse;
import com.valdemex.swiftshopper.service.data.models.success.PageViewResponse;
import com.valdemex.swiftshopper.service.data.models.success.SearchDealBean;
import com.valdemex.swiftshopper.service.data.models.success.StripeResponse;
import com.valdemex.swiftshopper.service.data.models.success.SyncDataResponse;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.service.data.models.success.UserProfile;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so they are appended to the base URL's own path; Retrofit rejects a
 * base URL that does not end in a slash.
 */
public interface ApiInterface {

    /**
     * Loose-map form: each entry of params becomes a field of the converted body, so key names
     * must match what the server reads, and Object values allow mixed strings and numbers.
     */
    @POST("AddList")
    Observable<AddUpdateListBean> addList(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    /**
     * The Integer-valued map limits this body to numeric fields; a later overload posts to the
     * same path with a UserListItem model and expects a ResultBean instead.
     */
    @POST("AddListItem")
    Observable<AddUpdateItemBean> addListItem(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    /**
     * Same response type as addListItem, but Object values let non-numeric entries go into the
     * body.
     */
    @POST("AddListItemBarcode")
    Observable<AddUpdateItemBean> addListItemBarcode(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    /**
     * The typed overload further down sends a CheckListItems model to the same path and gets the
     * same type back inside a ResultBean.
     */
    @POST("CheckListItems")
    Observable<CheckListBean> checkListItems(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    /**
     * A typed check-in goes to a different path, retailer/store/checkin, through userCheckin.
     */
    @POST("checkinUser")
    Observable<CheckinBean> checkinUser(@HeaderMap Map<String, String> headers, @Body Map<String, Integer> params);

    /**
     * The Java name differs from the path: this posts to CheckoutItems.
     */
    @POST("CheckoutItems")
    Observable<CheckoutBean> checkoutUser(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    /**
     * Shares the DeleteList path with the typed deleteList overload, which returns a GetShareList
     * wrapper instead of MessageBean.
     */
    @POST("DeleteList")
    Observable<MessageBean> deleteList(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    /**
     * Posts to DeleteItem, while the typed deleteListItem overload posts to DeleteListItem, so the
     * two same-named methods reach different endpoints.
     */
    @POST("DeleteItem")
    Observable<MessageBean> deleteListItem(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    /**
     * Object-valued map so the body can carry a collection rather than a single id.
     */
    @POST("DeleteListItems")
    Observable<MessageBean> deleteListItems(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    /**
     * String-valued map, unlike the Integer maps most other loose-map calls use.
     */
    @POST("GetItem")
    Observable<GetItemBean> getItem(@HeaderMap Map<String, String> map, @Body Map<String, String> params);

    /**
     * Retrofit sends path text unchanged, so the lowercase getList must match the server's casing
     * exactly.
     */
    @POST("getList")
    Observable<GetListBean> getList(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    @POST("GetListItem")
    Observable<ListItemDetailBean> getListItem(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    /**
     * getShareList posts to the same GetSharedList path with a DeepLinkShareList model and a
     * ResultBean response.
     */
    @POST("GetSharedList")
    Observable<GetSharedListBean> getSharedList(@HeaderMap Map<String, String> map, @Body Map<String, String> params);

    @POST("getTroop")
    Observable<TroopBean> getTroop(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    /**
     * The map overload of login; a Login argument selects the typed overload below instead.
     */
    @POST("login")
    Observable<LoginBean> login(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    @POST("Logout")
    Observable<MessageBean> logout(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    @POST("SearchItem")
    Observable<SearchItemBean> searchItem(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    @POST("UpdateList")
    Observable<AddUpdateListBean> updateList(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);

    @POST("UpdateListItem")
    Observable<AddUpdateItemBean> updateListItem(@HeaderMap Map<String, String> map, @Body Map<String, Integer> params);

    @POST("updateScout")
    Observable<UpdateScoutBean> updateScout(@HeaderMap Map<String, String> map, @Body Map<String, Object> params);


    /**
     * Same login path as the map form; passing a Login model selects this overload and wraps the
     * user in ResultBean<UserBean>.
     */
    @POST("login")
    Observable<ResultBean<UserBean>> login(@HeaderMap Map<String, String> map, @Body Login params);

    @POST("LoginAnonymous")
    Observable<ResultBean<UserBean>> loginAnonymous(@HeaderMap Map<String, String> map, @Body LoginAnonymous params);

    /**
     * Declaring HashMap rather than Map means callers must pass a HashMap, which is what
     * provideOnlyJsonHeaders and provideDealsTokenHeaders return.
     */
    @POST("GetUserProfile")
    Observable<ResultBean<UserProfile>> getUserProfile(@HeaderMap HashMap<String, String> map, @Body GetUserProfile params);

    /**
     * Store lookup sits under retailers/store, while userCheckin uses retailer/store.
     */
    @POST("retailers/store/nearbystore")
    Observable<ResultBean<GetStoresBean>> getStores(@HeaderMap Map<String, String> map, @Body GetStores params);

    /**
     * Same path as getSharedList, but the typed body and ResultBean response select this variant.
     */
    @POST("GetSharedList")
    Observable<ResultBean<GetShareList>> getShareList(@HeaderMap HashMap<String, String> map, @Body DeepLinkShareList params);

    /**
     * The body is the database UserListItem, but the response carries the success-package
     * UserListItem, a different class with the same simple name, hence the full qualification.
     */
    @POST("AddListItem")
    Observable<ResultBean<com.valdemex.swiftshopper.service.data.models.success.UserListItem>> addListItem(@HeaderMap HashMap<String, String> map, @Body UserListItem params);

    /**
     * Unlike addListItem, the response here is typed with the database UserListItem.
     */
    @POST("UpdateListItem")
    Observable<ResultBean<UserListItem>> updateListItem(@HeaderMap HashMap<String, String> map, @Body UserListItem params);

    /**
     * Posts to DeleteListItem, not the DeleteItem path used by the map overload of the same name.
     */
    @POST("DeleteListItem")
    Observable<ResultBean<UserListItem>> deleteListItem(@HeaderMap HashMap<String, String> map, @Body DeleteListItem params);

    /**
     * The response echoes the request's own CheckListItems type inside the ResultBean.
     */
    @POST("CheckListItems")
    Observable<ResultBean<CheckListItems>> checkListItems(@HeaderMap HashMap<String, String> map, @Body CheckListItems params);

    @POST("SyncData")
    Observable<ResultBean<SyncDataResponse>> syncData(@HeaderMap Map<String, String> map, @Body SyncData params);

    /**
     * Typed check-in on the retailer/store path; the map-based checkinUser posts elsewhere.
     */
    @POST("retailer/store/checkin")
    Observable<ResultBean<CheckInBean>> userCheckin(@HeaderMap Map<String, String> map, @Body CheckIn params);

    /**
     * Returns details for a single UPC; storeUpcDetails below returns a list for a store-scoped
     * request.
     */
    @POST("upc")
    Observable<ResultBean<UPCDetailsBean>> upcDetails(@HeaderMap HashMap<String, String> map, @Body UPCDetails params);

    @POST("upc/store")
    Observable<ResultBean<List<UPCDetailsBean>>> storeUpcDetails(@HeaderMap HashMap<String, String> map, @Body StoreUPCDetailsBean params);

    @POST("ShareList")
    Observable<ResultBean<ShareList>> shareList(@HeaderMap HashMap<String, String> map, @Body ShareList params);

    /**
     * Returns every shared list for the user, whereas getShareList returns one.
     */
    @POST("GetUserSharedList")
    Observable<ResultBean<List<GetShareList>>> getUserShareList(@HeaderMap HashMap<String, String> map, @Body UserShareList params);

    /**
     * Typed update on the same UpdateList path as the map overload, returning the updated list as
     * a GetShareList.
     */
    @POST("UpdateList")
    Observable<ResultBean<GetShareList>> updateList(@HeaderMap HashMap<String, String> map, @Body UpdateList params);

    /**
     * Typed delete on the DeleteList path; the result is a GetShareList wrapper rather than the
     * MessageBean of the map form.
     */
    @POST("DeleteList")
    Observable<ResultBean<GetShareList>> deleteList(@HeaderMap HashMap<String, String> map, @Body DeleteList params);

    @GET("v2/item")
    Observable<ResponseBody> getItemMaster(@HeaderMap HashMap<String, String> map, @QueryMap HashMap<String, Object> params);


    /**
     * Unlike the other payment calls, this one returns the parsed body directly, so a non-2xx
     * status reaches onError.
     */
    @POST("stripe")
    Observable<StripeResponse> stripePayment(@HeaderMap HashMap<String, String> map, @Body StripeRequest params);

    @POST("stripe/createcustomer")
    Observable<Response<CreateCustomerResponse>> createCustomer(@Body CreateCustomerRequest param);

    /**
     * Same Response wrapping and lack of per-call headers as createCustomer.
     */
    @POST("stripe/ephemeralkey")
    Observable<Response<EphemeralKeyResponse>> createEphemeralKey(@Body EphemeralKeyRequest param);

    /**
     * Also header-less and Response-wrapped, so HTTP errors have to be detected from the status
     * code.
     */
    @POST("GetUserLoyaltyCard")
    Observable<Response<GetUserLoyaltyCardResponse>> getUserLoyaltyCard(@Body GetUserLoyaltyCardRequest param);


    // region Deals
    @POST("deals/browse/by/nearby")
    Observable<DealBean> getAllDealsNearBy(@HeaderMap HashMap<String, String> map, @Body AllDealsRequest params);

    /**
     * Deal browsing by category; the nearby and list variants post to sibling deals/browse/by
     * paths and return the same DealBean.
     */
    @POST("deals/browse/by/category")
    Observable<DealBean> getDealsByCategory(@HeaderMap HashMap<String, String> map, @Body CategoryDealsRequest params);

    /**
     * Browses deals tied to the user's list, with the same DealBean response as the other browse
     * calls.
     */
    @POST("deals/browse/by/list")
    Observable<DealBean> getMyDealsByList(@HeaderMap HashMap<String, String> map, @Body MyDealsRequest params);

    /**
     * Search returns SearchDealBean, not the DealBean shape of the browse calls.
     */
    @POST("deals/search")
    Observable<SearchDealBean> getDealsBySearch(@HeaderMap HashMap<String, String> map, @Body SearchDealsRequest params);

    /**
     * The v2 search path returns DealsItemBean and, unlike its neighbours, takes any Map for
     * headers.
     */
    @POST("v2/deals/search")
    Observable<DealsItemBean> getDeals(@HeaderMap Map<String, String> map, @Body GroceryDeals params);
    // endregion

    @POST("truno/createorder")
    Observable<CreateOrderResponse> createTrunoOrder(@Body CreateOrderRequest body);

    @POST("past/transactions")
    Observable<OrderHistoryResponse> orderHistory(@Body OrderHistoryRequest body);

    /**
     * Posts to OrderListItem and returns a parsed OrderListItemResponse directly.
     */
    @POST("OrderListItem")
    Observable<OrderListItemResponse> orderListItem(@Body OrderListItemRequest body);

    @POST("orderdetail")
    Observable<Response<ResponseBody>> downloadPdf(@Body OrderDetailRequest body);

    /**
     * Tracking calls post a request model and expect a parsed response, so server errors surface
     * through onError.
     */
    @POST("track/pageview")
    Observable<PageViewResponse> trackPageView(@Body PageViewRequest body);

    @POST("track/event")
    Observable<EventResponse> trackEvent(@Body EventRequest body);

    @GET
    Observable<Response<ResponseBody>> downloadImage(@Url String url);

}
