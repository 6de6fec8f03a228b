package com.valdemex.swiftshopper.model.custom;

import android.support.annotation.ArrayRes;
import android.support.annotation.DrawableRes;

/**
 * One page of the introduction pager: a screenshot and the string array of points shown under it.
 */
public class IntroductionModel {

    @DrawableRes
    private final int image;
    @ArrayRes
    private final int points;

    public IntroductionModel(@DrawableRes int image, @ArrayRes int points) {
        this.image = image;
        this.points = points;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    @ArrayRes
    public int getPoints() {
        return points;
    }
}
