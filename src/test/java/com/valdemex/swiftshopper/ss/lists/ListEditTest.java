/*
 * Tests the list editing actions reached from the Lists screen of the dashboard, built on the
 * static helpers of ListsScreens. The tests cover creating lists, renaming and deleting one,
 * clearing crossed-off items, and sharing. Each test starts the dashboard, opens the Lists screen,
 * and in most cases waits for a sync tracked by a Loaded object. It then opens the create or edit
 * screen and answers its dialogs. The edit screen's result is handed back to the dashboard before
 * the shown list is checked. Effects are checked both in the local DAO and in the server's copy of
 * the list, which is read by server id.
 */
package com.valdemex.swiftshopper.ss.lists;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.valdemex.swiftshopper.AppHost;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.database.DbConfig;
import com.valdemex.swiftshopper.database.dbmodel.ListActivity;
import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;
import com.valdemex.swiftshopper.common.activitys.LoginActivity;
import com.valdemex.swiftshopper.ss.activity.CreateNewListActivity;
import com.valdemex.swiftshopper.ss.activity.DashboardActivity;
import com.valdemex.swiftshopper.utils.preferences.UserListPreferences;
import com.valdemex.swiftshopper.utils.preferences.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static com.valdemex.swiftshopper.ss.lists.ListsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Create, rename, delete a list, clear its crossed-off items, share it. */
@RunWith(RobolectricTestRunner.class)
public class ListEditTest {

    @Rule
    public final AppHost host = new AppHost();

