/*
 * Robolectric test of the warn tab against the local server. The list shows a title row, one
 * summary row per offline device group, a second title, and offline status messages loaded one
 * page at a time. An upward drag loads the next page until the server has no more. The location
 * button offers only the installed map apps.
 */
package com.quavetro.module_warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.module_home.R;
import com.quavetro.module_home.TabsTestSetup;
import com.quavetro.module_home.binding.DeviceSummaryBinding;
import com.quavetro.module_home.item.DeviceItemData;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.module_warn.adapter.EventHomeAdapter;
import com.quavetro.znyw.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WarnFragmentTest {
    @Before
    public void setUp() throws Exception {
        TabsTestSetup.startServer();
    }

    @Test
    public void listsOfflineGroupsThenOfflineMessagesPagedAndLocatesOnTheMap() throws Exception {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Only Baidu is installed, so the map dialog at the end must list exactly that one app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        WarnFragment fragment = TabsTestSetup.show("/home/warn_fragment");
        RecyclerView list = fragment.getView().findViewById(R.id.listview);
        EventHomeAdapter adapter = (EventHomeAdapter) list.getAdapter();
        Host.until(() -> adapter.getItemCount() > 0);
        // title, the three offline groups, title, page 1 of 20 offline messages
        assertEquals(25, adapter.getItemCount());
        assertEquals("离线设备数据统计", ((DeviceGroupData) adapter.getItem(0)).title);
        assertEquals("青山湖管网", ((DeviceItemData) adapter.getItem(1)).name);
        // The group row is bound through data binding, so its counts are read from the binding.
        // This group has 0 online and 8 offline devices.
        DeviceSummaryBinding group = DataBindingUtil.getBinding(TabsTestSetup.row(list, 1));
        assertEquals("0", group.onlineCount.getText().toString());
        assertEquals("8", group.offlineCount.getText().toString());
        assertEquals("设备状态消息", ((DeviceGroupData) adapter.getItem(4)).title);
        // Rows 5 through 24 are the 20 messages of page 1, and each one carries the Offline line.
        for (int i = 5; i < 25; i++) {
            assertEquals("Offline", ((MessageItemData) adapter.getItem(i)).line);
        }

        View refresh = fragment.getView().findViewById(R.id.refreshLayout);
        TabsTestSetup.row(list, 24);
        // A negative drag is the load-more gesture. The second page adds two rows, so 25 becomes
        // 27.
        TabsTestSetup.drag(refresh, -300);
        Host.until(() -> adapter.getItemCount() == 27);
        TabsTestSetup.row(list, 26);
        // A second load-more must add nothing: after the main looper idles the count is still 27,
        // so paging has stopped.
        TabsTestSetup.drag(refresh, -300);
        ShadowLooper.idleMainLooper();
        assertEquals(27, adapter.getItemCount());

        // Row 26 is a message from the second page, so its location button works for paged rows
        // too.
        TabsTestSetup.row(list, 26).findViewById(R.id.home_message_item_location).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarnMapDialog);
        ViewGroup apps = ShadowDialog.getLatestDialog().findViewById(R.id.home_warn_map_content_ll);
        assertEquals(1, apps.getChildCount());
        assertEquals("百度地图", ((TextView) apps.getChildAt(0)).getText().toString());
    }
}
