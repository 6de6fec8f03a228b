/*
 * Shows the signed-in user's troop profile. initControl sets the title and name from the stored
 * LoginBean, and each onResume calls callGetTroop, which passes a successful response to
 * initValue. initValue writes the troop points back into the stored login, shows the points and
 * the troop QR, and when the troop has scouts it either lists them with rename support for role id
 * 2 or shows only the current user's name. Saving a rename calls callUpdateScoutApi, which patches
 * the adapter row in place. Logout calls the API and, on success, clears the stored login,
 * preferences and database tables before restarting at LoginActivity.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.bsa.adapter.ScoutUserAdapter;
import com.valdemex.swiftshopper.bsa.dialogs.DialogUpdateScoutName;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.database.BSADatabaseManager;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.service.data.models.bsa.MessageBean;
import com.valdemex.swiftshopper.service.data.models.bsa.Scout;
import com.valdemex.swiftshopper.service.data.models.bsa.TroopBean;
import com.valdemex.swiftshopper.service.data.models.bsa.UpdateScoutBean;
import com.valdemex.swiftshopper.utils.GlideUtils;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.Preferences;
import com.valdemex.swiftshopper.widget.recycleview.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;

/**
 * The type Leader profile activity.
 */
public class LeaderProfileActivity extends BSABaseActivity implements View.OnClickListener {

    private TextView mTxtTitle;
    private ImageView mImgLogout;
    private ImageView mImgBack;
    private TextView mTxtTotalSwiftCase;


    private RecyclerView mRecyclerProfile;
    /**
     * Null until initValue builds it from a non-empty scout list. callUpdateScoutApi checks it for
     * null before it updates a row.
     */
    ScoutUserAdapter mScoutUserAdapter;


    private ImageView mImgLeaderQr;
    private TextView mTxtUserName;
    private TextView mTvTotalLoggedIn;
    private TextView mTvCountLoggedIn;
    /**
     * Holds the open rename dialog. While it is non-null, further scout taps are ignored, until
     * save or cancel sets it back to null.
     */
    DialogUpdateScoutName mDialog;

