/*
 * Binds a ListsVM to the lists screen. It shows the selected list's name and the estimated total
 * as currency, keeps the current item's name in tietLists in both directions, and sets the
 * visibility of the included loading view. Setters and change callbacks OR bits into mDirtyFlags
 * under the instance lock. executeBindings takes those bits and recomputes and writes only the
 * parts whose bits are set. The view model's current item is registered in slot 0 during
 * executeBindings itself, so each recompute moves that observer onto whichever item is current.
 * The included binding mboundView01 follows this one for invalidation, pending checks, lifecycle
 * owner and execution.
 */
package com.valdemex.swiftshopper.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.ss.viewmodel.ListsVM;

public class ListsABImpl extends ListsAB  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 15 binding slots. The root, slot 0, includes layout_loading_view, whose
        // binding lands in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {5},
            new int[] {
                com.valdemex.swiftshopper.R.layout.layout_loading_view});
        // Views reached by id fill slots 4 and 6 to 14. Slots 1 to 3 hold the selected-list text,
        // tietLists and txtTotal, which the constructor picks out by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.cl_lists_1, 6);
        sViewsWithIds.put(R.id.tv_lists_edit, 7);
        sViewsWithIds.put(R.id.tv_lists_share_your_list, 8);
        sViewsWithIds.put(R.id.ll_lists, 9);
        sViewsWithIds.put(R.id.srl_lists, 10);
        sViewsWithIds.put(R.id.rcy_list, 11);
        sViewsWithIds.put(R.id.tvTapToScan, 12);
        sViewsWithIds.put(R.id.ll_lists_total, 13);
        sViewsWithIds.put(R.id.tv_lists_estimated_total, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final LayoutLoadingViewBinding mboundView01;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tietListsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userListItemWithCartQty.name
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tietLists);
            // viewModel
            ListsVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userListItemWithCartQty
            UserListItemWithCartQty viewModelUserListItemWithCartQty = null;
            // viewModel.userListItemWithCartQty != null
            boolean viewModelUserListItemWithCartQtyJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserListItemWithCartQty = viewModel.userListItemWithCartQty;

                viewModelUserListItemWithCartQtyJavaLangObjectNull = (viewModelUserListItemWithCartQty) != (null);
                if (viewModelUserListItemWithCartQtyJavaLangObjectNull) {




                    viewModelUserListItemWithCartQty.setName(callbackArg_0);
                }
            }
        }
    };

    public ListsABImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListsABImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for the current list item and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[14]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[12]
            , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutLoadingViewBinding) bindings[5];
        // Registers the included loading-view binding as part of this one.
        setContainedBinding(this.mboundView01);
        this.tietLists.setTag(null);
        this.tvListsSelectedList.setTag(null);
        this.txtTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is set only here. It is included in every recompute mask, and it is the
                // only bit that installs the text watcher, so the first pass writes every view.
                // The included binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 sets visibility and id 34 sets the view model. A null value for 21 fails when it
        // is unboxed to boolean.
        if (21 == variableId) {
            setVisibility((boolean) variable);
        }
        else if (34 == variableId) {
            setViewModel((ListsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x24 mask, so a visibility change updates just the
            // loading view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListsVM ViewModel) {
        // Observes the new view model in slot 1. Bit 0x2 belongs to the 0x22, 0x32 and 0x2b masks,
        // so the list name, the total and the item name are all refreshed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserListItemWithCartQty((com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty) object, fieldId);
            case 1 :
                return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.ListsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserListItemWithCartQty(com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty ViewModelUserListItemWithCartQty, int fieldId) {
        // Field id 0 sets 0x1 and 32 sets 0x8. Both appear only in the 0x2b and 0x3b masks, so
        // only the text in tietLists is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ListsVM ViewModel, int fieldId) {
        // Field id 0 sets 0x2, which refreshes all three texts. Field id 17 sets 0x10, which
        // appears only in the 0x32 mask and so recomputes only the estimated total.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes made during the pass count
            // toward the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibility = mVisibility;
        com.valdemex.swiftshopper.ss.viewmodel.ListsVM viewModel = mViewModel;
        java.lang.String relatedStringFormatExtendedStrin2 = null;
        java.lang.String viewModelUserListName = null;
        com.valdemex.swiftshopper.database.dbmodel.UserList viewModelUserList = null;
        java.lang.String viewModelUserListItemWithCartQtyName = null;
        float viewModelEstimatedTotal = 0.0f;
        com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty viewModelUserListItemWithCartQty = null;

        // Mask 0x3b covers every bit except 0x4, so a change to visibility alone skips all reads
        // from the view model.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {


                    // If the view model or its user list is null, the name stays null and
                    // tvListsSelectedList is set to null text.
                    if (viewModel != null) {
                        // read viewModel.userList
                        viewModelUserList = viewModel.getUserList();
                    }


                    if (viewModelUserList != null) {
                        // read viewModel.userList.name
                        viewModelUserListName = viewModelUserList.getName();
                    }
            }
            // Example: an estimated total of 12.5 becomes "$12.50", and a null view model gives
            // "$0.00". String.format follows the default locale, so the decimal separator can
            // vary.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getEstimatedTotal()
                        viewModelEstimatedTotal = viewModel.getEstimatedTotal();
                    }


                // read String.format("$%.2f", viewModel.getEstimatedTotal())
                relatedStringFormatExtendedStrin2 = java.lang.String.format(
                "$%.2f", 
                viewModelEstimatedTotal);
            }
            if ((dirtyFlags & 0x2bL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userListItemWithCartQty
                        viewModelUserListItemWithCartQty = viewModel.userListItemWithCartQty;
                    }
                // Re-points slot 0 at the current item on every pass that reads it, so edits to
                // the item arrive through onFieldChange. A null item leaves nothing observed
                // there.
                updateRegistration(0, viewModelUserListItemWithCartQty);


                if (viewModelUserListItemWithCartQty != null) {
                    // read viewModel.userListItemWithCartQty.name
                    viewModelUserListItemWithCartQtyName = viewModelUserListItemWithCartQty.getName();
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView01.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tietLists, viewModelUserListItemWithCartQtyName);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the 0x20 pass after invalidateAll installs the inverse listener, so the watcher
            // is attached once and not on every rebind.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietLists, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietListsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvListsSelectedList, viewModelUserListName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotal, relatedStringFormatExtendedStrin2);
        }
        // The included binding is run after this one, so a visibility value just set on it takes
        // effect in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
