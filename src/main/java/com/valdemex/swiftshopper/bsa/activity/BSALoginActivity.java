/*
 * Offers a choice between leader and scout login and sends each choice to its own login screen,
 * finishing itself so it does not stay on the back stack. Back, from the system key or the back
 * image, opens the general login screen instead of returning to the previous one, and tells it
 * which screen called it.
 */
package com.valdemex.swiftshopper.bsa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BSABaseActivity;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;

public class BSALoginActivity extends BSABaseActivity implements View.OnClickListener {

    private ImageView mImgLeader;
    private ImageView mImgScout;
    private ImageView mImgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleHideByBar();
        setContentView(R.layout.bsa_login);

        init();
        initControl();
        initListener();
    }

    public void init() {
    }

    public void initControl() {
        mImgLeader = (ImageView) findViewById(R.id.img_leader);
        mImgScout = (ImageView) findViewById(R.id.img_scout);
        mImgBack = (ImageView) findViewById(R.id.img_back);
    }

    public void initListener() {
        mImgLeader.setOnClickListener(this);
        mImgScout.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back never simply pops this screen; it always hands off to the general login screen.
        callLoginScreen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_leader:
                callLeaderLoginScreen();
                break;
            case R.id.img_scout:
                callScoutLoginScreen();
                break;
        }
    }

    private void callLoginScreen() {
        Intent intent = new Intent(BSALoginActivity.this, LoginActivity.class);
        // This class's simple name is passed as the screen type so the login screen can tell where
        // the user came from.
        intent.putExtra(getString(R.string.intent_screen_type), BSALoginActivity.class.getSimpleName());
        startActivity(intent);
        // Finishing after each start keeps only the new screen, so pressing back there will not
        // land here.
        finish();
    }

    private void callLeaderLoginScreen() {
        Intent intent = new Intent(BSALoginActivity.this, LeaderLoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void callScoutLoginScreen() {
        Intent intent = new Intent(BSALoginActivity.this, ScoutLoginActivity.class);
        startActivity(intent);
        finish();
    }

}
