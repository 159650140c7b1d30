/*
 * Contract for row views: bind one ListItem subtype, then expose its View.
 */
package com.zy.core.customview;

import android.view.View;

public interface ItemView<S extends ListItem> {

    //数据绑定
    void setData(S data);

    //获取item view
    View getView();
}
