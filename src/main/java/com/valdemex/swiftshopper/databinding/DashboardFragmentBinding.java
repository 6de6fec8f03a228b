/*
 * Exposes the two dashboard cards and their labels from the fragment_dashboard layout, together
 * with two bindable inputs: a view model and an in-store-device flag. The getters return the
 * stored fields, while both setters are left to the subclass the library creates for this layout.
 * Each inflate and bind overload passes the same layout id to DataBindingUtil, which builds that
 * subclass and hands its views to the protected constructor.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.DashboardFragmentViewModel;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvDashboardPlan;

    @NonNull
    public final CardView cvDashboardShop;

    @NonNull
    public final TextView tvDashboardPlan;

    @NonNull
    public final TextView tvDashboardShop;

    /**
     * Returned by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected DashboardFragmentViewModel mViewModel;

    /**
     * Holds false until setIsInStoreDevice is called, since it is an uninitialised Java boolean
     * field.
     */
    @Bindable
    protected boolean mIsInStoreDevice;

    /**
     * Only stores the four views; _localFieldCount tells the base class how many objects the
     * subclass observes.
     */
    protected DashboardFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cvDashboardPlan, CardView cvDashboardShop, TextView tvDashboardPlan, TextView tvDashboardShop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvDashboardPlan = cvDashboardPlan;
        this.cvDashboardShop = cvDashboardShop;
        this.tvDashboardPlan = tvDashboardPlan;
        this.tvDashboardShop = tvDashboardShop;
    }

    public abstract void setViewModel(@Nullable DashboardFragmentViewModel viewModel);

    @Nullable
    public DashboardFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass, which decides how the flag reaches the views.
     */
    public abstract void setIsInStoreDevice(boolean isInStoreDevice);

    public boolean getIsInStoreDevice() {
        return mIsInStoreDevice;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DashboardFragmentBinding>inflate(inflater, R.layout.fragment_dashboard, null, false, bindingComponent);
    }

    public static DashboardFragmentBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_dashboard, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library creates this type's subclass for this layout id.
        return (DashboardFragmentBinding) bind(bindingComponent, view, R.layout.fragment_dashboard);
    }
}
