/*
 * Declares a view model class with only an empty public constructor.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

public class DashboardActivityViewModel {
    public DashboardActivityViewModel() {
    }
}
