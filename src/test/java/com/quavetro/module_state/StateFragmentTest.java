/*
 * Robolectric test of the state fragment. The empty list shows the retry text. After onLoadEnd
 * switches load-more off, a pull-to-refresh drag switches it back on.
 */
package com.quavetro.module_state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.module_home.TabsTestSetup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateFragmentTest {
    @Test
    public void showsTheEmptyStateAndARefreshTurnsLoadMoreBackOn() {
        StateFragment fragment = TabsTestSetup.show("/state/state_fragment");
        View root = fragment.getView();
        assertTrue(TabsTestSetup.texts(root).contains("暂无数据，点击重试"));
        assertEquals(0, ((RecyclerView) root.findViewById(R.id.listview)).getAdapter().getItemCount());

        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // onLoadEnd is called directly so the test starts with load-more disabled. The positive
        // drag of 300 is the refresh gesture, the opposite sign of the load-more drags used
        // elsewhere.
        fragment.onLoadEnd();
        assertFalse(refresh.isEnableLoadMore());
        TabsTestSetup.drag(refresh, 300);
        assertTrue(refresh.isEnableLoadMore());
    }
}
