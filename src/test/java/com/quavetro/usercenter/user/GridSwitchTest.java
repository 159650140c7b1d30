/*
 * Robolectric tests for the grid switch screen. One test hands the screen's fragment two grid
 * entries before it starts, then checks the rows its list lays out. The other starts the screen
 * with no grids and checks that it closes with a result code. Each test runs against a local HTTP
 * server that setUp starts and tearDown stops.
 */
package com.quavetro.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.usercenter.R;
import com.quavetro.usercenter.UserCentreTestSetup;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.customview.ListItem;
import com.zy.core.token.GridInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridSwitchTest {
    /**
     * The local server from the user-centre test setup; it is kept only so that tearDown can stop
     * it.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = UserCentreTestSetup.start();
    }

    @After
    public void tearDown() {
        // A delay of zero stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * Builds a grid entry with only its address set; the test stores it in the fragment's list as
     * a ListItem.
     */
    private static GridInfoBean grid(String address) {
        GridInfoBean grid = new GridInfoBean();
        grid.gridAddress = address;
        return grid;
    }

    @Test
    public void fragmentListsTheGridsItIsHanded() {
        // Calling create() alone runs onCreate but not start or resume, which leaves room to give
        // the fragment its grids before it builds its list.
        ActivityController<GridSwitchActivity> controller = Robolectric.buildActivity(GridSwitchActivity.class).create();
        // Runs the transaction committed in onCreate now, so that findFragmentById can return the
        // fragment.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        GridChoiceFragment fragment = (GridChoiceFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        List<ListItem> grids = new ArrayList<>();
        grids.add(grid("江西省南昌市红谷滩区丰和网格"));
        grids.add(grid("青山湖区高新网格"));
        // Set before start, so the list is built from these two entries.
        fragment.orgList = grids;
        controller.start().resume().visible();

        RecyclerView list = controller.get().findViewById(R.id.listview);
        // Robolectric runs no layout pass on its own, so the list is measured at 480 wide and up
        // to 800 high and then laid out, which makes the RecyclerView create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        // The first row is expected to show only the trailing part of its longer address, while
        // the second address is shown whole.
        assertEquals("丰和网格", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("青山湖区高新网格", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void withNoGridsItFinishesWithResult101() {
        // setup() runs the whole lifecycle without any grids being handed in.
        GridSwitchActivity activity = Robolectric.buildActivity(GridSwitchActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        // The result code is read through the shadow because Activity does not expose the result
        // it has set.
        assertEquals(101, shadowOf(activity).getResultCode());
    }
}
