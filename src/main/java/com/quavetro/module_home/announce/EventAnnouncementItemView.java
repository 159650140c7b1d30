/*
 * One banner page: inflates the announcement item layout and hands its AnnouncementItemModel to
 * the data binding through setAnnounce; taps on the page root do nothing.
 */
package com.quavetro.module_home.announce;

import android.view.View;
import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.binding.AnnounceBinding;
import com.zy.core.customview.BaseCustomView;

public class EventAnnouncementItemView extends BaseCustomView<AnnounceBinding, AnnouncementItemModel> {
    public EventAnnouncementItemView(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.event_annoucement_item_view;
    }

    @Override
    protected void onRootClick(View v) {

    }

    @Override
    protected void setDataToView(final AnnouncementItemModel data) {
        getDataBinding().setAnnounce(data);
    }
}
