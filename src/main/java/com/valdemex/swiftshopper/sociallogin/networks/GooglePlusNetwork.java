package com.valdemex.swiftshopper.sociallogin.networks;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.listener.OnLoginCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;

import java.lang.ref.WeakReference;

/**
 * Class to handle the Google sign-in operations
 */
public class GooglePlusNetwork extends SocialNetwork {

    /**
     * Request code of the sign-in screen. Results with any other code belong to someone else.
     */
    public static final int RC_SIGN_IN = 9001;

    /**
     * Held weakly so this network object does not keep the Activity alive after it is destroyed.
     */
    private WeakReference<Activity> mActivity;
    private GoogleSignInClient mClient;
    private AccessToken mAccessToken;

    /**
     * Constructor for the class. Asks for the user's id, email and basic profile.
     *
     * @param activity {@link Activity}
     */
    public GooglePlusNetwork(Activity activity) {
        mActivity = new WeakReference<>(activity);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mClient = GoogleSignIn.getClient(activity, options);
    }

    /**
     * Connected means a Google account signed in earlier is still remembered on the device.
     */
    @Override
    public boolean isConnected() {
        return mActivity != null && mActivity.get() != null
                && GoogleSignIn.getLastSignedInAccount(mActivity.get()) != null;
    }

    /**
     * The sign-in client connects on demand, so there is nothing to connect here.
     */
    @Override
    public void connectStart() {

    }

    @Override
    public void connectStop() {

    }

    @Override
    public void requestLogin(OnLoginCompleteListener listener) {
        setListener(listener);
        // A remembered account skips the sign-in screen and builds the token straight from it.
        if (isConnected()) {
            getAccessToken();
        } else if (mActivity != null && mActivity.get() != null) {
            // The result arrives only through onActivityResult.
            mActivity.get().startActivityForResult(mClient.getSignInIntent(), RC_SIGN_IN);
        } else if (mListener != null) {
            mListener.onError(getNetwork(), null, true);
        }
    }

    @Override
    public void requestLogin(Activity activity, OnLoginCompleteListener listener) {
        // Replaces the stored Activity so that the sign-in screen is started from the caller's
        // current screen.
        mActivity = new WeakReference<>(activity);
        requestLogin(listener);
    }

    @Override
    public void logout() {
        // Without a remembered account there is nothing to sign out.
        if (!isConnected()) return;
        mClient.signOut();
    }

    @Override
    public void getAccessToken() {
        // With no remembered account this returns without calling the listener at all.
        if (mActivity == null || mActivity.get() == null) return;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity.get());
        if (account == null) return;
        handleSignInAccount(account);
    }

    @Override
    public AccessToken getAccessTokenBean() {
        return mAccessToken;
    }

    @Override
    public Network getNetwork() {
        return Network.GOOGLE_PLUS;
    }

    /**
     * Must be called from the host Activity's onActivityResult, or the login never completes.
     * A failed sign-in goes to the listener's onError, with isCancelled false when the user
     * cancelled and true otherwise, as FacebookNetwork does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) return;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            if (account != null) {
                handleSignInAccount(account);
            } else {
                sendError(null, true);
            }
        } catch (ApiException e) {
            sendError(e.getStatusMessage(), e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED);
        } catch (RuntimeException e) {
            sendError(e.getMessage(), true);
        }
    }

    /**
     * Builds the app's token from the account. Google gives no gender, and the token is the ID
     * token, which stays empty because none is requested.
     */
    private void handleSignInAccount(GoogleSignInAccount account) {
        mAccessToken = new AccessToken();
        mAccessToken.setToken(account.getIdToken());
        mAccessToken.setEmail(account.getEmail());
        mAccessToken.setSocialId(account.getId());
        mAccessToken.setFirstName(account.getGivenName());
        mAccessToken.setLastName(account.getFamilyName());
        mAccessToken.setUserName(account.getDisplayName());
        if (account.getPhotoUrl() != null) {
            mAccessToken.setProfileImageURL(account.getPhotoUrl().toString());
        }
        mAccessToken.setProvider(Network.GOOGLE_PLUS);
        if (mListener != null)
            mListener.onLoginSuccess(getNetwork(), mAccessToken);
    }

    /**
     * An empty cause is replaced by the generic failure text, or null when the Activity is gone.
     */
    private void sendError(String cause, boolean isCancelled) {
        if (mListener == null) return;
        if (TextUtils.isEmpty(cause) && mActivity != null && mActivity.get() != null) {
            cause = mActivity.get().getString(R.string.msg_fail_login);
        }
        mListener.onError(getNetwork(), TextUtils.isEmpty(cause) ? null : cause, isCancelled);
    }
}
