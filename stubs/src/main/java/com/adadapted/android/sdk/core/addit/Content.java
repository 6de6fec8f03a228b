// Stand-in for the AdAdapted SDK's add-it content (com.adadapted.android.sdk.core.addit), which no registry serves.
// No ad service exists here, so no content is ever delivered; only the members the callers read.
package com.adadapted.android.sdk.core.addit;

import com.adadapted.android.sdk.core.atl.AddToListItem;

import java.util.List;

public interface Content {
    String getMessage();

    String getImage();

    List<AddToListItem> getPayload();

    void acknowledge();
}
