/*
 * Every helper here catches its own failures. The toast is posted to the UI thread and dropped
 * once the activity is finishing. The keyboard calls report any exception to Crashlytics instead
 * of throwing. Nothing is stored between calls: each method reads the current window, focus or
 * view when it runs.
 */
package com.valdemex.swiftshopper.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.Utility;

/**
 * Base of the troop screens. Subclasses set their own content view and call their init hooks
 * themselves; this class adds the full-screen toggle, the app's toast and keyboard helpers.
 */
public class BSABaseActivity extends AppCompatActivity {

    /**
     * Toggles the full-screen flags of this window; the login screens call it before
     * setContentView.
     */
    public void toggleHideByBar() {
        Utility.toggleHideByBar(getWindow());
    }

    /*{TOAST}*/
    public void showToast(String message) {
        // Posting to the UI thread lets background callers use this; on the UI thread the block
        // runs at once.
        runOnUiThread(() -> {
            // Checked when the block runs, since the activity may start finishing between the post
            // and the run.
            if (isFinishing()) {
                return;
            }
            try {
                View layout = LayoutInflater.from(this).inflate(R.layout.dialog_toast, null);
                ((TextView) layout.findViewById(R.id.txt_message)).setText(message);
                Toast toast = new Toast(getApplicationContext());
                toast.setView(layout);
                // FILL_HORIZONTAL stretches the toast across the bottom of the screen.
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            } catch (WindowManager.BadTokenException e) {
                // The toast is dropped, and the failure is reported and logged.
                Crashlytics.logException(e);
                Utility.log(BSABaseActivity.class, "TOAST -----> " + e.toString());
            }
        });
    }

    /*{CLOSE PINNED KEYBOARD}*/
    public void hideSoftKeyboard() {
        try {
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hideSoftKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // A null view throws inside the try, so the failure is only reported.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /*{OPEN KEYBOARD}*/
    public void showSoftKeyboard(View view) {
        try {
            // Focus comes first so the input method serves this view; SHOW_IMPLICIT lets the
            // system decline to open it.
            view.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
