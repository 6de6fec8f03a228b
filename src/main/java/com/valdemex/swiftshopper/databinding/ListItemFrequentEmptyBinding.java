/*
 * Base binding for the list_item_frequent_empty layout. It exposes the add-item image and the
 * search text view as final fields and holds the bound FrequentVM. Every inflate and bind overload
 * passes that layout id to DataBindingUtil, using the default DataBindingComponent when none is
 * given. The concrete subclass supplies setViewModel and the rebinding work.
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
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.ss.viewmodel.FrequentVM;
import com.belmevan.android.themelibrary.customview.ThemeImageView;

public abstract class ListItemFrequentEmptyBinding extends ViewDataBinding {
    @NonNull
    public final ThemeImageView imgAddItem;
    @NonNull
    public final TextView txtSearch;
    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel, so it is null
     * until a model is set.
     */
    @Bindable
    protected FrequentVM mViewModel;

    protected ListItemFrequentEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ThemeImageView imgAddItem, TextView txtSearch) {
        // _localFieldCount is the number of observable sources the subclass will register; the
        // implementation passes 1, for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAddItem = imgAddItem;
        this.txtSearch = txtSearch;
    }

    /**
     * Abstract so the subclass can register the model for change callbacks and schedule a rebind
     * along with storing it.
     */
    public abstract void setViewModel(@Nullable FrequentVM viewModel);

    @Nullable
    public FrequentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemFrequentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFrequentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the new view is added to root; either
        // way the returned binding wraps the newly inflated root view.
        return DataBindingUtil.<ListItemFrequentEmptyBinding>inflate(inflater, R.layout.list_item_frequent_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemFrequentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFrequentEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return DataBindingUtil.<ListItemFrequentEmptyBinding>inflate(inflater, R.layout.list_item_frequent_empty, null, false, bindingComponent);
    }

    public static ListItemFrequentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemFrequentEmptyBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from list_item_frequent_empty; bind reuses the
        // binding already recorded on that view if there is one.
        return (ListItemFrequentEmptyBinding)bind(bindingComponent, view, R.layout.list_item_frequent_empty);
    }
}
