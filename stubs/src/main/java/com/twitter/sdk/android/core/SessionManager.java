// Stand-in for Twitter Kit (com.twitter.sdk.android.core), the Twitter sign-in SDK, which no registry serves.
// Keeps the active session; with no sign-in service there is never one to keep.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
