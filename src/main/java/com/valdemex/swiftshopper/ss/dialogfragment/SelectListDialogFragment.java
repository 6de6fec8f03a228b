/*
 * Shows a bottom dialog that lists the user's lists in shared and private sections, and passes the
 * chosen list, or a request for a new list, to the target fragment. An optional UserListItem and
 * Deal travel in the arguments bundle and are read in onCreate. On every onResume the lists are
 * loaded from the view model with RxJava off the main thread, and the subscription is cleared in
 * onPause. Each list row is a TextView tagged with its UserList. Row clicks go through onClick to
 * onListSelect, which dispatches on the target fragment's type.
 */
package com.valdemex.swiftshopper.ss.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseDialogFragment;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.databinding.SelectListAB;
import com.valdemex.swiftshopper.service.data.models.success.Deal;
import com.valdemex.swiftshopper.ss.activity.CreateNewListActivity;
import com.valdemex.swiftshopper.ss.fragment.CategoriesDealsFragment;
import com.valdemex.swiftshopper.ss.fragment.DealsFragment;
import com.valdemex.swiftshopper.ss.fragment.ListsFragment;
import com.valdemex.swiftshopper.ss.viewmodel.SelectListVM;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.belmevan.android.themelibrary.util.ThemePreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectListDialogFragment extends BaseDialogFragment<SelectListAB, SelectListVM> implements View.OnClickListener {

    /**
     * Argument keys; the one named ARG_STORE actually carries the Deal.
     */
    private static final String ARG_USER_LIST_ITEM = "UserListItem";
    private static final String ARG_STORE = "Store";
    /**
     * Holds the list-loading subscription; clear() in onPause drops it but leaves the container
     * usable for the next onResume.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private UserListItem mUserListItem;
    private Deal mDeal;

    public static SelectListDialogFragment getDialogFragment() {
        return getDialogFragment(null, null);
    }

    public static SelectListDialogFragment getDialogFragment(UserListItem userListItem, Deal deal) {
        SelectListDialogFragment selectListDialogFragment = new SelectListDialogFragment();
        // Arguments are attached only when a UserListItem is given, so a Deal passed with a null
        // item is dropped and both fields stay null.
        if (userListItem != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_USER_LIST_ITEM, userListItem);
            bundle.putParcelable(ARG_STORE, deal);
            selectListDialogFragment.setArguments(bundle);
        }
        return selectListDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserListItem = bundle.getParcelable(ARG_USER_LIST_ITEM);
            mDeal = bundle.getParcelable(ARG_STORE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return mDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_select_list;
    }

    @Override
    protected SelectListVM createViewModel() {
        return new SelectListVM();
    }

    @Override
    protected void setViewModel(SelectListAB binding, SelectListVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchors the dialog to the bottom of the screen at full width, with the DialogAnimation
        // style for showing and hiding.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // set the animations to use on showing and hiding the dialog
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.windowAnimations = R.style.DialogAnimation;

                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the rows reflect the current lists whenever the dialog
        // returns to the foreground.
        loadUserList();
    }

    @Override
    public void onPause() {
        // Cleared before the super call so a pending load cannot deliver into the views after the
        // dialog is paused.
        mCompositeDisposable.clear();
        super.onPause();
    }

    private void loadUserList() {
        // getUserLists runs on the io scheduler, and results arrive on the main thread because
        // updateUIForUserList changes views.
        mCompositeDisposable.add(viewModel.getUserLists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::updateUIForUserList,
                        this::handleError
                )
        );
    }

    /**
     * On failure the loading state is hidden, and whatever rows were already shown stay in place.
     */
    private void handleError(Throwable throwable) {
        hideLoading();
        throwable.printStackTrace();
    }

    private void showLoading() {
        binding.setVisibility(true);
    }

    private void hideLoading() {
        binding.setVisibility(false);
    }

    private void updateUIForUserList(List<UserList> userLists) {
        hideLoading();
        // Existing rows are removed first so a reload on a later resume does not duplicate them.
        binding.llSelectListShared.removeAllViewsInLayout();
        binding.llSelectListPrivate.removeAllViewsInLayout();
        for (UserList userList : userLists) {
            TextView textView = getTextView(userList);
            // Share type 1 goes to the shared section; any other value goes to the private
            // section.
            if (userList.getShareType() == 1) {
                // The list whose id matches the stored one is inserted at index 0, and the others
                // are appended in order; for lists with ids 5, 7 and 9 and stored id 7, the order
                // becomes 7, 5, 9.
                if (userList.getUserListId() == UserListPreferences.getUserListId(getContext()))
                    binding.llSelectListShared.addView(textView, 0);
                else
                    binding.llSelectListShared.addView(textView);
            } else {
                if (userList.getUserListId() == UserListPreferences.getUserListId(getContext()))
                    binding.llSelectListPrivate.addView(textView, 0);
                else
                    binding.llSelectListPrivate.addView(textView);
            }

            // Only for a ListsFragment target is the current list coloured with the theme colour
            // and the others with the secondary text colour.
            if (getTargetFragment() instanceof ListsFragment)
                textView.setTextColor(userList.getUserListId() == UserListPreferences.getUserListId(getContext()) ? ThemePreferences.getThemeColor(context) : ContextCompat.getColor(context, R.color.text_color_secondary));
        }
        // A placeholder shows for each section that ended up with no rows.
        binding.tvNoSharedList.setVisibility(binding.llSelectListShared.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        binding.tvNoPrivateList.setVisibility(binding.llSelectListPrivate.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        showLoading();
        binding.btnSelectList.setOnClickListener(this);
        binding.ibSelectListClose.setOnClickListener(this);
        // The sections are still empty at this point, so both placeholders show until the first
        // load completes.
        binding.tvNoSharedList.setVisibility(binding.llSelectListShared.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        binding.tvNoPrivateList.setVisibility(binding.llSelectListPrivate.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public TextView getTextView(UserList userList) {
        // Inflated without a parent, so layout params are set explicitly as full width with weight
        // 1.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview_select_list, null);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The tag carries the UserList so onClick and onListSelect can recover which list was
        // tapped.
        textView.setTag(userList);
        textView.setText(userList.getName());
        textView.setOnClickListener(this);

        return textView;
    }

    /**
     * DealsFragment receives the retailer name taken from mDeal, while the other deal targets
     * receive the Deal itself. The dialog is dismissed in every case, including when there is no
     * target.
     */
    private void onListSelect(TextView textView) {
        if (getTargetFragment() != null) {
            if (getTargetFragment() instanceof ListsFragment) {
                ((ListsFragment) getTargetFragment()).onListChange((UserList) textView.getTag());
            } else if (getTargetFragment() instanceof DealsFragment) {
                ((DealsFragment) getTargetFragment()).onListSelected((UserList) textView.getTag(), mUserListItem, mDeal.getRetailer().getName());
            } else if (getTargetFragment() instanceof CategoriesDealsFragment) {
                ((CategoriesDealsFragment) getTargetFragment()).onListSelected((UserList) textView.getTag(), mUserListItem, mDeal);
            } else if (getTargetFragment() instanceof CatDealsDetailsDialogFragment) {
                ((CatDealsDetailsDialogFragment) getTargetFragment()).onListSelected((UserList) textView.getTag(), mUserListItem, mDeal);
            }
        }
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_select_list_close:
                dismiss();
                break;
            case R.id.btn_select_list:
                // A ListsFragment target handles list creation itself and the dialog closes.
                // Otherwise CreateNewListActivity is launched with an empty UserList and the
                // dialog stays open.
                if (getTargetFragment() instanceof ListsFragment) {
                    ((ListsFragment) getTargetFragment()).onCreateNewListClick();
                    dismiss();
                } else
                    launchActivity(CreateNewListActivity.getActivityIntent(context, new UserList()));
                break;
            // Any other id is a list row. Tapping the current list only closes the dialog for a
            // ListsFragment target, while other targets still receive it.
            default:
                if (((UserList) view.getTag()).getUserListId() == UserListPreferences.getUserListId(getContext())) {
                    if (getTargetFragment() instanceof ListsFragment)
                        dismiss();
                    else
                        onListSelect((TextView) view);
                } else
                    onListSelect((TextView) view);
        }
    }
}
