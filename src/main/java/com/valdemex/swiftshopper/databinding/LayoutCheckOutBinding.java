/*
 * Declares the typed handle for the check-out screen layout, with nine view references exposed by
 * id, three bindable variables (mIsTrunoEnabled, mVisibility, mViewModel) and static factories
 * that inflate or attach the layout. Every inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.layout_check_out, and uses the
 * default DataBindingComponent when none is given. The constructor fills the view fields once and
 * they are final. The variables are written only through the abstract setters, which
 * LayoutCheckOutBindingImpl implements to mark work for the next binding pass, and the getters
 * read back the stored value.
 */
package com.valdemex.swiftshopper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.CheckOutListVM;
import com.valdemex.swiftshopper.utils.CustomFrameLayout;
import com.valdemex.swiftshopper.widget.CustomToolbar;
import com.valdemex.swiftshopper.widget.CustomViewPager;
import com.valdemex.swiftshopper.widget.RotateLayout;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public abstract class LayoutCheckOutBinding extends ViewDataBinding {
    @NonNull
    public final CustomFrameLayout customFrameLayout;
    @NonNull
    public final CustomToolbar customToolbar;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgRetake;
    @NonNull
    public final ThemeImageView imgRotate;
    @NonNull
    public final LinearLayout rlyFooter;
    @NonNull
    public final RotateLayout rotateLayout;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final CustomViewPager viewPager;
    // variables
    @Bindable
    protected boolean mIsTrunoEnabled;
    /**
     * Read by the implementing class when it decides whether the included loading view is shown.
     */
    @Bindable
    protected boolean mVisibility;
    @Bindable
    protected CheckOutListVM mViewModel;

    /**
     * Receives views that the subclass has already located and stores them. localFieldCount tells
     * the base class how many observable fields this binding may track.
     */
    protected LayoutCheckOutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomFrameLayout customFrameLayout, CustomToolbar customToolbar, ImageView imgDelete,
                                    ImageView imgRetake, ThemeImageView imgRotate, LinearLayout rlyFooter, RotateLayout rotateLayout, TextView txtStatus, CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.customFrameLayout = customFrameLayout;
        this.customToolbar = customToolbar;
        this.imgDelete = imgDelete;
        this.imgRetake = imgRetake;
        this.imgRotate = imgRotate;
        this.rlyFooter = rlyFooter;
        this.rotateLayout = rotateLayout;
        this.txtStatus = txtStatus;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the value and marks it for the next binding pass.
     */
    public abstract void setIsTrunoEnabled(boolean isTrunoEnabled);

    public abstract void setVisibility(boolean visibility);

    /**
     * Accepts null, and getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable CheckOutListVM viewModel);

    @Nullable
    public CheckOutListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the last stored value, which is false until a setter runs.
     */
    public boolean getVisibility() {
        return mVisibility;
    }

    public boolean getIsTrunoEnabled() {
        return mIsTrunoEnabled;
    }

    /**
     * When isRoot is true the root is attached to viewGroup; when it is false, viewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static LayoutCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot) {
        return inflate(inflater, viewGroup, isRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean isRoot, @Nullable DataBindingComponent component) {
        return (LayoutCheckOutBinding) DataBindingUtil.<LayoutCheckOutBinding>inflate(inflater, R.layout.layout_check_out, viewGroup, isRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the root, so the caller must add it to a view
     * hierarchy.
     */
    @NonNull
    public static LayoutCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (LayoutCheckOutBinding) DataBindingUtil.<LayoutCheckOutBinding>inflate(inflater, R.layout.layout_check_out, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one. The result is
     * cast, so view must come from R.layout.layout_check_out.
     */
    public static LayoutCheckOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCheckOutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutCheckOutBinding) bind(component, view, R.layout.layout_check_out);
    }
}
