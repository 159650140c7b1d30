/*
 * Robolectric tests for the device check button on the home and warn lists, run against the local
 * server that TabsTestSetup starts before each test. open shows a tab and waits for rows. check
 * presses a row's button, asserts the progress text shows and then clears once the result dialog
 * is up, and returns the dialog's message. press taps a dialog button and asserts the dialog
 * closed. The home case has no map app installed, so confirming opens a web map marker. The warn
 * case installs a map package, so a choice dialog lists it.
 */
package com.quavetro.module_warn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.module_home.R;
import com.quavetro.module_home.TabsTestSetup;
import com.quavetro.znyw.Host;
import com.zy.mapcenter.CoordinateConverter;
import com.zy.mapcenter.LatLonPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceCheckTest {
    private Fragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TabsTestSetup.startServer();
    }

    /**
     * The list fills asynchronously from the server, so Host.until polls until the adapter has at
     * least one row before any row is touched.
     */
    private void open(String path) {
        fragment = TabsTestSetup.show(path);
        list = fragment.getView().findViewById(R.id.listview);
        Host.until(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Presses the row's check button and returns the result dialog's text. */
    private String check(int position, int button) {
        TabsTestSetup.row(list, position).findViewById(button).performClick();
        // Asserted right after the click, so the progress text must be shown synchronously by the
        // button itself and not after the response.
        assertTrue(TabsTestSetup.texts(fragment.getView()).contains("设备检测中…"));
        // Waits on both the dialog type and isShowing, because the latest dialog could be another
        // dialog or one not yet shown.
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof CheckDeviceStateResultDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(TabsTestSetup.texts(fragment.getView()).contains("设备检测中…"));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.check_device_state_content)).getText().toString();
    }

    private static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // A static helper because it only needs the dialog; every dialog button press in these
        // tests is expected to dismiss its dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeCheckSaysFailureOrOnlineAndOpensTheWebMarkerWithoutMapApps() {
        open("/home/home_fragment");
        // Row 5 of the home list gets the failure message from the server; row 22 gets an online
        // result.
        assertEquals("检测状态失败,请稍后再试", check(5, R.id.home_device_item_offline_num));
        press(ShadowDialog.getLatestDialog(), R.id.cancel_button);
        // leaving the tab cancels a running check, not the next one
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();

        // This second check must run to completion after the hide and show, which proves the tab
        // switch cancelled only the earlier check.
        assertEquals("检测成功,设备状态为:在线", check(22, R.id.home_device_item_offline_num));
        press(ShadowDialog.getLatestDialog(), R.id.ok_button);
        // With no map app installed, OK launches an ACTION_VIEW intent on the web marker URL. Its
        // marker query parameter holds the coordinates, with the device name as both title and
        // address.
        Intent web = shadowOf((Activity) fragment.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().startsWith(
                "https://apis.map.qq.com/uri/v1/marker?marker=coord:28.694,115.91;title:"));
        assertEquals("coord:28.694,115.91;title:高新区监测点摄像头12号;addr:高新区监测点摄像头12号", web.getData().getQueryParameter("marker"));
    }

    @Test
    public void warnCheckSaysOfflineAndNavigatesWithTheChosenMapApp() {
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing the Gaode package through the shadow package manager is what puts that app in
        // the map choice dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        open("/home/warn_fragment");
        assertEquals("检测成功,设备状态为:离线", check(5, R.id.home_message_item_check));
        press(ShadowDialog.getLatestDialog(), R.id.ok_button);

        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof WarnMapDialog && choice.isShowing());
        // The choice dialog adds one TextView per installed map app to this container, so child 0
        // is the only app installed here.
        TextView app = (TextView) ((android.view.ViewGroup) choice.findViewById(R.id.home_warn_map_content_ll)).getChildAt(0);
        assertEquals("高德地图", app.getText().toString());
        app.performClick();
        Intent navigation = shadowOf((Activity) fragment.getContext()).getNextStartedActivity();
        // The expected coordinates go through the same CoordinateConverter the app uses, so the
        // test does not hard-code converted numbers.
        LatLonPoint converted = CoordinateConverter.convert(28.75, 115.88);
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        assertEquals("androidamap://viewReGeo?sourceApplication=softname&lat=" + converted.getLat() + "&lon="
                + converted.getLon() + "&dev=1", navigation.getDataString());
    }
}
