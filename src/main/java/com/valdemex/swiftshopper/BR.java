/*
 * Gives each bindable property and binding variable its own int id, counting up by one from _all
 * at 0 to canDealsBeVisible at 42, with no gaps or repeats.
 */
package com.valdemex.swiftshopper;

/**
 * Ids of the bindable properties and binding variables. They are the ids of DataBinderMapperImpl's
 * InnerBrLookup; the generated classes use the same numbers as literals.
 */
public class BR {
  /**
   * Id 0 is the only one that the library mapper's convertBrIdToString turns back into a name.
   */
  public static final int _all = 0;

  /**
   * These are compile-time constants, so code that reads them holds the number itself; renumbering
   * an id means rebuilding that code as well.
   */
  public static final int deal = 1;

  public static final int defaultC = 2;

  public static final int displayAd = 3;

  public static final int checkoutEnabled = 4;

  public static final int showProgress = 5;

  public static final int itemCode = 6;

  public static final int canOffersBeVisible = 7;

  public static final int description = 8;

  public static final int subTotal = 9;

  public static final int salesTax = 10;

  public static final int view = 11;

  public static final int searchText = 12;

  public static final int userListItemId = 13;

  public static final int price = 14;

  public static final int barcodeAvailable = 15;

  public static final int html = 16;

  public static final int estimatedTotal = 17;

  public static final int image = 18;

  public static final int quantity = 19;

  public static final int strQuantity = 20;

  public static final int visibility = 21;

  public static final int scanVisible = 22;

  public static final int tax = 23;

  public static final int alphabetically = 24;

  public static final int isTrunoEnabled = 25;

  public static final int loyaltyCard = 26;

  public static final int checkedOff = 27;

  public static final int flyThruEnabled = 28;

  public static final int checkIn = 29;

  public static final int size = 30;

  public static final int obj = 31;

  public static final int name = 32;

  public static final int useLaserScanner = 33;

  public static final int viewModel = 34;

  public static final int disExpityDate = 35;

  public static final int aisleNumber = 36;

  public static final int category = 37;

  public static final int canHealthBeVisible = 38;

  public static final int cartNo = 39;

  public static final int isInStoreDevice = 40;

  public static final int cardNumber = 41;

  /**
   * A new id must stay distinct from every other one here; the next free number is 43.
   */
  public static final int canDealsBeVisible = 42;
}
