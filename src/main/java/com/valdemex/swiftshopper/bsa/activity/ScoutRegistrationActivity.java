/*
 * Collects a scout's first and last name after a troop QR scan and logs the scout in. The troop id
 * arrives as an intent extra from ScoutLoginActivity and is kept as text in mBarcodeValue.
 * Focus-loss listeners show inline errors as each field is left. The right-hand icon runs
 * isValidation and then callLoginApi, which posts role 3, the troop id and both names. A
 * successful login stores the serialized LoginBean and a BSA-login flag, then opens
 * BSAHomeActivity on a cleared task; back returns to the scanner.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ScoutRegistrationActivity extends BSABaseActivity implements View.OnClickListener {
    private ImageView mImgBack, mImgRight;
    private TextInputLayout mInputFirstName, mInputLastName;
    private EditText mEdFirstName, mEdLastName;

    /**
     * Troop id from the scanned code, kept as text until callLoginApi parses it as an int. It
     * stays null when the intent has no such extra.
     */
    private String mBarcodeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleHideByBar();
        setContentView(R.layout.scout_registration);
        init();
        initControl();
        initListener();
    }

    public void init() {
        mBarcodeValue = null;
        if ((getIntent() != null) && getIntent().hasExtra(getString(R.string.param_TroopId)))
            mBarcodeValue = getIntent().getStringExtra(getString(R.string.param_TroopId));
    }

    public void initControl() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mInputFirstName = (TextInputLayout) findViewById(R.id.input_first_name);
        mEdFirstName = (EditText) findViewById(R.id.ed_first_name);
        mInputLastName = (TextInputLayout) findViewById(R.id.input_last_name);
        mEdLastName = (EditText) findViewById(R.id.ed_last_name);
    }


    public void initListener() {
        mImgBack.setOnClickListener(this);
        mImgRight.setOnClickListener(this);

        // Validation runs only when the field loses focus, so the error appears after the user
        // leaves an empty field, not while typing.
        mEdFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if(Validations.isNull(mEdFirstName.getText().toString())) {
                    mInputFirstName.setError(getString(R.string.msg_first_name_null));
                    mInputFirstName.setErrorEnabled(true);
                }else{
                    mInputFirstName.setErrorEnabled(false);
                    mEdLastName.requestLayout();
                }
            }
        });

        mEdLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Leaving an empty last-name field also clears a first-name error that is no
                // longer true.
                if(Validations.isNull(mEdLastName.getText().toString())) {
                    // The first-name error is hidden here only when a first name is given.
                    if (!Validations.isNull(mEdFirstName.getText().toString())) {
                        mInputFirstName.setErrorEnabled(false);
                    }
                    mInputLastName.setError(getString(R.string.msg_last_name_null));
                    mInputLastName.setErrorEnabled(true);
                }else{
                    mInputLastName.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_right:
                if (isValidation()) {
                    callLoginApi();
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        callScoutLoginScreen();
    }

    /**
     * Checks the first name before the last name and reports only the first empty field, returning
     * false. For example, with both fields empty only the first-name error is set. With only the
     * last name empty, the first-name error is cleared and the last-name error is shown.
     */
    private boolean isValidation() {
        if (Validations.isNull(mEdFirstName.getText().toString())) {
            mInputFirstName.setError(getString(R.string.msg_first_name_null));
            mInputFirstName.setErrorEnabled(true);
            return false;
        } else if (Validations.isNull(mEdLastName.getText().toString())) {
            mInputFirstName.setErrorEnabled(false);
            mInputLastName.setError(getString(R.string.msg_last_name_null));
            mInputLastName.setErrorEnabled(true);
            return false;
        } else {
            mInputFirstName.setErrorEnabled(false);
            mInputLastName.setErrorEnabled(false);
        }
        return true;
    }

    private void callScoutLoginScreen(){
        startActivity(new Intent(this, ScoutLoginActivity.class));
        finish();
    }

    private void callHomeScreen() {
        Intent intent = new Intent(this, BSAHomeActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the scanner and registration screens from the
        // back stack, so back from home cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void callLoginApi() {
        // Without connectivity no request is made and only a toast is shown.
        if (Utility.isConnectivityAvailable(this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(getString(R.string.param_RoleId), 3);
            // The troop id text is sent as a number, for example "42" becomes 42.
            map.put(getString(R.string.param_TroopId), Integer.parseInt(mBarcodeValue));
            map.put(getString(R.string.param_Firstname), mEdFirstName.getText().toString());
            map.put(getString(R.string.param_Lastname), mEdLastName.getText().toString());

            FetchServiceManager fetchServiceManager = new FetchServiceManager(this, "https://api.example/api/v2/Service/");
            // The progress indicator shown here is hidden in both the success and the failure
            // callback.
            Utility.onProgressShow(this);
            fetchServiceManager.login(map, new APIResultInterface<LoginBean>() {
                @Override
                public void success(LoginBean loginBean) {
                    Utility.onProgressHide();
                    // A response with status false is a rejected login. Its message is shown and
                    // the user stays on the form to try again.
                    if (loginBean.isStatus()) {
                        // The whole LoginBean is serialized to Gson JSON text and stored, along
                        // with the flag marking a BSA login.
                        String strLoginBase64 = new Gson().toJson(loginBean);
                        UserPreferences.setIsBSALogin(ScoutRegistrationActivity.this, true);
                        PreferenceManager.saveLoginDetails(ScoutRegistrationActivity.this, strLoginBase64);
                        callHomeScreen();
                    } else {
                        showToast(loginBean.getMessage());
                    }
                }

                @Override
                public void failure(String message) {
                    Utility.onProgressHide();
                    showToast(message);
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
