package com.quavetro.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.module_home.adapter.EventHomeAdapter;
import com.quavetro.module_home.binding.DeviceCardBinding;
import com.quavetro.module_home.binding.ReportItemBinding;
import com.quavetro.module_home.item.DeviceItemData;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.znyw.Host;
import com.tmall.ultraviewpager.UltraViewPager;
import com.zy.core.util.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the home fragment against a local API server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private RecyclerView list;
    private EventHomeAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // The server is started only once and reused across tests, and the app's base URL is
        // pointed at it before each one.
        TabsTestSetup.startServer();
    }

    private View open() {
        HomeFragment fragment = TabsTestSetup.show("/home/home_fragment");
        list = fragment.getView().findViewById(R.id.listview);
        adapter = (EventHomeAdapter) list.getAdapter();
        // Loading is asynchronous, so the test waits until the adapter has its first rows.
        Host.until(() -> adapter.getItemCount() > 0);
        return fragment.getView();
    }

    @Test
    public void loadsCarouselGroupsAndMessagesThenPagesAndRefreshes() {
        // Set before open, so the header reads the grid name when the fragment is created.
        UserPreferences.getInstance().putString("user_grid_name", "红谷滩运维站");
        View root = open();
        assertEquals("红谷滩运维站", ((TextView) root.findViewById(R.id.event_home_current_grid_name)).getText().toString());
        // pager, the three groups (online and offline merged), the title, page 1 of 20 messages
        assertEquals(25, adapter.getItemCount());
        assertTrue(TabsTestSetup.row(list, 0) instanceof UltraViewPager);
        DeviceCardBinding card = null;
        // The group rows are matched by name, not by a fixed position among rows 1 to 3.
        for (int i = 1; i <= 3; i++) {
            if (((DeviceItemData) adapter.getItem(i)).name.equals("高新区监测点")) {
                card = DataBindingUtil.getBinding(TabsTestSetup.row(list, i));
            }
        }
        assertEquals("1", card.onlineCount.getText().toString());
        assertEquals("7", card.offlineCount.getText().toString());
        assertEquals("最新上报消息", ((DeviceGroupData) adapter.getItem(4)).title);
        assertEquals("青山湖管网摄像头08号", ((MessageItemData) adapter.getItem(5)).deviceName);
        // Row 24 is the last of the 20 messages on page 1, since messages start at row 5.
        ReportItemBinding message = DataBindingUtil.getBinding(TabsTestSetup.row(list, 24));
        assertEquals("红谷滩泵站压力计07号", message.nameText.getText().toString());

        View refresh = root.findViewById(R.id.refreshLayout);
        // Pulling up loads the next page, and 31 rows means that page added 6 messages.
        TabsTestSetup.drag(refresh, -300);
        Host.until(() -> adapter.getItemCount() == 31);
        TabsTestSetup.row(list, 30);
        // A second pull up at the end adds nothing, so the count stays at 31 once the main looper
        // has drained.
        TabsTestSetup.drag(refresh, -300);
        ShadowLooper.idleMainLooper();
        assertEquals(31, adapter.getItemCount());

        TabsTestSetup.row(list, 0);
        // Pulling down at the top reloads everything, which brings back the 25 rows of page 1.
        TabsTestSetup.drag(refresh, 300);
        Host.until(() -> adapter.getItemCount() == 25);
        assertTrue(adapter.getItem(24) instanceof MessageItemData);
    }

    @Test
    public void failedStepsStillReachTheMessagesAndShowTheNoDataRow() {
        // Requests now go to a port where nothing answers, so every load fails.
        TabsTestSetup.stopServer();
        open();
        // pager with the default page, title, no-data row
        assertEquals(3, adapter.getItemCount());
        // View type 0 is the pager row, and type 2 is the no-data row.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals("没有数据", ((DeviceGroupData) adapter.getItem(2)).title);
        assertEquals(2, adapter.getItemViewType(2));
    }
}
