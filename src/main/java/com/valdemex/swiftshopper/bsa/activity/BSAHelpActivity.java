/*
 * Shows a static help layout that finishes on back; its init, initControl and initListener steps
 * are empty, so the screen adds no behaviour of its own.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.os.Bundle;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;

public class BSAHelpActivity extends BSABaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsa_helps);

        init();
        initControl();
        initListener();
    }

    public void init() {
    }

    public void initControl() {
    }

    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
