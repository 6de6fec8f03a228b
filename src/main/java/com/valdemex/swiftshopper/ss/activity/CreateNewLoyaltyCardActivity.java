/*
 * Lets the user create or edit a loyalty card, which is held by CreateNewLoyaltyCardVM and shown
 * through the data binding. The card arrives as a parcelable extra. parseIntent puts it on the
 * view model and picks create or edit mode from its id, and the mode sets the toolbar title. Three
 * inputs write back into that same card object: a barcode scan result in onActivityResult, the
 * PhotoPicker callback for the image, and the date picker for the expiry date. Done, from the
 * toolbar or the keyboard, validates the card through the view model. It may then store the card
 * id on the checked-in location's LocationMaster row before finishing with an OK result.
 */
package com.valdemex.swiftshopper.ss.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.materialdialogs.MaterialDialog;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.databinding.CreateNewLoyaltyCardAB;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.viewmodel.CreateNewLoyaltyCardVM;
import com.valdemex.swiftshopper.utils.DateTimeUtility;
import com.valdemex.swiftshopper.utils.DialogUtils;
import com.valdemex.swiftshopper.utils.PhotoPicker;
import com.valdemex.swiftshopper.utils.Validations;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.kevadiyakrunalk.rxpermissions.DialogCallback;
import com.kevadiyakrunalk.rxpermissions.PermissionCallback;
import com.kevadiyakrunalk.rxpermissions.PermissionStatus;
import com.kevadiyakrunalk.rxpermissions.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Screen for creating or editing a loyalty card. Done validates the card through the view model
 * and, when checked in, can link the card to the stored check-in location before closing.
 */
public class CreateNewLoyaltyCardActivity extends BaseNavigationActivity<CreateNewLoyaltyCardAB, CreateNewLoyaltyCardVM> implements TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener {

    /**
     * Key for the parcelable LoyaltyCard extra; getActivityIntent writes it and parseIntent reads
     * it.
     */
    public static final String ARG_LOYALTY_CARD = "LoyaltyCard";

    /**
     * Location row loaded in onDoneClick. The confirm dialog's callback changes and saves this
     * same instance, so it must be assigned before the dialog is shown.
     */
    private LocationMaster mLocationMaster;
    /**
     * Mode flag set by parseIntent: 0 means create and 1 means edit. It picks the toolbar title
     * and the branch in onDoneClick, where any other value makes Done do nothing.
     */
    public int mIsEditLayoutCard;
    /**
     * Replaced on each image choice, so onActivityResult forwards results only to the most recent
     * picker; it stays null until the first granted choice.
     */
    private PhotoPicker photoPicker;
    /**
     * Request code passed when launching the scanner and matched in onActivityResult to recognise
     * its result.
     */
    public static final int REQUEST_SCAN_BARCODE = 1012;

    /**
     * Builds the launch intent with the card stored as a parcelable under ARG_LOYALTY_CARD. A card
     * whose id is 0 opens the screen in create mode, and any other card opens it in edit mode.
     */
    public static Intent getActivityIntent(Context context, LoyaltyCard loyaltyCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_LOYALTY_CARD, loyaltyCard);

        Intent intent = new Intent(context, CreateNewLoyaltyCardActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected CreateNewLoyaltyCardVM createViewModel() {
        return new CreateNewLoyaltyCardVM();
    }

    @Override
    protected void setViewModel(CreateNewLoyaltyCardAB binding, CreateNewLoyaltyCardVM viewModel) {
        // Connects the view model and binding both ways before parseIntent runs, because
        // parseIntent sets the card on the view model and redraws the toolbar through the binding.
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);

        initViews();
        parseIntent();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_new_loyalty_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    /**
     * Back and the logo both close the screen with a cancel result, and the done icon runs
     * onDoneClick. parseIntent builds this same toolbar again through setToggleForEditDetail after
     * it sets the mode.
     */
    private void setupToolbar() {
        final CreateNewLoyaltyCardActivity activity = this;
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> activity.finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> activity.finishWithResultCancel())
                .setTitle(getString(mIsEditLayoutCard == 0 ? R.string.title_activity_create_new_loyalty_card : R.string.title_activity_edit_loyalty_card), null)
                .setRightView("", R.drawable.ic_done, 0, view -> activity.onDoneClick());
    }

