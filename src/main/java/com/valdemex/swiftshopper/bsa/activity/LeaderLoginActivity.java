/*
 * Signs a leader in with email and password. The two focus listeners and isValidation show inline
 * errors on the TextInputLayouts, and a tap on the login view calls callLoginApi only when
 * isValidation passes. callLoginApi posts the role id, email and password through
 * FetchServiceManager while a progress dialog shows. On a true status it serialises the whole
 * LoginBean to JSON with Gson, stores it through PreferenceManager, sets the login flag in
 * UserPreferences and opens the home screen in a cleared task. A false status or a failed request
 * only shows a toast, and back navigation always returns to BSALoginActivity.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.service.data.APIResultInterface;
import com.valdemex.swiftshopper.service.data.FetchServiceManager;
import com.valdemex.swiftshopper.service.data.models.bsa.LoginBean;
import com.valdemex.swiftshopper.utils.PreferenceManager;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The type Leader login activity.
 */
public class LeaderLoginActivity extends BSABaseActivity implements View.OnClickListener {

    private ImageView mImgBack;
    private TextInputLayout mInputEmail;

    private EditText mEdEmail;
    private TextInputLayout mInputPassword;
    private EditText mEdPassword;
    private TextView mImgForgotPassword;
    private TextView mImgLogin;



    /**
     * toggleHideByBar runs before setContentView. initControl must bind every view before
     * initListener runs, because initListener dereferences each field that initControl assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        toggleHideByBar();
        setContentView(R.layout.leader_login);

        init();
        initControl();
        initListener();
    }



    public void init() {


    }

    /**
     * Binds each field to its view in leader_login. An id missing from that layout leaves its
     * field null, and initListener then throws when it attaches a listener.
     */
    public void initControl() {
        mImgBack = findViewById(R.id.img_back);
        mInputEmail = findViewById(R.id.input_email);
        mEdEmail = findViewById(R.id.ed_email);
        mInputPassword = findViewById(R.id.input_password);
        mEdPassword = findViewById(R.id.ed_password);
        mImgForgotPassword = findViewById(R.id.img_forgot_password);
        mImgLogin = findViewById(R.id.img_login);
    }

