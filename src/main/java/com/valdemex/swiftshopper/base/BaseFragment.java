package com.valdemex.swiftshopper.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.utils.Utility;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Base of the shopping fragments. onCreateView inflates getLayout() through data binding, creates
 * the view model and calls setViewModel; context and mBaseNavigationActivity are set on attach.
 * Child screens are placed in this fragment's view with id frameLayout, tagged with their class's
 * simple name.
 *
 * @param <B>  binding of the layout
 * @param <VM> view model handed to the binding
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM> extends Fragment {

    protected Context context;
    protected BaseNavigationActivity mBaseNavigationActivity;
    protected B binding;
    protected VM viewModel;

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
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        viewModel = createViewModel();
        setViewModel(binding, viewModel);
        return binding.getRoot();
    }

    /* ---------------- activities ---------------- */

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void launchActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /* ---------------- fragments and dialogs ---------------- */

    /**
     * Replaces the hosting screen's fragment with this one.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (mBaseNavigationActivity != null) {
            mBaseNavigationActivity.replaceFragment(fragment, addToBackStack);
        }
    }

    /**
     * Puts a child screen in this fragment's frameLayout.
     */
    public void replaceSubFragment(Fragment fragment) {
        if (fragment == null || !isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Shows a dialog that reports back to targetFragment.
     */
    public void showDialogFragment(Fragment targetFragment, AppCompatDialogFragment dialogFragment) {
        if (mBaseNavigationActivity != null) {
            mBaseNavigationActivity.showDialogFragment(targetFragment, dialogFragment,
                    BaseNavigationActivity.DEFAULT_REQUEST_CODE);
        }
    }

    /* ---------------- messages ---------------- */

    public void showToast(String message) {
        showToast(getActivity(), message);
    }


    /**
     * Safe from any thread; nothing is shown without an activity or with an empty message.
     */
    public static void showToast(Activity activity, String message) {
        if (activity == null || TextUtils.isEmpty(message)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* ---------------- network ---------------- */

    protected ApiInterface provideApiInterface(String baseUrl) {
        return RetrofitUtils.provideApiInterface(context, baseUrl);
    }

    protected HashMap<String, String> provideDealsTokenHeaders() {
        return RetrofitUtils.provideDealsTokenHeaders(context);
    }

    public boolean isInternetAvailable() {
        return context != null && Utility.isConnectivityAvailable(context);
    }

    public void showNoInternetConnection() {
        if (context != null) {
            showToast(context.getString(R.string.msg_no_internet_available));
        }
    }

    /* ---------------- keyboard ---------------- */

    public void hideKeyBoard() {
        if (mBaseNavigationActivity != null) {
            mBaseNavigationActivity.hideKeyBoard();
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
}
