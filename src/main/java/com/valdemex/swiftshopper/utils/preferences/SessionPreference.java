/*
 * Issues a session id equal to its creation time in epoch milliseconds, replacing it with the
 * current time once it gets too old.
 */
package com.valdemex.swiftshopper.utils.preferences;

import android.content.Context;

import com.valdemex.swiftshopper.R;

//session id expire after 30 hours
public class SessionPreference {
    /**
     * Milliseconds: 1800 × 60 × 1000 = 108,000,000, i.e. 1800 minutes.
     */
    private static final long DIFFERENCE_IN_MINUTES = 1800 * 60 * 1000L;

    public static long getSessionId(Context context) {
        long storedSessionId = Preferences.getLongPreference(context, R.string.pref_session_id, 0);
        // Zero means no id is stored yet, also after clearAllPreferences.
        if (storedSessionId == 0) {
            storedSessionId = System.currentTimeMillis();
            Preferences.setLongPreference(context, R.string.pref_session_id, storedSessionId);
        } else if ((System.currentTimeMillis() - storedSessionId) > DIFFERENCE_IN_MINUTES ) {
            storedSessionId = System.currentTimeMillis();
            Preferences.setLongPreference(context, R.string.pref_session_id, storedSessionId);
        }
        return storedSessionId;
    }

}
