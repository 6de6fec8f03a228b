// Stand-in for the AdAdapted SDK's ad zone view (com.adadapted.android.sdk.ui.view), which no registry serves.
// There is no ad service here: a started zone reports at once that it has no ads, and no ad content arrives.
package com.adadapted.android.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.adadapted.android.sdk.core.atl.AddToListItem;

import java.util.List;

public class AaZoneView extends FrameLayout {

    private String zoneId;

    public AaZoneView(Context context) {
        super(context);
    }

    public AaZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AaZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Starts the zone. With no ad service the zone has no ads, so the content listener is never called. */
    public void onStart(Listener listener, ContentListener contentListener) {
        if (listener != null) {
            listener.onZoneHasAds(false);
        }
    }

    public interface Listener {
        void onZoneHasAds(boolean hasAds);

        void onAdLoaded();

        void onAdLoadFailed();
    }

    public interface ContentListener {
        void onContentAvailable(String zoneId, AdContent content);
    }

    /** Add-to-list content of an ad in the zone. */
    public interface AdContent {
        List<AddToListItem> getItems();

        void acknowledge();
    }
}