    /**
     * No network call happens here. Troop data is loaded in onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_profile);

        init();
        initControl();
        initListener();
    }

    public void init() {
        mDialog = null;
        mScoutUserAdapter = null;
    }


    public void initControl() {

        mTxtTitle = findViewById(R.id.txt_title);
        mImgLogout = findViewById(R.id.img_logout);
        mImgBack = findViewById(R.id.img_back);
        mImgLeaderQr = findViewById(R.id.img_leader_qr);
        mTxtUserName = findViewById(R.id.txt_username);
        mTvTotalLoggedIn = findViewById(R.id.tv_total_logged_in);
        mTvCountLoggedIn = findViewById(R.id.tv_count_logged_in);

        mTxtTotalSwiftCase = findViewById(R.id.txt_total_swift_case);


        mRecyclerProfile = findViewById(R.id.recycler_profile);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(LeaderProfileActivity.this);
        // setHasFixedSize(false) tells RecyclerView that adapter changes may alter its size, so
        // the list is measured again to wrap its content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerProfile.setLayoutManager(layoutManager);
        mRecyclerProfile.setHasFixedSize(false);

        // Reads the login JSON stored by the login screen. When status is true its data must be
        // present, because the role id is read from it directly.
        LoginBean loginBean = PreferenceManager.getLoginDetail(this);

        if (loginBean.isStatus()) {

            if (loginBean.getData().getRoleId() == 2) {
                mTxtTitle.setText(getString(R.string.leader_profile_title));
                // Each name part that is null becomes empty text, so a missing first or last name
                // leaves a leading or trailing space. Any other role gets the scout title here,
                // and initValue fills in the name later.
                mTxtUserName.setText(Validations.isNullThenEmpty(loginBean.getData().getFirstname()) + " " + Validations.isNullThenEmpty(loginBean.getData().getLastname()));
            }else {

                mTxtTitle.setText(getString(R.string.scout_profile_title));

            }
        }

    }

    public void initValue(TroopBean troopBean) {

        // The body runs through runOnUiThread so that initValue can be called from the request
        // callback on whatever thread that callback uses.
        runOnUiThread(() -> {

            if (troopBean.getData() != null) {


                // Reloads the stored login, replaces only its troop points and saves it again, so
                // later reads keep the rest of the session unchanged.
                LoginBean loginBean =PreferenceManager.getLoginDetail(LeaderProfileActivity.this);
                loginBean.getData().setTroopPoints(troopBean.getData().getTroopPoints());
                Gson gson = new Gson();
                String data =gson.toJson(loginBean);
                PreferenceManager.saveLoginDetails(this, data);

                // Formats the points with two decimals in the default locale. For example, 12.5
                // becomes "12.50 Boyscout Points", or uses a comma as the decimal mark in some
                // locales.
                mTxtTotalSwiftCase.setText(String.format(Locale.getDefault(), "%.2f Boyscout Points", troopBean.getData().getTroopPoints()));

                // The placeholder is set first so that an earlier QR image does not stay visible
                // while Glide loads the new one.
                mImgLeaderQr.setImageResource(R.drawable.bsa_qr_code_placeholder);
                GlideUtils.loadImageUrl(mImgLeaderQr, troopBean.getData().getTroopQR(), R.drawable.bsa_qr_code_placeholder);


                // A null or empty scout list takes the else branch, which hides the list and both
                // count views.
                if (troopBean.getData().getScouts() != null && troopBean.getData().getScouts().size() > 0) {


                    // A new adapter is built on every refresh, so each onResume replaces the
                    // earlier adapter and its rows.
                    mScoutUserAdapter = new ScoutUserAdapter(this, troopBean.getData().getScouts(),
                            (position, scout) -> {

                                // Only one rename dialog can be open at a time. Taps made while
                                // mDialog is set do nothing.
                                if (mDialog == null) {

                                    mDialog = new DialogUpdateScoutName(this, scout, new DialogUpdateScoutName.UpdateScoutInterface() {
                                        @Override
                                        public void save(String firstName, String lastName) {
                                            mDialog.dismiss();
                                            mDialog = null;
                                            // mDialog is cleared before the request, so a new
                                            // dialog can open while the update is still running.
                                            // position is the tapped row, and the adapter patches
                                            // that row after a successful update.
                                            callUpdateScoutApi(scout.getUserId(), firstName, lastName, position);
                                        }

                                        @Override
                                        public void cancel() {
                                            mDialog.dismiss();
                                            mDialog = null;
                                        }
                                    });
                                    mDialog.show();
                                }
                            });

                    mRecyclerProfile.setAdapter(mScoutUserAdapter);


                    // Role id 2 sees the whole list and the scout count. Any other role sees only
                    // their own name, and the list is hidden.
                    if (loginBean.getData().getRoleId() == 2) {
                        mRecyclerProfile.setVisibility(View.VISIBLE);
                        mTvCountLoggedIn.setVisibility(View.VISIBLE);
                        mTvTotalLoggedIn.setVisibility(View.VISIBLE);
                    } else {
                        // Finds the current user among the scouts by user id, then uses that
                        // scout's name and the scout title. If no scout matches, the text set in
                        // initControl stays.
                        for (int i = 0; i < troopBean.getData().getScouts().size(); i++) {
                            if (loginBean.getData().getUserId() == troopBean.getData().getScouts().get(i).getUserId()) {

                                Scout scout = troopBean.getData().getScouts().get(i);

                                mTxtTitle.setText(getString(R.string.scout_profile_title));

                                mTxtUserName.setText(Validations.isNullThenEmpty(scout.getFirstname()) + " " + Validations.isNullThenEmpty(scout.getLastname()));

                                break;
                            }
                        }

                        mRecyclerProfile.setVisibility(View.GONE);
                        mTvCountLoggedIn.setVisibility(View.GONE);
                        mTvTotalLoggedIn.setVisibility(View.GONE);
                    }
                    // The count is the size of the whole scout list, and it is set even when the
                    // view is hidden.
                    mTvCountLoggedIn.setText(String.format(Locale.getDefault(), "%d", troopBean.getData().getScouts().size()));


                } else {

                    mRecyclerProfile.setVisibility(View.GONE);
                    mTvCountLoggedIn.setVisibility(View.GONE);
                    mTvTotalLoggedIn.setVisibility(View.GONE);
                }

            }
        });

    }


    public void initListener() {
        mImgLogout.setOnClickListener(this);
        mImgBack.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logout:
                callLogoutApi();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            default:
        }
    }


    @Override
    public void onBackPressed() {
        finish();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Troop data reloads on every resume, which includes the first resume after onCreate and
        // each return from another screen.
        callGetTroop();
    }


    /**
     * Sends the new first and last name for one user id. On a true status the adapter row at
     * position is updated from the returned data.
     */
    final void callUpdateScoutApi(int userId, String firstName, String lastName, int position) {

        if (Utility.isConnectivityAvailable(getApplicationContext())) {

            FetchServiceManager fetchServiceManager = new FetchServiceManager(LeaderProfileActivity.this, "https://troopadmin.example/api/v2/Service/");


            HashMap<String, Object> params = new HashMap<>();
            params.put(getString(R.string.param_UserId), userId);
            params.put(getString(R.string.param_Firstname), firstName);
            params.put(getString(R.string.param_Lastname), lastName);

            Utility.onProgressShow(this);
            fetchServiceManager.updateScout(params, new APIResultInterface<UpdateScoutBean>() {
                @Override
                public void success(UpdateScoutBean updateScoutBean) {
                    Utility.onProgressHide();

                    if (updateScoutBean.isStatus()) {
                        runOnUiThread(() -> {

                            // This null check covers the case where initValue never built an
                            // adapter because the scout list was empty.
                            if (mScoutUserAdapter != null) {
                                mScoutUserAdapter.updateScoutName(updateScoutBean.getData(), position);
                            }
                        });
                    }

                    // The server message is shown whatever the status, so a successful update also
                    // shows a toast.
                    showToast(updateScoutBean.getMessage());
                }

                @Override
                public void failure(String msg) {
                    Utility.onProgressHide();
                    showToast(msg);
                }

                @Override
                public void onCompleted() {

                }
            });

        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }

    }

