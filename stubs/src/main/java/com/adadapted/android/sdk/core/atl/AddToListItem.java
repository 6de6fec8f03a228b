// Stand-in for the AdAdapted SDK's add-to-list item (com.adadapted.android.sdk.core.atl), which no registry serves.
// Items only come with ad content, which never arrives here; only the members the callers read.
package com.adadapted.android.sdk.core.atl;

public interface AddToListItem {
    String getTrackingId();

    String getTitle();

    String getBrand();

    String getBarCode();

    String getProductImage();
}
