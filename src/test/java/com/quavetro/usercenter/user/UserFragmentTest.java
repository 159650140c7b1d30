/*
 * Robolectric tests for the user tab fragment, which is opened by its router path inside a plain
 * AppCompatActivity and talks to a local HTTP server. setUp stores a user name and id in
 * UserPreferences before the fragment exists, so the fragment first shows the stored values and
 * then what the server returns for that id. One test swaps in an id whose load fails, and another
 * walks through the logout dialog's cancel and confirm buttons. Glide and the server are torn down
 * after each test so that image loads and the port do not carry over.
 */
package com.quavetro.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.quavetro.usercenter.R;
import com.quavetro.usercenter.UserCentreTestSetup;
import com.quavetro.usercenter.databinding.UserMainBinding;
import com.quavetro.usercenter.login.LoginActivity;
import com.quavetro.znyw.Host;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.util.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private HttpServer server;
    /**
     * The singleton the fragment reads the session from, so values written here are what the
     * fragment sees.
     */
    private final UserPreferences prefs = UserPreferences.getInstance();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserCentreTestSetup.start();
        prefs.putString("user_name", "stored name");
        prefs.putString("user_id", "1001");
        // A bare host activity; openUserTab adds the fragment to it by hand, after the preferences
        // are set.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Glide keeps a static instance; tearing it down keeps loads started in one test from
        // running into the next.
        Glide.tearDown();
        server.stop(0);
    }

    /** The user tab as the main screen opens it: by its route. */
    private UserMainBinding openUserTab() {
        // For a fragment route, navigation() returns a new instance of the registered fragment and
        // starts nothing.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/usercenter/user_info_fragment").navigation();
        // commitNow creates the fragment's view before it returns, which getBinding below needs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's root view was inflated through data binding, so the binding can be
        // recovered from that view.
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches text by case-insensitive containment; the stream below then requires at least
        // one match that is actually shown.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    @Test
    public void showsStoredNameThenServersUserInfo() throws Exception {
        UserMainBinding binding = openUserTab();
        // Flushes pending bindings so the stored name is on screen before the server's reply can
        // replace it.
        binding.executePendingBindings();
        assertEquals("stored name", binding.userNameText.getText().toString());

        // The head image is the first child of the top layout.
        ImageView head = (ImageView) ((ViewGroup) binding.getRoot().findViewById(R.id.usercenter_info_top_layout)).getChildAt(0);
        // Runs the main looper until the server's name has replaced the stored one and the head
        // image holds a TransitionDrawable, which the test takes as the loaded picture.
        Host.until(() -> "admin".equals(binding.userNameText.getText().toString())
                && head.getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void failedLoadWithNothingShownGivesErrorState() throws Exception {
        // Overrides the id from setUp with one whose load fails.
        prefs.putString("user_id", "9999");
        UserMainBinding binding = openUserTab();
        // The error text comes from the core library's resources, not from this module's.
        String error = activity.getString(com.arch.demo.core.R.string.state_error);
        Host.until(() -> shows(binding.getRoot(), error));
        // The main content stays invisible while the error state is shown.
        assertEquals(View.INVISIBLE, binding.userMainTemp.getVisibility());
    }

    @Test
    public void logoutConfirmClearsSessionAndOpensLogin_cancelOnlyCloses() {
        // A token and a site id are stored so that the logout can be seen clearing them.
        prefs.putString("user_token", "token");
        prefs.putString("key_site_id", "1");
        UserMainBinding binding = openUserTab();
        binding.usercenterInfoLoginOut.performClick();
        // Cancel is tested first: it must close the dialog, leave the token in place and start no
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("token", prefs.getUserToken());
        assertNull(shadowOf(activity).getNextStartedActivity());

        binding.usercenterInfoLoginOut.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Confirming blanks each session key to an empty string rather than removing it; a removed
        // key would read as the null default here.
        for (String key : new String[] {"user_token", "user_id", "user_name", "user_phone", "user_pid",
                "user_grid_name", "user_org", "user_grid_id", "key_site_id"}) {
            assertEquals(key, "", prefs.getString(key, null));
        }
        // The level is reset to 0, and the default of -1 shows that the key was written rather
        // than left absent.
        assertEquals(0, prefs.getInt("user_level", -1));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login is started for a result with request code 100, in a new and cleared task, so
        // pressing back from login cannot return to the screens left behind.
        assertEquals(100, login.requestCode);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
