/*
 * Checks that every module screen and the app's main activity inflate the layouts they rely on.
 * Each of the three module activities must hold a SmartRefreshLayout as refreshLayout and a
 * visible listview. The main activity must show its content container and a tab bar with four
 * tabs.
 */
package com.quavetro.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.quavetro.module_state.StateMainActivity;
import com.quavetro.module_warn.WarnActivityMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleActivitiesTest {
    @Test
    public void moduleScreensShowTheirLayouts() {
        for (Class<? extends Activity> screen : new Class[]{HomeMainActivity.class, StateMainActivity.class, WarnActivityMainActivity.class}) {
            // setup runs the activity through create, start and resume, so its layout is attached
            // and isShown can be true.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The class name is the assertion message, so a failure names the screen at fault.
            assertTrue(screen.getSimpleName(), activity.findViewById(R.id.refreshLayout) instanceof SmartRefreshLayout);
            assertTrue(screen.getSimpleName(), activity.findViewById(R.id.listview).isShown());
        }
        Activity app = Robolectric.buildActivity(com.quavetro.znyw.MainActivity.class).setup().get();
        // The tab bar is reached as the parent of the home tab, and the four tabs are counted as
        // its children.
        assertEquals(4, ((ViewGroup) app.findViewById(R.id.tab_home).getParent()).getChildCount());
        assertTrue(app.findViewById(R.id.content_container).isShown());
    }
}
