/*
 * Screen that hosts the device navigation map. onCreate obtains the fragment routed at
 * /home/navigation_fragment and puts it in the container, replacing whatever the container held.
 * Activity results and permission results are then passed on to that fragment. The data field is
 * marked for injection from the "data" extra of the launch intent.
 */
package com.quavetro.module_warn.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavetro.module_home.R;
import com.zy.core.activity.BaseActivity;
import com.zy.core.customview.ListItem;
import com.zy.core.util.Logger;

@Route(path = "/home/navigation_activity")
public class DeviceNavigationActivity extends BaseActivity {
    private static final String TAG = "EventProcessActivity";

    @Autowired
    public ListItem data;
    private Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.home_warn_navigation_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.info(TAG,"onCreate >>>>>>");
        // The cast expects the route to resolve to a Fragment instance. The later forwarding
        // methods use the field without checks, so they rely on this assignment.
        fragment = (Fragment) ARouter.getInstance()

                .build("/home/navigation_fragment")
                .navigation();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);

        // commit schedules the transaction, so the fragment is attached only after onCreate
        // returns.
        transaction.commit();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed straight to the fragment instance, which gets them even if the
        // request was started through the activity.
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG,"onDestroy");
        if (fragment!=null){
            getSupportFragmentManager().beginTransaction().remove(fragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.info(TAG,"onRequestPermissionsResult  >>>> ");
        // MvvMMapFragment requests permissions through ActivityCompat with this activity, so the
        // results arrive here first. This call is what runs the fragment's own result handling.
        fragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
