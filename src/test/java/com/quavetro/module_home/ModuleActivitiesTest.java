package com.quavetro.module_home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(screen.getSimpleName(), activity.findViewById(R.id.refreshLayout) instanceof SmartRefreshLayout);
            assertTrue(screen.getSimpleName(), activity.findViewById(R.id.listview).isShown());
        }
    }
}
