// Stand-in for Twitter Kit (com.twitter.sdk.android.core), the Twitter sign-in SDK, which no registry serves.
// Sign-in client: there is no Twitter service here, so sign-in and e-mail requests fail at once.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    static final String NOT_AVAILABLE = "Twitter sign-in is not available";

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (callback != null) {
            callback.failure(new TwitterException(NOT_AVAILABLE));
        }
    }

    public void requestEmail(TwitterSession session, Callback<String> callback) {
        if (callback != null) {
            callback.failure(new TwitterException(NOT_AVAILABLE));
        }
    }

    /** No sign-in screen is ever started, so no result belongs to this client. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
