// Stand-in for Twitter Kit (com.twitter.sdk.android.core), the Twitter sign-in SDK, which no registry serves.
// The account API; there is no Twitter service here, so every call fails.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return callback -> callback.failure(new TwitterException("Twitter service is not available"));
    }

    /** A request that is run with enqueue and answers its Callback. */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