    private void callLogoutApi() {

        if (Utility.isConnectivityAvailable(LeaderProfileActivity.this)) {

            FetchServiceManager fetchServiceManager = new FetchServiceManager(LeaderProfileActivity.this, "https://troopadmin.example/api/v2/Service/");

            HashMap<String, Integer> params = new HashMap<>();


            // Both ids come from the stored login, so the server gets the role and user of the
            // current session.
            params.put(getString(R.string.param_RoleId), PreferenceManager.getLoginDetail(this).getData().getRoleId());
            params.put(getString(R.string.param_UserId), PreferenceManager.getLoginDetail(this).getData().getUserId());



            Utility.onProgressShow(this);
            fetchServiceManager.logout(params, new APIResultInterface<MessageBean>() {
                @Override
                public void success(MessageBean messageBean) {
                    Utility.onProgressHide();

                    // Teardown runs in order: stored login, then all preferences, then the
                    // database tables. LoginActivity opens only when clearing the login and
                    // clearing the tables both return true; otherwise this screen stays open.
                    if (messageBean.isStatus()) {
                        if (PreferenceManager.clearLoginDetail(LeaderProfileActivity.this)) {
                            Preferences.clearAllPreferences(LeaderProfileActivity.this);
                            if (BSADatabaseManager.getInstance(LeaderProfileActivity.this).clearDataBaseTable())
                                callLoginScreen();
                        }
                    }

                    // The message is shown on every successful response, including after
                    // navigation to LoginActivity has started.
                    showToast(messageBean.getMessage());
                }

                @Override
                public void failure(String msg) {
                    Utility.onProgressHide();
                    showToast(msg);
                }

                @Override
                public void onCompleted() {

                }
            });


        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }
    }


    /**
     * Call login screen.
     */
    private void callLoginScreen() {
        // The three flags start LoginActivity in a fresh task with earlier screens removed, so
        // back cannot return to this signed-out profile. The extra passes this class's simple name
        // under the screen-type key.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(getString(R.string.intent_screen_type), LeaderProfileActivity.class.getSimpleName());
        startActivity(intent);
        finish();
    }


    /**
     * Requests the troop by the stored troop id with role id fixed at 2, whatever role is stored.
     * A true status passes the bean to initValue, and any other status shows the server message.
     */
    private void callGetTroop() {

        if (Utility.isConnectivityAvailable(this)) {


            HashMap<String, Integer> params = new HashMap<>();

            LoginBean userBean = PreferenceManager.getLoginDetail(LeaderProfileActivity.this);

            params.put(getString(R.string.param_TroopId), userBean.getData().getTroopId());
            params.put(getString(R.string.param_RoleId), 2);

            FetchServiceManager fetchServiceManager = new FetchServiceManager(LeaderProfileActivity.this, "https://troopadmin.example/api/v2/Service/");
            // The progress dialog is hidden in both callbacks, before initValue or the toast runs.
            Utility.onProgressShow(this);
            fetchServiceManager.getTroop(params, new APIResultInterface<TroopBean>() {
                @Override
                public void success(TroopBean troopBean) {
                    Utility.onProgressHide();

                    if (troopBean.isStatus())
                        initValue(troopBean);

                    else
                        showToast(troopBean.getMessage());


                }

                @Override
                public void failure(String msg) {
                    Utility.onProgressHide();
                    showToast(msg);
                }

                @Override
                public void onCompleted() {

                }
            });

        } else {
            showToast(getString(R.string.msg_no_internet_available));
        }

    }





}
