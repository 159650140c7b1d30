/*
 * Hosts the grid choice screen. On creation it gets the fragment registered under
 * /usercenter/switch_fragment from ARouter and places it in the R.id.container view of this
 * activity's layout.
 */
package com.quavetro.usercenter.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetro.usercenter.R;
import com.zy.core.activity.BaseActivity;

@Route(path = "/usercenter/switch_activity")
public class GridSwitchActivity extends BaseActivity {

    private static final String TAG = "GridSwitchActivity";

    @Override
    public int getLayoutId() {
        return R.layout.user_center_grid_switch_wang_ge_activity_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a fragment route, navigation() returns a new fragment instance, which the cast
        // expects.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/usercenter/switch_fragment").navigation();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in the container is removed; this runs
        // on every onCreate.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
