/*
 * Edit form for one list or cart item. It binds to the UserListItemWithCartQty owned by the
 * hosting ItemDetailsActivity. Fields are filled from that object, and each watcher writes edits
 * straight back into the same instance, so the activity sees changes without any copying. Clicks
 * on the image open a permission-gated camera or gallery picker that stores the chosen path on the
 * item. Clicks on the category open a single-choice dialog. Delete is handed to the activity.
 * Activity results are forwarded to the current PhotoPicker.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.database.dbmodel.UserListItemWithCartQty;
import com.valdemex.swiftshopper.databinding.ItemDetailsFrAB;
import com.valdemex.swiftshopper.ss.activity.ItemDetailsActivity;
import com.valdemex.swiftshopper.ss.viewmodel.ItemDetailsFrVM;
import com.valdemex.swiftshopper.utils.EmojiExcludeFilter;
import com.valdemex.swiftshopper.utils.PhotoPicker;
import com.valdemex.swiftshopper.utils.bindings.ImageviewBinding;
import com.valdemex.swiftshopper.utils.filter.PriceInputTextWatcher;
import com.valdemex.swiftshopper.utils.filter.TaxInputTextWatcher;
import com.kevadiyakrunalk.rxpermissions.DialogCallback;
import com.kevadiyakrunalk.rxpermissions.PermissionCallback;
import com.kevadiyakrunalk.rxpermissions.PermissionStatus;
import com.kevadiyakrunalk.rxpermissions.RxPermissions;

public class ItemDetailsFragment extends BaseFragment<ItemDetailsFrAB, ItemDetailsFrVM>
        implements View.OnClickListener {
    /**
     * Argument keys used by getFragment for the item, the type code and the scan flag.
     */
    private static final String ARG_ITEM = "UserListItem";
    private static final String ARG_TYPE = "Type";
    private static final String ARG_ITEM_SCAN = "UserListItemScan";

    /**
     * Type codes stored under ARG_TYPE to tell a user-list item from a cart item.
     */
    private static final int TYPE_USER_LIST_ITEM = 1;
    private static final int TYPE_USER_CART_ITEM = 2;

    /**
     * Created only after a camera or gallery permission grant, and null until then. It is kept so
     * onActivityResult can pass the picked image back to it.
     */
    PhotoPicker photoPicker;

    @Override
    protected int getLayout() {
        return R.layout.fragment_item_details;
    }


    public static Fragment getFragmentForUserListItem(UserListItemWithCartQty userListItem, boolean isScan) {
        return getFragment(TYPE_USER_LIST_ITEM, userListItem, isScan);
    }

    public static Fragment getFragmentForUserCart(UserListItemWithCartQty userListItem, boolean isScan) {
        return getFragment(TYPE_USER_CART_ITEM, userListItem, isScan);
    }

    /**
     * Despite its name, resId carries TYPE_USER_LIST_ITEM or TYPE_USER_CART_ITEM, not a resource
     * id.
     */
    private static Fragment getFragment(int resId, UserListItemWithCartQty userListItem, boolean
            isScan) {
        Fragment itemUserListFragment = new ItemDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, resId);
        bundle.putParcelable(ARG_ITEM, userListItem);
        bundle.putBoolean(ARG_ITEM_SCAN, isScan);
        itemUserListFragment.setArguments(bundle);
        return itemUserListFragment;
    }

    @Override
    protected ItemDetailsFrVM createViewModel() {
        return new ItemDetailsFrVM();
    }

    @Override
    protected void setViewModel(ItemDetailsFrAB binding, ItemDetailsFrVM viewModel) {
        // The form edits the activity's item instance, so changes made here are visible to the
        // activity at once.
        initViews(((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty());
    }

    private void initViews(final UserListItemWithCartQty userListItem) {

        // setFilters replaces the whole filter array, so only the emoji filter applies to the name
        // field.
        binding.tietItemName.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        // Text is set before the watcher is added, so filling the field does not trigger a write
        // back to the item.
        binding.tietItemName.setText(userListItem.getName());
        // After 500 ms the cursor moves to the end; the length is read when the runnable runs.
        binding.tietItemName.postDelayed(() -> binding.tietItemName.setSelection(binding.tietItemName.length()), 500);
        binding.tietItemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field, is stored on the item as the new
                // name.
                userListItem.setName(s.toString());
            }
        });
        binding.tietItemDetailsQuantity.setText(userListItem.getStrQuantity());
        binding.tietItemDetailsQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text stores 0. The field takes digits only and at most
                // nine of them (its layout), so the trimmed text always parses as an int.
                userListItem.setQuantity(s.toString().trim().length() == 0 ? 0 : Integer.parseInt(s.toString().trim()));
            }
        });

        // Fills the category field and its tag, and makes it clickable.
        setCategory(userListItem);

        // The price is formatted with price_format before PriceInputTextWatcher is attached. That
        // watcher receives both the field and the item it edits.
        binding.tietItemDetailsPrice.setText(getString(R.string.price_format, userListItem.getPrice()));
        binding.tietItemDetailsPrice.addTextChangedListener(new PriceInputTextWatcher(binding.tietItemDetailsPrice, userListItem));

        // A tax of 0 or less leaves the field unfilled; only positive values are shown with the
        // percentage format.
        if(userListItem.getTax()>0) {
            binding.tietItemDetailsTax.setText(getString(R.string.tax_with_percentage, String.valueOf(userListItem.getTax())));
        }
        binding.tietItemDetailsTax.addTextChangedListener(new TaxInputTextWatcher(binding.tietItemDetailsTax, userListItem));

        // The aisle field gets its text before its filter and watcher, so the initial value passes
        // through neither.
        binding.tietItemDetailsAsileNumber.setText(userListItem.getAisleNumber());
        binding.tietItemDetailsAsileNumber.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        binding.tietItemDetailsAsileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userListItem.setAisleNumber(s.toString());
            }
        });
        binding.tietItemDetailsSize.setText(userListItem.getSize());
        binding.tietItemDetailsSize.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        binding.tietItemDetailsSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userListItem.setSize(s.toString());
            }
        });

        // The UPC field has no watcher, so text typed into it is never written to the item.
        binding.tietItemDetailsUpcCode.setText(userListItem.getBarcode());
        binding.tietItemDetailsDescription.setText(userListItem.getDescription());
        binding.tietItemDetailsDescription.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        binding.tietItemDetailsDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userListItem.setDescription(s.toString());
            }
        });
        binding.ivItemDetails.setOnClickListener(this);
        // The image view is loaded from the item's stored image value, which may be a server URL
        // or a local path saved by the picker.
        ImageviewBinding.setServerImageUrl(binding.ivItemDetails, userListItem.getImage());

        // Delete shows only when the item's user list id is non-zero.
        binding.btnItemDetailsDelete.setVisibility(userListItem.getUserListId() == 0 ? View.GONE : View.VISIBLE);
        // ItemDetailsActivity.onDeleteClick deletes the item held in the button's tag.
        binding.btnItemDetailsDelete.setTag(userListItem);
        binding.btnItemDetailsDelete.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The category case is reachable only after setCategory has attached this listener.
        switch (v.getId()) {
            case R.id.iv_item_details:
                onImageClick(v);
                break;
            case R.id.btn_item_details_delete:
                confirmDelete(v);
                break;
            case R.id.tiet_item_details_category:
                openCategoryDialog(v);
                break;
        }
    }

    //open dialog for item image selection
    public void onImageClick(View view) {
        // Picker index 0 goes to the camera and 1 to the gallery; any other index does nothing.
        new MaterialDialog.Builder(view.getContext())
                .title(R.string.dialog_image_picker_title)
                .content(R.string.dialog_image_picker_desc)
                .items(R.array.image_picker)
                .itemsCallback((dialog, itemView, which, text) -> {
                    switch (which) {
                        case 0: {
                            // The camera asks for camera and both storage permissions. Only a
                            // GRANTED status acts; the rationale and access-removed callbacks are
                            // empty.
                            RxPermissions.getInstance().with(getActivity())
                                    .showRationalDialog(getString(R.string.title_permission_camera), getString(R.string.msg_ration_camera))
                                    .showAccessRemovedDialog(getString(R.string.title_permission_camera), getString(R.string.msg_setting_camera))
                                    .checkPermission(true, true, new PermissionCallback() {
                                        @Override
                                        public void onPermission(PermissionStatus status, String... permissions) {
                                            if (status == PermissionStatus.GRANTED) {
                                                // Each grant creates a new PhotoPicker, replacing
                                                // the previous one. The callback skips Uri.EMPTY and
                                                // returns early if the view model or binding is
                                                // already gone. Otherwise it shows the path and
                                                // marks the image as not yet synced.
                                                photoPicker = new PhotoPicker(getContext(), ItemDetailsFragment.this, uri -> {
                                                    if (uri != Uri.EMPTY && viewModel != null && binding != null) {
                                                        ImageviewBinding.setServerImageUrl(binding.ivItemDetails, uri.getPath());
                                                        ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty().setImage(uri.getPath());
                                                        ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty().setSyncImage(false);
                                                    }
                                                });
                                                photoPicker.OnclickCamara();
                                            }

                                        }

                                        @Override
                                        public void onAccessRemoved(DialogCallback dialogCallback, String... strings) {
                                        }

                                        @Override
                                        public void onRational(DialogCallback dialogCallback, String... strings) {
                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        break;
                        case 1: {
                            // The gallery asks only for the two storage permissions, not the
                            // camera.
                            RxPermissions.getInstance().with(getActivity())
                                    .showRationalDialog(getString(R.string.title_permission_library), getString(R.string.msg_ration_library))
                                    .showAccessRemovedDialog(getString(R.string.title_permission_library), getString(R.string.msg_setting_library))
                                    .checkPermission(true, true, new PermissionCallback() {
                                        @Override
                                        public void onPermission(PermissionStatus status, String... permissions) {
                                            if (status == PermissionStatus.GRANTED) {
                                                photoPicker = new PhotoPicker(getContext(), ItemDetailsFragment.this, uri -> {
                                                    if (uri != Uri.EMPTY && viewModel != null && binding != null) {
                                                        ImageviewBinding.setServerImageUrl(binding.ivItemDetails, uri.getPath());
                                                        ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty().setImage(uri.getPath());
                                                        ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty().setSyncImage(false);
                                                    }
                                                });
                                                photoPicker.OnclickGallery();
                                            }

                                        }

                                        @Override
                                        public void onAccessRemoved(DialogCallback dialogCallback, String... strings) {
                                        }

                                        @Override
                                        public void onRational(DialogCallback dialogCallback, String... strings) {
                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        break;
                    }
                })
                .show();
    }

    private void openCategoryDialog(View view) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.txt_category)
                .setSingleChoiceItems(R.array.categories, (Integer) view.getTag(), (dialog, which) -> {
                    ((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty().setCategory(which);
                    // Redraws the field so its text and tag match the new category before the
                    // dialog closes.
                    setCategory(((ItemDetailsActivity) getActivity()).getmUserListItemWithCartQty());
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    private void setCategory(UserListItemWithCartQty userListItemWithCartQty) {
        binding.tietItemDetailsCategory.setOnClickListener(this);
        // The category value indexes the categories array directly. For example, category 2 shows
        // the third entry, and a value outside the array throws.
        binding.tietItemDetailsCategory.setText(requireContext().getResources().getStringArray(R.array.categories)[userListItemWithCartQty.getCategory()]);

        Drawable img = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down);

        binding.tietItemDetailsCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        // The tag keeps the current index for openCategoryDialog to preselect.
        binding.tietItemDetailsCategory.setTag(userListItemWithCartQty.getCategory());
    }

    //hand the delete request over to the activity
    private void confirmDelete(View view) {
        ((ItemDetailsActivity) getActivity()).onDeleteClick(view);
    }

    /**
     * Camera and gallery results come back to the fragment. They reach the picker only if one was
     * created after a permission grant.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPicker != null)
            photoPicker.onResult(requestCode, resultCode, data);
    }
}
