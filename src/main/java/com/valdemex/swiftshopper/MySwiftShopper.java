package com.valdemex.swiftshopper;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.facebook.FacebookSdk;
import com.valdemex.swiftshopper.database.AppDatabase;
import com.valdemex.swiftshopper.database.DbConfig;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.sociallogin.SocialLogin;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.branch.referral.Branch;
import timber.log.Timber;

/**
 * The application: holds the Room database, the social-login session of the login screen, and
 * which shared lists still have to notify their other users. It starts the SDKs that need an
 * application-level start (logging, Facebook, Branch deep links).
 */
public class MySwiftShopper extends Application {

    /**
     * Deep-link data of the troop screens, "listId,type".
     */
    public static String strDeeplinkData;

    private static MySwiftShopper sInstance;

    private SocialLogin mSocialLogin;

    /**
     * Local list id to "the next item change on this shared list notifies its other users".
     */
    private final Map<Integer, Boolean> mNotifyHashMap = new ConcurrentHashMap<>();

    public static MySwiftShopper getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The list-activity type codes that every ListActivity row is written with.
        DbConfig.initListActivityType();
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // The app id comes from the manifest; the login and the event logger need the SDK started.
        FacebookSdk.sdkInitialize(this);
        // Branch.getInstance() in the splash and troop home screens needs this instance.
        Branch.getAutoInstance(this);
        // The S3 transfer utility of this AWS SDK version starts uploads only once this handler
        // (which watches the network) exists.
        TransferNetworkLossHandler.getInstance(this);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this);
    }

    /**
     * Records an analytics event. There is no analytics service in this build, so the event goes
     * to the log.
     */
    public void trackEvent(String category, String action, String label) {
        Timber.tag("Analytics").i("event category=%s action=%s label=%s", category, action, label);
    }

    public SocialLogin getmSocialLogin() {
        return mSocialLogin;
    }

    public void setmSocialLogin(SocialLogin socialLogin) {
        mSocialLogin = socialLogin;
    }

    /**
     * Whether the next item change on this list should notify the list's other users. Lists not
     * raised by updateNotifyHashMap answer false.
     */
    public boolean getNotifyHashMap(int userListId) {
        Boolean notify = mNotifyHashMap.get(userListId);
        return notify != null && notify;
    }

    public void setNotifyHashMap(int userListId, boolean notify) {
        mNotifyHashMap.put(userListId, notify);
    }

    /**
     * Raises the flag for every undeleted privately shared list, after the shared lists were
     * synced.
     */
    public void updateNotifyHashMap() {
        List<UserList> sharedLists = getDatabase().commonDao().getAllPrivateShareUserList();
        if (sharedLists == null) {
            return;
        }
        for (UserList userList : sharedLists) {
            mNotifyHashMap.put(userList.getUserListId(), true);
        }
    }

    /**
     * Sets the calling thread's policy to permit disk and network access, which the AWS clients
     * need while they are built.
     */
    public void enableStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /**
     * Indeterminate drawable of the loading progress bar.
     */
    public Drawable getLoadingBirdAnimation() {
        return ContextCompat.getDrawable(this, R.drawable.loading_bird_animation);
    }
}
