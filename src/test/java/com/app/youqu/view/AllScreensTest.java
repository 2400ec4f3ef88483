/*
 * Opens every activity declared in the app's manifest after a manager login, then walks the main
 * screen's tabs, the circle tab's resource library, and the member centre as a manager and as a
 * member. Each check requires the fragment to be visible and to have a view, so a failed inflation
 * or a missing id fails the test.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MemberCenterActivity;
import com.app.youqu.view.fragment.OrderFragment;
import com.app.youqu.view.fragment.membercenter.AdoptFragment;
import com.app.youqu.view.fragment.membercenter.OrdinaryFragment;
import com.app.youqu.view.fragment.membercenter.ToPassFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every screen of the manifest, and every fragment the main screen and the member centre host,
 * opens: its layout, ids and bindings are all there.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // Signs in first, so screens that read the saved session open as they would for a
        // logged-in manager.
        Ui.signIn("13800000002", "123456");
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.app.youqu", PackageManager.GET_ACTIVITIES).activities) {
            try {
                // Throwable is caught, so one failing screen is recorded and the loop goes on.
                Ui.open(Class.forName(info.name).asSubclass(Activity.class));
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing against an empty list makes one failure message name every screen that failed.
        assertEquals(Collections.emptyList(), failed);
    }

    @Test
    public void mainTabsOpenTheirFragments() {
        MainActivity main = Ui.signIn("13800000002", "123456");
        // Radios and tags pair up by index, clicked in this order.
        int[] radios = {R.id.radio_collection, R.id.radio_mine, R.id.radio_home, R.id.radio_circle};
        String[] tags = {"tabCollection", "tabMine", "tabHome", "tabCircle"};
        for (int i = 0; i < radios.length; i++) {
            Ui.click(main, radios[i]);
            assertShown(main.getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag("tabCircle");
        circle.getView().findViewById(R.id.ll_resource).performClick();
        Ui.settle();
        // The resource library is a child of the circle tab's own fragment manager, not of the
        // activity's.
        assertShown(circle.getChildFragmentManager().findFragmentByTag("tabResourceLibrary"));
    }

    @Test
    public void memberCentreShowsAManagersTabs() {
        Ui.signIn("13800000002", "123456");
        MemberCenterActivity centre = Ui.open(MemberCenterActivity.class);
        Fragment order = only(centre, OrderFragment.class);
        // Manager 13800000002 opens on the adopt tab, and tapping ll_topass switches to the
        // to-pass tab.
        assertShown(childOf(order, AdoptFragment.class));
        order.getView().findViewById(R.id.ll_topass).performClick();
        Ui.settle();
        assertShown(childOf(order, ToPassFragment.class));
    }

    @Test
    public void memberCentreShowsAMembersPage() {
        Ui.signIn("13800000001", "123456");
        MemberCenterActivity centre = Ui.open(MemberCenterActivity.class);
        // Member 13800000001 sees the ordinary page instead of the manager's tabs.
        assertShown(childOf(only(centre, OrderFragment.class), OrdinaryFragment.class));
    }

    private static Fragment only(FragmentActivity activity, Class<? extends Fragment> type) {
        // Takes the activity's first fragment and checks its type, so the member centre must put
        // OrderFragment first.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(type.isInstance(fragment));
        return fragment;
    }

    private static Fragment childOf(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            // Only a visible child of the type counts, so a hidden fragment of the same class is
            // passed over.
            if (type.isInstance(child) && child.isVisible()) {
                return child;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void assertShown(Fragment fragment) {
        // Null-safe, so a fragment that was never added fails here rather than with an exception.
        assertTrue(fragment != null && fragment.isVisible() && fragment.getView() != null);
    }
}
