/*
 * Holds two push-notification identifiers as separate strings in the shared Preferences store: an
 * AWS SNS endpoint ARN and an FCM device token.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

public class NotificationDeviceTokenPreference extends Preferences {

    public static void saveAWSSNSEndpointARN(Context context, String EndpointARN) {
        Preferences.setStringPreference(context, R.string.pref_aws_endpoint_arn, EndpointARN);
    }

    public static String retrieveAWSSNSEndpointARN(Context context) {
        // Both readers return an empty string when the matching save method has not run since the
        // store was last cleared.
        return Preferences.getStringPreference(context, R.string.pref_aws_endpoint_arn, "");
    }

    public static void saveFCMDeviceToken(Context context, String deviceToken) {
        Preferences.setStringPreference(context, R.string.pref_fcm_device_token, deviceToken);
    }

    public static String retrieveFCMDeviceToken(Context context) {
        return Preferences.getStringPreference(context, R.string.pref_fcm_device_token, "");
    }
}
