/*
 * Supplies the home banner's pages: each page is a freshly built announcement item view bound to
 * one entry of the list given to setItems, added to the container, and returned as its own key
 * object, so isViewFromObject can match by identity and destroyItem can remove it.
 */
package com.quavetro.module_home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quavetro.module_home.announce.EventAnnouncementItemView;
import com.zy.core.customview.ListItem;
import com.zy.core.util.Logger;
import com.zy.core.viewholder.CustomViewHolder;

import java.util.List;

/**
 * A 描述：首页广告轮播图的Adapter
 */
public class AnnouncementPagerAdapter extends PagerAdapter {
    private List<ListItem> items;

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.info("RVEventAnnouncementPagerAdapter", "instantiateItem  >>> " + position);
        CustomViewHolder itemHolder = new CustomViewHolder(new EventAnnouncementItemView(container));
        itemHolder.bind(items == null ? null : items.get(position));
        container.addView(itemHolder.customView);
        return itemHolder.customView;
    }

    /**
     * Empties the previously held list in place, then keeps the new list by reference without
     * copying it.
     */
    public void setItems(final List<ListItem> items) {
        if (this.items != null) {
            this.items.clear();
        }
        this.items = items;
    }
}
