/*
 * Adapts Twitter Kit sign-in to the SocialNetwork contract. A login request either reuses the
 * active session in TwitterCore's shared session manager or starts authorization, through the auth
 * client or a host-supplied TwitterLoginButton, and both paths report to one shared callback. A
 * session then goes to handleTwitterSession, which verifies credentials through the account
 * service and requests the email separately when the profile has none. sendResult then builds the
 * AccessToken and notifies the listener. The host must forward onActivityResult so the button and
 * the client can finish authorization, and the activity and button are held weakly so this object
 * does not keep them alive.
 */
package com.valdemex.swiftshopper.sociallogin.networks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.listener.OnLoginCompleteListener;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;

import java.lang.ref.WeakReference;

/**
 * Class to handle all the Twitter network operations
 *
 */
public class TwitterNetwork extends SocialNetwork {

    /**
     * Replaced by requestLogin(Activity, listener). It is the activity authorization starts from,
     * and its application context is used for clearing cookies on logout.
     */
    private WeakReference<Activity> mActivity;
    private TwitterAuthClient mClient;
    /**
     * Null until sendResult runs. It is rebuilt on every successful login or session refresh.
     */
    private AccessToken mAccessToken;

    /**
     * Set only by the button variant of requestLogin, so every use checks both the reference and
     * its referent for null.
     */
    private WeakReference<TwitterLoginButton> mLoginButton;

    /**
     * Shared by the client's authorize call and the login button. Success hands the session on for
     * profile lookup, and failure reports straight to the listener.
     */
    private Callback<TwitterSession> mButtonCallback = new Callback<TwitterSession>() {
        @Override
        public void success(Result<TwitterSession> data) {
            final TwitterSession session = data.data;
            handleTwitterSession(session);
            // The button is disabled as soon as a session arrives, before the asynchronous profile
            // lookup finishes.
            if (mLoginButton != null && mLoginButton.get() != null)
                mLoginButton.get().setEnabled(false);

        }

        @Override
        public void failure(TwitterException exception) {
            // Re-enabling lets the user tap again. Failures here pass false as the last onError
            // argument, while profile-lookup failures pass true.
            if (mLoginButton != null && mLoginButton.get() != null)
                mLoginButton.get().setEnabled(true);
            if (mListener != null)
                mListener.onError(getNetwork(), exception.getMessage(), false);
        }
    };

    /**
     * Constructor for the class
     *
     * @param activity {@link Activity}
     */
    public TwitterNetwork(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mClient = new TwitterAuthClient();
    }

    /**
     * Method to retrieve the Twitter client for specific operations
     *
     * @return {@link TwitterAuthClient}
     */
    public TwitterAuthClient getClient() {
        return mClient;
    }

    @Override
    public boolean isConnected() {
        // Checks TwitterCore's shared session manager, not anything held by this instance, so a
        // session saved by an earlier login also counts as connected.
        return TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
    }

    @Override
    public void connectStart() {

    }

    @Override
    public void connectStop() {

    }

    @Override
    public void requestLogin(OnLoginCompleteListener listener) {
        setListener(listener);
        // With a session already present, authorization is skipped and the listener is answered
        // through the profile lookup alone.
        if (isConnected()) {
            getAccessToken();
        } else {
            if (mClient != null) {
                // The sign-in result comes back through onActivityResult, which the host must
                // forward for mButtonCallback to fire.
                mClient.authorize(mActivity.get(), mButtonCallback);
            }
        }
    }

    @Override
    public void requestLogin(Activity activity, OnLoginCompleteListener listener) {
        // The activity is swapped before delegating, so authorize starts from the caller's
        // activity.
        mActivity = new WeakReference<>(activity);
        requestLogin(listener);
    }

    /**
     * Request the login for the network. The request is done using the {@link TwitterLoginButton}
     * from within the users application
     *
     * @param loginButton {@link TwitterLoginButton}
     * @param listener    {@link OnLoginCompleteListener}
     */
    public void requestLogin(TwitterLoginButton loginButton, OnLoginCompleteListener listener) {
        setListener(listener);
        if (isConnected()) {
            getAccessToken();
        } else {
            // Only the callback is wired here; authorization starts when the user taps the button,
            // so nothing reaches the listener until then.
            mLoginButton = new WeakReference<>(loginButton);
            mLoginButton.get().setCallback(mButtonCallback);
        }
    }

