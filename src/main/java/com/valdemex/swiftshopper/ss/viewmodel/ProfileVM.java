/*
 * Builds the request that fetches the user's profile, setting its user id to the stored user id as
 * a string. The Context used to read preferences comes from the binding's root view, so setBinding
 * must be called before getUserProfile.
 */
package com.valdemex.swiftshopper.ss.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.valdemex.swiftshopper.databinding.ProfileAB;
import com.valdemex.swiftshopper.service.data.models.request.GetUserProfile;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

public class ProfileVM extends BaseObservable {

    private ProfileAB mBinding;

    public void setBinding(ProfileAB binding) {
        mBinding = binding;
    }

    public GetUserProfile getUserProfile() {
        GetUserProfile request = new GetUserProfile();
        request.userId = String.valueOf(UserPreferences.getUserId(getContext()));
        return request;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

}
