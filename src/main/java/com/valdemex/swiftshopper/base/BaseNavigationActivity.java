package com.valdemex.swiftshopper.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.aesthetic.Aesthetic;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every shopping screen. onCreate inflates getLayout() through data binding, sets it as
 * the content view, creates the view model and then calls setViewModel, all inside
 * super.onCreate of the subclass; binding and viewModel are set before setViewModel runs.
 * Fragments are placed in the view with id frameLayout and tagged with their class's simple name,
 * the tag findFragment and BaseViewHolder look them up by.
 *
 * @param <B>  binding of the layout
 * @param <VM> view model handed to the binding
 */
public abstract class BaseNavigationActivity<B extends ViewDataBinding, VM> extends AppCompatActivity {

    /**
     * Request code used when a dialog reports back to a target fragment without a code of its own.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    protected B binding;
    protected VM viewModel;

    @LayoutRes
    protected abstract int getLayout();

    protected abstract VM createViewModel();

    protected abstract void setViewModel(B binding, VM viewModel);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theming library must know the activity before any view reads its colours.
        Aesthetic.attach(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayout(), null, false);
        setContentView(binding.getRoot());
        viewModel = createViewModel();
        setViewModel(binding, viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Aesthetic.resume(this);
        // On an in-store device every screen is full screen; dialogs and other windows may have
        // brought the system bars back meanwhile.
        InStoreDeviceUtil.applyInStoreDeviceScreenSettings(this);
    }

    @Override
    protected void onPause() {
        Aesthetic.pause(this);
        super.onPause();
    }

    /* ---------------- activities ---------------- */

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * @param finishCurrent true closes this screen once the next one is started
     */
    public void launchActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void launchActivity(Intent intent, int requestCode, boolean finishCurrent) {
        startActivityForResult(intent, requestCode);
        if (finishCurrent) {
            finish();
        }
    }

    public void finishWithResultOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void finishWithResultOk(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void finishWithResultCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Default back handling (pops this screen's fragment back stack, else finishes), whatever
     * onBackPressed does in the subclass. The caller sees RESULT_CANCELED without data.
     */
    public void back() {
        hideKeyBoard();
        super.onBackPressed();
    }

    /**
     * Leaves this screen with RESULT_CANCELED and an empty Intent: callers read a cancel that
     * carries data as "return to the home screen" and rebuild it.
     */
    protected void backToHome() {
        hideKeyBoard();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /* ---------------- messages and dialogs ---------------- */

    /**
     * Safe from any thread; an empty message shows nothing.
     */
    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        runOnUiThread(() -> {
            if (!isFinishing()) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(@StringRes int message) {
        showToast(getString(message));
    }

    public void showDialogFragment(AppCompatDialogFragment dialogFragment) {
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
    }

    /**
     * Shows the dialog with targetFragment as its target. The dialog goes to the manager that
     * holds the target (a target in another manager is refused by the fragment library).
     */
    public void showDialogFragment(Fragment targetFragment, AppCompatDialogFragment dialogFragment, int requestCode) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (targetFragment != null) {
            dialogFragment.setTargetFragment(targetFragment, requestCode);
            if (targetFragment.getFragmentManager() != null) {
                fragmentManager = targetFragment.getFragmentManager();
            }
        }
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
    }

    /* ---------------- fragments ---------------- */

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        hideKeyBoard();
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * A fragment of this screen, found by its class's simple name, or null.
     */
    public Fragment findFragment(Class fragmentClass) {
        return getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
    }

    /**
     * A fragment placed inside one of this screen's fragments (such as the bottom tabs' child
     * screens), found by its class's simple name, or null.
     */
    public Fragment findFragmentFromSub(Class fragmentClass) {
        for (Fragment parent : getSupportFragmentManager().getFragments()) {
            if (parent != null && parent.isAdded()) {
                Fragment fragment = parent.getChildFragmentManager()
                        .findFragmentByTag(fragmentClass.getSimpleName());
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Told by a fragment of this screen that it has put another child screen in place. The
     * keyboard of the previous child screen is closed.
     */
    public void subFragmentReplaced(BaseFragment fragment) {
        hideKeyBoard();
    }

    /* ---------------- keyboard ---------------- */

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = getCurrentFocus();
        if (view == null) {
            view = getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused view.
     */
    public void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /* ---------------- event bus ---------------- */

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /* ---------------- connectivity ---------------- */

    public boolean isInternetAvailable() {
        return Utility.isConnectivityAvailable(this);
    }

    public void showNoInternetConnection() {
        showToast(R.string.msg_no_internet_available);
    }
}
