/*
 * Shows a one-column options picker over a site list and reports the chosen site through a
 * ViewContract callback. Each call stores the list in a field and builds a new picker with a
 * custom layout. Its finish button hands the selection back before closing, and its cancel button
 * only closes it.
 */
package com.quavetro.usercenter.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavetro.usercenter.R;
import com.quavetro.usercenter.bean.SiteListResponse;
import com.zy.core.ViewContract;

import java.util.List;

/**
 * 位置选择框
 */
public class SitePicker {

    private OptionsPickerView pickerView;

    private List<SiteListResponse.Site> sites;

    public boolean showSitePicker(Context activity, ViewContract<SiteListResponse.Site> siteViewContract,
            List<SiteListResponse.Site> dataList) {

        // Kept in a field so the select listener can map the chosen index back to a Site.
        sites = dataList;

        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // listener
                if (siteViewContract != null) {
                    // options1 is the index in the single column, which follows the order of
                    // dataList.
                    SiteListResponse.Site site = sites.get(options1);
                    siteViewContract.onPickResult(site);
                }
            }
        });
        builder.setLayoutRes(R.layout.user_site_pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //布局界面的监听
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the current selection to the select listener
                                // above, so the choice is reported before the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });
                    }
                });
        builder.setContentTextSize(32);
        // Touches outside the picker do not close it.
        builder.setOutSideCancelable(false);
        pickerView = builder.build();

        pickerView.setPicker(dataList);//添加数据源
        pickerView.show();
        // Returns true on every call, so callers learn nothing about whether a site was picked.
        return true;
    }
}
