/*
 * Decides where the app goes after launch, after recording open-app analytics, plus a
 * push-notification open when the intent's screen type is "notification". On each resume, unless a
 * fixed store check-in takes over, it starts a Branch session for the current intent. The session
 * may store list id and type from the link's metadata, then schedules callActivity one second
 * later on the main thread. callActivity waits while an in-store device lacks read-storage
 * permission. Otherwise it opens the introduction or the dashboard. onPause disposes both
 * subscriptions, cancelling pending navigation until the next resume restarts the chain.
 */
package com.valdemex.swiftshopper.common.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.common.viewmodel.SplashVM;
import com.valdemex.swiftshopper.databinding.SplashAB;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

/**
 * Activity used to showcase the splash screen to the user
 */
public class SplashActivity extends BaseNavigationActivity<SplashAB, SplashVM> implements
    EasyPermissions.PermissionCallbacks {
  private static final String TAG = "SplashActivity";
  /**
   * Delay before callActivity runs, both after Branch answers and between permission retries.
   */
  private static final long SPLASH_WAIT_TIME_IN_MS = 1000;
  /**
   * Request code for the read-storage request; the permission callbacks below do not branch on it.
   */
  private static final int READ_STORAGE_REQUEST_ID = 100;
  
  /**
   * Subscription to the Branch session observable; disposed in onPause.
   */
  private Disposable disposable;
  /**
   * Pending delayed navigation; replaced on each goToNextActivitySoon call and disposed in
   * onPause.
   */
  private Disposable splashDisposable;
  
  @Override
  protected int getLayout() {
    return R.layout.activity_splash;
  }
  
  @Override
  protected SplashVM createViewModel() {
    return new SplashVM();
  }
  
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Utility.hideStatusBar(getWindow(), true);
    super.onCreate(savedInstanceState);
    
    AnalyticsIntentService.startOpenAppAnalytics(this);
  
    if (getIntent() != null && Validations.isEqual("notification",
        getIntent().getStringExtra(getString(R.string.intent_screen_type)))) {
      AnalyticsIntentService.startPushNotificationOpenAppAnalytics(this);
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    Log.d(TAG, "onResume() called");
    // When the fixed store check-in handles the launch, no deep link is parsed and this activity
    // schedules no navigation itself.
    if (! InStoreDeviceUtil.doFixedStoreCheckIn(this)) {
      parseDeepLink(getIntent());
    }
  }
  
  @Override
  protected void setViewModel(SplashAB binding, SplashVM splashVM) {
    binding.setViewModel(splashVM);
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
    // onPermissionsDenied on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
  
  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
  
  }
  
  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // Only a permanent denial opens the settings dialog. An ordinary denial is left to the next
    // retry, which asks again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this)
          .setRationale(R.string.in_store_device_needs_read_permission)
          .setNegativeButton(R.string.btn_cancel)
          .setPositiveButton(R.string.btn_settings)
          .build()
          .show();
    }
  }
    
  /**
   * Returns true at once when the permission is held. Otherwise it starts the system request and
   * returns false, so the caller retries later.
   */
  private boolean checkReadStoragePermissionGranted() {
    String[] permissions = {READ_EXTERNAL_STORAGE};
    
    if (EasyPermissions.hasPermissions(this, permissions)) {
      // Already have permission, do the thing
      return true;
    } else {
      // Do not have permissions, request them now
      EasyPermissions.requestPermissions(this, getString(R.string.in_store_device_needs_read_permission),
          READ_STORAGE_REQUEST_ID, permissions);
      return false;
    }
  }
  
  private void callActivity() {
    // On an in-store device without read permission, navigation is postponed by another
    // SPLASH_WAIT_TIME_IN_MS and the check repeats, and each miss issues a new permission request.
    // Other devices skip the check entirely.
    if (InStoreDeviceUtil.isUsingInStoreDevice() && ! checkReadStoragePermissionGranted()) {
      goToNextActivitySoon();
    } else {
      Log.d(TAG, "callActivity() called");
      // An empty stored preference routes to the introduction screen; any other value goes to the
      // dashboard.
      if (TextUtils.isEmpty(UserPreferences.retrievePreference(this))) {
        launchActivity(LoginNotificationActivity.getActivityIntent(this), true);
      } else {
        launchActivity(DashboardActivity.getActivityIntent(this), true);
      }
    }
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    // Only stores the intent; the onResume that follows a reused activity parses it as a deep
    // link.
    setIntent(intent);
  }
  
  /**
   * Methode will be used to handle BranchIO Deep Links
   *
   * @param intent
   */
  private void parseDeepLink(Intent intent) {
    // Errors from the Branch observable are only printed, and then no navigation is scheduled.
    Log.d(TAG, "parseDeepLink() called with: intent = [" + intent + "]");
    // Branch starts its session on the main thread (it creates handlers on the calling thread) and
    // answers there, where navigation happens.
    disposable = createBranchIOObserver(intent).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> goToNextActivitySoon(), Throwable::printStackTrace);
  }
  
  private void goToNextActivitySoon() {
    Log.d(TAG, "goToNextActivitySoon() called");
    // delay runs on RxJava's computation scheduler by default, so subscribeOn(io) only affects the
    // first emission. observeOn moves callActivity back to the main thread, where activities are
    // launched.
    splashDisposable = Observable.just("")
        .subscribeOn(Schedulers.io())
        .delay(SPLASH_WAIT_TIME_IN_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(string -> callActivity(), Throwable::printStackTrace);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    Log.d(TAG, "onPause() called");
    // Disposing here stops a late Branch answer or a pending timer from navigating after the
    // screen is left; onResume builds both again.
    if (disposable != null && ! disposable.isDisposed()) {
      disposable.dispose();
    }
    if (splashDisposable != null && ! splashDisposable.isDisposed()) {
      splashDisposable.dispose();
    }
  }
  
  private Observable<Integer> createBranchIOObserver(Intent intent) {
    SplashActivity activity = this;
    // Observable.create runs this body on each subscription, so every onResume starts a new Branch
    // session for the current intent.
    return Observable.create((ObservableEmitter<Integer> emitter) -> {
      Branch.BranchUniversalReferralInitListener listener = (BranchUniversalObject referringObject,
                                                             LinkProperties linkProperties, BranchError error) -> {
        if (error == null) {
          // Defaults kept when a key is missing from the custom metadata.
          String strList_id = "";
          String strType = "";
          String strUser_id = "";
          String strLinkType = "";
          
          // A missing referring object or metadata skips parsing; the emit below still happens.
          if ((referringObject == null || referringObject.getContentMetadata() == null)) {
          } else {
            Timber.tag("Branch Deep Link").i(referringObject.getContentMetadata().convertToJson().toString());
            HashMap<String, String> hashMap = referringObject.getContentMetadata().getCustomMetadata();
            
            if (hashMap.containsKey(getString(R.string.param_list_id))) {
              strList_id = hashMap.get(getString(R.string.param_list_id));
            }
            
            if (hashMap.containsKey(getString(R.string.param_type))) {
              strType = hashMap.get(getString(R.string.param_type));
            }
            
            if (hashMap.containsKey(getString(R.string.param_user_id))) {
              strUser_id = hashMap.get(getString(R.string.param_user_id));
            }
            
            if (hashMap.containsKey(getString(R.string.param_link_type))) {
              strLinkType = hashMap.get(getString(R.string.param_link_type));
            }
            // Two shapes are accepted: link type "1" with list id and type, or any other link type
            // when type is "1" or "2". For example, link type "1", list id "42" and type "3" store
            // "42,3", while link type "0" with type "3" stores nothing.
            if (Validations.isEqual(strLinkType, String.valueOf(1))) {
              if (Validations.isNotNull(strList_id) && Validations.isNotNull(strType)) {
                // Reset the Current User Session resetUserSession()
                Branch.getInstance().resetUserSession();
                
                // The Branch user session is reset, then list id and type are stored as one
                // comma-joined string in a shared static field.
                Utility.strDeeplinkData = strList_id + "," + strType;
                
                
              }
            } else {
              if (Validations.isEqual(strType, String.valueOf(1)) || Validations.isEqual(strType,
                  String.valueOf(2))) {
                if (Validations.isNotNull(strList_id) && Validations.isNotNull(strType)) {
                  // Reset the Current User Session resetUserSession()
                  Branch.getInstance().resetUserSession();

                  Utility.strDeeplinkData = strList_id + "," + strType;
                  
                  
                }
              }
            }
          }
        }
        // Emitted whether or not Branch reported an error or sent data, so the splash moves on
        // once Branch answers.
        emitter.onNext(1);
        emitter.onComplete();
      };
    
      // intent.getData() supplies the link URI; the listener answers asynchronously, and that
      // answer completes the observable.
      Branch.getInstance().initSession(listener, intent.getData(), activity);
    });
  }
}
