/*
 * Robolectric tests that drive the Settings entries of the navigation drawer and the handling of a
 * pushed message. They check that the notification toggles keep a changed choice after the screen
 * is reopened. They check that Saved Notifications lists the "company" entries of standIn's
 * settings data. They check that Clear Settings finishes the main screen, empties the session and
 * clears the member's GCMID, and that a fresh login still works. They check that a push is shown
 * as a notification, opens the message screen and is stored in SQLite. The before and after
 * methods swap and restore static Constants fields, because these would otherwise carry over into
 * later tests in the same JVM.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norbelor.arl.model.NotificationsRptData;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.NotificationStoresinSqlite;
import com.norbelor.arl.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppHarness {
    private String imagePath;

    // Notification images come from the stand-in's address (nothing is served there).
    @Before
    public void imagesFromStandIn() {
        // The original value is kept so resetStatics can put it back once the test ends.
        imagePath = Constants.NOTIF_IMGPATH;
        // The service path segment is replaced by "mobileslides/", so image addresses point beside
        // standIn's service address; if that segment is absent, replace leaves the address as it
        // is.
        Constants.NOTIF_IMGPATH = standIn.serviceAddress().replace("MobileServices/MobileService.svc/", "mobileslides/");
    }

    @After
    public void resetStatics() {
        Constants.NOTIF_IMGPATH = imagePath;
        // Clear Settings turns DEVICELOCK on, and the flag is static, so it is set back to false
        // here.
        Constants.DEVICELOCK = false;
    }

    private static NotificationSettings openSettings(MainActivity main) {
        drawer(main, "Settings", "Enable/Disable Notifications");
        return next(NotificationSettings.class);
    }

    private static boolean checked(NotificationSettings screen, int id) {
        // The cast fails with ClassCastException if the id is not a ToggleButton in the layout.
        return ((ToggleButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void notificationSettingsShowAndKeepTheChoice() {
        MainActivity main = login();
        NotificationSettings screen = openSettings(main);
        // The starting state after login is registration on and company notifications off; the
        // clicks below flip both.
        assertTrue(checked(screen, R.id.arl_notif_reg));
        assertFalse(checked(screen, R.id.arl_notif_companynotify));
        screen.findViewById(R.id.arl_notif_reg).performClick();
        screen.findViewById(R.id.arl_notif_companynotify).performClick();
        // Update shows the toast and finishes the screen; waiting for that makes the reopened
        // screen a new instance that has to read the saved choice.
        screen.findViewById(R.id.arl_notif_update).performClick();
        assertEquals("Notification settings updated", toast());
        waitFor(screen::isFinishing);

        screen = openSettings(main);
        // Both toggles now show the flipped values, so the choice was stored and not only held in
        // the old views.
        assertFalse(checked(screen, R.id.arl_notif_reg));
        assertTrue(checked(screen, R.id.arl_notif_companynotify));
    }

    @Test
    public void savedNotificationsListTheCompanyNotifications() throws Exception {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "Settings", "Saved Notifications");
        ListView list = next(NotificationsReport.class).findViewById(R.id.notificationreport_repotrlist);
        JSONArray sent = standIn.data().file("settings").getJSONArray("company");
        // There is one row for each entry of the "company" array, with none added or dropped.
        assertEquals(sent.length(), list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row; position 1 is the second row,
        // whose serial number is shown as position + 1, giving " : 2".
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(" : 2", ((TextView) row.findViewById(R.id.adapter_notifications_sno)).getText().toString());
        assertEquals(" : " + sent.getJSONObject(1).getString("SUBJECT"),
                ((TextView) row.findViewById(R.id.adapter_notifications_subject)).getText().toString());
    }

    @Test
    public void clearSettingsEndsTheSessionAndANewLoginOpensMain() throws Exception {
        typeLogin("ARL1005", "secret5");
        MainActivity main = next(MainActivity.class);
        JSONObject member = standIn.data().memberById("ARL1005");
        // Logging in has given this member a GCMID, so the empty value checked after Clear
        // Settings means it was cleared.
        assertFalse(member.getString("GCMID").isEmpty());
        drawer(main, "Settings", "Clear Settings");
        waitFor(main::isFinishing);
        assertTrue(Constants.DEVICELOCK);
        // The session's IDNO is read back as "", not null, once it has been cleared.
        assertEquals("", new SessionManager(main).getIDNO());
        assertEquals("", member.getString("GCMID"));

        typeLogin("ARL1005", "secret5");
        main = next(MainActivity.class);
        // A second login while DEVICELOCK is still true must reach a main screen that stays open
        // and names ARL1005 in its header.
        assertFalse(main.isFinishing());
        assertTrue(text(main, R.id.header_uniquedid).endsWith(": ARL1005"));
    }

    @Test
    public void pushIsStoredAndItsNotificationOpensTheMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("sub", "Holi offer").putExtra("message", "Double PV this week")
                .putExtra("url", "https://shop.example/holi");
        // onHandleIntent is called directly on the created service, so the message is handled
        // before the next line runs.
        Robolectric.buildIntentService(GCMIntentService.class, push).create().get().onHandleIntent(push);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // Sending the notification's content intent must start GCMMessageView.
        notification.contentIntent.send();
        GCMMessageView view = next(GCMMessageView.class);
        // The header shows the "sub" extra in upper case ("Holi offer" gives "HOLI OFFER"), and
        // with no image extra the image view is GONE.
        assertEquals("HOLI OFFER", text(view, R.id.notif_header));
        assertEquals("Double PV this week", text(view, R.id.notif_message));
        assertEquals(View.GONE, view.findViewById(R.id.notif_image).getVisibility());
        view.findViewById(R.id.notif_url).performClick();
        // Tapping the link starts an intent whose data is the "url" extra.
        assertEquals("https://shop.example/holi", nextIntent().getDataString());

        NotificationsRptData stored = new NotificationStoresinSqlite(app).getData().get(0);
        assertEquals("Holi offer", stored.getSubject());
        assertEquals("Double PV this week", stored.getMessage());
        // The stored row keeps the subject as sent, not upper-cased, and has "" as image because
        // the push had no image extra.
        assertEquals("", stored.getImage());
    }
}
