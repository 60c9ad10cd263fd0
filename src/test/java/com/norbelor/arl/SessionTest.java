/*
 * Covers login, the session SessionManager keeps, the drawer MainActivity builds, the slide pager,
 * and logout. Tests either type credentials into LoginActivity or start already logged in. They
 * then read back SessionManager's stored fields, the drawer's group names, or the pager. The
 * slides test swaps Picasso's private singleton through reflection to record each image URI
 * requested while MainActivity is recreated. It restores the original in finally so other tests
 * get the normal instance back.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.norbelor.arl.model.Group;
import com.norbelor.arl.utils.SessionManager;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SessionTest extends AppHarness {

    private static List<String> groups(MainActivity main) {
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.list_slidermenu)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        // Group names come from the drawer's ExpandableListView adapter, whose groups are Group
        // objects.
        for (int g = 0; g < adapter.getGroupCount(); g++) names.add(((Group) adapter.getGroup(g)).getName());
        return names;
    }

    @Test
    public void startWithoutStoredLoginOpensLoginAndLogsIn() {
        typeLogin("ARL1002", "secret2");
        MainActivity main = next(MainActivity.class);
        SessionManager session = new SessionManager(main);
        assertEquals("ARL1002", session.getIDNO());
        assertEquals("secret2", session.getPassword());
        // Besides ID and password, the session also holds group type A for this member.
        assertEquals("A", session.getGROUPTYPE());
        assertTrue(groups(main).contains("My Profile"));
    }

    @Test
    public void startWithStoredLoginShowsHeaderDrawerAndSlides() {
        MainActivity main = login();
        assertTrue(text(main, R.id.header_uniquedid).endsWith(": ARL1001"));
        assertTrue(text(main, R.id.header_name).contains(standIn.data().memberById("ARL1001").optString("NAME")));
        assertEquals("DashBoard", groups(main).get(0));
        assertEquals("Logout", groups(main).get(groups(main).size() - 1));
        // The pager may not exist yet when login returns, so the test waits for it before counting
        // three slides.
        waitFor(() -> main.findViewById(R.id.pager) != null);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void slidesStopWithTheirViewAndKeepTheirImagesWhenRecreated() throws Exception {
        MainActivity main = login();
        ViewPager pager = main.findViewById(R.id.pager);
        // Reaching page 1 without any input shows that the pager advances on its own.
        waitFor(() -> pager.getCurrentItem() == 1);
        Fragment slides = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        main.getSupportFragmentManager().beginTransaction().remove(slides).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        // After the fragment is removed, the pager must stay on page 1 through a 4.2 second wait,
        // so auto-advance has to stop together with the fragment.
        Thread.sleep(4200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        List<String> loaded = new ArrayList<>();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Object picasso = singleton.get(null);
        // The request transformer sees every Picasso request before it runs, so each URI gets
        // recorded in loaded.
        singleton.set(null, new Picasso.Builder(main).requestTransformer(request -> {
            loaded.add(request.uri.toString());
            return request;
        }).build());
        try {
            // With a stored login, SplashScreen starts MainActivity, and the intent it starts is
            // used to build a new MainActivity.
            new SessionManager(main).storeLoginData("ARL1001", "secret1", true, "", "", "", "");
            Robolectric.buildActivity(SplashScreen.class).setup();
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
            // Requests from the first setup are discarded, so only those made during recreate are
            // checked.
            loaded.clear();
            again.recreate();
            assertTrue(loaded.toString(), loaded.contains("https://www.storefront.example/mobileslides/slide1.jpg"));
            // A URI ending in null would mean a slide lost its image name when the activity was
            // recreated.
            assertFalse(loaded.toString(), loaded.contains("https://www.storefront.example/mobileslides/null"));
            again.close();
        } finally {
            // Restoring the saved singleton keeps the recording instance out of later tests.
            singleton.set(null, picasso);
        }
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = typeLogin("", "");
        // With both fields empty, the error goes on the ID field first. The password field is
        // checked only once an ID is typed.
        assertEquals("Enter ID No", ((EditText) login.findViewById(R.id.login_idno)).getError().toString());
        ((EditText) login.findViewById(R.id.login_idno)).setText("ARL1001");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.login_password)).getError().toString());
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Invalid ID or Password", toast());
        // A refused login leaves no ID stored in the session.
        assertEquals("", new SessionManager(login).getIDNO());
    }

    @Test
    public void olderVersionShowsUpdateDialog() throws Exception {
        // Setting version 2.0 in the members data makes the installed app count as older, so login
        // shows the update dialog.
        standIn.data().file("members").put("version", "2.0");
        typeLogin("ARL1001", "secret1");
        assertEquals("Click to update the app to the Latest Version", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void logoutClearsSession() {
        MainActivity main = login();
        drawer(main, "Logout", null);
        // Confirming logout clears the session, finishes MainActivity, and returns to
        // LoginActivity.
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertEquals("", new SessionManager(main).getIDNO());
        assertTrue(main.isFinishing());
    }

    @Test
    public void forgotPasswordAndContactUsFromLogin() {
        LoginActivity login = typeLogin("", "");
        login.findViewById(R.id.login_forgotpassword).performClick();
        ForgotPassword forgot = next(ForgotPassword.class);
        ((EditText) forgot.findViewById(R.id.forgotpass_userid)).setText("ARL1003");
        forgot.findViewById(R.id.forgotpass_submit).performClick();
        assertEquals("Password sent to your registered mobile", toast());

        login.findViewById(R.id.login_contactus).performClick();
        ContactUs contact = next(ContactUs.class);
        contact.findViewById(R.id.calling).performClick();
        assertEquals(Intent.ACTION_CALL, nextIntent().getAction());
        contact.findViewById(R.id.mailing).performClick();
        // The contact mail is wrapped in EXTRA_INTENT and must carry a non-empty recipient
        // address.
        Intent mail = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertFalse(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].isEmpty());
    }
}