    public void initListener() {
        mImgBack.setOnClickListener(this);
        mImgLogin.setOnClickListener(this);
        mImgForgotPassword.setOnClickListener(this);





        // Checks the email only when the field loses focus. The empty check comes before the
        // format check, so an empty field gets the null message rather than the format message,
        // and a valid address clears the error.
        mEdEmail.setOnFocusChangeListener((v, hasFocus) -> {
            // when focus lost
            if (!hasFocus) {
                if (Validations.isNull(mEdEmail.getText().toString())) {
                    mInputEmail.setError(getString(R.string.msg_email_null));
                    mInputEmail.setErrorEnabled(true);
                } else if (Validations.isInvalidEmail(mEdEmail.getText().toString())) {
                    mInputEmail.setError(getString(R.string.msg_email_valid));
                    mInputEmail.setErrorEnabled(true);
                } else {
                    mInputEmail.setErrorEnabled(false);
                    mEdPassword.requestLayout();
                }
            }
        });


        // When the password loses focus while empty, any email error is also cleared if the email
        // is now non-empty and well-formed. This keeps an old email error from staying beside the
        // new password error. A filled password only clears its own error.
        mEdPassword.setOnFocusChangeListener((v, hasFocus) -> {
            // when focus lost
            if (!hasFocus) {

                if (Validations.isNull(mEdPassword.getText().toString())) {
                    if (!Validations.isNull(mEdEmail.getText().toString())
                            && !Validations.isInvalidEmail(mEdEmail.getText().toString())) {
                        mInputEmail.setErrorEnabled(false);
                    }
                    mInputPassword.setError(getString(R.string.msg_password_null));
                    mInputPassword.setErrorEnabled(true);
                } else {
                    mInputPassword.setErrorEnabled(false);
                }
            }
        });



    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_forgot_password:
                break;

            // A failed check leaves its error on screen and sends no request.
            case R.id.img_login:
                if (isValidation())
                 callLoginApi();

                break;
        }
    }


    /**
     * Back always launches BSALoginActivity and finishes this screen, rather than returning to the
     * activity below it on the stack.
     */
    @Override
    public void onBackPressed() {
        callBSALoginScreen();
    }

    /**
     * Is validation boolean.
     *
     * @return the boolean
     */
    private boolean isValidation() {
        // The checks run in the same order as the focus listeners and stop at the first failure,
        // so each call sets at most one new error: empty email, then bad format, then empty
        // password.
        if (Validations.isNull(mEdEmail.getText().toString())) {
            mInputEmail.setError(getString(R.string.msg_email_null));
            mInputEmail.setErrorEnabled(true);
            return false;
        }

        // A true result from isInvalidEmail is treated here as an invalid address, the same as in the
        // focus listener.
        if (Validations.isInvalidEmail(mEdEmail.getText().toString())) {
            mInputEmail.setError(getString(R.string.msg_email_valid));
            mInputEmail.setErrorEnabled(true);
            return false;
        }

        if (Validations.isNull(mEdPassword.getText().toString())) {
            // The email has already passed both checks at this point, but it may still show an
            // error from earlier, so that error is cleared here.
            mInputEmail.setErrorEnabled(false);
            mInputPassword.setError(getString(R.string.msg_password_null));
            mInputPassword.setErrorEnabled(true);
            return false;
        }




        // Both errors are cleared only when every field is valid.
        mInputEmail.setErrorEnabled(false);
        mInputPassword.setErrorEnabled(false);

        return true;
    }


    private void callBSALoginScreen() {
        startActivity(new Intent(LeaderLoginActivity.this, BSALoginActivity.class));
        // Finishing here keeps this screen from staying on the stack beneath BSALoginActivity.
        finish();
    }



    private void callHomeScreen() {
        Intent intent = new Intent(LeaderLoginActivity.this, BSAHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the home screen in a fresh task and removes
        // this screen and any earlier ones, so back from home cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void callLoginApi() {

        // Without connectivity no request is made, and the user only sees a toast.
        if (Utility.isConnectivityAvailable(LeaderLoginActivity.this)) {

            HashMap<String, Object> params = new HashMap<>();

            // The role id is fixed at 2, the same value LeaderProfileActivity compares against to
            // show the leader title. The parameter keys come from string resources, so changing a
            // resource changes the request key.
            params.put(getString(R.string.param_RoleId), 2);
            params.put(getString(R.string.param_Email), mEdEmail.getText().toString());
            params.put(getString(R.string.param_Password), mEdPassword.getText().toString());

            FetchServiceManager fetchServiceManager = new FetchServiceManager(LeaderLoginActivity.this, "https://troopadmin.example/api/v2/Service/");
            // The progress dialog opened here is hidden in both the success and the failure
            // callback.
            Utility.onProgressShow(LeaderLoginActivity.this);
            fetchServiceManager.login(params, new APIResultInterface<LoginBean>() {
                @Override
                public void success(LoginBean loginBean) {
                    Utility.onProgressHide();
                    // The whole LoginBean is stored as JSON, not just its data.
                    // LeaderProfileActivity reads it back through PreferenceManager.getLoginDetail
                    // and calls getData on it.
                    if (loginBean.isStatus()) {
                        Gson gson = new Gson();
                        String data =gson.toJson(loginBean);

                        UserPreferences.setIsBSALogin(LeaderLoginActivity.this, true);
                        PreferenceManager.saveLoginDetails(LeaderLoginActivity.this, data);
                        callHomeScreen();

                    }else {
                        showToast(loginBean.getMessage());
                    }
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

        }else {
            showToast(getString(R.string.msg_no_internet_available));
        }


    }





}
