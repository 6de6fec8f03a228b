/*
 * Declares a data-binding observable class that adds no members of its own.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

public class FaqVM extends BaseObservable {
}
