package com.valdemex.swiftshopper.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.Utility;

/**
 * Base of the troop fragments: the app's toast, shown over the hosting activity.
 */
public class BSABaseFragment extends Fragment {

    /*{TOAST}*/
    public void showToast(String message) {
        Activity activity = getActivity();
        // Without an activity nothing is shown. The toast is posted to the UI thread and skipped
        // once the activity is finishing.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            try {
                View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_toast, null);
                ((TextView) layout.findViewById(R.id.txt_message)).setText(message);
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setView(layout);
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            } catch (WindowManager.BadTokenException e) {
                Crashlytics.logException(e);
                Utility.log(BSABaseFragment.class, "TOAST -----> " + e.toString());
            }
        });
    }
}
