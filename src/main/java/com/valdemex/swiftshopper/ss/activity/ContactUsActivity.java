/*
 * Shows the contact-us screen bound to a ContactUsVM, with a toolbar titled by the contact_us
 * string whose back icon calls back() and whose logo calls backToHome().
 */
package com.valdemex.swiftshopper.ss.activity;

import android.content.Context;
import android.content.Intent;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.databinding.ContactUsAB;
import com.valdemex.swiftshopper.ss.viewmodel.ContactUsVM;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;

public class ContactUsActivity extends BaseNavigationActivity<ContactUsAB, ContactUsVM> {

    public static final int RC_CONTACT_US = 221;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    protected ContactUsVM createViewModel() {
        return new ContactUsVM();
    }

    @Override
    protected void setViewModel(ContactUsAB binding, ContactUsVM viewModel) {
        binding.setViewModel(viewModel);
        setToolbar();
    }

    /**
     * The back icon and the logo lead to different places: back() versus backToHome().
     */
    private void setToolbar() {
        ContactUsActivity activity = ContactUsActivity.this;
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, v -> activity.back())
                .setLogo(CheckInPreference.getSmallLogo(this), v -> activity.backToHome())
                .setTitle(getString(R.string.contact_us),null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us;
    }
}
