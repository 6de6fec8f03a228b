package com.valdemex.swiftshopper.common.activitys;

/**
 * This activity is used to display the splash screen to user
 */
public class SplashLauncherActivity extends SplashActivity {
}
