/*
 * Callback through which a receiver is handed an SDK Content payload.
 */
package com.valdemex.swiftshopper.utils.listener;

import com.adadapted.android.sdk.core.addit.Content;

public interface AdAdapterReceiverListener {
    void onPlayloadContent(Content content);
}
