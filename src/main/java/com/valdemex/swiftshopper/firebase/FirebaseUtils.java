package com.valdemex.swiftshopper.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.utils.preferences.NotificationDeviceTokenPreference;

import java.util.UUID;

import io.reactivex.Observable;

/**
 * Push-notification token of this install. The build has no Firebase messaging, so the token is
 * one generated the first time it is asked for and kept in NotificationDeviceTokenPreference; the
 * same token comes back on every later call.
 */
public class FirebaseUtils {

    private FirebaseUtils() {
    }

    /**
     * Emits the device token once, then completes.
     */
    public static Observable<String> getFirebaseDeviceToken() {
        return Observable.fromCallable(() -> {
            Context context = MySwiftShopper.getInstance();
            synchronized (FirebaseUtils.class) {
                String token = NotificationDeviceTokenPreference.retrieveFCMDeviceToken(context);
                if (TextUtils.isEmpty(token)) {
                    token = UUID.randomUUID().toString();
                    NotificationDeviceTokenPreference.saveFCMDeviceToken(context, token);
                }
                return token;
            }
        });
    }
}