    @Override
    public void logout() {
        final TwitterSession session =
                TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Without an active session, logout does nothing, including leaving the button state
        // unchanged.
        if (session == null) return;
        if (mActivity != null && mActivity.get() != null) {
            // WebView cookies are cleared before the session is dropped. This step is skipped when
            // the activity has already been collected.
            clearCookies(mActivity.get().getApplicationContext());
        }
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        if (mLoginButton != null && mLoginButton.get() != null) mLoginButton.get().setEnabled(true);
    }

    @Override
    public void getAccessToken() {
        final TwitterSession session =
                TwitterCore.getInstance().getSessionManager().getActiveSession();
        // Returns silently with no session, so the listener receives no callback in that case.
        if (session == null) return;
        handleTwitterSession(session);
    }

    @Override
    public AccessToken getAccessTokenBean() {
        // Returns the token from the most recent sendResult, or null if none has run.
        return mAccessToken;
    }

    @Override
    public SocialNetwork.Network getNetwork() {
        return Network.TWITTER;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // The result goes to both the button and the client, whichever of them started the flow.
        if (mLoginButton != null && mLoginButton.get() != null)
            mLoginButton.get().onActivityResult(requestCode, responseCode, data);

        if (mClient != null)
            mClient.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * Method used to handle the Twitter session
     *
     * @param session {@link TwitterSession}
     */
    private void handleTwitterSession(final TwitterSession session) {
        // Token and secret are captured before the asynchronous call, so every callback below
        // reports this session's credentials.
        final TwitterAuthToken authToken = session.getAuthToken();
        final String token = authToken.token;
        final String secret = authToken.secret;
        // Retrieving the info for the users
        TwitterCore.getInstance().getApiClient().getAccountService().verifyCredentials(true, true, true).enqueue(new
                                                                                                              Callback<User>
                                                                                                                      () {
            @Override
            public void success(Result<User> userResult) {
                // A profile email is used directly. Otherwise the client is asked for it, and
                // without a client the login is reported with an empty email.
                if (!TextUtils.isEmpty(userResult.data.email)) { // Checking if he had an email id or not
                    sendResult(userResult.data, token, secret, "", session);
                } else if (mClient != null) {
                    // Fetching the mail id if specific app have the permission
                    mClient.requestEmail(session, new Callback<String>() {
                        @Override
                        public void success(Result<String> result) {
                            sendResult(userResult.data, token, secret, result.data, session);
                        }

                        // Failing to get the email still completes the login, with an empty email.
                        @Override
                        public void failure(TwitterException exception) {
                            sendResult(userResult.data, token, secret, "", session);
                        }
                    });
                } else {
                    sendResult(userResult.data, token, secret, "", session);
                }

            }

            @Override
            public void failure(TwitterException exception) {
                if (mListener != null) {
                    // A missing or empty exception message is passed on as null.
                    String errMsg = null;
                    if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                        errMsg = exception.getMessage();
                        mListener.onError(getNetwork(), errMsg, true);
                    } else {
                        mListener.onError(getNetwork(), null, true);
                    }
                }
            }
        });

    }

    /**
     * Method used to send the result to the appropriate callbacks
     *
     * @param data    {@link User}
     * @param token   String
     * @param secret  String
     * @param email   String
     * @param session {@link TwitterSession}
     */
    private void sendResult(User data, String token, String
            secret, String email, TwitterSession session) {

        if (data != null && !TextUtils.isEmpty(data.email)) email = data.email;
        else if (TextUtils.isEmpty(email)) email = "";

        String profileImageURL = "";
        if (data != null && !TextUtils.isEmpty(data.profileImageUrl))
            profileImageURL = data.profileImageUrl;

        // The display name fills both first name and user name, and last name and gender are left
        // blank.
        mAccessToken = new AccessToken();
        mAccessToken.setToken(token);
        mAccessToken.setSecret(secret);
        mAccessToken.setEmail(email);
        // The social id is the session's numeric user id as a string.
        mAccessToken.setSocialId(String.valueOf(session.getUserId()));
        mAccessToken.setFirstName(data.name);
        mAccessToken.setLastName("");
        mAccessToken.setGender("");
        mAccessToken.setUserName(data.name);
        mAccessToken.setProfileImageURL(profileImageURL);
        mAccessToken.setProvider(Network.TWITTER);
        if (mLoginButton != null && mLoginButton.get() != null)
            mLoginButton.get().setEnabled(false);
        if (mListener != null)
            mListener.onLoginSuccess(getNetwork(), mAccessToken);
    }


    @SuppressWarnings("deprecation")
    private void clearCookies(Context context) {
        // On API 22 and above, cookies are removed and flushed. Older releases wrap the removal in
        // a started CookieSyncManager and call sync afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }
}
