/*
 * Holds four sort choices as bindable flags that are kept mutually exclusive. Setting any one to
 * true clears the other three; setting one to false changes only that one, so all four can end up
 * false. Only the flag passed to a setter raises a change notice, because the others are cleared
 * through their fields.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class SettingsVM extends BaseObservable {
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
        // Example: with alphabetically true, setDefaultC(true) leaves defaultC true and
        // alphabetically false, while setDefaultC(false) would leave alphabetically true.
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
