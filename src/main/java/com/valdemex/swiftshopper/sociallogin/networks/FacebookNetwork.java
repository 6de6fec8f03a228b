/*
 * Runs a Facebook login and turns the result into the app's AccessToken. A login request either
 * reuses an existing SDK token or starts the SDK login flow, whose outcome returns through the
 * CallbackManager once the host forwards onActivityResult. Each token then goes through
 * handleFacebookAccessToken, which fetches the user's profile with an asynchronous Graph request,
 * fills mAccessToken and reports to mListener. Errors and cancellations also reach mListener, with
 * a localized message when the held Activity is still alive.
 */
package com.valdemex.swiftshopper.sociallogin.networks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.listener.OnLoginCompleteListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class FacebookNetwork extends SocialNetwork {

    /**
     * Held weakly so this object does not keep a finished Activity in memory; it is replaced
     * whenever requestLogin is given an Activity.
     */
    private WeakReference<Activity> mActivity;
    /**
     * Routes activity results to mLoginCallback; created once per instance and fed by
     * onActivityResult.
     */
    private CallbackManager mCallbackManager;
    private FacebookCallback<LoginResult> mLoginCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            handleFacebookAccessToken(loginResult);
        }

        @Override
        public void onCancel() {
            // Cancellation passes false as the third argument, with the cancel message when the
            // Activity is still reachable and null otherwise.
            if (mListener != null) {
                if (mActivity != null && mActivity.get() != null) {
                    mListener.onError(getNetwork(), mActivity.get().getString(R.string.msg_cancel_facebook_login), false);
                } else {
                    mListener.onError(getNetwork(), null, false);
                }
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (mListener != null) {
                // SDK messages that are empty or made only of digits are replaced by null, so the
                // listener only ever sees a text message; this path passes true as the third
                // argument.
                if (error != null && !TextUtils.isEmpty(error.getMessage()) && !TextUtils.isDigitsOnly(error.getMessage())) {
                    mListener.onError(getNetwork(), error.getMessage(), true);
                } else {
                    mListener.onError(getNetwork(), null, true);
                }
            }
        }
    };
    private List<String> mPermissions;
    private AccessToken mAccessToken;
    /**
     * SDK token from the last successful profile fetch; set only after the Graph response was
     * parsed without error.
     */
    private com.facebook.AccessToken mFacebookToken;


    public com.facebook.AccessToken getmFacebookToken() {
        return mFacebookToken;
    }

    public void setmFacebookToken(com.facebook.AccessToken mFacebookToken) {
        this.mFacebookToken = mFacebookToken;
    }

    public FacebookNetwork(Activity activity, List<String> permissions) {
        mActivity = new WeakReference<>(activity);
        mCallbackManager = CallbackManager.Factory.create();

        String appId = FacebookSdk.getApplicationId();
        mPermissions = permissions;
        // Checked after the fields are set; a missing Facebook application id makes construction
        // fail with IllegalStateException.
        if (appId == null) {
            throw new IllegalStateException("applicationID can't be null\nPlease check https://developers.facebook.com/docs/android/getting-started/");
        }
    }

    @Override
    public boolean isConnected() {
        // True whenever the SDK holds a current token, even one from an earlier app session;
        // logout clears it.
        return com.facebook.AccessToken.getCurrentAccessToken() != null;
    }

    @Override
    public void requestLogin(OnLoginCompleteListener listener) {
        setListener(listener);
        // With a token already present the login UI is skipped and the profile fetch starts at
        // once.
        if (isConnected()) {
            getAccessToken();
        } else {
            // The callback must be registered before login starts, since the result comes back
            // through mCallbackManager.
            LoginManager.getInstance().registerCallback(mCallbackManager, mLoginCallback);
            LoginManager.getInstance().logInWithReadPermissions(mActivity.get(), mPermissions);
        }
    }

    @Override
    public void requestLogin(Activity activity, OnLoginCompleteListener listener) {
        // Replaces the held Activity so the login dialog and later messages use the new one.
        mActivity = new WeakReference<>(activity);
        requestLogin(listener);
    }

    /**
     * Unlike the other overloads, login does not start here; the LoginButton starts it when tapped
     * and only receives the permissions and callback now.
     */
    public void requestLogin(LoginButton button, OnLoginCompleteListener listener) {
        setListener(listener);
        if (isConnected()) {
            getAccessToken();
        } else {
            button.setReadPermissions(mPermissions);
            button.registerCallback(mCallbackManager, mLoginCallback);
        }
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void getAccessToken() {
        // Does nothing, and calls no listener, when the SDK has no current token.
        if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
            // Wraps the current token in a LoginResult with empty granted and denied permission
            // sets so the normal login handler can be reused.
            handleFacebookAccessToken(new LoginResult(com.facebook.AccessToken.getCurrentAccessToken(), new HashSet<String>(), new HashSet<String>()));
        }
    }

    @Override
    public AccessToken getAccessTokenBean() {
        // Null until a Graph response callback has run; the object is created at the start of that
        // callback, so a later failure can leave it partly filled.
        return mAccessToken;
    }

    @Override
    public Network getNetwork() {
        return Network.FACEBOOK;
    }


    @Override
    public void connectStart() {

    }

    @Override
    public void connectStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity must forward its results here, or login outcomes never reach
        // mLoginCallback.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    private void handleFacebookAccessToken(LoginResult loginResult) {
        final String accessToken = loginResult.getAccessToken().getToken();

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,first_name,last_name,email,gender");

        // An empty token string skips the Graph request and reports a login failure instead.
        if (!TextUtils.isEmpty(accessToken)) {
            // The lambda runs when the request finishes; a null object, as when the response
            // carries an error, throws on has() and is reported through the catch block.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                try {
                    mAccessToken = new AccessToken();
                    mAccessToken.setToken(accessToken);
                    // Each field is copied only when present, so missing ones keep the bean's
                    // default values.
                    if (object.has("email")) {
                        mAccessToken.setEmail(object.optString("email"));
                    }
                    if (object.has("id")) {
                        mAccessToken.setSocialId(object.optString("id"));
                    }
                    if (object.has("first_name")) {
                        mAccessToken.setFirstName(object.optString("first_name"));
                    }
                    if (object.has("last_name")) {
                        mAccessToken.setLastName(object.optString("last_name"));
                    }
                    if (object.has("gender")) {
                        mAccessToken.setGender(object.getString("gender"));
                    }
                    // Joins the stored first and last names with a space, for example Ana and Ruiz
                    // give Ana Ruiz.
                    mAccessToken.setUserName(String.format(Locale.getDefault(), "%s %s", mAccessToken.getFirstName(), mAccessToken.getLastName()));
                    // The picture address is derived from the user id; optString yields an empty
                    // string if id is absent.
                    mAccessToken.setProfileImageURL("https://graph.facebook.com/" + object.optString("id") + "/picture?type=large");
                    mAccessToken.setProvider(Network.FACEBOOK);

                    setmFacebookToken(loginResult.getAccessToken());

                    if (mListener != null) {
                        mListener.onLoginSuccess(getNetwork(), mAccessToken);

                    }
                } catch (Exception e) {
                    // Any failure while reading the response passes false as the third argument,
                    // with the exception message only when it is non-empty.
                    if (mListener != null) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            mListener.onError(getNetwork(), e.getMessage(), false);
                        } else {
                            mListener.onError(getNetwork(), null, false);
                        }
                    }

                }
            });
            // Limits the response to the fields read above.
            request.setParameters(parameters);
            // Returns immediately; the listener is called later from the request callback.
            request.executeAsync();

        } else {
            if (mListener != null) {
                if (mActivity != null && mActivity.get() != null) {
                    mListener.onError(getNetwork(), mActivity.get().getString(R.string.msg_fail_login), true);
                } else {
                    mListener.onError(getNetwork(), null, true);
                }
            }
        }
    }


}
