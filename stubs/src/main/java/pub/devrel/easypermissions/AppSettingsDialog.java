// Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel:easypermissions; the served 3.0.0 is built on
// AndroidX, the app on android.support). A dialog that sends the user to the app's system settings screen;
// the host's onActivityResult gets DEFAULT_SETTINGS_REQ_CODE when the user comes back.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {

    /**
     * The library uses 16061 here.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 7001;

    private static final String DEFAULT_TITLE = "Permissions required";
    private static final String DEFAULT_RATIONALE =
            "A permission this feature needs was turned down for good. You can allow it in the app's settings.";

    private final Activity activity;
    private final Fragment fragment;
    private final String title;
    private final String rationale;
    private final String positiveButton;
    private final String negativeButton;

    private AppSettingsDialog(Builder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        Context context = builder.context;
        // The title is fixed in this stub, unlike the library, whose Builder also has setTitle.
        title = DEFAULT_TITLE;
        rationale = builder.rationaleRes != 0 ? context.getString(builder.rationaleRes) : DEFAULT_RATIONALE;
        positiveButton = context.getString(builder.positiveRes != 0 ? builder.positiveRes : android.R.string.ok);
        negativeButton = context.getString(builder.negativeRes != 0 ? builder.negativeRes : android.R.string.cancel);
    }

    public void show() {
        Context context = fragment != null ? fragment.requireContext() : activity;
        // Cancel only closes this dialog, so the host gets no onActivityResult. In the library the
        // dialog runs in its own activity, and Cancel still returns DEFAULT_SETTINGS_REQ_CODE to
        // the host.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> openSettings(context))
                .setNegativeButton(negativeButton, null)
                .show();
    }

    private void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (fragment != null) {
            fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
        } else {
            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
        }
    }

    public static class Builder {

        private final Activity activity;
        private final Fragment fragment;
        private final Context context;
        private int rationaleRes;
        private int positiveRes;
        private int negativeRes;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
            this.fragment = null;
            this.context = activity;
        }

        public Builder(@NonNull Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
            this.context = fragment.requireContext();
        }

        public Builder setRationale(@StringRes int rationale) {
            rationaleRes = rationale;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text) {
            positiveRes = text;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text) {
            negativeRes = text;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
