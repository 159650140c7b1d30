/*
 * Container row for the banner pager. It only supplies the pager layout, because EventHomeAdapter
 * configures the pager and its adapter directly and never binds this row, so setDataToView is left
 * empty.
 */
package com.quavetro.module_home.announce;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.BannerBinding;
import com.zy.core.customview.BaseCustomView;
import com.zy.core.customview.ListItem;

public class EventAnnouncementView extends BaseCustomView<BannerBinding, ListItem> {

    public EventAnnouncementView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.event_announcement_view_pager;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(ListItem data) {
    }
}
