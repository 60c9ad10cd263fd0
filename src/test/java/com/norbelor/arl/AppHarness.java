/*
 * Base class for the app's Robolectric tests. Before each test it starts a ServiceStandIn and
 * points the static fields of Constants at its service address and FTP port, so the app's calls go
 * there; after each test it stops it and closes every activity that next() started. Helpers drive
 * the app as a user would: login and typeLogin start SplashScreen, drawer taps menu entries, and
 * next, nextIntent, toast and dialog poll the main looper through waitFor until the app has
 * produced what the test waits for. The static screens list links next() to the after-test check.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.norbelor.arl.model.Group;
import com.norbelor.arl.standin.ServiceStandIn;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against a service stand-in started for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected ServiceStandIn standIn;
    /** The screens that next() started in this test. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        standIn = ServiceStandIn.start(0, 0);
        // Static fields, so each test overwrites the values the previous test set.
        Constants.SERVER_ADDRESS = standIn.serviceAddress();
        Constants.FTP_HOST = "127.0.0.1";
        Constants.FTP_PORT = standIn.ftpPort();
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /** Closes every screen the test reached: each must run its base class's onDestroy. */
    @After
    public void screensCloseThroughTheirBaseClass() {
        Set<Activity> destroyed = new HashSet<>();
        // Registered at teardown, so it records the destroy calls caused by the close() calls
        // below.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, android.os.Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
            public void onActivityDestroyed(Activity a) { destroyed.add(a); }
        });
        // Copied and cleared before any assertion, so the list is empty for the next test even
        // when a check below fails.
        List<ActivityController<?>> reached = new ArrayList<>(screens);
        screens.clear();
        for (ActivityController<?> screen : reached) {
            screen.close();
            // An activity whose onDestroy never reaches Activity.onDestroy does not fire the
            // callback, so it is missing from destroyed.
            assertTrue(screen.get().getClass().getSimpleName() + " skipped Activity.onDestroy", destroyed.contains(screen.get()));
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall time, while idle() runs only tasks already due; the sleep lets
        // other threads, such as those doing service calls, post their results.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits for the app to start an activity of the given class and starts it with its intent. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the intent out; getNextStartedActivity
        // removes the intent it returns, so each call consumes one start.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Comparing class names makes a wrong screen fail with both names in the message.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // The activity is built with the app's own intent, so extras the previous screen passed
        // are seen, and setup() takes it through create, start and resume.
        ActivityController<T> screen = Robolectric.buildActivity(expected, started[0]).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The last started intent, without starting it (for intents outside the app). */
    protected static Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Logs in as SplashScreen does with a stored login, and returns the MainActivity it opens. */
    protected static MainActivity login(String idno, String pwd) {
        // Stores the credentials in the session first, so SplashScreen finds a stored login and
        // goes to MainActivity without the login form.
        new SessionManager(RuntimeEnvironment.getApplication()).storeLoginData(idno, pwd, true, "", "", "", "");
        Robolectric.buildActivity(SplashScreen.class).setup();
        return next(MainActivity.class);
    }

    protected static MainActivity login() {
        return login("ARL1001", "secret1");
    }

    /** Starts the app without a stored login and types the given one on the LoginActivity it opens. */
    protected static LoginActivity typeLogin(String idno, String pwd) {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The clock is advanced two seconds before waiting for LoginActivity, as AppStart also
        // does on the path without a stored login; login() does not do this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_idno)).setText(idno);
        ((EditText) login.findViewById(R.id.login_password)).setText(pwd);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Opens a drawer group, and taps its child when one is named. */
    protected static void drawer(MainActivity main, String group, String child) {
        ExpandableListView list = main.findViewById(R.id.list_slidermenu);
        int g = 0;
        while (!((Group) list.getExpandableListAdapter().getGroup(g)).getName().equals(group)) g++;
        // Expanding first puts the children into the flat list that getFlatListPosition maps into.
        list.expandGroup(g);
        if (child == null) return;
        Group items = (Group) list.getExpandableListAdapter().getGroup(g);
        int c = 0;
        while (!items.getItems().get(c).getName().equals(child)) c++;
        // The packed group and child position becomes a flat index that counts every group row and
        // expanded child above it.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        // No view and id 0 are passed; the item click listener gets only the flat position.
        list.performItemClick(null, flat, 0);
    }

    protected static String toast() {
        // Returns as soon as any toast exists, so a toast shown earlier in the test also satisfies
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static AlertDialog dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id fails as an assertion rather than as a NullPointerException on the cast.
        assertNotNull(view);
        return ((android.widget.TextView) view).getText().toString();
    }
}
