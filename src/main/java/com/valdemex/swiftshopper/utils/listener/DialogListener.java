package com.valdemex.swiftshopper.utils.listener;

/**
 * An interface for listening SIgn in / Sign up dialog Events like skip log in
 */
public interface DialogListener {
    /**
     * Takes no arguments; the implementer decides what follows a skipped login.
     */
    void onSkipLogin();
}
