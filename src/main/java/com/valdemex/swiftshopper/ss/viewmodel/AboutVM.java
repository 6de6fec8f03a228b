/*
 * Observable model that adds no properties or behavior to BaseObservable.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;

public class AboutVM extends BaseObservable {
}
