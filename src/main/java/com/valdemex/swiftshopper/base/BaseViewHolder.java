package com.valdemex.swiftshopper.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.RecyclerView;

import com.valdemex.swiftshopper.ss.fragment.BottomTabsFragment;

/**
 * Base ViewHolder - used in all recyclerview
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Base viewmodel holds the context data
     */
    protected Object viewModel;
    protected Object model;
    protected Context mContext;
    public  ViewDataBinding binding;
    protected BaseNavigationActivity baseNavigationActivity;

    /**
     * Constructor
     * @param binding this variable needs to be declared public as it is used for data binding
     */
    public BaseViewHolder(ViewDataBinding binding) {
        // The context of the binding root must be a BaseNavigationActivity, or construction throws
        // ClassCastException. Every adapter using these holders needs such a host.
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        baseNavigationActivity = (BaseNavigationActivity)this.mContext;
    }

    /**
     * Called automatically from the adapter onBindViewHolder
     * @param position  position of the data item, you can pass it to interface
     * @param rootViewModel parent viewModel will be passed from fragment
     */
    protected abstract void onBind(int position, Object rootViewModel, Object model);

    /**
     * On bind called just before on bind, where we initialize variables
     * for binding data
     * @param rootViewModel parent context
     */
    protected void onBeforeBind(Object rootViewModel) {
        //do nothing
    }

    /** Get the bound view model */
    public Object getViewModel() {
        return viewModel;
    }
    public Object getModel() {
        return model;
    }

    protected void launchActivity(Intent intent){
        baseNavigationActivity.launchActivity(intent);
    }
    protected void showDialogFragment(AppCompatDialogFragment dialogFragmentBilling) {
        baseNavigationActivity.showDialogFragment(dialogFragmentBilling);
    }
    protected void showDialogFragment(Fragment fragmentAdd, AppCompatDialogFragment dialogFragmentAdd) {
        baseNavigationActivity.showDialogFragment(fragmentAdd, dialogFragmentAdd, baseNavigationActivity.DEFAULT_REQUEST_CODE);
    }
    protected void showDialogFragment(AppCompatDialogFragment fragment, AppCompatDialogFragment secondFragment) {
        baseNavigationActivity.showDialogFragment(fragment, secondFragment, baseNavigationActivity.DEFAULT_REQUEST_CODE);
    }
    /**
     * Returns null when no BottomTabsFragment is attached. The child is looked up by its class's
     * simple name, so it must have been added with that tag.
     */
    protected Fragment getSubFragment(Class fragment) {
        Fragment bottomTabFragment  = baseNavigationActivity.getSupportFragmentManager().findFragmentByTag(
                BottomTabsFragment.class.getSimpleName());
        if(bottomTabFragment!=null)
            return  ((BottomTabsFragment) bottomTabFragment).getChildFragmentManager().findFragmentByTag(fragment.getSimpleName());
        else
            return null;
    }
    /**
     * Uses the same tag convention: the fragment must have been added under its class's simple
     * name.
     */
    protected Fragment getFragmentFromActivity(Class fragment) {
        return baseNavigationActivity.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName());
    }
    /**
     * Binds the parent viewModel and then calls abstract onBind method to allow custom binding
     * @param viewModel data context
     */
    public void bind(int postion, Object viewModel ) {
        // Binds with no model, so any model already stored stays in place.
        this.bind(postion,viewModel, null);
    }
    public void bind(int postion, Object rootViewModel, Object model) {
        // The view model is stored before any hook runs, so onBeforeBind and onBind can rely on
        // getViewModel.
        this.viewModel = rootViewModel;
        // binding variable id of the root view model
        binding.setVariable(34, rootViewModel);
        // A null model keeps the model and binding variable left by an earlier bind, which a
        // recycled holder may still carry.
        if(model != null){
            this.model = model;
            // binding variable id of the model
            binding.setVariable(31,model);
        }

        // Pre-bind initialization step for overriding in sub classes
        this.onBeforeBind(rootViewModel);

        // Force an execution of bindings now. If it is not done now,
        // the bindings will be delayed until the next framework pass.
        binding.executePendingBindings();

        // Do any custom binding if needed from inside the holder subclass
        this.onBind(postion,viewModel, this.model);
    }
}
