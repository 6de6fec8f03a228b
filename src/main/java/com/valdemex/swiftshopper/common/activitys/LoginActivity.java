/*
 * Drives the sign-in screen: a social login through Facebook, Twitter or Google Plus, an anonymous
 * "skip" login, or an automatic anonymous login on an in-store device that has a fixed store
 * check-in. A social sign-in calls requestLogin on a network held by the app-wide SocialLogin
 * instance and gets the token back in onLoginSuccess(network, token). The token goes to the server
 * only once an AWS SNS endpoint ARN is stored; otherwise checkRegistration fetches a device token,
 * runs AWS registration and then resumes the pending login. Server results arrive as events in the
 * @Subscribe handlers, which hand off to goToHomeScreen. The fields mIsSkipLogin, mIsTAndCLogin,
 * mAccessToken and mFor carry state across these asynchronous steps and pick the end point: the
 * welcome dialog, a skip confirmation, the dashboard, or finishing with a result.
 */
package com.valdemex.swiftshopper.common.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.common.dialogfragment.WelcomeDialogFragment;
import com.valdemex.swiftshopper.common.viewmodel.LoginVM;
import com.valdemex.swiftshopper.databinding.LoginAB;
import com.valdemex.swiftshopper.firebase.FirebaseUtils;
import com.valdemex.swiftshopper.service.amazon.AWSRegistration;
import com.valdemex.swiftshopper.service.data.AnalyticsIntentService;
import com.valdemex.swiftshopper.service.data.ApiIntentService;
import com.valdemex.swiftshopper.service.data.StripeApiIntentService;
import com.valdemex.swiftshopper.service.data.models.request.CreateCustomerRequest;
import com.valdemex.swiftshopper.service.data.models.request.Login;
import com.valdemex.swiftshopper.service.data.models.request.LoginAnonymous;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.UserBean;
import com.valdemex.swiftshopper.sociallogin.AccessToken;
import com.valdemex.swiftshopper.sociallogin.SocialLogin;
import com.valdemex.swiftshopper.sociallogin.listener.OnLoginCompleteListener;
import com.valdemex.swiftshopper.sociallogin.networks.FacebookNetwork;
import com.valdemex.swiftshopper.sociallogin.networks.GooglePlusNetwork;
import com.valdemex.swiftshopper.sociallogin.networks.SocialNetwork;
import com.valdemex.swiftshopper.sociallogin.networks.TwitterNetwork;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;
import com.valdemex.swiftshopper.utils.listener.DialogListener;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h> EzC - Login</h>
 *
 * <p> This  is used for user login </p>
 */

