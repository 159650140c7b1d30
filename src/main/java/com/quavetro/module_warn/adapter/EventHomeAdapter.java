/*
 * Maps each list entry to one of four row kinds and wires the taps on those rows. getItemViewType
 * picks the kind from the entry's class, and for DeviceGroupData also from its label.
 * createItemView builds the matching row view, and bindItem binds the entry and attaches
 * listeners. Title and no-data rows are only bound. Device and message rows also send row taps to
 * dispatchItemClick, and message rows pass taps on their check and location views to the optional
 * listeners set through the two setters.
 */
package com.quavetro.module_warn.adapter;

import android.view.ViewGroup;

import com.quavetro.module_home.R;
import com.quavetro.module_home.adapter.EventHomeAdapter.OnCheckListener;
import com.quavetro.module_home.item.DeviceItemData;
import com.quavetro.module_home.item.MessageItemData;
import com.quavetro.module_home.model.DeviceGroupData;
import com.quavetro.module_home.view.EventNoDataItemView;
import com.quavetro.module_home.view.EventTitleItemView;
import com.quavetro.module_warn.item.StateDevicesItemView;
import com.quavetro.module_warn.item.StateMessageItemView;
import com.zy.core.adapter.BaseListAdapter;
import com.zy.core.customview.ItemView;
import com.zy.core.customview.ListItem;
import com.zy.core.util.Logger;
import com.zy.core.viewholder.CustomViewHolder;

public class EventHomeAdapter extends BaseListAdapter {


    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Either listener may stay null; bindItem checks before each call, so taps on that view are
     * then ignored.
     */
    private OnCheckListener checkListener;
    private OnLocationListener locationListener;

    public void setLocationListener(OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface OnLocationListener{
        void onLocationListener(int position, ListItem listItem);
    }

    /**
     * The kinds are 1 title, 2 no-data, 3 device and 4 message. A DeviceGroupData whose label is
     * neither "home_title" nor "home_no_data", and any entry of another class, falls through to 4.
     * Such an entry gets a message row and the message listeners.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof DeviceItemData){
           return 3;
        }else if (getItem(position) instanceof MessageItemData){
           return 4;
        } else if (getItem(position) instanceof DeviceGroupData&& "home_title".equals(((DeviceGroupData) getItem(position)).label)){
           return 1;
        }else if (getItem(position) instanceof DeviceGroupData && "home_no_data".equals(((DeviceGroupData) getItem(position)).label)){
           return 2;
        } else  {
            return 4;
        }
    }


    @Override
    public ItemView createItemView(ViewGroup parent, int viweType) {
        // Every type other than 1, 2 and 3 builds a message row, which matches the fallback type 4
        // in getItemViewType.
        if (viweType == 1) {
            return new EventTitleItemView(parent);
        } else if (viweType == 2) {
            return new EventNoDataItemView(parent);
        }
        else if(viweType==3){
            return new StateDevicesItemView(parent);
        }
        else {
            return new StateMessageItemView(parent);
        }
    }

    @Override
    public void bindItem(CustomViewHolder holder, final int position) {
        Logger.info("EventHomeAdapter","position >>>>> "+position+">>>type>>>"+getItemViewType(position));
        if (getItemViewType(position) == 2) {
            holder.bind(getItem(position));
        } else if (getItemViewType(position) == 1) {
            holder.bind(getItem(position));
        } else {
            holder.bind(getItem(position));

            // The lambda keeps the bind-time position and calls getItem when tapped, so it reports
            // whatever entry sits at that index at tap time.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(position, getItem(position)));

            if (getItemViewType(position)==4){
                // Both ids are looked up inside the bound row, so the message layout must contain
                // both views.
                holder.itemView.findViewById(R.id.home_message_item_check).setOnClickListener(view -> {

                    if (checkListener!=null){
                        checkListener.onCheckListener(position,getItem(position));
                    }
                });

                holder.itemView.findViewById(R.id.home_message_item_location).setOnClickListener(view -> {
                    if (locationListener!=null){
                        locationListener.onLocationListener(position,getItem(position));
                    }
                });
            }
        }
    }
}
