/*
 * Walks the start without a stored login once and prints what it sees instead of asserting it:
 * SplashScreen, the typed login as ARL1001, then MainActivity's title and header, each drawer
 * group with its children, and the slide count. A wrong screen or a timeout still fails it through
 * next() and waitFor.
 */
package com.norbelor.arl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.norbelor.arl.model.Child;
import com.norbelor.arl.model.Group;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): starts the app from SplashScreen
 * against the service stand-in, logs in as ARL1001 and prints what MainActivity shows.
 */
public class AppStart extends AppHarness {
    @Test
    public void start() {
        System.out.println("Service stand-in: " + standIn.serviceAddress());
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Two seconds of clock pass before waiting for LoginActivity, as in typeLogin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);
        System.out.println("SplashScreen opened LoginActivity; logging in as ARL1001");
        ((EditText) login.findViewById(R.id.login_idno)).setText("ARL1001");
        ((EditText) login.findViewById(R.id.login_password)).setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        MainActivity main = next(MainActivity.class);
        System.out.println("MainActivity: " + main.getTitle());
        System.out.println("  " + text(main, R.id.header_uniquedid));
        System.out.println("  " + text(main, R.id.header_name));
        // The group and child names printed here are the strings drawer() matches in the other
        // tests.
        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.list_slidermenu)).getExpandableListAdapter();
        for (int g = 0; g < drawer.getGroupCount(); g++) {
            Group group = (Group) drawer.getGroup(g);
            System.out.println("  [" + group.getName() + "]");
            for (Child child : group.getItems()) System.out.println("      " + child.getName());
        }
        // Polled because the pager need not be in the layout yet when MainActivity is returned.
        waitFor(() -> main.findViewById(R.id.pager) != null);
        System.out.println("  slides: " + ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
