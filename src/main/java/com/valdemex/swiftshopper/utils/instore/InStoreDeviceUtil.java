package com.valdemex.swiftshopper.utils.instore;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belmevan.android.themelibrary.util.ThemePreferences;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.UserCheckin;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Rules for the shop's own in-store devices. An in-store device is a Datalogic handheld
 * (Build.MANUFACTURER "Datalogic"); it has the built-in laser scanner read by {@link LaserScanner}
 * and runs full screen (immersive), with the screen kept on. Such a device can be fixed to one
 * store: the store's check-in, as CheckInBean JSON, is placed in the file
 * {@link #FIXED_STORE_CHECK_IN_FILE} at the root of the shared storage. Reading it needs the
 * READ_EXTERNAL_STORAGE permission, which the splash screen asks for on these devices. A fixed
 * device checks in to that store by itself and keeps the check-in after checkout.
 */
public class InStoreDeviceUtil {

    public static final String IN_STORE_DEVICE_MANUFACTURER = "Datalogic";
    public static final String FIXED_STORE_CHECK_IN_FILE = "fixed_store_check_in.json";

    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private static CheckInBean sFixedStoreCheckInBean;
    private static long sFixedStoreFileModified;

    private InStoreDeviceUtil() {
    }

    public static boolean isUsingInStoreDevice() {
        return IN_STORE_DEVICE_MANUFACTURER.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Every in-store device has the Datalogic laser scanner.
     */
    public static boolean hasLaserScanner() {
        return isUsingInStoreDevice();
    }

    /**
     * The check-in of the store this device is fixed to, or null when it is not an in-store
     * device, no store file exists, or the file can't be read or parsed.
     */
    public static synchronized CheckInBean getFixedStoreCheckInBean() {
        if (!isUsingInStoreDevice()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), FIXED_STORE_CHECK_IN_FILE);
        try {
            if (!file.isFile()) {
                sFixedStoreCheckInBean = null;
                return null;
            }
            if (sFixedStoreCheckInBean == null || file.lastModified() != sFixedStoreFileModified) {
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    sFixedStoreCheckInBean = new Gson().fromJson(reader, CheckInBean.class);
                    sFixedStoreFileModified = file.lastModified();
                }
            }
            return sFixedStoreCheckInBean;
        } catch (IOException | JsonParseException | SecurityException e) {
            e.printStackTrace();
            sFixedStoreCheckInBean = null;
            return null;
        }
    }

    /**
     * Start-up step of a fixed device (splash screen). Without a fixed store it returns false
     * and does nothing. Otherwise the app moves on by itself and true is returned: with no user
     * stored yet, the login screen opens (it logs in anonymously and checks in); with a user, the
     * device checks in to its store and the dashboard opens. The activity is finished.
     */
    public static boolean doFixedStoreCheckIn(Activity activity) {
        CheckInBean checkInBean = getFixedStoreCheckInBean();
        if (activity == null || checkInBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(UserPreferences.retrievePreference(activity))) {
            activity.startActivity(LoginActivity.getActivityIntentForNormal(activity));
        } else {
            doFixedStoreCheckIn(activity, checkInBean);
            activity.startActivity(DashboardActivity.getActivityIntent(activity));
        }
        activity.finish();
        return true;
    }

    /**
     * Checks in to the given store as the store list does (location and check-in rows, check-in
     * preference, retailer theme, analytics). Nothing is written again while the app is already
     * checked in to that store.
     *
     * @return true when the device is checked in to the store, false without a store
     */
    public static boolean doFixedStoreCheckIn(Activity activity, CheckInBean checkInBean) {
        if (activity == null || checkInBean == null) {
            return false;
        }
        boolean alreadyCheckedIn = !CheckInPreference.isNotCheckedIn(activity)
                && CheckInPreference.getRetailerStoreId(activity) == checkInBean.getRetailerStoreId();
        if (!alreadyCheckedIn) {
            long locationMasterId = MySwiftShopper.getInstance().getDatabase().commonDao()
                    .insertLocationMaster(LocationMaster.fromCheckInBean(checkInBean));
            MySwiftShopper.getInstance().getDatabase().commonDao()
                    .insertUserCheckIn(UserCheckin.fromCheckInBean(activity, checkInBean, locationMasterId));
            CheckInPreference.storePreference(activity, new Gson().toJson(checkInBean));
            AnalyticsIntentService.startCheckInAnalytics(activity,
                    UserPreferences.getUserFullName(activity), checkInBean.getName());
        }
        ThemePreferences.setThemeColor(activity, CheckInPreference.getRetailerColor(activity));
        if (activity instanceof AppCompatActivity) {
            Utility.setAppTheme(activity);
        }
        return true;
    }

    /**
     * Shows the dialog. On an in-store device the dialog is shown without taking focus first, so
     * the system bars stay hidden, and then made full screen too.
     */
    public static void showDialog(AlertDialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (isUsingInStoreDevice() && window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            applyToWindow(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            dialog.show();
        }
    }

    /**
     * On an in-store device: full screen (immersive) with the screen kept on. Elsewhere nothing.
     */
    public static void applyInStoreDeviceScreenSettings(Activity activity) {
        if (activity != null && isUsingInStoreDevice()) {
            applyToWindow(activity.getWindow());
        }
    }

    /**
     * As for an activity, for the dialog fragment's activity and its dialog window. When the
     * dialog does not exist yet (the call comes from onCreate), it is set up once the fragment
     * starts and shows it.
     */
    public static void applyInStoreDeviceScreenSettings(final DialogFragment dialogFragment) {
        if (dialogFragment == null || !isUsingInStoreDevice()) {
            return;
        }
        applyInStoreDeviceScreenSettings(dialogFragment.getActivity());
        if (dialogFragment.getDialog() != null) {
            applyToWindow(dialogFragment.getDialog().getWindow());
        } else {
            dialogFragment.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onStart() {
                    dialogFragment.getLifecycle().removeObserver(this);
                    if (dialogFragment.getDialog() != null) {
                        applyToWindow(dialogFragment.getDialog().getWindow());
                    }
                }
            });
        }
    }

    private static void applyToWindow(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}