    private void parseIntent() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            LoyaltyCard loyaltyCard = b.getParcelable(ARG_LOYALTY_CARD);
            viewModel.setLoyaltyCard(loyaltyCard);
            if(viewModel.loyaltyCard != null && Validations.isNotNull(viewModel.loyaltyCard.getExpiryDate())){
                viewModel.getLoyaltyCard().setExpiryDate(viewModel.getLoyaltyCard().getExpiryDate());
            }
        }

        // A card with id 0 is new and gives mode 0. A card with any other id gives edit mode 1,
        // and so does having no card at all, whether the extras are missing or the parcelable is
        // null. The toolbar is rebuilt in both cases so its title matches the mode.
        if (viewModel != null && viewModel.getLoyaltyCard() != null && viewModel.getLoyaltyCard().getLoyaltyCardId() == 0) {
            mIsEditLayoutCard = 0;
            setToggleForEditDetail();
        } else {
            mIsEditLayoutCard = 1;
            setToggleForEditDetail();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        binding.tietCardName.setOnEditorActionListener(this);

        // A touch released on the right-hand barcode icon opens the scanner
        binding.tietCardNumber.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable, so the end icon
                // must stay set or this lookup fails on every touch release. Returning true keeps
                // the field from handling a tap that lands within the icon's width of the right
                // edge; the scan comes back in onActivityResult.
                if(event.getX() >= (binding.tietCardNumber.getWidth() - binding.tietCardNumber.getCompoundDrawables()[2].getBounds().width())) {
                    launchActivity(SSCaptureActivity.getActivityIntent(this, getString(R.string.value_scan_barcode)), REQUEST_SCAN_BARCODE);
                    return true;
                }
            }
            return false;
        });

        // Tint the barcode icon with the secondary text color
        Drawable barcodeIcon = ContextCompat.getDrawable(this, R.drawable.ss_ico_barcode_grey);
        barcodeIcon.setColorFilter(ContextCompat.getColor(this, R.color.secondary_text), PorterDuff.Mode.SRC_ATOP);
        binding.tietCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, barcodeIcon, null);
    }

    /**
     * Both mode branches run the same steps. The card is validated through the view model, and the
     * screen finishes if the user is not checked in. Otherwise the LocationMaster for the stored
     * check-in place id is loaded, and linking is offered only when that row's card id is 0 or
     * differs from this card's.
     */
    private void onDoneClick() {
        switch (mIsEditLayoutCard) {
            case 0:
                if (viewModel.isLoyaltyCardValid(this)) {
                    if (viewModel.isLoyaltyCardValid(this)) {
                        // When not checked in, the screen closes at once without offering to link
                        // the card to a location.
                        if (CheckInPreference.isNotCheckedIn(this)) {
                            finishWithResultOk();
                            return;
                        }

                        if (viewModel != null && viewModel.getLoyaltyCard() != null) {

                            mLocationMaster = MySwiftShopper.getInstance().getDatabase().commonDao().getLocationMaster(CheckInPreference.getCheckinPlaceId(this));
                            // Worked case for a card with id 7: a location holding 0 or 3 gets the
                            // dialog, while a location already holding 7 finishes at once. No row
                            // for the place also finishes at once.
                            if (mLocationMaster != null && (mLocationMaster.loyaltyCardId == 0 || mLocationMaster.loyaltyCardId != viewModel.getLoyaltyCard().getLoyaltyCardId())) {
                                DialogUtils.confirm(this, R.string.dialog_loyalty_save_card, R.string.dialog_loyalty_decription, R.string.dialog_loyalty_save_card, (dialog, which) -> {
                                    // Updated the LocationMaster to map ID of Loyalty Card
                                    mLocationMaster.loyaltyCardId = viewModel.getLoyaltyCard().getLoyaltyCardId();
                                    // A nonzero return from updateLocationMaster counts as saved
                                    // and finishes the screen. Zero keeps the screen open and
                                    // shows a failure toast, so the user can try again from Done.
                                    if (MySwiftShopper.getInstance().getDatabase().commonDao().updateLocationMaster(mLocationMaster) != 0) {
                                        finishWithResultOk();
                                    } else {
                                        showToast(getString(R.string.msg_set_location_loyalty_cart_fail));
                                    }
                                }, R.string.dialog_loyalty_cancel, (dialog, which) -> {
                                    // Declining still closes with an OK result, and the location
                                    // row is not written.
                                    finishWithResultOk();
                                });

                            } else {
                                finishWithResultOk();
                            }
                        } else {
                            // With no card on the view model there is nothing to link, so the
                            // screen simply closes.
                            finishWithResultOk();
                        }
                    }
                }
                break;
            // Edit mode takes the same path as create mode, including the offer to link the card
            // to the checked-in location.
            case 1:
                if (viewModel.isLoyaltyCardValid(this)) {
                    if (viewModel.isLoyaltyCardValid(this)) {
                        if (CheckInPreference.isNotCheckedIn(this)) {
                            finishWithResultOk();
                            return;
                        }

                        if (viewModel != null && viewModel.getLoyaltyCard() != null) {

                            mLocationMaster = MySwiftShopper.getInstance().getDatabase().commonDao().getLocationMaster(CheckInPreference.getCheckinPlaceId(this));
                            if (mLocationMaster != null && (mLocationMaster.loyaltyCardId == 0 || mLocationMaster.loyaltyCardId != viewModel.getLoyaltyCard().getLoyaltyCardId())) {
                                DialogUtils.confirm(this, R.string.dialog_loyalty_save_card, R.string.dialog_loyalty_decription, R.string.dialog_loyalty_save_card, (dialog, which) -> {
                                    // Updated the LocationMaster to map ID of Loyalty Card
                                    mLocationMaster.loyaltyCardId = viewModel.getLoyaltyCard().getLoyaltyCardId();
                                    if (MySwiftShopper.getInstance().getDatabase().commonDao().updateLocationMaster(mLocationMaster) != 0) {
                                        finishWithResultOk();
                                    } else {
                                        showToast(getString(R.string.msg_set_location_loyalty_cart_fail));
                                    }
                                }, R.string.dialog_loyalty_cancel, (dialog, which) -> {
                                    finishWithResultOk();
                                });

                            } else {
                                finishWithResultOk();
                            }
                        } else {
                            finishWithResultOk();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a two-item chooser. Item 0 asks for camera and storage permissions and opens the
     * camera, and item 1 asks for storage permissions and opens the gallery. A new PhotoPicker is
     * made only after the grant, and its result reaches the card through newPhotoPicker's callback
     * once onActivityResult forwards it.
     */
    public void onImageClick(View v) {
        final CreateNewLoyaltyCardActivity activity = this;
        new MaterialDialog.Builder(v.getContext())
                .title(R.string.dialog_image_picker_title)
                .content(R.string.dialog_image_picker_desc)
                .items(R.array.image_picker)
                .itemsCallback((dialog, itemView, position, text) -> {
                    switch (position) {
                        case 0:
                            RxPermissions.getInstance()
                                    .with(activity)
                                    .showRationalDialog(activity.getString(R.string.title_permission_camera), activity.getString(R.string.msg_ration_camera))
                                    .showAccessRemovedDialog(activity.getString(R.string.title_permission_camera), activity.getString(R.string.msg_setting_camera))
                                    .checkPermission(true, true, new PermissionCallback() {
                                        // Left empty because the library is told to show its own
                                        // rationale and access-removed dialogs through
                                        // showRationalDialog and showAccessRemovedDialog.
                                        @Override
                                        public void onRational(DialogCallback dialogCallback, String... strings) {

                                        }

                                        @Override
                                        public void onPermission(PermissionStatus permissionStatus, String... strings) {
                                            // Any status other than GRANTED leaves the previous
                                            // picker in place and opens nothing.
                                            if (permissionStatus == PermissionStatus.GRANTED) {
                                                photoPicker = newPhotoPicker();
                                                photoPicker.OnclickCamara();
                                            }
                                        }

                                        @Override
                                        public void onAccessRemoved(DialogCallback dialogCallback, String... strings) {

                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            break;
                        case 1:
                            RxPermissions.getInstance()
                                    .with(activity)
                                    .showRationalDialog(activity.getString(R.string.title_permission_library), activity.getString(R.string.msg_ration_library))
                                    .showAccessRemovedDialog(activity.getString(R.string.title_permission_library), activity.getString(R.string.msg_setting_library))
                                    .checkPermission(true, true, new PermissionCallback() {
                                        // Same as the camera branch: the rationale and
                                        // removed-access cases rely on the dialogs configured
                                        // above.
                                        @Override
                                        public void onRational(DialogCallback dialogCallback, String... strings) {

                                        }

                                        @Override
                                        public void onPermission(PermissionStatus permissionStatus, String... strings) {
                                            if (permissionStatus == PermissionStatus.GRANTED) {
                                                photoPicker = newPhotoPicker();
                                                photoPicker.OnclickGallery();
                                            }
                                        }

                                        @Override
                                        public void onAccessRemoved(DialogCallback dialogCallback, String... strings) {

                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            break;
                    }
                }).show();

    }

    private PhotoPicker newPhotoPicker() {
        // A cancelled or failed pick comes back as an empty Uri and leaves the card's image as it was.
        return new PhotoPicker(this, uri -> {
            if (uri != Uri.EMPTY && viewModel.getLoyaltyCard() != null) {
                // Only the path part of the Uri is stored as the card's image, not the full Uri
                // string.
                viewModel.getLoyaltyCard().setImage(uri.getPath());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Attached to the card name field in initViews. The keyboard's Done action runs the same
        // handler as the toolbar done icon and consumes the event. Other actions return false so
        // the field handles them normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDoneClick();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the current picker whatever its request code, then checked
        // separately for a scan result.
        if (photoPicker != null) {
            photoPicker.onResult(requestCode, resultCode, data);
        }
        if ((requestCode == REQUEST_SCAN_BARCODE) && (resultCode == RESULT_OK)) {
            // A successful scan carries a UPCDetailsBean under "UpcDetail". Its barcode, barcode
            // type and name overwrite the card's, so a scan also replaces a name the user typed.
            if (data != null && data.hasExtra("UpcDetail")) {
                UPCDetailsBean upc = data.getParcelableExtra("UpcDetail");
                if (viewModel != null && viewModel.getLoyaltyCard() != null) {
                    viewModel.getLoyaltyCard().setBarcode(upc.getBarcode());
                    viewModel.getLoyaltyCard().setBarcodeType(upc.getBarcodeType());
                    viewModel.getLoyaltyCard().setName(upc.getName());
                }
            }
        }
    }
    /**
     * Opens the picker at the card's current expiry date when one is set, otherwise at today.
     * onDateSet stores the value as month-day-year followed by a midnight time, and it is parsed
     * here with the pattern MM-dd-yyyy.
     */
    private void showExipDateDialog() {
        Calendar calendar = Calendar.getInstance();
        if(Validations.isNotNull(viewModel.getLoyaltyCard().getExpiryDate())){
            calendar.setTime(DateTimeUtility.covertDateFormat(viewModel.getLoyaltyCard().getExpiryDate().trim(), "MM-dd-yyyy"));
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(true);
        datePickerDialog.dismissOnPause(true);
        datePickerDialog.showYearPickerFirst(false);
        // Today is the earliest selectable day, so an expiry in the past cannot be chosen.
        datePickerDialog.setMinDate(Calendar.getInstance());
        datePickerDialog.setTitle("Select Exp Date");
        // The accent color follows the app theme while the dialog is open. The subscription is
        // disposed when the dialog is dismissed, so it does not outlive the dialog.
        final Disposable accentDisposable = Aesthetic.get().colorAccent().subscribe(datePickerDialog::setAccentColor);
        datePickerDialog.setOnDismissListener(dialog -> accentDisposable.dispose());
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH,day);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.YEAR,year);

        // The picker's month is zero-based, hence the +1. Both parts are zero-padded to two
        // digits, so month index 0 and day 5 give the prefix 01-05-. The fixed 00:00:00 time
        // suffix gives the form that showExipDateDialog reads back.
        String monthStr = new DecimalFormat("00").format(month + 1);
        String dayStr = new DecimalFormat("00").format(day);
        String formattedDate = monthStr + "-" + (dayStr) + "-" + (year) + " " + "00:00:00";
        viewModel.getLoyaltyCard().setExpiryDate(formattedDate);
    }
    /**
     * Takes a View so it can serve as a click handler for the expiry date field; it only opens the
     * date picker.
     */
    public void onExpirationDateClick(View v){
        showExipDateDialog();
    }
    /**
     * Same toolbar as setupToolbar; the title follows mIsEditLayoutCard: 0 gives the create
     * title, anything else the edit title.
     */
    public void setToggleForEditDetail() {
        final CreateNewLoyaltyCardActivity activity = this;
        binding.customToolbar.builder()
                .setLeft1(R.drawable.ic_back, view -> activity.finishWithResultCancel())
                .setLogo(CheckInPreference.getSmallLogo(this), view -> activity.finishWithResultCancel())
                .setTitle(getString(mIsEditLayoutCard == 0 ? R.string.title_activity_create_new_loyalty_card : R.string.title_activity_edit_loyalty_card), null)
                .setRightView("", R.drawable.ic_done, 0, view -> activity.onDoneClick());
    }

    /**
     * Left empty; pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
