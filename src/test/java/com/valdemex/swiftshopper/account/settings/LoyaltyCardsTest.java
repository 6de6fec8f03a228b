/*
 * Exercises the loyalty card screens against the app's database: the list with row delete and
 * tap-to-open, the create and edit form with its ordered checks, the scanner, date picker and
 * image picker, the detail screen's store link on back, and the server sync of a deletion. Cards
 * are seeded through AccountScreens.storeCard or the DAO. Screens are started with host.launch or
 * followed from the intent a tap recorded with host.follow. Results from the scanner and gallery
 * are handed back to the form through the shadow's receiveResult, since Robolectric does not run
 * started screens by itself.
 */
package com.valdemex.swiftshopper.account.settings;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.MySwiftShopper;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.dbmodel.LocationMaster;
import com.valdemex.swiftshopper.database.dbmodel.LoyaltyCard;
import com.valdemex.swiftshopper.model.api.ApiService;
import com.valdemex.swiftshopper.service.data.ApiInterface;
import com.valdemex.swiftshopper.service.data.RetrofitUtils;
import com.valdemex.swiftshopper.service.data.models.request.GetUserLoyaltyCardRequest;
import com.valdemex.swiftshopper.service.data.models.success.CheckInBean;
import com.valdemex.swiftshopper.service.data.models.success.UPCDetailsBean;
import com.valdemex.swiftshopper.ss.activity.CreateNewLoyaltyCardActivity;
import com.valdemex.swiftshopper.ss.activity.LoyaltyCardDetailActivity;
import com.valdemex.swiftshopper.ss.activity.LoyaltyCardListActivity;
import com.valdemex.swiftshopper.ss.activity.SSCaptureActivity;
import com.valdemex.swiftshopper.utils.Utility;
import com.valdemex.swiftshopper.utils.preferences.CheckInPreference;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static com.valdemex.swiftshopper.account.settings.AccountScreens.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loyalty cards: list, open, delete; add or edit (checks in order); view a card. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardsTest {

    /**
     * JUnit creates a new instance per test, so each test gets its own host.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Each call launches a new list screen, which reads the cards as they stand in the database at
     * that moment.
     */
    private LoyaltyCardListActivity openList() {
        return host.launch(LoyaltyCardListActivity.getActivityIntent(app()));
    }

    /**
     * Looks up a part of a bound row; findViewHolderForAdapterPosition returns null for a row that
     * is not laid out, so the position must be on screen or the chained call throws
     * NullPointerException.
     */
    private static View row(Activity list, int position, int partId) {
        RecyclerView rows = list.findViewById(R.id.rcy_list);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(partId);
    }

    /**
     * The list shows the cards; a tap opens the card; delete removes it, the last one leaves the
     * empty page, with Add Card still there.
     */
    @Test
    public void listOpensAndDeletesCards() {
        // storeCard returns the new row id, used later to read the card back or confirm it is
        // gone.
        int club = AccountScreens.storeCard("Club", "036000291452", null);
        int rewards = AccountScreens.storeCard("Rewards", "012345678905", null);
        LoyaltyCardListActivity list = openList();
        View content = list.findViewById(R.id.frameLayout);
        assertTrue(AppHost.visibleTexts(content).containsAll(Arrays.asList("Club", "Rewards")));

        // The test relies on rows following insertion order, so row 1 is Rewards; its delete part
        // removes it from the database and the list.
        row(list, 1, R.id.lny_delete_got_it).performClick();
        host.settle();
        assertNull(AccountScreens.card(rewards));
        assertFalse(AppHost.visibleTexts(content).contains("Rewards"));

        // After the delete only Club is left, at row 0; host.follow runs the screen the tap
        // started and returns it.
        row(list, 0, R.id.foregroundView).performClick();
        Activity opened = host.follow(list);
        assertTrue(opened instanceof LoyaltyCardDetailActivity);
        assertEquals("Club", ((TextView) opened.findViewById(R.id.txt_name)).getText().toString());

        LoyaltyCardListActivity again = openList();
        row(again, 0, R.id.lny_delete_got_it).performClick();
        View empty = again.findViewById(R.id.rly_loyalty_card_empty);
        // The empty layout appears only after the last delete is processed, so the test polls for
        // it instead of settling once.
        host.waitFor("the empty page", () -> empty.getVisibility() == View.VISIBLE);
        assertNull(AccountScreens.card(club));
        assertTrue(again.findViewById(R.id.btn_add_card).isShown());
        // A frequency of exactly 1 checks that the no_items text shows once in the whole window,
        // not once per layout.
        assertEquals(1, Collections.frequency(AppHost.visibleTexts(again.getWindow().getDecorView()), again.getString(R.string.no_items)));
    }

    /** A card left without a name is refused; once named, it is saved and the form closes. */
    @Test
    public void editRefusesACardWithoutANameThenSaves() {
        // Passing an existing card to getActivityIntent puts the form in edit mode, shown by the
        // title and the prefilled number.
        int id = AccountScreens.storeCard("Club", "036000291452", null);
        CreateNewLoyaltyCardActivity form = host.launch(
                CreateNewLoyaltyCardActivity.getActivityIntent(app(), AccountScreens.card(id)));
        assertEquals("Edit Loyalty Card", AccountScreens.title(form));
        EditText name = form.findViewById(R.id.tiet_card_name);
        assertEquals("036000291452", ((TextView) form.findViewById(R.id.tiet_card_number)).getText().toString());

        name.setText("");
        // The right toolbar button saves; with an empty name it sets an error on the name field
        // and leaves the stored name as it was.
        AccountScreens.toolbar(form, R.id.tv_layout_custom_toolbar_right).performClick();
        assertEquals("Please enter card name", ((TextInputLayout) form.findViewById(R.id.til_card_name)).getError().toString());
        assertEquals("Club", AccountScreens.card(id).getName());

        name.setText("Club Gold");
        // IME_ACTION_DONE on the name field saves just as the toolbar button does, so the card is
        // renamed and the form finishes with RESULT_OK.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Club Gold", AccountScreens.card(id).getName());
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /**
     * Add card opens an empty form whose first check asks for the scanned barcode; the barcode
     * icon opens the scanner, the expiry comes from the date picker, the image from the gallery, and
     * the card is stored.
     */
    @Test
    public void addScansTheCardAndPicksItsImage() throws Exception {
        // Camera and storage permissions are granted before any screen opens, so the scanner and
        // gallery steps run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoyaltyCardListActivity list = openList();
        list.findViewById(R.id.btn_add_card).performClick();
        CreateNewLoyaltyCardActivity form = (CreateNewLoyaltyCardActivity) host.follow(list);
        assertEquals("Add Loyalty Card", AccountScreens.title(form));
        EditText number = form.findViewById(R.id.tiet_card_number);
        // For a new card a typed number is not enough: the first check asks for a scanned barcode
        // by toast and stores nothing, so the card count stays 0.
        number.setText("4000111122223333");
        View done = AccountScreens.toolbar(form, R.id.tv_layout_custom_toolbar_right);
        done.performClick();
        host.settle();
        assertEquals(form.getString(R.string.please_scan_loyalty_card_barcode), ShadowToast.getTextOfLatestToast());
        assertEquals(0, MySwiftShopper.getInstance().getDatabase().commonDao().getLoyaltyCardListCount());

        // A tap released on the barcode icon at the field's right edge.
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getRight() - 1, 1, 0));
        // The release at the field's right edge opened the scanner, which follow runs and returns.
        SSCaptureActivity scanner = (SSCaptureActivity) host.follow(form);
        assertEquals(form.getString(R.string.scan_loyalty_card_title), AccountScreens.title(scanner));
        // The scanner view's private result handler is read by reflection and given a decoded
        // UPC-A result directly, so no camera frame is needed.
        ZXingScannerView.ResultHandler camera = ReflectionHelpers.getField(scanner.findViewById(R.id.zScannerView), "mResultHandler");
        camera.handleResult(new Result("036000291452", null, null, BarcodeFormat.UPC_A));
        // The scanner finishes only after handling the result asynchronously, so the test waits
        // for it.
        host.waitFor("the scanner to return", scanner::isFinishing);
        // The scanner's result is delivered to the form as its answer, with the scanner's own
        // intent used as the request.
        shadowOf(form).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ((EditText) form.findViewById(R.id.tiet_card_name)).setText("Club");

        form.findViewById(R.id.tiet_expiration_date).performClick();
        host.settle();
        // The picker is a framework fragment, so it is found by its tag through
        // getFragmentManager, not the support fragment manager.
        DatePickerDialog expiry = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // With the current year Y, the expiry is set to Y plus 5; with Y = 2030 this is 2035, and
        // the stored date then reads 03-15-2035 00:00:00, month first, as asserted below.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 5;
        // Calendar.MARCH is 2 because Calendar months are zero-based, while the stored month reads
        // 03.
        expiry.onDayOfMonthSelected(year, Calendar.MARCH, 15);
        expiry.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();

        form.findViewById(R.id.img_barcode).performClick();
        host.settle();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((View) AccountScreens.withText(picker.getView(), form.getString(R.string.image_picker_gallery)).getParent()).performClick();
        // The pick intent is taken from the shadow and answered with the URI of a temp file
        // holding three known bytes.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // With barcode, name, expiry and image set, the same done button now passes every check,
        // stores the card and closes the form.
        done.performClick();
        host.settle();
        assertTrue(form.isFinishing());
        // The first undeleted card is read back; its image path must name a file with exactly the
        // picked bytes.
        LoyaltyCard card = MySwiftShopper.getInstance().getDatabase().loyaltyCardDao().getAllUnDeletedLoyaltyCard().get(0);
        assertEquals("036000291452", card.getBarcode());
        assertEquals("Club", card.getName());
        assertEquals("03-15-" + year + " 00:00:00", card.getExpiryDate());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(card.getImage()).toPath()));
    }

    /** The checks run in order (number, name, image) and a failed check stores nothing. */
    @Test
    public void checksRunInOrder() {
        UPCDetailsBean scan = new UPCDetailsBean();
        scan.setBarcode("036000291452");
        scan.setBarcodeType("UPC A");
        // A card built only from scan details is inserted straight into the DAO, so the form opens
        // in edit mode for a card that reaches the last check, the image, and fails it.
        int id = (int) MySwiftShopper.getInstance().getDatabase().loyaltyCardDao()
                .insertLoyaltyCard(LoyaltyCard.fromUpcDetails(app(), scan));
        CreateNewLoyaltyCardActivity form = host.launch(
                CreateNewLoyaltyCardActivity.getActivityIntent(app(), AccountScreens.card(id)));
        EditText number = form.findViewById(R.id.tiet_card_number);
        EditText name = form.findViewById(R.id.tiet_card_name);
        TextInputLayout numberField = form.findViewById(R.id.til_card_number);
        TextInputLayout nameField = form.findViewById(R.id.til_card_name);
        View done = AccountScreens.toolbar(form, R.id.tv_layout_custom_toolbar_right);

        // With both fields empty only the number error appears and the name field has none, so the
        // number check runs first and stops the save.
        number.setText("");
        name.setText("");
        done.performClick();
        assertEquals("Please enter card number", String.valueOf(numberField.getError()));
        assertNull(nameField.getError());

        number.setText("036000291452");
        // With the number back, the name check is the one that fails next.
        done.performClick();
        assertEquals("Please enter card name", String.valueOf(nameField.getError()));

        name.setText("Club");
        // With both filled the image check fails by toast; the stored name stays as inserted and
        // the form stays open, so a failed check stores nothing.
        done.performClick();
        host.settle();
        assertEquals(form.getString(R.string.please_select_loyalty_card_image), ShadowToast.getTextOfLatestToast());
        assertEquals("A", AccountScreens.card(id).getName());
        assertFalse(form.isFinishing());
    }

    /** The card shows name, number, barcode and end date; leaving it while checked in links it to the store. */
    @Test
    public void viewShowsTheCardAndLinksItToTheStore() {
        // The store is set up twice: as the checked-in preference and as a LocationMaster row for
        // retailer store 101, which the back-press link later updates.
        int id = AccountScreens.storeCard("Club", "036000291452", "03-15-2031 00:00:00");
        CheckInBean store = new Gson().fromJson("{\"retailerStoreId\":101,\"name\":\"Main St\"}", CheckInBean.class);
        CheckInPreference.storePreference(app(), new Gson().toJson(store));
        MySwiftShopper.getInstance().getDatabase().commonDao().insertLocationMaster(LocationMaster.fromCheckInBean(store));

        LoyaltyCardListActivity list = openList();
        row(list, 0, R.id.foregroundView).performClick();
        LoyaltyCardDetailActivity card = (LoyaltyCardDetailActivity) host.follow(list);
        List<String> texts = AppHost.visibleTexts(card.getWindow().getDecorView());
        assertTrue(texts.contains("Club") && texts.contains("036000291452"));
        // The stored expiry 03-15-2031 00:00:00 is shown as month abbreviation and year, Mar,
        // 2031.
        assertEquals("Deal ends on Mar, 2031", ((TextView) card.findViewById(R.id.txt_exp_date)).getText().toString());
        ImageView barcode = card.findViewById(R.id.view_barcode);
        // The barcode bitmap is set asynchronously, so the test waits for it; its width must equal
        // 210 dp in pixels.
        host.waitFor("the barcode image", () -> barcode.getDrawable() != null);
        assertEquals(Utility.dpToPx(210), ((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth());

        // Back while checked in opens a dialog; its positive button writes this card's id into the
        // location row for store 101 before the screen closes.
        card.onBackPressed();
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(id, MySwiftShopper.getInstance().getDatabase().commonDao().getLocationMaster("101").loyaltyCardId);
        assertTrue(card.isFinishing());
    }

    /**
     * The card of a user signed in on the server (the dashboard's guest sign-in) is
     * synced; once deleted in the list, the next sync sends the deletion and the server no longer
     * hands the card back.
     */
    @Test
    public void aDeletedCardIsSyncedSoTheServerNoLongerReturnsIt() {
        // Opening the dashboard starts the guest sign-in, and the wait ensures a non-zero user id
        // exists before anything is synced.
        AccountScreens.dashboard(host);
        host.waitFor("the guest sign-in", () -> UserPreferences.getUserId(app()) != 0);
        UPCDetailsBean scan = new UPCDetailsBean();
        scan.setBarcode("036000291452");
        scan.setBarcodeType("UPC A");
        int id = (int) MySwiftShopper.getInstance().getDatabase().loyaltyCardDao()
                .insertLoyaltyCard(LoyaltyCard.fromUpcDetails(app(), scan));
        GetUserLoyaltyCardRequest ask = new GetUserLoyaltyCardRequest();
        ask.setUserId(String.valueOf(UserPreferences.getUserId(app())));
        // A separate API client queries what the server holds for this user, apart from the app's
        // own sync path.
        ApiInterface server = RetrofitUtils.provideApiInterface(app(), "https://admin.shopping-app.example/api/v5/Service/");
        // Sync runs asynchronously; the wait passes once the local card has a server id and the
        // server lists exactly one card for the user.
        ApiService.syncLocalData(app());
        host.waitFor("the card on the server", () -> AccountScreens.card(id).getServerId() != 0
                && server.getUserLoyaltyCard(ask).blockingFirst().body().getData().size() == 1);

        LoyaltyCardListActivity list = openList();
        // The delete in the list only reaches the server with the following sync, after which the
        // server's list for this user must be empty.
        row(list, 0, R.id.lny_delete_got_it).performClick();
        host.settle();
        ApiService.syncLocalData(app());
        host.waitFor("the deletion on the server",
                () -> server.getUserLoyaltyCard(ask).blockingFirst().body().getData().isEmpty());
    }
}
