/*
 * Drives NotificationStoresinSqlite with Robolectric's application context. The test fills the
 * store with three rows and reads them back through getData and a direct query on the notifidata
 * table. It then removes the oldest row and clears the rest, checking the row order, the count
 * after each step, and that SNO values keep growing after a clear.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.norbelor.arl.model.NotificationsRptData;
import com.norbelor.arl.utils.NotificationStoresinSqlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules of the store that keeps pushed notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStoreTest {

    @Test
    public void listsInOrderCountsDropsTheOldestAndClears() {
        NotificationStoresinSqlite store = new NotificationStoresinSqlite(RuntimeEnvironment.getApplication());
        assertTrue(store.getData().isEmpty());
        long first = store.insertNotificationData("m1", "s1", "u1", "i1");
        store.insertNotificationData("m2", "s2", "", "");
        store.insertNotificationData("m3", "s3", "", "");
        assertEquals(3, store.getMessagesCount());
        List<NotificationsRptData> rows = store.getData();
        // insertNotificationData returns the SNO as a long while the row holds an int, so the cast
        // is needed for the two to compare.
        assertEquals((int) first, rows.get(0).getSNO());
        assertEquals("m1", rows.get(0).getMessage());
        assertEquals("s1", rows.get(0).getSubject());
        assertEquals("i1", rows.get(0).getImage());
        // NotificationsRptData offers no url getter here, so the url column is read straight from
        // the table by SNO.
        assertEquals("u1", DatabaseUtils.stringForQuery(store.getReadableDatabase(), "select url from notifidata where SNO=?", new String[]{String.valueOf(first)}));

        store.deleteOldestMessage();
        assertEquals(2, store.getMessagesCount());
        assertEquals("m2", store.getData().get(0).getMessage());

        // SNOs first, first+1 and first+2 were used before, so the next insert must get first+3
        // even though the table is now empty.
        store.deleteMessageData();
        assertEquals(0, store.getMessagesCount());
        // Numbers are not given again after clearing.
        assertEquals(first + 3, store.insertNotificationData("m4", "s4", "", ""));
    }
}
