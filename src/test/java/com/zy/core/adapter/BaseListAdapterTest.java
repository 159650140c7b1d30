/*
 * Robolectric test for BaseListAdapter through a minimal subclass whose rows are plain TextViews
 * showing each item's label. A real RecyclerView with a linear layout manager is laid out by hand
 * to read which labels it shows, and an observer records the last insert range. The test checks
 * that adding appends and reports only the new range, that a row click reports its position and
 * item, and that replacing swaps the whole list, including replacing it with the same list twice.
 */
package com.zy.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.core.customview.ItemView;
import com.zy.core.customview.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseListAdapterTest {

    /**
     * Each row view is the TextView itself, so a list child can be cast straight to TextView in
     * shown.
     */
    private static class TextAdapter extends BaseListAdapter {
        @Override
        public ItemView createItemView(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            return new ItemView<ListItem>() {
                @Override public void setData(ListItem data) { text.setText(data.label); }
                @Override public View getView() { return text; }
            };
        }
    }

    /**
     * Creates new ListItems with only their labels set.
     */
    private static List<ListItem> items(String... labels) {
        List<ListItem> items = new ArrayList<>();
        for (String label : labels) {
            ListItem item = new ListItem();
            item.label = label;
            items.add(item);
        }
        return items;
    }

    /**
     * Lays the list out at 400 by 800 and joins the labels of the rows it created; these short
     * lists all fit, so the result is the full contents in order.
     */
    private static String shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void addsReplacesAndClicksItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TextAdapter adapter = new TextAdapter();
        list.setAdapter(adapter);
        // Holds the start and count of the most recent insert.
        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        adapter.addItems(items("a", "b"));
        adapter.addItems(items("c", "d"));
        // The second add reports start 2 and count 2, covering items c and d only, so the adapter
        // appends and notifies just the new range.
        assertEquals(2, inserted[0]);
        assertEquals(2, inserted[1]);
        assertEquals("abcd", shown(list));

        Object[] clicked = new Object[2];
        adapter.setItemClickListener((position, item) -> {
            clicked[0] = position;
            clicked[1] = item;
        });
        // Clicks the third row, which is position 2.
        list.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        // The listener receives the very item object that the adapter holds.
        assertSame(adapter.getItem(2), clicked[1]);

        // Replacing with one item drops all four earlier items.
        adapter.replaceItems(items("x"));
        assertEquals(1, adapter.getItemCount());
        assertEquals("x", shown(list));

        // Replacing twice with the same list must leave it shown once, neither emptied nor
        // doubled.
        List<ListItem> same = items("y", "z");
        adapter.replaceItems(same);
        adapter.replaceItems(same);
        assertEquals("yz", shown(list));
    }
}
