/*
 * Holds four sort choices as bindable flags, with the same rules as SettingsVM. Turning one on
 * through its setter clears the other three; turning one off touches no other flag. A change
 * notice goes out only for the flag being set, since the cleared flags change through their fields
 * and raise none.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class SortByViewModel extends BaseObservable {

    private boolean mIsDefaultC;
    private boolean mIsAlphabetically;
    private boolean mIsCategory;
    private boolean mIsAisleNumber;



    @Bindable
    public boolean isDefaultC() {
        return mIsDefaultC;
    }

    public void setDefaultC(boolean defaultC) {
        mIsDefaultC = defaultC;
        notifyPropertyChanged(2);
        if (defaultC) {
            mIsAlphabetically = false;
            mIsCategory = false;
            mIsAisleNumber = false;
        }
    }

    @Bindable
    public boolean isAlphabetically() {
        return mIsAlphabetically;
    }

    public void setAlphabetically(boolean alphabetically) {
        mIsAlphabetically = alphabetically;
        notifyPropertyChanged(24);
        if (alphabetically) {
            mIsDefaultC = false;
            mIsCategory = false;
            mIsAisleNumber = false;
        }
    }

    @Bindable
    public boolean isCategory() {
        return mIsCategory;
    }

    public void setCategory(boolean category) {
        mIsCategory = category;
        notifyPropertyChanged(37);
        // Example: after setAisleNumber(true), calling setCategory(true) leaves category true and
        // aisleNumber false, but only the category notice is raised, so this call does not refresh
        // a view bound to aisleNumber.
        if (category) {
            mIsAlphabetically = false;
            mIsDefaultC = false;
            mIsAisleNumber = false;
        }
    }

    @Bindable
    public boolean isAisleNumber() {
        return mIsAisleNumber;
    }

    public void setAisleNumber(boolean aisleNumber) {
        mIsAisleNumber = aisleNumber;
        notifyPropertyChanged(36);
        if (aisleNumber) {
            mIsAlphabetically = false;
            mIsDefaultC = false;
            mIsCategory = false;
        }
    }
}
