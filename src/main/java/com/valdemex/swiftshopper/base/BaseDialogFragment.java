package com.valdemex.swiftshopper.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the shopping dialogs. onCreateView inflates getLayout() through data binding, creates
 * the view model and calls setViewModel; context and mBaseNavigationActivity are set on attach.
 * The layout's views have the host activity as their context, so the dialog's theme styles the
 * window only.
 *
 * @param <B>  binding of the layout
 * @param <VM> view model handed to the binding
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding, VM> extends AppCompatDialogFragment {

    protected Context context;
    protected BaseNavigationActivity mBaseNavigationActivity;
    protected B binding;
    protected VM viewModel;

    /**
     * Set by showImmersive: the dialog window copies the host's full-screen flags when it starts.
     */
    private boolean mImmersive;

    @LayoutRes
    protected abstract int getLayout();

    protected abstract VM createViewModel();

    protected abstract void setViewModel(B binding, VM viewModel);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseNavigationActivity) {
            mBaseNavigationActivity = (BaseNavigationActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The views are made with the host activity as their context (not the dialog's themed
        // wrapper): the view holders of the dialogs' lists take their context as the host screen.
        LayoutInflater hostInflater = getActivity() != null ? inflater.cloneInContext(getActivity()) : inflater;
        binding = DataBindingUtil.inflate(hostInflater, getLayout(), container, false);
        viewModel = createViewModel();
        setViewModel(binding, viewModel);
        return binding.getRoot();
    }

    /**
     * Shows the dialog over a full-screen host without bringing the system bars back: the window
     * is not focusable while it is shown, takes the host's system UI flags, and is made focusable
     * again afterwards.
     */
    public void showImmersive(FragmentManager manager) {
        mImmersive = true;
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        boolean immersive = mImmersive && window != null && getActivity() != null;
        if (immersive) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        super.onStart();
        if (immersive) {
            window.getDecorView().setSystemUiVisibility(
                    getActivity().getWindow().getDecorView().getSystemUiVisibility());
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Gives the dialog window the host's status bar and navigation bar colours and system UI flags.
     */
    protected void setStatusBarAndNavigationBar(Dialog dialog) {
        Activity activity = getActivity();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (activity == null || window == null) {
            return;
        }
        Window hostWindow = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(hostWindow.getStatusBarColor());
            window.setNavigationBarColor(hostWindow.getNavigationBarColor());
        }
        window.getDecorView().setSystemUiVisibility(hostWindow.getDecorView().getSystemUiVisibility());
    }

    /* ---------------- host screen ---------------- */

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * @param finishHost true closes the hosting screen once the next one is started
     */
    public void launchActivity(Intent intent, boolean finishHost) {
        startActivity(intent);
        FragmentActivity activity = getActivity();
        if (finishHost && activity != null) {
            activity.finish();
        }
    }

    /**
     * Closes the hosting screen with RESULT_OK.
     */
    public void finishWithResultOk() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void showDialogFragment(Fragment targetFragment, AppCompatDialogFragment dialogFragment) {
        if (mBaseNavigationActivity != null) {
            mBaseNavigationActivity.showDialogFragment(targetFragment, dialogFragment,
                    BaseNavigationActivity.DEFAULT_REQUEST_CODE);
        }
    }

    public void showToast(String message) {
        BaseFragment.showToast(getActivity(), message);
    }

    public void hideKeyBoard() {
        if (mBaseNavigationActivity != null) {
            mBaseNavigationActivity.hideKeyBoard();
        }
        // A field inside the dialog has its own window, which the host's call does not reach.
        if (getDialog() != null && getDialog().getCurrentFocus() != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    protected ApiInterface provideApiInterface(String baseUrl) {
        return RetrofitUtils.provideApiInterface(context, baseUrl);
    }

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
}
