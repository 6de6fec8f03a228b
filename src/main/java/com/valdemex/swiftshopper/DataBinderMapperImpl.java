/*
 * Maps Android layout resource ids to the data binding classes that wrap an inflated view of each
 * layout, and maps tag strings and BR ids back to layout ids and names. getDataBinder first turns
 * the sparse R.layout id into a compact internal id from 1 to 78 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then rejects an untagged root view and hands off to one of two
 * block methods, chosen by groups of 50 ids. That method checks the tag against the exact expected
 * string and constructs the matching binding. getLayoutId and convertBrIdToString read two nested
 * static tables, and all tables are filled once at class initialisation and only read by the shown
 * code afterwards, so the public methods need no call order.
 */
package com.valdemex.swiftshopper;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.databinding.AboutABImpl;
import com.valdemex.swiftshopper.databinding.AccountSettingsABImpl;
import com.valdemex.swiftshopper.databinding.AgeRestrictionBindingImpl;
import com.valdemex.swiftshopper.databinding.BottomTabsFragmentBindingImpl;
import com.valdemex.swiftshopper.databinding.CartActivityABImpl;
import com.valdemex.swiftshopper.databinding.CartWithScanBindingImpl;
import com.valdemex.swiftshopper.databinding.CatDealsABImpl;
import com.valdemex.swiftshopper.databinding.CatDealsDetailsABImpl;
import com.valdemex.swiftshopper.databinding.CategoriesDealsABImpl;
import com.valdemex.swiftshopper.databinding.CheckoutCompletedABImpl;
import com.valdemex.swiftshopper.databinding.ContactUsABImpl;
import com.valdemex.swiftshopper.databinding.CreateNewListABImpl;
import com.valdemex.swiftshopper.databinding.CreateNewLoyaltyCardABImpl;
import com.valdemex.swiftshopper.databinding.DashboardActivityBindingImpl;
import com.valdemex.swiftshopper.databinding.DashboardFragmentBindingImpl;
import com.valdemex.swiftshopper.databinding.DealsABImpl;
import com.valdemex.swiftshopper.databinding.DealsScanToCartABImpl;
import com.valdemex.swiftshopper.databinding.ExitStoreBindingImpl;
import com.valdemex.swiftshopper.databinding.FaqABImpl;
import com.valdemex.swiftshopper.databinding.FrequentABImpl;
import com.valdemex.swiftshopper.databinding.FrequentActivityABImpl;
import com.valdemex.swiftshopper.databinding.HealthABImpl;
import com.valdemex.swiftshopper.databinding.HelpABImpl;
import com.valdemex.swiftshopper.databinding.HelpFrABImpl;
import com.valdemex.swiftshopper.databinding.HomeABImpl;
import com.valdemex.swiftshopper.databinding.ItemDetailsABImpl;
import com.valdemex.swiftshopper.databinding.ItemDetailsFrABImpl;
import com.valdemex.swiftshopper.databinding.LayoutCheckInBindingImpl;
import com.valdemex.swiftshopper.databinding.LayoutCheckOutBindingImpl;
import com.valdemex.swiftshopper.databinding.LayoutDividerColorPrimaryBindingImpl;
import com.valdemex.swiftshopper.databinding.LayoutListItemSideMenuBindingImpl;
import com.valdemex.swiftshopper.databinding.LayoutLoadingDealsBindingImpl;
import com.valdemex.swiftshopper.databinding.LayoutLoadingViewBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemAllDealsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemCartDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemCartEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemCheckInBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemCheckinEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemDealsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemDealsEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemFrequentDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemFrequentEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemHealthDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemHealthEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemListsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemListsEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemNewCatDealsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemNewDealsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemOrderSummaryDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemPastOrderBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemPastOrdersEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.ListItemPaymentReceiptDataBindingImpl;
import com.valdemex.swiftshopper.databinding.ListsABImpl;
import com.valdemex.swiftshopper.databinding.LoginABImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardABImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardDetailABImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardFrABImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListABImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListsDataBindingImpl;
import com.valdemex.swiftshopper.databinding.LoyaltyCardListsEmptyBindingImpl;
import com.valdemex.swiftshopper.databinding.NotificationABImpl;
import com.valdemex.swiftshopper.databinding.OrderSummaryABImpl;
import com.valdemex.swiftshopper.databinding.PastOrderDetailsABImpl;
import com.valdemex.swiftshopper.databinding.PastOrderDetailsYZImpl;
import com.valdemex.swiftshopper.databinding.PastOrderListABImpl;
import com.valdemex.swiftshopper.databinding.PaymentReceiptABImpl;
import com.valdemex.swiftshopper.databinding.PleaseChooseBindingImpl;
import com.valdemex.swiftshopper.databinding.PleaseChooseBindingXhdpiImpl;
import com.valdemex.swiftshopper.databinding.PleaseChooseBindingXxhdpiImpl;
import com.valdemex.swiftshopper.databinding.ProfileABImpl;
import com.valdemex.swiftshopper.databinding.ProfileYZImpl;
import com.valdemex.swiftshopper.databinding.ScanToCartABImpl;
import com.valdemex.swiftshopper.databinding.SelectListABImpl;
import com.valdemex.swiftshopper.databinding.SettingsABImpl;
import com.valdemex.swiftshopper.databinding.SortByDataBindingImpl;
import com.valdemex.swiftshopper.databinding.SplashABImpl;
import com.valdemex.swiftshopper.databinding.SsCaptureABImpl;
import com.valdemex.swiftshopper.databinding.StoreWelcomeABImpl;
import com.valdemex.swiftshopper.databinding.StripePaymentBindingImpl;
import com.valdemex.swiftshopper.databinding.WelcomeABImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper that answers the framework's questions for this
 * module's layouts. It declares no instance fields, so every instance behaves identically and only
 * the static tables below carry state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 78 with no gaps, one per layout, in alphabetical order of the
   * layout file names, starting with the 23 activity layouts. The value 0 is never assigned,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as an
   * unknown layout. A new layout needs the next free number, a put in the static block and a case
   * in the block method whose range of 50 covers that number.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYCART = 3;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

  private static final int LAYOUT_ACTIVITYCREATENEWLIST = 5;

  private static final int LAYOUT_ACTIVITYCREATENEWLOYALTYCARD = 6;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 7;

  private static final int LAYOUT_ACTIVITYFAQ = 8;

  private static final int LAYOUT_ACTIVITYFREQUENT = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYITEMDETAILS = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGINNOTIFICATION = 14;

  private static final int LAYOUT_ACTIVITYLOYALTYCARD = 15;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 16;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 17;

  private static final int LAYOUT_ACTIVITYORDERSUMMARY = 18;

  private static final int LAYOUT_ACTIVITYPAYMENTRECEIPT = 19;

  /**
   * This is the only internal id whose case accepts more than one tag: three density variants of
   * activity_please_choose share this number and are told apart by their tag string in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPLEASECHOOSE = 20;

  private static final int LAYOUT_ACTIVITYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSPLASH = 23;

  /**
   * Ids 24 to 32 cover the dialog_fragment_ layouts, continuing the alphabetical order after the
   * activities.
   */
  private static final int LAYOUT_DIALOGFRAGMENTAGERESTRICTION = 24;

  private static final int LAYOUT_DIALOGFRAGMENTCATDEALSDETAILS = 25;

  private static final int LAYOUT_DIALOGFRAGMENTCHECKOUTCOMPLETED = 26;

  private static final int LAYOUT_DIALOGFRAGMENTEXITSTORE = 27;

  private static final int LAYOUT_DIALOGFRAGMENTSELECTLIST = 28;

  private static final int LAYOUT_DIALOGFRAGMENTSORTBY = 29;

  private static final int LAYOUT_DIALOGFRAGMENTSTOREWELCOME = 30;

  private static final int LAYOUT_DIALOGFRAGMENTSTRIPEPAYMENT = 31;

  private static final int LAYOUT_DIALOGFRAGMENTWELCOME = 32;

  /**
   * Ids 33 to 44 cover the frag_ and fragment_ layouts; frag_loyaltycards sorts first because the
   * underscore after 'frag' orders before the 'm' of 'fragment'.
   */
  private static final int LAYOUT_FRAGLOYALTYCARDS = 33;

  private static final int LAYOUT_FRAGMENTBOTTOMTABS = 34;

  private static final int LAYOUT_FRAGMENTCARTWITHSCAN = 35;

  private static final int LAYOUT_FRAGMENTCATDEALS = 36;

  private static final int LAYOUT_FRAGMENTCATEGORIESDEALS = 37;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 38;

  private static final int LAYOUT_FRAGMENTDEALS = 39;

  private static final int LAYOUT_FRAGMENTFREQUENT = 40;

  private static final int LAYOUT_FRAGMENTHEALTH = 41;

  private static final int LAYOUT_FRAGMENTHELP = 42;

  private static final int LAYOUT_FRAGMENTITEMDETAILS = 43;

  private static final int LAYOUT_FRAGMENTLISTS = 44;

  /**
   * Ids 45 to 55 cover the layout_ files and straddle the block boundary: 45 to 50 are built by
   * internalGetViewDataBinding0 and 51 to 55 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTCHECKIN = 45;

  private static final int LAYOUT_LAYOUTCHECKOUT = 46;

  private static final int LAYOUT_LAYOUTDEALSSCANTOCART = 47;

  private static final int LAYOUT_LAYOUTDIVIDERCOLORPRIMARY = 48;

  private static final int LAYOUT_LAYOUTLISTITEMSIDEMENU = 49;

  private static final int LAYOUT_LAYOUTLOADINGDEALS = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, while id 50 gives (50 - 1) / 50 = 0 and stays in the first.
   */
  private static final int LAYOUT_LAYOUTLOADINGVIEW = 51;

  private static final int LAYOUT_LAYOUTLOYALTYCARD = 52;

  private static final int LAYOUT_LAYOUTLOYALTYCARDDETAIL = 53;

  private static final int LAYOUT_LAYOUTSCANTOCART = 54;

  private static final int LAYOUT_LAYOUTSSCAPTURE = 55;

  /**
   * Ids 56 to 76 cover the list_item_ layouts, several of which come in _data and _empty pairs,
   * each pair taking two consecutive ids.
   */
  private static final int LAYOUT_LISTITEMALLDEALSDATA = 56;

  private static final int LAYOUT_LISTITEMCARTDATA = 57;

  private static final int LAYOUT_LISTITEMCARTEMPTY = 58;

  private static final int LAYOUT_LISTITEMCHECKIN = 59;

  private static final int LAYOUT_LISTITEMCHECKINEMPTY = 60;

  private static final int LAYOUT_LISTITEMDEALSDATA = 61;

  private static final int LAYOUT_LISTITEMDEALSEMPTY = 62;

  private static final int LAYOUT_LISTITEMFREQUENTDATA = 63;

  private static final int LAYOUT_LISTITEMFREQUENTEMPTY = 64;

  private static final int LAYOUT_LISTITEMHEALTHDATA = 65;

  private static final int LAYOUT_LISTITEMHEALTHEMPTY = 66;

  private static final int LAYOUT_LISTITEMLISTSDATA = 67;

  private static final int LAYOUT_LISTITEMLISTSEMPTY = 68;

  private static final int LAYOUT_LISTITEMNEWCATDEALSDATA = 69;

  private static final int LAYOUT_LISTITEMNEWDEALSDATA = 70;

  private static final int LAYOUT_LISTITEMORDERSUMMARYDATA = 71;

  private static final int LAYOUT_LISTITEMPASTORDER = 72;

  private static final int LAYOUT_LISTITEMPASTORDERDETAILS = 73;

  private static final int LAYOUT_LISTITEMPASTORDERSEMPTY = 74;

  private static final int LAYOUT_LISTITEMPAYMENTRECEIPTDATA = 75;

  private static final int LAYOUT_LISTITEMPROFILEDATA = 76;

  /**
   * Ids 77 and 78 close the numbering; 78 is the highest value, and ids stay routable only up to
   * 100 because getDataBinder has cases for blocks 0 and 1 alone.
   */
  private static final int LAYOUT_LOYALTYCARDLISTSDATA = 77;

  private static final int LAYOUT_LOYALTYCARDLISTSEMPTY = 78;

  /**
   * Translates R.layout resource ids, which are large and scattered integers, into the compact
   * internal ids above so they can drive the switch statements. The initial capacity of 78 equals
   * the number of puts in the static block, so the array is sized for exactly the entries it
   * receives.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each of the 78 puts pairs one layout with a distinct internal id. A layout left out here
    // makes getDataBinder return null for it, and putting the same layout twice would overwrite
    // the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_list, LAYOUT_ACTIVITYCREATENEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_loyalty_card, LAYOUT_ACTIVITYCREATENEWLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frequent, LAYOUT_ACTIVITYFREQUENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_details, LAYOUT_ACTIVITYITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_notification, LAYOUT_ACTIVITYLOGINNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyalty_card, LAYOUT_ACTIVITYLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_summary, LAYOUT_ACTIVITYORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_receipt, LAYOUT_ACTIVITYPAYMENTRECEIPT);
    // One entry serves all three activity_please_choose variants, since the density-qualified
    // folders share a single R.layout id; only the view tag distinguishes them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_please_choose, LAYOUT_ACTIVITYPLEASECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_age_restriction, LAYOUT_DIALOGFRAGMENTAGERESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_cat_deals_details, LAYOUT_DIALOGFRAGMENTCATDEALSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_checkout_completed, LAYOUT_DIALOGFRAGMENTCHECKOUTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_exit_store, LAYOUT_DIALOGFRAGMENTEXITSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_list, LAYOUT_DIALOGFRAGMENTSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sort_by, LAYOUT_DIALOGFRAGMENTSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_store_welcome, LAYOUT_DIALOGFRAGMENTSTOREWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_stripe_payment, LAYOUT_DIALOGFRAGMENTSTRIPEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_welcome, LAYOUT_DIALOGFRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_loyaltycards, LAYOUT_FRAGLOYALTYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_tabs, LAYOUT_FRAGMENTBOTTOMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart_with_scan, LAYOUT_FRAGMENTCARTWITHSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cat_deals, LAYOUT_FRAGMENTCATDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories_deals, LAYOUT_FRAGMENTCATEGORIESDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals, LAYOUT_FRAGMENTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frequent, LAYOUT_FRAGMENTFREQUENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health, LAYOUT_FRAGMENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_details, LAYOUT_FRAGMENTITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lists, LAYOUT_FRAGMENTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_in, LAYOUT_LAYOUTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_out, LAYOUT_LAYOUTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deals_scan_to_cart, LAYOUT_LAYOUTDEALSSCANTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_divider_color_primary, LAYOUT_LAYOUTDIVIDERCOLORPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_item_side_menu, LAYOUT_LAYOUTLISTITEMSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_deals, LAYOUT_LAYOUTLOADINGDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_view, LAYOUT_LAYOUTLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loyalty_card, LAYOUT_LAYOUTLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loyalty_card_detail, LAYOUT_LAYOUTLOYALTYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_to_cart, LAYOUT_LAYOUTSCANTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ss_capture, LAYOUT_LAYOUTSSCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_all_deals_data, LAYOUT_LISTITEMALLDEALSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cart_data, LAYOUT_LISTITEMCARTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cart_empty, LAYOUT_LISTITEMCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_check_in, LAYOUT_LISTITEMCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_checkin_empty, LAYOUT_LISTITEMCHECKINEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deals_data, LAYOUT_LISTITEMDEALSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deals_empty, LAYOUT_LISTITEMDEALSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_frequent_data, LAYOUT_LISTITEMFREQUENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_frequent_empty, LAYOUT_LISTITEMFREQUENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_health_data, LAYOUT_LISTITEMHEALTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_health_empty, LAYOUT_LISTITEMHEALTHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lists_data, LAYOUT_LISTITEMLISTSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lists_empty, LAYOUT_LISTITEMLISTSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_cat_deals_data, LAYOUT_LISTITEMNEWCATDEALSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_deals_data, LAYOUT_LISTITEMNEWDEALSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_summary_data, LAYOUT_LISTITEMORDERSUMMARYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_past_order, LAYOUT_LISTITEMPASTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_past_order_details, LAYOUT_LISTITEMPASTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_past_orders_empty, LAYOUT_LISTITEMPASTORDERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment_receipt_data, LAYOUT_LISTITEMPAYMENTRECEIPTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_profile_data, LAYOUT_LISTITEMPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_lists_data, LAYOUT_LOYALTYCARDLISTSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_card_lists_empty, LAYOUT_LOYALTYCARDLISTSEMPTY);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view tag, already checked
   * non-null by getDataBinder, with the exact tag expected for that layout and constructs the
   * binding class over the given component and root view. A tag naming another layout or folder
   * throws IllegalArgumentException instead of returning null, so a view inflated from one layout
   * is never wrapped by another layout's binding. Example: internalId 1 with tag
   * "layout/activity_about_0" yields an AboutABImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag that is not a String simply fails the
        // comparison rather than causing a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutABImpl(component, view);
        }
        // The message appends the received tag through string concatenation, which prints its
        // toString value, so the mismatching layout or folder can be read from the exception.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new AccountSettingsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new CartActivityABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ContactUsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENEWLIST: {
        if ("layout/activity_create_new_list_0".equals(tag)) {
          return new CreateNewListABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENEWLOYALTYCARD: {
        if ("layout/activity_create_new_loyalty_card_0".equals(tag)) {
          return new CreateNewLoyaltyCardABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_loyalty_card is invalid. Received: " + tag);
      }
      // The activity and fragment dashboard layouts have separate ids and separate binding
      // classes, DashboardActivityBindingImpl here and DashboardFragmentBindingImpl under
      // fragment_dashboard.
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new DashboardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new FaqABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      // activity_frequent is bound by FrequentActivityABImpl, while the shorter name
      // FrequentABImpl belongs to fragment_frequent further down; the names do not mark which is
      // which.
      case  LAYOUT_ACTIVITYFREQUENT: {
        if ("layout/activity_frequent_0".equals(tag)) {
          return new FrequentActivityABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_frequent is invalid. Received: " + tag);
      }
      // HelpABImpl serves the activity layout and HelpFrABImpl the fragment layout; the same split
      // applies to ItemDetailsABImpl and ItemDetailsFrABImpl.
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new HelpABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomeABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMDETAILS: {
        if ("layout/activity_item_details_0".equals(tag)) {
          return new ItemDetailsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNOTIFICATION: {
        if ("layout/activity_login_notification_0".equals(tag)) {
          return new NotificationABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYCARD: {
        if ("layout/activity_loyalty_card_0".equals(tag)) {
          return new LoyaltyCardABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card is invalid. Received: " + tag);
      }
      // Binding class names do not always follow the layout name: activity_order_details is
      // wrapped by PastOrderDetailsABImpl and activity_order_history by PastOrderListABImpl, so
      // locate a layout's binding through this switch rather than by its name.
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new PastOrderDetailsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERHISTORY: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new PastOrderListABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSUMMARY: {
        if ("layout/activity_order_summary_0".equals(tag)) {
          return new OrderSummaryABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTRECEIPT: {
        if ("layout/activity_payment_receipt_0".equals(tag)) {
          return new PaymentReceiptABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_receipt is invalid. Received: " + tag);
      }
      // activity_please_choose exists in three resource folders, each with its own binding class.
      // The tag records which folder's file was inflated, so these checks select
      // PleaseChooseBindingXhdpiImpl, PleaseChooseBindingXxhdpiImpl or PleaseChooseBindingImpl;
      // because equals is exact, the order of the checks does not change the result. A tag from
      // any other folder falls through to the exception.
      case  LAYOUT_ACTIVITYPLEASECHOOSE: {
        if ("layout-xhdpi/activity_please_choose_0".equals(tag)) {
          return new PleaseChooseBindingXhdpiImpl(component, view);
        }
        if ("layout-xxhdpi/activity_please_choose_0".equals(tag)) {
          return new PleaseChooseBindingXxhdpiImpl(component, view);
        }
        if ("layout/activity_please_choose_0".equals(tag)) {
          return new PleaseChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_please_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAGERESTRICTION: {
        if ("layout/dialog_fragment_age_restriction_0".equals(tag)) {
          return new AgeRestrictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_age_restriction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCATDEALSDETAILS: {
        if ("layout/dialog_fragment_cat_deals_details_0".equals(tag)) {
          return new CatDealsDetailsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_cat_deals_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHECKOUTCOMPLETED: {
        if ("layout/dialog_fragment_checkout_completed_0".equals(tag)) {
          return new CheckoutCompletedABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_checkout_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTEXITSTORE: {
        if ("layout/dialog_fragment_exit_store_0".equals(tag)) {
          return new ExitStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_exit_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELECTLIST: {
        if ("layout/dialog_fragment_select_list_0".equals(tag)) {
          return new SelectListABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSORTBY: {
        if ("layout/dialog_fragment_sort_by_0".equals(tag)) {
          return new SortByDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sort_by is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSTOREWELCOME: {
        if ("layout/dialog_fragment_store_welcome_0".equals(tag)) {
          return new StoreWelcomeABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_store_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSTRIPEPAYMENT: {
        if ("layout/dialog_fragment_stripe_payment_0".equals(tag)) {
          return new StripePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_stripe_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTWELCOME: {
        if ("layout/dialog_fragment_welcome_0".equals(tag)) {
          return new WelcomeABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_welcome is invalid. Received: " + tag);
      }
      // frag_loyaltycards is bound by LoyaltyCardFrABImpl, whereas layout_loyalty_card in the
      // second block uses LoyaltyCardListABImpl and activity_loyalty_card uses LoyaltyCardABImpl.
      case  LAYOUT_FRAGLOYALTYCARDS: {
        if ("layout/frag_loyaltycards_0".equals(tag)) {
          return new LoyaltyCardFrABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_loyaltycards is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMTABS: {
        if ("layout/fragment_bottom_tabs_0".equals(tag)) {
          return new BottomTabsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARTWITHSCAN: {
        if ("layout/fragment_cart_with_scan_0".equals(tag)) {
          return new CartWithScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cart_with_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATDEALS: {
        if ("layout/fragment_cat_deals_0".equals(tag)) {
          return new CatDealsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cat_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIESDEALS: {
        if ("layout/fragment_categories_deals_0".equals(tag)) {
          return new CategoriesDealsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALS: {
        if ("layout/fragment_deals_0".equals(tag)) {
          return new DealsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREQUENT: {
        if ("layout/fragment_frequent_0".equals(tag)) {
          return new FrequentABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frequent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTH: {
        if ("layout/fragment_health_0".equals(tag)) {
          return new HealthABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpFrABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMDETAILS: {
        if ("layout/fragment_item_details_0".equals(tag)) {
          return new ItemDetailsFrABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTS: {
        if ("layout/fragment_lists_0".equals(tag)) {
          return new ListsABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKIN: {
        if ("layout/layout_check_in_0".equals(tag)) {
          return new LayoutCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUT: {
        if ("layout/layout_check_out_0".equals(tag)) {
          return new LayoutCheckOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_out is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALSSCANTOCART: {
        if ("layout/layout_deals_scan_to_cart_0".equals(tag)) {
          return new DealsScanToCartABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deals_scan_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIVIDERCOLORPRIMARY: {
        if ("layout/layout_divider_color_primary_0".equals(tag)) {
          return new LayoutDividerColorPrimaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_divider_color_primary is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMSIDEMENU: {
        if ("layout/layout_list_item_side_menu_0".equals(tag)) {
          return new LayoutListItemSideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_item_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGDEALS: {
        if ("layout/layout_loading_deals_0".equals(tag)) {
          return new LayoutLoadingDealsBindingImpl(component, view);
        }
        // Internal id 50 is the last case in this method; every id above 50 must be routed to
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for layout_loading_deals is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case here. Ids 1 to 50 each have a case, so an id
    // that getDataBinder routes to block 0 always returns a binding or throws before this point.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 78 with the same tag check and exception rule as
   * internalGetViewDataBinding0. Splitting the cases across two methods keeps each switch at 50
   * cases or fewer. getDataBinder selects this method when (id - 1) / 50 equals 1; for example id
   * 78 gives 77 / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTLOADINGVIEW: {
        if ("layout/layout_loading_view_0".equals(tag)) {
          return new LayoutLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_view is invalid. Received: " + tag);
      }
      // layout_loyalty_card is wrapped by LoyaltyCardListABImpl and layout_loyalty_card_detail by
      // LoyaltyCardDetailABImpl, neither named after its layout file.
      case  LAYOUT_LAYOUTLOYALTYCARD: {
        if ("layout/layout_loyalty_card_0".equals(tag)) {
          return new LoyaltyCardListABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loyalty_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOYALTYCARDDETAIL: {
        if ("layout/layout_loyalty_card_detail_0".equals(tag)) {
          return new LoyaltyCardDetailABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loyalty_card_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCANTOCART: {
        if ("layout/layout_scan_to_cart_0".equals(tag)) {
          return new ScanToCartABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_scan_to_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSSCAPTURE: {
        if ("layout/layout_ss_capture_0".equals(tag)) {
          return new SsCaptureABImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ss_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMALLDEALSDATA: {
        if ("layout/list_item_all_deals_data_0".equals(tag)) {
          return new ListItemAllDealsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_all_deals_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTDATA: {
        if ("layout/list_item_cart_data_0".equals(tag)) {
          return new ListItemCartDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cart_data is invalid. Received: " + tag);
      }
      // Data rows and empty rows are separate layouts with separate ids and binding classes; a
      // view inflated from list_item_cart_data but passed with this id fails the tag check and
      // throws.
      case  LAYOUT_LISTITEMCARTEMPTY: {
        if ("layout/list_item_cart_empty_0".equals(tag)) {
          return new ListItemCartEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cart_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHECKIN: {
        if ("layout/list_item_check_in_0".equals(tag)) {
          return new ListItemCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHECKINEMPTY: {
        if ("layout/list_item_checkin_empty_0".equals(tag)) {
          return new ListItemCheckinEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checkin_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEALSDATA: {
        if ("layout/list_item_deals_data_0".equals(tag)) {
          return new ListItemDealsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deals_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDEALSEMPTY: {
        if ("layout/list_item_deals_empty_0".equals(tag)) {
          return new ListItemDealsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_deals_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFREQUENTDATA: {
        if ("layout/list_item_frequent_data_0".equals(tag)) {
          return new ListItemFrequentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_frequent_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFREQUENTEMPTY: {
        if ("layout/list_item_frequent_empty_0".equals(tag)) {
          return new ListItemFrequentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_frequent_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHEALTHDATA: {
        if ("layout/list_item_health_data_0".equals(tag)) {
          return new ListItemHealthDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_health_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHEALTHEMPTY: {
        if ("layout/list_item_health_empty_0".equals(tag)) {
          return new ListItemHealthEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_health_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLISTSDATA: {
        if ("layout/list_item_lists_data_0".equals(tag)) {
          return new ListItemListsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lists_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLISTSEMPTY: {
        if ("layout/list_item_lists_empty_0".equals(tag)) {
          return new ListItemListsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lists_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWCATDEALSDATA: {
        if ("layout/list_item_new_cat_deals_data_0".equals(tag)) {
          return new ListItemNewCatDealsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_cat_deals_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWDEALSDATA: {
        if ("layout/list_item_new_deals_data_0".equals(tag)) {
          return new ListItemNewDealsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_deals_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMORDERSUMMARYDATA: {
        if ("layout/list_item_order_summary_data_0".equals(tag)) {
          return new ListItemOrderSummaryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_order_summary_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPASTORDER: {
        if ("layout/list_item_past_order_0".equals(tag)) {
          return new ListItemPastOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_past_order is invalid. Received: " + tag);
      }
      // list_item_past_order_details is bound by PastOrderDetailsYZImpl, a different class from
      // PastOrderDetailsABImpl used for activity_order_details, so the two layouts' bindings are
      // not interchangeable.
      case  LAYOUT_LISTITEMPASTORDERDETAILS: {
        if ("layout/list_item_past_order_details_0".equals(tag)) {
          return new PastOrderDetailsYZImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_past_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPASTORDERSEMPTY: {
        if ("layout/list_item_past_orders_empty_0".equals(tag)) {
          return new ListItemPastOrdersEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_past_orders_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAYMENTRECEIPTDATA: {
        if ("layout/list_item_payment_receipt_data_0".equals(tag)) {
          return new ListItemPaymentReceiptDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_payment_receipt_data is invalid. Received: " + tag);
      }
      // list_item_profile_data is bound by ProfileYZImpl, distinct from ProfileABImpl, which
      // serves activity_profile.
      case  LAYOUT_LISTITEMPROFILEDATA: {
        if ("layout/list_item_profile_data_0".equals(tag)) {
          return new ProfileYZImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_profile_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LOYALTYCARDLISTSDATA: {
        if ("layout/loyalty_card_lists_data_0".equals(tag)) {
          return new LoyaltyCardListsDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_card_lists_data is invalid. Received: " + tag);
      }
      // Internal id 78 is the highest assigned value and the last case in either block method.
      case  LAYOUT_LOYALTYCARDLISTSEMPTY: {
        if ("layout/loyalty_card_lists_empty_0".equals(tag)) {
          return new LoyaltyCardListsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loyalty_card_lists_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case in this method; ids 51 to 78 all have cases, so
    // only values outside that range return null here.
    return null;
  }

  /**
   * Given an inflated root view and the R.layout id it came from, returns the matching binding, or
   * null when this mapper does not know the layout. It translates the id, requires a tag on the
   * view, then delegates to a block method. An unknown layout returns null without reading the
   * view, while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any layout id not put in the static block, such as a layout
    // without a binding class in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids because numbering starts at 1; 0 skips straight
    // to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file, and which folder variant, was inflated,
      // and the block methods compare it against the expected string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws a plain
      // RuntimeException before any block method runs; it also guarantees the tag handed on is
      // never null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 before dividing puts ids 1 to 50 in block 0 and 51 to 100 in block 1;
        // without it id 50 would land in block 1. Example: id 20 gives 19 / 50 = 0 and id 75 gives
        // 74 / 50 = 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds ids 51 to 78. An id of 101 or more would produce block 2, which has no
        // case, and getDataBinder would fall through to return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts and for any block index without a case.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array. For a known layout it reads the tag of the first view only and throws if that tag is
   * null. The switch on the internal id has no cases, so every path that does not throw ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the array first keeps views[0] from throwing on a null reference or an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id it belongs to, returning 0 for a
   * null tag or any string not in InnerLayoutIdLookup. Example:
   * "layout-xxhdpi/activity_please_choose_0" and "layout/activity_please_choose_0" both return
   * R.layout.activity_please_choose, since the variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 before the map is consulted, the same result an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The map stores Integer objects and a miss yields null; the next line turns that into 0
    // rather than unboxing it, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric BR id, the index used for bindable variables and properties, into its name
   * through InnerBrLookup. SparseArray.get returns null for an id with no entry, so any value
   * outside 0 to 42 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers this one depends on: a single mapper from the data binding library's
   * base adapters package, so the framework can also resolve what that mapper knows. A new list
   * and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is written with its full package name because it shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from BR ids to property names, kept in its own nested class so it is only built when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 44 leaves room for the 43 entries, ids 0 to 42, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      // Id 0, _all, is the data binding library's id for a change affecting every property; ids 1
      // to 42 name the variables and observable properties that bindings refer to.
      sKeys.put(0, "_all");
      sKeys.put(1, "deal");
      sKeys.put(2, "defaultC");
      sKeys.put(3, "displayAd");
      sKeys.put(4, "checkoutEnabled");
      sKeys.put(5, "showProgress");
      sKeys.put(6, "itemCode");
      sKeys.put(7, "canOffersBeVisible");
      sKeys.put(8, "description");
      sKeys.put(9, "subTotal");
      sKeys.put(10, "salesTax");
      sKeys.put(11, "view");
      sKeys.put(12, "searchText");
      sKeys.put(13, "userListItemId");
      sKeys.put(14, "price");
      sKeys.put(15, "barcodeAvailable");
      sKeys.put(16, "html");
      sKeys.put(17, "estimatedTotal");
      sKeys.put(18, "image");
      sKeys.put(19, "quantity");
      sKeys.put(20, "strQuantity");
      sKeys.put(21, "visibility");
      sKeys.put(22, "scanVisible");
      sKeys.put(23, "tax");
      sKeys.put(24, "alphabetically");
      sKeys.put(25, "isTrunoEnabled");
      sKeys.put(26, "loyaltyCard");
      sKeys.put(27, "checkedOff");
      sKeys.put(28, "flyThruEnabled");
      sKeys.put(29, "checkIn");
      sKeys.put(30, "size");
      sKeys.put(31, "obj");
      sKeys.put(32, "name");
      sKeys.put(33, "useLaserScanner");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "disExpityDate");
      sKeys.put(36, "aisleNumber");
      sKeys.put(37, "category");
      sKeys.put(38, "canHealthBeVisible");
      sKeys.put(39, "cartNo");
      sKeys.put(40, "isInStoreDevice");
      sKeys.put(41, "cardNumber");
      sKeys.put(42, "canDealsBeVisible");
    }
  }

  /**
   * Table from root-view tag strings to R.layout ids, read by getLayoutId and, like InnerBrLookup,
   * built only when that method first uses it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * It holds 80 entries: one tag for each of the 78 layouts plus two extra density-variant tags
     * for activity_please_choose.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Keys must match exactly the tag strings tested in the block methods; a tag listed here but
      // with no case there lets getLayoutId resolve a layout whose view getDataBinder then rejects
      // with IllegalArgumentException.
      sKeys.put("layout/activity_about_0", com.valdemex.swiftshopper.R.layout.activity_about);
      sKeys.put("layout/activity_account_settings_0", com.valdemex.swiftshopper.R.layout.activity_account_settings);
      sKeys.put("layout/activity_cart_0", com.valdemex.swiftshopper.R.layout.activity_cart);
      sKeys.put("layout/activity_contact_us_0", com.valdemex.swiftshopper.R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_new_list_0", com.valdemex.swiftshopper.R.layout.activity_create_new_list);
      sKeys.put("layout/activity_create_new_loyalty_card_0", com.valdemex.swiftshopper.R.layout.activity_create_new_loyalty_card);
      sKeys.put("layout/activity_dashboard_0", com.valdemex.swiftshopper.R.layout.activity_dashboard);
      sKeys.put("layout/activity_faq_0", com.valdemex.swiftshopper.R.layout.activity_faq);
      sKeys.put("layout/activity_frequent_0", com.valdemex.swiftshopper.R.layout.activity_frequent);
      sKeys.put("layout/activity_help_0", com.valdemex.swiftshopper.R.layout.activity_help);
      sKeys.put("layout/activity_home_0", com.valdemex.swiftshopper.R.layout.activity_home);
      sKeys.put("layout/activity_item_details_0", com.valdemex.swiftshopper.R.layout.activity_item_details);
      sKeys.put("layout/activity_login_0", com.valdemex.swiftshopper.R.layout.activity_login);
      sKeys.put("layout/activity_login_notification_0", com.valdemex.swiftshopper.R.layout.activity_login_notification);
      sKeys.put("layout/activity_loyalty_card_0", com.valdemex.swiftshopper.R.layout.activity_loyalty_card);
      sKeys.put("layout/activity_order_details_0", com.valdemex.swiftshopper.R.layout.activity_order_details);
      sKeys.put("layout/activity_order_history_0", com.valdemex.swiftshopper.R.layout.activity_order_history);
      sKeys.put("layout/activity_order_summary_0", com.valdemex.swiftshopper.R.layout.activity_order_summary);
      sKeys.put("layout/activity_payment_receipt_0", com.valdemex.swiftshopper.R.layout.activity_payment_receipt);
      // These three keys map to the same R.layout id, so getLayoutId cannot tell the variants
      // apart; only the tag check inside getDataBinder selects the per-folder binding class.
      sKeys.put("layout-xhdpi/activity_please_choose_0", com.valdemex.swiftshopper.R.layout.activity_please_choose);
      sKeys.put("layout-xxhdpi/activity_please_choose_0", com.valdemex.swiftshopper.R.layout.activity_please_choose);
      sKeys.put("layout/activity_please_choose_0", com.valdemex.swiftshopper.R.layout.activity_please_choose);
      sKeys.put("layout/activity_profile_0", com.valdemex.swiftshopper.R.layout.activity_profile);
      sKeys.put("layout/activity_settings_0", com.valdemex.swiftshopper.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.valdemex.swiftshopper.R.layout.activity_splash);
      sKeys.put("layout/dialog_fragment_age_restriction_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_age_restriction);
      sKeys.put("layout/dialog_fragment_cat_deals_details_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_cat_deals_details);
      sKeys.put("layout/dialog_fragment_checkout_completed_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_checkout_completed);
      sKeys.put("layout/dialog_fragment_exit_store_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_exit_store);
      sKeys.put("layout/dialog_fragment_select_list_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_select_list);
      sKeys.put("layout/dialog_fragment_sort_by_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_sort_by);
      sKeys.put("layout/dialog_fragment_store_welcome_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_store_welcome);
      sKeys.put("layout/dialog_fragment_stripe_payment_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_stripe_payment);
      sKeys.put("layout/dialog_fragment_welcome_0", com.valdemex.swiftshopper.R.layout.dialog_fragment_welcome);
      sKeys.put("layout/frag_loyaltycards_0", com.valdemex.swiftshopper.R.layout.frag_loyaltycards);
      sKeys.put("layout/fragment_bottom_tabs_0", com.valdemex.swiftshopper.R.layout.fragment_bottom_tabs);
      sKeys.put("layout/fragment_cart_with_scan_0", com.valdemex.swiftshopper.R.layout.fragment_cart_with_scan);
      sKeys.put("layout/fragment_cat_deals_0", com.valdemex.swiftshopper.R.layout.fragment_cat_deals);
      sKeys.put("layout/fragment_categories_deals_0", com.valdemex.swiftshopper.R.layout.fragment_categories_deals);
      sKeys.put("layout/fragment_dashboard_0", com.valdemex.swiftshopper.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_deals_0", com.valdemex.swiftshopper.R.layout.fragment_deals);
      sKeys.put("layout/fragment_frequent_0", com.valdemex.swiftshopper.R.layout.fragment_frequent);
      sKeys.put("layout/fragment_health_0", com.valdemex.swiftshopper.R.layout.fragment_health);
      sKeys.put("layout/fragment_help_0", com.valdemex.swiftshopper.R.layout.fragment_help);
      sKeys.put("layout/fragment_item_details_0", com.valdemex.swiftshopper.R.layout.fragment_item_details);
      sKeys.put("layout/fragment_lists_0", com.valdemex.swiftshopper.R.layout.fragment_lists);
      sKeys.put("layout/layout_check_in_0", com.valdemex.swiftshopper.R.layout.layout_check_in);
      sKeys.put("layout/layout_check_out_0", com.valdemex.swiftshopper.R.layout.layout_check_out);
      sKeys.put("layout/layout_deals_scan_to_cart_0", com.valdemex.swiftshopper.R.layout.layout_deals_scan_to_cart);
      sKeys.put("layout/layout_divider_color_primary_0", com.valdemex.swiftshopper.R.layout.layout_divider_color_primary);
      sKeys.put("layout/layout_list_item_side_menu_0", com.valdemex.swiftshopper.R.layout.layout_list_item_side_menu);
      sKeys.put("layout/layout_loading_deals_0", com.valdemex.swiftshopper.R.layout.layout_loading_deals);
      sKeys.put("layout/layout_loading_view_0", com.valdemex.swiftshopper.R.layout.layout_loading_view);
      sKeys.put("layout/layout_loyalty_card_0", com.valdemex.swiftshopper.R.layout.layout_loyalty_card);
      sKeys.put("layout/layout_loyalty_card_detail_0", com.valdemex.swiftshopper.R.layout.layout_loyalty_card_detail);
      sKeys.put("layout/layout_scan_to_cart_0", com.valdemex.swiftshopper.R.layout.layout_scan_to_cart);
      sKeys.put("layout/layout_ss_capture_0", com.valdemex.swiftshopper.R.layout.layout_ss_capture);
      sKeys.put("layout/list_item_all_deals_data_0", com.valdemex.swiftshopper.R.layout.list_item_all_deals_data);
      sKeys.put("layout/list_item_cart_data_0", com.valdemex.swiftshopper.R.layout.list_item_cart_data);
      sKeys.put("layout/list_item_cart_empty_0", com.valdemex.swiftshopper.R.layout.list_item_cart_empty);
      sKeys.put("layout/list_item_check_in_0", com.valdemex.swiftshopper.R.layout.list_item_check_in);
      sKeys.put("layout/list_item_checkin_empty_0", com.valdemex.swiftshopper.R.layout.list_item_checkin_empty);
      sKeys.put("layout/list_item_deals_data_0", com.valdemex.swiftshopper.R.layout.list_item_deals_data);
      sKeys.put("layout/list_item_deals_empty_0", com.valdemex.swiftshopper.R.layout.list_item_deals_empty);
      sKeys.put("layout/list_item_frequent_data_0", com.valdemex.swiftshopper.R.layout.list_item_frequent_data);
      sKeys.put("layout/list_item_frequent_empty_0", com.valdemex.swiftshopper.R.layout.list_item_frequent_empty);
      sKeys.put("layout/list_item_health_data_0", com.valdemex.swiftshopper.R.layout.list_item_health_data);
      sKeys.put("layout/list_item_health_empty_0", com.valdemex.swiftshopper.R.layout.list_item_health_empty);
      sKeys.put("layout/list_item_lists_data_0", com.valdemex.swiftshopper.R.layout.list_item_lists_data);
      sKeys.put("layout/list_item_lists_empty_0", com.valdemex.swiftshopper.R.layout.list_item_lists_empty);
      sKeys.put("layout/list_item_new_cat_deals_data_0", com.valdemex.swiftshopper.R.layout.list_item_new_cat_deals_data);
      sKeys.put("layout/list_item_new_deals_data_0", com.valdemex.swiftshopper.R.layout.list_item_new_deals_data);
      sKeys.put("layout/list_item_order_summary_data_0", com.valdemex.swiftshopper.R.layout.list_item_order_summary_data);
      sKeys.put("layout/list_item_past_order_0", com.valdemex.swiftshopper.R.layout.list_item_past_order);
      sKeys.put("layout/list_item_past_order_details_0", com.valdemex.swiftshopper.R.layout.list_item_past_order_details);
      sKeys.put("layout/list_item_past_orders_empty_0", com.valdemex.swiftshopper.R.layout.list_item_past_orders_empty);
      sKeys.put("layout/list_item_payment_receipt_data_0", com.valdemex.swiftshopper.R.layout.list_item_payment_receipt_data);
      sKeys.put("layout/list_item_profile_data_0", com.valdemex.swiftshopper.R.layout.list_item_profile_data);
      sKeys.put("layout/loyalty_card_lists_data_0", com.valdemex.swiftshopper.R.layout.loyalty_card_lists_data);
      sKeys.put("layout/loyalty_card_lists_empty_0", com.valdemex.swiftshopper.R.layout.loyalty_card_lists_empty);
    }
  }
}
