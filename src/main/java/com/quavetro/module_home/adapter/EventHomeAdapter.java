/*
 * Drives the home screen's mixed list. getItemViewType classifies each item by its class and, for
 * DeviceGroupData, by its label; createItemView builds the matching row view, and bindItem fills
 * it. The banner row uses a single AnnouncementPagerAdapter that setAnnouncements refills. Clicks
 * on device and message rows go to dispatchItemClick or to the OnCheckListener.
 */
package com.quavetro.module_home.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.announce.EventAnnouncementView;
import com.quavetro.module_home.item.DeviceItemData;
import com.quavetro.module_home.item.HomeDevicesItemView;
import com.quavetro.module_home.item.HomeMessageItemView;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.module_home.view.EventNoDataItemView;
import com.quavetro.module_home.view.EventTitleItemView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.zy.core.adapter.BaseListAdapter;
import com.zy.core.customview.ItemView;
import com.zy.core.customview.ListItem;
import com.zy.core.util.Logger;
import com.zy.core.viewholder.CustomViewHolder;

import java.util.List;

/**
 * A 描述：联机版首页列表适配器
 */
public class EventHomeAdapter extends BaseListAdapter
{
    // 列表item的视图类型
    public static final int ANNOUNCEMENT_TYPE = 0;
    public static final int TITLE_TYPE = 1;
    public static final int NO_DATA = 2;
    public static final int DEVICE_TYPE = 3;
    public static final int MESSAGE_TYPE = 4;

    /**
     * Created once in the constructor and reused by every bind of the banner row, so new
     * announcements reach the pager through this object rather than through the list's items.
     */
    private AnnouncementPagerAdapter pagerAdapter;

    /**
     * May stay null; taps on a message row's check target are ignored until it is set.
     */
    private OnCheckListener checkListener;

    /**
     * M 方法要点：item的点击回调，接口
     **/
    public interface OnCheckListener
    {
        void onCheckListener(int position, ListItem listItem);
    }

    public EventHomeAdapter()
    {
        pagerAdapter = new AnnouncementPagerAdapter();
    }

    public void setAnnouncements(final List<ListItem> list)
    {
        pagerAdapter.setItems(list);
        // Only row 0 is refreshed, so the banner item must sit at position 0 for new announcements
        // to show.
        notifyItemChanged(0);
    }

    public void setCheckListener(OnCheckListener checkListener)
    {
        this.checkListener = checkListener;
    }

    @Override
    public int getItemViewType(final int position)
    {
        if (getItem(position) instanceof DeviceItemData)
        {
            return DEVICE_TYPE;
        }
        else if (getItem(position) instanceof MessageItemData)
        {
            return MESSAGE_TYPE;
        }
        // Labels are compared with equals, so a DeviceGroupData whose label is null or matches
        // none of the three strings falls through to MESSAGE_TYPE; for example, label
        // "home_no_data" gives NO_DATA (2).
        if (getItem(position) instanceof DeviceGroupData && "home_title".equals(((DeviceGroupData) getItem(position)).label))
        {
            return TITLE_TYPE;
        }

        if (getItem(position) instanceof DeviceGroupData && "home_no_data".equals(((DeviceGroupData) getItem(position)).label))
        {
            return NO_DATA;
        }
        if (getItem(position) instanceof DeviceGroupData && "home_view_pager".equals(((DeviceGroupData) getItem(position)).label))
        {
            return ANNOUNCEMENT_TYPE;
        }
        // Any other item, including null, is drawn as a message row.
        return MESSAGE_TYPE;
    }

    @Override
    public ItemView createItemView(final ViewGroup parent, final int viewType)
    {
        if (viewType == ANNOUNCEMENT_TYPE) // 首页广告类型
        {
            return new EventAnnouncementView(parent);
        }

        if (viewType == TITLE_TYPE) // 首页标题类型
        {
            return new EventTitleItemView(parent);
        }

        if (viewType == NO_DATA) // 没有数据类型
        {
            return new EventNoDataItemView(parent);
        }

        if (viewType == DEVICE_TYPE) // 首页设备类型
        {
            return new HomeDevicesItemView(parent);
        }
        // 首页消息列表类型
        return new HomeMessageItemView(parent);
    }

    @Override
    public void bindItem(final CustomViewHolder holder, final int position)
    {
        Logger.info("EventHomeAdapter", "position >>>>> " + position + ">>>type>>>" + getItemViewType(position));
        // The banner row is not bound to its item. Instead, the pager is set up again on every
        // bind: infinite looping is turned on and a horizontal image indicator is placed at the
        // bottom centre and built. Only then is the shared pagerAdapter attached.
        if (getItemViewType(position) == ANNOUNCEMENT_TYPE)
        {
            final UltraViewPager viewPager = (UltraViewPager) holder.customView;
            // true表示允许循环播放
            viewPager.setInfiniteLoop(true);
            viewPager.initIndicator();
            viewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                     .setNormalResId(R.mipmap.event_view_pager_indicator_normal)    // 指示器轮播未选中的图片资源
                     .setFocusResId(R.mipmap.event_view_pager_indicator_focus)  // 指示器轮播选中的图片资源
                     .setMargin(0, 0, 0, 10);
            // 水平居中、底部对齐
            viewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // 构造指示器
            viewPager.getIndicator().build();
            viewPager.setAdapter(pagerAdapter);
        }
        else if (getItemViewType(position) == NO_DATA || getItemViewType(position) == TITLE_TYPE)
        {
            // Title and empty-state rows are bound but get no click handling.
            holder.bind(getItem(position));
        }
        else
        {
            holder.bind(getItem(position));

            // The listener captures the position from bind time and looks the item up again when
            // tapped.
            holder.customView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    dispatchItemClick(position, getItem(position));
                    Logger.info("EventHomeAdapter", "点击了整个item");
                }
            });

            // Message rows also get a tap target on their home_device_item_offline_num child,
            // reported through checkListener instead of dispatchItemClick; the message layout must
            // contain that view for the lookup to succeed.
            if (getItemViewType(position) == MESSAGE_TYPE)
            {
                holder.customView.findViewById(R.id.home_device_item_offline_num).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View view)
                    {
                        if (checkListener != null)
                        {
                            checkListener.onCheckListener(position, getItem(position));
                        }
                    }
                });
            }
        }
    }
}
