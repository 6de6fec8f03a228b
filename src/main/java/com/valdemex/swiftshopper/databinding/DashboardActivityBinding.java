/*
 * Gives typed access to the dashboard screen's drawer, side menu, toolbar and list, plus a slot
 * for its view model, all tied to the activity_dashboard layout. Each inflate and bind overload
 * passes that layout id to DataBindingUtil. The library builds the concrete subclass for the
 * layout, and that subclass hands the found views to the protected constructor.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.DashboardActivityViewModel;
import com.valdemex.swiftshopper.widget.CustomToolbar;

public abstract class DashboardActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clSideMenu;

    @NonNull
    public final CustomToolbar customToolbar;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Typed only as View, so callers must cast it to use anything beyond the base View API.
     */
    @NonNull
    public final View frameLayout;

    @NonNull
    public final ImageButton ibSideMenuClose;

    @NonNull
    public final TextView ivSideMenu;

    @NonNull
    public final ListView lvDashboard;

    /**
     * Returned by getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected DashboardActivityViewModel mViewModel;

    /**
     * Only stores the views; the subclass passes zero for _localFieldCount because it observes no
     * objects.
     */
    protected DashboardActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clSideMenu, CustomToolbar customToolbar, DrawerLayout drawerLayout, View frameLayout
        , ImageButton ibSideMenuClose, TextView ivSideMenu, ListView lvDashboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSideMenu = clSideMenu;
        this.customToolbar = customToolbar;
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        this.ibSideMenuClose = ibSideMenuClose;
        this.ivSideMenu = ivSideMenu;
        this.lvDashboard = lvDashboard;
    }

    public abstract void setViewModel(@Nullable DashboardActivityViewModel viewModel);

    @Nullable
    public DashboardActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the returned root to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DashboardActivityBinding>inflate(inflater, R.layout.activity_dashboard, null, false, bindingComponent);
    }

    public static DashboardActivityBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_dashboard, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the library creates this type's subclass for this layout id.
        return (DashboardActivityBinding) bind(bindingComponent, view, R.layout.activity_dashboard);
    }
}
