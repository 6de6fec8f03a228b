/*
 * Defines the common contract that each social login provider implements, with the Network enum
 * naming the providers. Callers request login, forward onActivityResult and call logout through
 * this type. Results reach the OnLoginCompleteListener stored in mListener, which setListener
 * replaces and subclasses in the same package read directly.
 */
package com.valdemex.swiftshopper.sociallogin.networks;

import android.app.Activity;
import android.content.Intent;

import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.listener.OnLoginCompleteListener;

public abstract class SocialNetwork {

    public enum Network {
        FACEBOOK, GOOGLE_PLUS, TWITTER, SKIP
    }


    static final String SHARED_PREFS_NAME = "sociallogin_prefs";


    OnLoginCompleteListener mListener;


    public abstract boolean isConnected();

    public abstract void requestLogin(OnLoginCompleteListener listener);

    public abstract void requestLogin(Activity activity, OnLoginCompleteListener listener);

    public abstract void logout();

    public abstract void getAccessToken();

    public abstract AccessToken getAccessTokenBean();

    public abstract Network getNetwork();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public void setListener(OnLoginCompleteListener listener) {
        mListener = listener;
    }

    public abstract void connectStart();

    public abstract void connectStop();

}