    /** An empty name is refused, a name already used (any case) too; each new list becomes current. */
    @Test
    public void createLists() {
        DashboardActivity dashboard = dashboard(host);
        View lists = lists(host, dashboard);
        // With no list yet, the add-item field is disabled, and the test waits for that before
        // tapping the list name.
        host.waitFor("the create-a-list label", () -> !lists.findViewById(R.id.tiet_lists).isEnabled());

        lists.findViewById(R.id.tv_lists_selected_list).performClick();
        CreateNewListActivity create = open(host, dashboard);
        // An empty name puts the error on the TextInputLayout and keeps the create screen open, so
        // the same screen takes the next name.
        done(host, create, "");
        assertEquals("Please enter a list name", ((TextInputLayout) create.findViewById(R.id.til_create_new_list)).getError().toString());
        done(host, create, "Weekly");
        assertTrue(create.isFinishing());
        // The new list is shown only after the create screen's result reaches the dashboard.
        returnResult(host, dashboard, create);
        waitForList(host, lists, "Weekly");

        lists.findViewById(R.id.tv_lists_selected_list).performClick();
        host.settle();
        // Once a list exists, tapping its name opens a dialog, and the create screen is reached
        // through that dialog's select-list button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_list).performClick();
        CreateNewListActivity second = open(host, dashboard);
        // The duplicate check ignores case, so "WEEKLY" clashes with "Weekly", and the toast
        // repeats the name as typed.
        done(host, second, "WEEKLY");
        assertEquals("A list named WEEKLY already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        done(host, second, "Party");
        returnResult(host, dashboard, second);
        waitForList(host, lists, "Party");
        // The refused name adds no list, so only Weekly and Party exist, and the last one created
        // is current.
        assertEquals(2, dao().getAllUndeletedUserList().size());
        assertEquals("Party", UserListPreferences.getUserListName(app()));
    }

    /** A shared list is renamed on the server (UpdateList); an empty name is refused first. */
    @Test
    public void renameASharedList() {
        DashboardActivity dashboard = dashboard(host);
        UserList team = list("Team", 1, "Plates", "Cups");
        // Loaded is created before the Lists screen opens and is passed to waitForSync. Afterwards
        // its list field carries the server id used to read the server's copy.
        Loaded loaded = new Loaded();
        View lists = lists(host, dashboard);
        waitForSync(host, loaded);

        lists.findViewById(R.id.tv_lists_edit).performClick();
        CreateNewListActivity edit = open(host, dashboard);
        // The edit screen opens with the current name filled in.
        assertEquals("Team", text(edit, R.id.tiel_create_new_list));
        done(host, edit, "");
        assertEquals("Please enter a list name", ((TextInputLayout) edit.findViewById(R.id.til_create_new_list)).getError().toString());
        done(host, edit, "Team picnic");
        // The edit screen closes only once the server rename is done, so the test waits for it to
        // finish rather than just idling.
        host.waitFor("UpdateList", edit::isFinishing);
        returnResult(host, dashboard, edit);

        waitForList(host, lists, "Team picnic", "Cups", "Plates");
        assertEquals("Team picnic", serverList(loaded.list.getServerId(), "name"));
        // After the server update the local list is marked as synced.
        assertTrue(dao().getUserListById(team.getUserListId()).isSync());
    }

    /** "No" keeps the list; "Yes" deletes it here and on the server, and the first list is shown. */
    @Test
    public void deleteAList() {
        DashboardActivity dashboard = dashboard(host);
        list("Weekly", 0, "Milk", "Bread", "Eggs");
        UserList party = list("Party", 0, "Chips", "Soda");
        Loaded loaded = new Loaded();
        View lists = lists(host, dashboard);
        waitForSync(host, loaded);
        pick(host, lists, "Party");
        waitForList(host, lists, "Party", "Soda", "Chips");
        // The server id is read before deleting, because the local row is gone afterwards.
        int serverId = dao().getUserListById(party.getUserListId()).getServerId();

        lists.findViewById(R.id.tv_lists_edit).performClick();
        CreateNewListActivity edit = open(host, dashboard);
        edit.findViewById(R.id.tv_delete_this_list).performClick();
        // The negative answer must leave the edit screen open and the list in place.
        answer(host, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.tv_delete_this_list).performClick();
        answer(host, DialogInterface.BUTTON_POSITIVE);
        returnResult(host, dashboard, edit);

        // After the delete, Weekly, the remaining list, is shown with its items.
        waitForList(host, lists, "Weekly", "Eggs", "Bread", "Milk");
        assertNull(dao().getUserListById(party.getUserListId()));
        assertTrue(dao().getUserListItemsByListId(party.getUserListId()).isEmpty());
        // Server deletion is polled, because it can finish after the local delete.
        host.waitFor("DeleteList on the server", () -> (Boolean) serverList(serverId, "deleted"));
    }

    /** "No" keeps the crossed-off items; "Yes" clears them here and on the server (shared list). */
    @Test
    public void clearCrossedOffItems() {
        DashboardActivity dashboard = dashboard(host);
        UserList team = list("Team", 1, "Plates", "Cups", "Napkins");
        Set<Integer> crossedOff = new HashSet<>();
        // Every item but Cups is crossed off and saved, and their ids are kept to compare with the
        // recorded checkouts.
        for (UserListItem item : dao().getUserListItemsByListId(team.getUserListId())) {
            item.setCheckedOff(!item.getName().equals("Cups"));
            dao().updateUserListItem(item);
            if (item.isCheckedOff()) {
                crossedOff.add(item.getUserListItemId());
            }
        }
        AppHost.locate(32.78, -96.80);
        Loaded loaded = new Loaded();
        View lists = lists(host, dashboard);
        waitForSync(host, loaded);
        waitForList(host, lists, "Team", "Cups", "Napkins", "Plates");

        lists.findViewById(R.id.tv_lists_edit).performClick();
        CreateNewListActivity edit = open(host, dashboard);
        edit.findViewById(R.id.tv_clear_checked_items).performClick();
        answer(host, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.tv_clear_checked_items).performClick();
        answer(host, DialogInterface.BUTTON_POSITIVE);
        // Clearing reports this toast right after the positive answer, before the result is
        // returned.
        assertEquals("Checked items cleared", ShadowToast.getTextOfLatestToast());
        returnResult(host, dashboard, edit);
        // Only the cleared items are recorded as checked out.
        Set<Integer> checkedOut = new HashSet<>();
        // DbConfig.hashmapListActivity maps the activity name to its type id. Only ItemCheckout
        // entries are collected, and their item ids must equal the crossed-off set, here Plates
        // and Napkins.
        for (ListActivity activity : dao().getAllListActivity()) {
            if (activity.getActivityTypeId() == DbConfig.hashmapListActivity.get("ItemCheckout")) {
                checkedOut.add(activity.getUserListItemId());
            }
        }
        assertEquals(crossedOff, checkedOut);

        waitForList(host, lists, "Team", "Cups");
        // The server deletes items after the local clear, so the test polls until its item set is
        // just Cups.
        host.waitFor("DeleteListItem on the server", () ->
                serverItems(loaded.list.getServerId()).equals(Collections.singleton("Cups")));
    }

    /** A guest is asked to sign in; once signed in, the share is retried and a link is offered. */
    @Test
    public void shareAList() {
        DashboardActivity dashboard = dashboard(host);
        UserList weekly = list("Weekly", 0, "Milk", "Bread");
        Loaded loaded = new Loaded();
        View lists = lists(host, dashboard);
        waitForSync(host, loaded);

        // A guest tapping share gets a sign-in prompt instead of a share.
        lists.findViewById(R.id.tv_lists_share_your_list).performClick();
        host.waitFor("the sign-in prompt", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("You need to log in to share a list.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The negative button of this prompt is the one that starts the sign-in screen, as the
        // wait on LoginActivity shows.
        answer(host, DialogInterface.BUTTON_NEGATIVE);
        waitForStarted(host, dashboard, LoginActivity.class.getName());

        signInWithTwitter(host, "twitter-ann", String.valueOf(UserPreferences.getUserId(app())));
        // Returning RESULT_OK with no data from sign-in makes the app retry the share, which
        // starts a chooser.
        returnResult(host, dashboard, Activity.RESULT_OK, null);
        Intent chooser = waitForStarted(host, dashboard, Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link comes from Branch, whose servers are absent here; the app shares whatever it returns.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey checkout my list with "));
        // A successful share sets shareType to 1 both locally and on the server.
        assertEquals(1, dao().getUserListById(weekly.getUserListId()).getShareType());
        assertEquals(1, serverList(loaded.list.getServerId(), "shareType"));
    }
}
