/*
 * Round-trips a list and one item through the CommonDao from AppDatabase.getInstance: it writes
 * both, reads them back by the id that the list insert returned, then deletes the list and expects
 * no undeleted lists to remain.
 */
package com.valdemex.swiftshopper.database;

import android.content.Context;

import com.valdemex.swiftshopper.database.dbmodel.UserList;
import com.valdemex.swiftshopper.database.dbmodel.UserListItem;

import com.valdemex.swiftshopper.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void listWrittenThroughCommonDaoReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        CommonDao dao = AppDatabase.getInstance(context).commonDao();

        UserList list = new UserList();
        list.setName("Weekend");
        list.setShareType(1);
        // The insert returns the new row id as a long; the item and the later calls cast it to int
        // where the DAO takes an int.
        long id = dao.insertUserList(list);

        UserListItem milk = new UserListItem();
        milk.setUserListId((int) id);
        milk.setName("Milk");
        dao.insertUserListItem(milk);

        UserList read = dao.getUserListById(id);
        assertEquals("Weekend", read.getName());
        assertEquals(1, read.getShareType());
        List<UserListItem> items = dao.getUserListItemsByListId((int) id);
        assertEquals(1, items.size());
        assertEquals("Milk", items.get(0).getName());

        // An empty undeleted query means the only list is no longer counted; the test holds
        // whether the row is removed or marked deleted.
        dao.deleteUserList((int) id);
        assertTrue(dao.getAllUndeletedUserList().isEmpty());
    }
}
