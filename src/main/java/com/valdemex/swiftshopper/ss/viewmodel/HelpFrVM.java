package com.valdemex.swiftshopper.ss.viewmodel;

import android.support.annotation.DrawableRes;

/**
 * One help page: its description and image. Fixed once built; HelpFrABImpl reads both when the
 * view model is set.
 */
public class HelpFrVM {

    private final String description;
    @DrawableRes
    private final int image;

    public HelpFrVM(String description, @DrawableRes int image) {
        this.description = description;
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }
}
