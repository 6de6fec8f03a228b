/*
 * Shows a dialog with first and last name fields prefilled from a scout and, on save, hands the
 * edited names to an UpdateScoutInterface listener. onCreate sizes the window and wires both
 * buttons to onClick. Save first runs isCheckValidation, which refuses empty or unchanged names
 * with a custom toast, while cancel skips validation. Both buttons hide the soft keyboard, notify
 * the listener when one was given, and dismiss the dialog.
 */
package com.valdemex.swiftshopper.bsa.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseFragment;
import com.valdemex.swiftshopper.service.data.models.bsa.Scout;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.Validations;

public class DialogUpdateScoutName extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private Scout mScoutBean;
    private UpdateScoutInterface mListener;
    private Button mBtnSave, mBtnCancel;
    private EditText mEdtFirstName, mEdtLastName;

    public interface UpdateScoutInterface {
        void save(String firstName, String lastName);

        void cancel();
    }

    public DialogUpdateScoutName(Activity activity, Scout bean, UpdateScoutInterface listener) {
        super(activity);
        this.mScoutBean = bean;
        this.mActivity = activity;
        this.mListener = listener;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature request comes before super.onCreate and setContentView, since
        // features must be requested before content is added.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_update_scout);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything but width and height as the window
        // had them. The dialog then spans the full width and fits its content's height.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // initControl must follow setContentView, because its findViewById calls look up views in
        // the inflated layout.
        initControl();
        mBtnSave.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    private void initControl() {
        mBtnSave = findViewById(R.id.btn_save);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mEdtFirstName = findViewById(R.id.edt_first_name);
        mEdtLastName = findViewById(R.id.edt_last_name);

        if (mScoutBean != null) {
            mEdtFirstName.setText(Validations.isNullThenEmpty(mScoutBean.getFirstname()));
            mEdtLastName.setText(Validations.isNullThenEmpty(mScoutBean.getLastname()));
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own message. First the
     * first name is tested with Validations.isNull, then the last name, then both names are
     * compared with the scout's current ones, so a save that changes nothing is refused.
     */
    private boolean isCheckValidation() {
        if (Validations.isNull(mEdtFirstName.getText().toString())) {
            showToast(mActivity.getString(R.string.msg_first_name_null));
            return false;
        } else if (Validations.isNull(mEdtLastName.getText().toString())) {
            showToast(mActivity.getString(R.string.msg_last_name_null));
            return false;
        } else if (Validations.isEqual(mEdtFirstName.getText().toString(), mScoutBean.getFirstname()) &&
                Validations.isEqual(mEdtLastName.getText().toString(), mScoutBean.getLastname())) {
            showToast(mActivity.getString(R.string.msg_first_last_name_same));
            return false;
        } else
            return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (isCheckValidation()) {
                    hideSoftKeyboard();
                    // Both edit fields live in the dialog's window, so the last-name field's
                    // window token closes the keyboard whichever field had focus. The no-argument
                    // call works from the activity's focused view instead.
                    hideSoftKeyboard(mEdtLastName);
                    if (mListener != null) {
                        mListener.save(mEdtFirstName.getText().toString(), mEdtLastName.getText().toString());
                    }
                    // The dialog closes only after a valid save. A failed check leaves it open
                    // with the toast shown.
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                hideSoftKeyboard();
                hideSoftKeyboard(mEdtLastName);
                if (mListener != null)
                    mListener.cancel();
                dismiss();
                break;
        }
    }

    /*{TOAST}*/
    public void showToast(String message) {
        // Toast work is posted to the activity's UI thread, so this may be called from any thread.
        // Nothing happens without an activity or once it is finishing.
        if (mActivity != null)
            mActivity.runOnUiThread(() -> {
                if (mActivity.isFinishing())
                    return;
                // A BadTokenException from showing the toast is sent to Crashlytics and logged
                // under the BSABaseFragment class, so a failed toast does not crash the dialog.
                try {
                    //inflate view
                    View custom_view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast, null);
                    ((TextView) custom_view.findViewById(R.id.txt_message)).setText(message);

                    Toast mToast = new Toast(mActivity.getApplicationContext());
                    mToast.setView(custom_view);
                    mToast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.show();
                } catch (WindowManager.BadTokenException e) {
                    Crashlytics.logException(e);
                    Utility.log(BSABaseFragment.class, "TOAST -----> " + e.toString());
                }
            });
    }

    /*{CLOSE PINNED KEYBOARD}*/
    public void hideSoftKeyboard() {
        try {
            // Without a focused view in the activity, no token-based hide happens, but the
            // activity's soft input mode is still set to always hidden.
            if (mActivity.getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
            }
            if (mActivity.getWindow() != null)
                mActivity.runOnUiThread(() -> mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
        } catch (Exception e) {
            // Any exception is reported to Crashlytics and swallowed, so keyboard handling never
            // stops the save or cancel flow.
            Crashlytics.logException(e);
        }
    }

    public void hideSoftKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (mActivity.getWindow() != null)
                mActivity.runOnUiThread(() -> mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
