/*
 * Implements the create-new-list binding, which keeps the list-name input in two-way sync with the
 * view model's user list and passes a visibility flag down to an included loading-view binding.
 * The setters for the view model and the flag set dirty bits and schedule a pass. executeBindings
 * then pushes only what those bits call for, and a listener installed on the first pass writes
 * user edits back into the list's name. The included binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one, so both stay in step.
 */
package com.valdemex.swiftshopper.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valdemex.swiftshopper.R;

public class CreateNewListABImpl extends CreateNewListAB {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots in all; the loading-view include sits inside the root at slot 0, and its binding
    // fills slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"layout_loading_view"},
      new int[] {3},
      new int[] { R.layout.layout_loading_view});
    // Ids fill slots 4 to 8; slots 1 and 2, the inner LinearLayout and the input field, have no
    // entry here and are found through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customToolbar, 4);
    sViewsWithIds.put(R.id.til_create_new_list, 5);
    sViewsWithIds.put(R.id.tv_create_a_link, 6);
    sViewsWithIds.put(R.id.tv_clear_checked_items, 7);
    sViewsWithIds.put(R.id.tv_delete_this_list, 8);
  }
  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;
  @Nullable
  private final com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding mboundView01;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // Inverse Binding Event Handlers
  private InverseBindingListener tielCreateNewListandroidTextAttrChanged = new InverseBindingListener() {
      // Runs when the input's text changes: it reads the text as a string and stores it as the
      // user list's name; if the view model or its user list is null, the edit is dropped.
      @Override
      public void onChange() {
          // Inverse of viewModel.userList.name
          //         is viewModel.getUserList().setName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tielCreateNewList);
          // viewModel.userList
          com.valdemex.swiftshopper.database.dbmodel.UserList viewModelUserList = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.userList != null
          boolean viewModelUserListJavaLangObjectNull = false;
          // viewModel
          com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelUserList = viewModel.getUserList();

              viewModelUserListJavaLangObjectNull = (viewModelUserList) != (null);
              if (viewModelUserListJavaLangObjectNull) {

                  viewModelUserList.setName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  public CreateNewListABImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CreateNewListABImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.valdemex.swiftshopper.widget.CustomToolbar) bindings[4]
        , (android.support.design.widget.TextInputEditText) bindings[2]
        , (android.support.design.widget.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.belmevan.android.themelibrary.customview.ThemeTextView) bindings[8]
        );
    // Slot 0 is the root CoordinatorLayout and slot 2 the input; the tags on the root, the inner
    // layout and the input are cleared once they have been mapped.
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.valdemex.swiftshopper.databinding.LayoutLoadingViewBinding) bindings[3];
    // Registers the included binding as a child so the base class treats it as part of this
    // binding.
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tielCreateNewList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with just 0x4, so the next pass counts as full: both masks 0x5 and
        // 0x6 match it, and the text watcher is installed.
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so executeBindingsOn at the end of the pass rebinds
    // it fully.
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
    // Work left in the included binding counts as pending here as well.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 21 is the visibility variable and 34 the view model, as the setters'
    // notifyPropertyChanged calls show; unboxing a null variable for id 21 throws
    // NullPointerException.
    if (21 == variableId) {
      setVisibility((boolean) variable);
    }
    else if (34 == variableId) {
      setViewModel((com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM) variable);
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
        // Bit 0x2 alone matches only mask 0x6, so setVisibility(true) updates the loading view
        // without rewriting the input text.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM ViewModel) {
    // Starts observing the new view model as local field 0 and stops observing any previous one,
    // so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the view-model variable changed.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM) object, fieldId); 
    }
    return false;
  }
  private boolean onChangeViewModel(com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM ViewModel, int fieldId) {
    // Any property change reported with fieldId 0 sets 0x1, which makes the next pass re-read the
    // list name.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and zeroed under the lock; setters running meanwhile set fresh bits for the
      // following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean visibility = mVisibility;
    java.lang.String viewModelUserListName = null;
    com.valdemex.swiftshopper.ss.viewmodel.CreateNewListVM viewModel = mViewModel;
    com.valdemex.swiftshopper.database.dbmodel.UserList viewModelUserList = null;

    // 0x5 covers a view-model change or a full rebind; a null view model or user list leaves the
    // name null, and the input then shows no text.
    if ((dirtyFlags & 0x5L) != 0) {

        if (viewModel != null) {
            // read viewModel.userList
            viewModelUserList = viewModel.getUserList();
        }

        if (viewModelUserList != null) {
            // read viewModel.userList.name
            viewModelUserListName = viewModelUserList.getName();
        }
    }
    // Visibility is pushed only for a visibility change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView01.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The adapter leaves the view alone when the new text equals the current one, so writing
        // back a user's edit does not reset the input.
        TextViewBindingAdapter.setText(this.tielCreateNewList, viewModelUserListName);
    }
    // Only a full rebind installs the text watcher, so it is attached once per invalidateAll
    // rather than on every pass.
    if ((dirtyFlags & 0x4L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.tielCreateNewList, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tielCreateNewListandroidTextAttrChanged);
    }
    // The included binding runs its own pending pass after this one's values are set.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): visibility
      flag 2 (0x4L): null
    flag mapping end*/
}