public class LoginActivity extends BaseNavigationActivity<LoginAB, LoginVM>
    implements OnLoginCompleteListener, DialogListener, View.OnClickListener {
  public static final int RC_FOR_SHARE = 332;
  public static final int RC_START_FOR_DEEP_LINK = 321;
  /**
   * Values stored under ARG_FOR in the launch extras. In goToHomeScreen's terms branch, FOR_SHARE
   * finishes with an OK result and any other value opens the dashboard; mFor is also handed to
   * WelcomeDialogFragment.
   */
  private static final int FOR_NORMAL = 1;
  private static final int FOR_SHARE = 2;
  private static final String ARG_FOR = "For";

  /**
   * The M is skip login.
   */
  private boolean mIsSkipLogin;
  /**
   * The M is t and c login.
   */
  private boolean mIsTAndCLogin;
  /**
   * The M access token.
   */
  private AccessToken mAccessToken;
  /**
   * The M for.
   */
  private int mFor;
  /**
   * The result of the in-store check-in made in onCreate.
   */
  private boolean mIsInStoreCheckedIn;

  /**
   * Gets activity intent for share.
   *
   * @param pContext the context
   * @return the activity intent for share
   */

  public static Intent getActivityIntentForShare(Context pContext) {
    // Marks the launch as FOR_SHARE, so a completed terms-branch login returns to the caller
    // through finishWithResultOk instead of opening the dashboard.
    Intent intent = getActivityIntent(pContext);
    Bundle bundle = new Bundle();
    bundle.putInt(ARG_FOR, FOR_SHARE);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Gets activity intent for normal.
   *
   * @param pContext the p context
   * @return the activity intent for normal
   */
  public static Intent getActivityIntentForNormal(Context pContext) {
    Intent intent = getActivityIntent(pContext);
    Bundle bundle = new Bundle();

    bundle.putInt(ARG_FOR, FOR_NORMAL);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Gets activity common intent.
   *
   * @param pContext the p context
   * @return the activity common intent
   */
  private static Intent getActivityIntent(Context pContext) {
    // Shared by both factories, which add only the ARG_FOR extra on top of these flags.
    Intent mIntent = new Intent(pContext, LoginActivity.class);
    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return mIntent;
  }

  @Override protected LoginVM createViewModel() {
    return new LoginVM();
  }

  /**
   * parseIntent runs before initViews, so mFor is set from the extras before any click can start a
   * login.
   */
  @Override protected void setViewModel(LoginAB binding, LoginVM viewModel) {
    binding.setViewModel(viewModel);
    parseIntent();
    initViews();
  }

  /**
   * <h2>initViews</h2>
   */
  private void initViews() {
    binding.imgTwitter.setOnClickListener(this);
    binding.imgFacebook.setOnClickListener(this);
    binding.imgGooglePlus.setOnClickListener(this);
  }

  /**
   * <h1>parseIntent()</h1>
   */

  private void parseIntent() {
    Bundle bundle = getIntent().getExtras();
    // With no extras mFor stays 0, and getInt also returns 0 for a missing key. Since 0 matches
    // neither FOR_NORMAL nor FOR_SHARE, the terms branch then goes to the dashboard.
    if (bundle != null) {
      mFor = bundle.getInt(ARG_FOR);
    }
  }

  /**
   * <h1>onCreate()</h1>
   */

  @Override protected void onCreate(Bundle savedInstanceState) {
    Utility.hideStatusBar(getWindow(), false);
    super.onCreate(savedInstanceState);
    // When the fixed-store check-in succeeds, this instance sets up no social networks and records
    // no login page view. If doFixedStoreCheckIn returns false, the anonymous login started inside
    // inStoreDeviceCheckIn still runs, and the normal social setup follows it.
    mIsInStoreCheckedIn = inStoreDeviceCheckIn();
    if (!mIsInStoreCheckedIn) {
      AnalyticsIntentService.startTrackPageView(this, getString(R.string.page_view_login));
      initializeSocialLogin();
    }
  }

  /**
   * <h2>setDefaultColorToStatusAndNavigationBar</h2>
   */
  private void setDefaultColorToStatusAndNavigationBar() {
    // Status and navigation bar colours can only be set from API 21. Calling this from onResume
    // reapplies them every time the screen comes back to the front.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
      getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
  }

  @Override protected void onResume() {
    super.onResume();
    setDefaultColorToStatusAndNavigationBar();
  }

  /**
   * <h2>initializeSocialLogin</h2>
   * <p>
   * Initialize the social login and add the required networks
   * </p>
   */
  private void initializeSocialLogin() {
    // A new SocialLogin is created and stored on the application object, and every later call
    // reaches it through MySwiftShopper.getInstance().getmSocialLogin(). Three networks are added
    // here: Twitter, Google Plus and Facebook.
    SocialLogin.initialize();
    MySwiftShopper.getInstance().setmSocialLogin(SocialLogin.getInstance());
    MySwiftShopper.getInstance().getmSocialLogin().addSocialNetwork(new TwitterNetwork(this));
    MySwiftShopper.getInstance().getmSocialLogin().addSocialNetwork(new GooglePlusNetwork(this));
    ArrayList<String> permissions = new ArrayList<>();
    permissions.addAll(Collections.singletonList("public_profile, email"));
    MySwiftShopper.getInstance().getmSocialLogin().addSocialNetwork(new FacebookNetwork(this, permissions));
    Utility.facebookHashKey(getApplicationContext());
    // Clears the flags and any earlier token, so a leftover skip or terms state cannot steer the
    // next login result.
    mIsSkipLogin = false;
    mIsTAndCLogin = false;
    mAccessToken = null;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result of an external sign-in screen to SocialLogin so the network that ran
    // requestLogin can complete. The null check covers a checked-in device whose onCreate never
    // set up social login.
    if (MySwiftShopper.getInstance().getmSocialLogin() != null) {
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // The check-in result from onCreate is reused, so the anonymous login and the store check-in
    // run once per activity instance.
    if (!mIsInStoreCheckedIn) {
      // The Google Plus connection opens only for an instance that did not check in, and it is
      // paired with connectStop in onStop.
      if (MySwiftShopper.getInstance().getmSocialLogin() != null
          && MySwiftShopper.getInstance()
          .getmSocialLogin()
          .isSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)) {
        MySwiftShopper.getInstance()
            .getmSocialLogin()
            .getSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)
            .connectStart();
      }
    }
    // Registers for the events delivered to onLoginSuccess(UserBean) and handleError. onStop
    // unregisters, so results that arrive while the screen is stopped are not handled here.
    registerEventBus();
  }

  @Override protected void onStop() {
    super.onStop();
    if (MySwiftShopper.getInstance().getmSocialLogin() != null
        && MySwiftShopper.getInstance()
        .getmSocialLogin()
        .isSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)) {
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .getSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)
          .connectStop();
    }
    unRegisterEventBus();
  }

  /**
   * A failed social sign-in hides progress, shows the network's reason and logs out of that one
   * network only.
   */
  @Override
  public void onError(SocialNetwork.Network network, String reason, boolean tryAgain) {
    if (viewModel != null) {
      hideLoading();
    }
    showToast(reason);
    logoutAllNetwork(network);
  }

  @Override public void onLoginSuccess(SocialNetwork.Network network, AccessToken accessToken) {
    if (viewModel != null) {
      hideLoading();
    }
    // A token with a missing social id is rejected with a toast. A null token passes this check:
    // mAccessToken becomes null and initiateLogin falls through to checkRegistration.
    if (accessToken != null && Validations.isNull(accessToken.getSocialId())) {
      showToast(R.string.msg_social_token_null);
    } else {
      this.mAccessToken = accessToken;
      initiateLogin();
    }
  }

  /**
   * Initiate login.
   */
  private void initiateLogin() {
    // A server login needs both a social token and a stored SNS endpoint ARN. Example: the first
    // social login on a new install has no ARN, so checkRegistration runs. The AWS onComplete
    // callback then calls this method again, because mAccessToken is still held. Offline, nothing
    // happens here.
    if (isInternetAvailable()) {
      if (mAccessToken != null
          && Validations.isNotNull(
          NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(this))) {
        callLogin(Login.fromAccessToken(this, mAccessToken));
      } else {
        checkRegistration();
      }
    }
  }

  /**
   * Call login.
   */
  private void callLogin(Login login) {
    // The progress indicator stays on until an event arrives in onLoginSuccess(UserBean) or
    // handleError.
    showLoading();
    ApiIntentService.startLogin(this, login);
  }

  /**
   * <h2>facebookLogin</h2>
   * <p>
   * Login with the facebook.
   * </p>
   */
  public void facebookLogin() {
    // Clearing the skip flag sends this login's server result to the welcome dialog, not the skip
    // paths. The same toast covers no internet, a missing SocialLogin and Facebook not being set
    // up. setCurrentLogin marks Facebook as the active login before the flow starts.
    mIsSkipLogin = false;
    if (MySwiftShopper.getInstance().getmSocialLogin() != null
        && MySwiftShopper.getInstance()
        .getmSocialLogin()
        .isSocialNetwork(SocialNetwork.Network.FACEBOOK)
        && isInternetAvailable()) {
      if (viewModel != null) {
        showLoading();
      }
      MySwiftShopper.getInstance().getmSocialLogin().setCurrentLogin(SocialNetwork.Network.FACEBOOK);
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .getSocialNetwork(SocialNetwork.Network.FACEBOOK)
          .requestLogin(LoginActivity.this, this);
    } else {
      showToast(R.string.msg_no_internet_available);
    }
  }

  /**
   * <h2>twitterLogin</h2>
   * <p>
   * Login with the Twitter.
   * </p>
   */
  public void twitterLogin() {
    // Same sequence as facebookLogin, for the Twitter network.
    mIsSkipLogin = false;
    if (MySwiftShopper.getInstance().getmSocialLogin() != null
        && MySwiftShopper.getInstance()
        .getmSocialLogin()
        .isSocialNetwork(SocialNetwork.Network.TWITTER)
        && isInternetAvailable()) {
      if (viewModel != null) {
        showLoading();
      }
      MySwiftShopper.getInstance().getmSocialLogin().setCurrentLogin(SocialNetwork.Network.TWITTER);
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .getSocialNetwork(SocialNetwork.Network.TWITTER)
          .requestLogin(LoginActivity.this, this);
    } else {
      showToast(R.string.msg_no_internet_available);
    }
  }

  /**
   * <h2>googleplusLogin</h2>
   * <p>
   * Login with the Google plus.
   * </p>
   */
  public void googleplusLogin() {
    // Same sequence as facebookLogin, for the Google Plus network.
    mIsSkipLogin = false;
    if (MySwiftShopper.getInstance().getmSocialLogin() != null
        && MySwiftShopper.getInstance()
        .getmSocialLogin()
        .isSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)
        && isInternetAvailable()) {
      if (viewModel != null) {
        showLoading();
      }
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .setCurrentLogin(SocialNetwork.Network.GOOGLE_PLUS);
      MySwiftShopper.getInstance()
          .getmSocialLogin()
          .getSocialNetwork(SocialNetwork.Network.GOOGLE_PLUS)
          .requestLogin(LoginActivity.this, this);
    } else {
      showToast(R.string.msg_no_internet_available);
    }
  }

  /**
   * <h2>logoutAllNetwork</h2>
   * <p>
   * Logout user from the network based on the network type passed
   * </p>
   *
   * @param network - Network type
   */
  public void logoutAllNetwork(final SocialNetwork.Network network) {
    // Logs out only the networks whose type equals the argument, despite the method name. The
    // filter runs on an io thread and each logout runs on the main thread; a null or empty network
    // list does nothing.
    if (MySwiftShopper.getInstance().getmSocialLogin() != null
        && MySwiftShopper.getInstance().getmSocialLogin().getInitializedSocialNetworks() != null
        && MySwiftShopper.getInstance()
        .getmSocialLogin()
        .getInitializedSocialNetworks()
        .size()
        > 0) {
      Observable.fromIterable(
          MySwiftShopper.getInstance().getmSocialLogin().getInitializedSocialNetworks())
          .filter(socialNetwork -> socialNetwork.getNetwork() == network)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(SocialNetwork::logout);
    }
  }

  /**
   * <h1>onLoginSuccess(UserBean pUserBean)</h1>
   * subscribe to event bus.
   *
   * @param pUserBean pUserBean
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onLoginSuccess(UserBean pUserBean) {
    if (viewModel != null) {
      hideLoading();
    }
    // An in-store device sets both flags and goes on to goToHomeScreen's terms branch.
    if (mIsSkipLogin && !mIsTAndCLogin) {
      Utility.strDeeplinkData = null ;
      launchActivity(DashboardActivity.getActivityIntent(this), true);
    } else {
      goToHomeScreen(pUserBean);
    }
  }

  /**
   * <h>handleError</h>.
   *
   * @param pThrowable the p throwable
   */

  @Subscribe(threadMode = ThreadMode.MAIN) public void handleError(Throwable pThrowable) {
    // Any posted Throwable only turns off the progress indicator; no message is shown here.
    hideLoading();
  }

  /**
   * <h2>afterFireBaseVerification</h2>
   * <p>
   * Called after the fireBase verification
   * </p>
   *
   * @param deviceToken - Device token
   */
  private void afterFireBaseVerification(String deviceToken) {
    // The token, whether from Firebase or a random UUID, is saved before AWS registration. On
    // completion the pending login resumes: anonymous if the skip flag is set, social if a token
    // is held, otherwise none.
    NotificationDeviceTokenPreference.saveFCMDeviceToken(this, deviceToken);
    AWSRegistration.initializeAWSRegistration(this, new AWSRegistration.AWSRegistrationListener() {
      @Override public void onComplete() {
        hideLoading();
        if (mIsSkipLogin) {
          initiateLoginAnonymous();
        } else {
          if (mAccessToken != null) {
            initiateLogin();
          }
        }
      }

      @Override public void onFailure(Throwable throwable) {
        hideLoading();
        showToast(throwable.getMessage());
      }
    });
  }

  /**
   * Only ConnectionResult.SUCCESS counts as available. Any other status, such as missing or out of
   * date, sends checkRegistration down the UUID path.
   */
  private boolean isGooglePlayServicesAvailable() {
    int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    if (com.google.android.gms.common.ConnectionResult.SUCCESS == status) {
      return true;
    } else {
      return false;
    }
  }

  private void registerFirebase() {
    FirebaseUtils.getFirebaseDeviceToken().subscribe(new Observer<String>() {
      @Override public void onSubscribe(Disposable disposable) {

      }

      @Override public void onNext(String token) {
        // An empty token ends the flow here with a toast. Nothing is registered and no login is
        // retried.
        if (TextUtils.isEmpty(token)) {
          showToast(R.string.no_device_token);
          hideLoading();
        } else {
          afterFireBaseVerification(token);
        }
      }

      @Override public void onError(Throwable e) {
        hideLoading();
        showToast(e.getMessage());
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * <h2>checkRegistration</h2>
   * <p>
   * Check for the registration status of the user
   * </p>
   */
  private void checkRegistration() {
    // Progress shown here is turned off on every exit of the registration: empty token, Firebase
    // error, AWS onComplete or AWS onFailure.
    showLoading();
    if (isGooglePlayServicesAvailable()) {
      registerFirebase();
    } else {
      // Without Play Services no Firebase token can be fetched, so a random UUID goes through the
      // same save-and-register step. Each call generates a new one.
      afterFireBaseVerification((UUID.randomUUID()).toString());
    }
  }

  /**
   * Show loading.
   */
  private void showLoading() {
    // Dereferences viewModel directly, so it is only valid once setViewModel has run.
    viewModel.setShowProgress(true);
  }

  /**
   * Hide loading.
   */
  private void hideLoading() {
    viewModel.setShowProgress(false);
  }

  public void onSkipClick(View view) {
    // Once the skip flag is set, goToHomeScreen shows the skip confirmation, unless mIsTAndCLogin
    // is already true; in that case it takes the terms branch.
    mIsSkipLogin = true;
    goToHomeScreen(null);
  }

  private void initiateLoginAnonymous() {
    // There are three outcomes. Online with a stored ARN, the anonymous login goes to the server.
    // Online without an ARN, registration runs first and returns here because mIsSkipLogin is set.
    // Offline, a local guest is stored and the dashboard opens with no server call.
    if (isInternetAvailable()) {
      if (Validations.isNotNull(
          NotificationDeviceTokenPreference.retrieveAWSSNSEndpointARN(LoginActivity.this))) {
        callLoginAnonymous(LoginAnonymous.fromContext(this));
      } else {
        checkRegistration();
      }
    } else {
      // The offline guest has user id 0, role id 3 and empty text fields. It is saved as Gson
      // JSON, with isSocialLogin set to false.
      UserBean userBean = new UserBean();
      userBean.setUserId(0);
      userBean.setRoleId(3);
      userBean.setFirstname("");
      userBean.setLastname("");
      userBean.setGender("");
      userBean.setUsername("");
      userBean.setEmail("");
      userBean.setImage("");
      UserPreferences.storePreference(this, new Gson().toJson(userBean));
      UserPreferences.setIsSocialLogin(this, false);
      launchActivity(DashboardActivity.getActivityIntent(this), true);
    }
  }

  private void callLoginAnonymous(LoginAnonymous loginAnonymous) {
    showLoading();
    ApiIntentService.startLoginAnonymous(this, loginAnonymous);
  }

  /**
   * <h2>goToHomeScreen</h2>
   * <p>
   * Called after a login or when the user skips the login
   * </p>
   *
   * @param pUserBean - User Object
   */
  private void goToHomeScreen(UserBean pUserBean) {
    // After a social login the result is reported to analytics and the provider's session is
    // logged out. The server login has already finished, so that SDK session is no longer needed.
    if (mAccessToken != null) {
      AnalyticsIntentService.startLoginAnalytics(this, mAccessToken, pUserBean);
      trackSocialLoginEvent(mAccessToken);
      logoutAllNetwork(mAccessToken.getProvider());
    }
    if (mIsTAndCLogin) {
      // The loyalty card fetch and the Stripe customer creation run as background services. They
      // read the user id and email from UserPreferences at this moment.
      ApiIntentService.startGetUserLoyaltyCard(this, UserPreferences.getUserId(this));
      StripeApiIntentService.startCreateCustomer(this,
          CreateCustomerRequest.fromUser(UserPreferences.getEmail(this)));
      if (mFor == FOR_SHARE) {
        finishWithResultOk();
      } else {
        launchActivity(DashboardActivity.getActivityIntent(this), true);
      }
    } else if (mIsSkipLogin) {
      DialogUtils.confirm(this,
          R.string.app_name, R.string.skip_login_confirm_desc, R.string.btn_login,
          (dialog, which) -> {
            UserPreferences.storePreference(LoginActivity.this, "");
            UserPreferences.setIsSocialLogin(LoginActivity.this, true);
          },
          R.string.btn_i_am_sure,
          (dialog, which) -> {
            initiateLoginAnonymous();
          });
    } else {
      // A plain social login ends in the welcome dialog, which receives the launch mode and the
      // server's user.
      showDialogFragment(WelcomeDialogFragment.getDialogFragment(mFor, pUserBean));
    }
  }

  private void trackSocialLoginEvent(AccessToken accessToken) {
    String provider = "";

    // Maps the provider to its localized analytics label, sent as one JSON field with the social
    // login event.
    if (accessToken.getProvider() == SocialNetwork.Network.FACEBOOK) {
      provider = getString(R.string.event_facebook);
    } else if (accessToken.getProvider() == SocialNetwork.Network.GOOGLE_PLUS) {
      provider = getString(R.string.event_google);
    } else if (accessToken.getProvider() == SocialNetwork.Network.TWITTER) {
      provider = getString(R.string.event_twitter);
    }
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(getString(R.string.event_social_provider), provider);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    AnalyticsIntentService.startTrackEvent(
        this,
        getString(R.string.event_social_media_login),
        getString(R.string.event_login),
        jsonObject.toString());
  }

  @Override protected int getLayout() {
    return R.layout.activity_login;
  }

  private boolean inStoreDeviceCheckIn() {
    CheckInBean checkInBean = InStoreDeviceUtil.getFixedStoreCheckInBean();
    // A fixed-store check-in bean marks this as an in-store device. Both flags are set before the
    // anonymous login, so registration resumes it and its result takes the terms branch. The
    // anonymous login starts before the check-in call, and the return value reports only the
    // check-in.
    if (checkInBean != null) {
      mIsTAndCLogin = true;
      mIsSkipLogin = true;
      initiateLoginAnonymous();
      return InStoreDeviceUtil.doFixedStoreCheckIn(this, checkInBean);
    } else {
      return false;
    }
  }

  /**
   * <h2>onSkipLogin</h2>
   * <p>
   * Skip the login
   * </p>
   */
  @Override
  public void onSkipLogin() {
    // Unlike onSkipClick's dialog, confirming here sets mIsTAndCLogin before the anonymous login.
    // The result then runs the terms branch: loyalty card, customer creation, and a finish with
    // result or the dashboard.
    DialogUtils.confirm(this,
        R.string.app_name, R.string.skip_login_confirm_desc, R.string.btn_login,
        (dialog, which) -> {
          UserPreferences.storePreference(LoginActivity.this, "");
          UserPreferences.setIsSocialLogin(LoginActivity.this, true);
        },
        R.string.btn_i_am_sure,
        (dialog, which) -> {
          mIsTAndCLogin = true;
          initiateLoginAnonymous();
        });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finishWithResultCancel();
  }

  @Override public void onClick(View v) {
    // Only the three social icons wired in initViews are handled here; other views are ignored.
    switch (v.getId()) {
      case R.id.img_facebook:
        facebookLogin();
        break;
      case R.id.img_google_plus:
        googleplusLogin();
        break;
      case R.id.img_twitter:
        twitterLogin();
        break;
    }
  }
}
