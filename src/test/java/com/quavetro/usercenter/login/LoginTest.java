/*
 * Robolectric tests for LoginActivity against the local API server from UserCentreTestSetup,
 * stopped after each test. pickSite chooses a site through the picker. login clears the stored
 * token and toasts, fills the form, taps login, and waits either for a new token in
 * UserPreferences or for the failure toast. accounts renders the remembered list as user/password
 * strings. The tests cover empty fields, a good login's stored session and home launch, a wrong
 * password, the remember checkbox's effect on the account list, results after destroy, and filling
 * the form from the account list.
 */
package com.quavetro.usercenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetro.usercenter.UserCentreTestSetup;
import com.quavetro.usercenter.bean.SiteListResponse;
import com.quavetro.znyw.Host;
import com.sun.net.httpserver.HttpServer;
import com.zy.core.customview.ListItem;
import com.zy.core.token.TokenRequestInfoBean;
import com.zy.core.token.TokenResponse;
import com.zy.core.util.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String FAILED = "登录失败，请检查用户名或者密码是否输入正确";
    private HttpServer server;
    private LoginActivity activity;
    /**
     * UserPreferences is a shared instance, so whatever one login stores is what the next login in
     * the same test starts from.
     */
    private final UserPreferences prefs = UserPreferences.getInstance();

    @Before
    public void setUp() throws Exception {
        server = UserCentreTestSetup.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void pickSite(int index) throws InterruptedException {
        // Sets the wheel index and then taps finish, which confirms the choice and closes the
        // picker.
        SitePickerTest.openPicker(activity).setValue(index);
        activity.findViewById(com.quavetro.usercenter.R.id.tv_finish).performClick();
    }

    /** Fills the form and taps login; waits for the session token, or for the failure toast. */
    private void login(String user, String password, boolean remember, boolean succeeds) throws InterruptedException {
        // Clearing the token first means a token left by an earlier login cannot satisfy the
        // success wait.
        prefs.putString("user_token", "");
        // Likewise, a stale failure toast is cleared so it cannot satisfy the failure wait.
        ShadowToast.reset();
        activity.viewDataBinding.userNameEdit.setText(user);
        activity.viewDataBinding.pwdEdit.setText(password);
        activity.viewDataBinding.remeberPwdIcon.setChecked(remember);
        activity.viewDataBinding.loginButton.performClick();
        Host.until(succeeds ? () -> !prefs.getUserToken().isEmpty()
                : () -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
    }

    private List<String> accounts() {
        List<String> accounts = new ArrayList<>();
        for (ListItem item : prefs.getAccountList()) {
            // getAccountList returns ListItem values, and the stored entries are
            // TokenRequestInfoBean, hence the casts.
            accounts.add(((TokenRequestInfoBean) item).userName + "/" + ((TokenRequestInfoBean) item).password);
        }
        return accounts;
    }

    @Test
    public void emptyUserNameOrPasswordIsRefusedWithToastAndFocus() {
        // With both fields empty, the user name is checked first, and focus moves to the field
        // that is missing.
        activity.viewDataBinding.loginButton.performClick();
        assertEquals("用户名没有填写", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.viewDataBinding.userNameEdit.isFocused());

        activity.viewDataBinding.userNameEdit.setText("admin");
        activity.viewDataBinding.loginButton.performClick();
        assertEquals("密码没有填写", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.viewDataBinding.pwdEdit.isFocused());
    }

    @Test
    public void rightLoginStoresSessionAndAsksForHome() throws Exception {
        pickSite(0);
        login("admin", "admin123", false, true);
        // Site 0 maps to site id 1 and its grid name; the user id and name come from the server's
        // token response.
        assertEquals("1001", prefs.getString("user_id", ""));
        assertEquals("admin", prefs.getUserName());
        assertEquals("1", prefs.getString("key_site_id", ""));
        assertEquals("红谷滩运维站", prefs.getString("user_grid_name", ""));
        assertEquals(com.quavetro.znyw.home.MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsFailureAndClearsFields() throws Exception {
        pickSite(0);
        login("admin", "wrong", false, false);
        // A failed login empties both fields, and the token cleared by login stays empty.
        assertEquals("", activity.viewDataBinding.userNameEdit.getText().toString());
        assertEquals("", activity.viewDataBinding.pwdEdit.getText().toString());
        assertEquals("", prefs.getUserToken());
    }

    @Test
    public void rememberUpdatesRemovesAndAddsTheAccount() throws Exception {
        // The stored admin/old entry is replaced, not duplicated, when admin logs in again with
        // remember on.
        prefs.setAccountList(new ArrayList<>(Arrays.asList(new TokenRequestInfoBean("admin", "old", false))));
        pickSite(0);
        login("admin", "admin123", true, true);
        assertEquals(Arrays.asList("admin/admin123"), accounts());
        assertEquals("admin123", prefs.getString("user_pid", ""));

        // Logging in without remember removes the account and clears the stored password under
        // user_pid.
        login("admin", "admin123", false, true);
        assertEquals(Arrays.asList(), accounts());
        assertEquals("", prefs.getString("user_pid", ""));

        // Remembering again adds the account back.
        login("admin", "admin123", true, true);
        assertEquals(Arrays.asList("admin/admin123"), accounts());
    }

    @Test
    public void resultsArrivingAfterTheScreenIsGoneAreDropped() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginViewModel viewModel = screen.get().viewModel;
        screen.destroy();
        // After destroy, the view model gets an empty token response, an empty site list and null
        // messages. The test passes as long as none of these calls throws.
        viewModel.onPayload(new LoginModel(), new TokenResponse());
        viewModel.onPayload(new SiteModel(), new SiteListResponse());
        viewModel.onMessage(new LoginModel(), null);
        viewModel.onMessage(new SiteModel(), null);
    }

    @Test
    public void accountListOpensAndPickedAccountFillsFields() {
        prefs.setAccountList(new ArrayList<>(Arrays.asList(new TokenRequestInfoBean("admin", "admin123", false),
                new TokenRequestInfoBean("wangwu", "wang2024", false))));
        activity.findViewById(com.quavetro.usercenter.R.id.user_center_select_user).performClick();
        RecyclerView list = activity.viewDataBinding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, activity.viewDataBinding.loginButton.getVisibility());
        // Measures and lays out the list by hand at 480 by up to 800, because no window layout
        // pass runs here to create the row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());

        // Clicking the second row fills the form with that account, shows the login button again
        // and hides the list.
        list.getChildAt(1).performClick();
        assertEquals("wangwu", activity.viewDataBinding.userNameEdit.getText().toString());
        assertEquals("wang2024", activity.viewDataBinding.pwdEdit.getText().toString());
        assertEquals(View.VISIBLE, activity.viewDataBinding.loginButton.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
