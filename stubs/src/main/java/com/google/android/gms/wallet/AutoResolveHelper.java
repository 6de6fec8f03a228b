// Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), which no registry serves.
// Hands the outcome of a payment task back to the activity's onActivityResult. As no payment is ever made,
// the outcome is always RESULT_ERROR with the failure's status.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private static final String EXTRA_STATUS = "com.google.android.gms.wallet.EXTRA_STATUS";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Exception error = completed.getException();
            Status status = error instanceof ApiException
                    ? new Status(((ApiException) error).getStatusCode(), ((ApiException) error).getStatusMessage())
                    : new Status(CommonStatusCodes.ERROR, error != null ? error.getMessage() : "No payment data");
            Intent data = new Intent().putExtra(EXTRA_STATUS, status);
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT).send(RESULT_ERROR);
            } catch (PendingIntent.CanceledException e) {
                Log.e("AutoResolveHelper", "could not deliver the payment result", e);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.<Status>getParcelableExtra(EXTRA_STATUS);
    }
}
