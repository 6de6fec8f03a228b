// Stand-in for the AdAdapted SDK's add-it content callback, which no registry serves.
package com.adadapted.android.sdk.ui.messaging;

import com.adadapted.android.sdk.core.addit.Content;

public interface AaSdkAdditContentListener {
    void onContentAvailable(Content content);
}
