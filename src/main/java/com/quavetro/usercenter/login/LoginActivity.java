/*
 * Login screen: the user picks a site, enters or chooses a saved account, and taps login, and the
 * view model's network calls report back through onSiteResult and onLoginResult. Credentials and
 * the chosen site live in the view model's public fields: onLoginClick reads them and the site
 * picker writes them, so a site must be picked first for a site id to be sent. On success the
 * saved account list is updated according to the remember-password box, session values are stored,
 * and the app jumps to the home route in a fresh task. Two back presses within two seconds exit
 * the process.
 */
package com.quavetro.usercenter.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.callback.Callback;
import com.quavetro.usercenter.R;
import com.quavetro.usercenter.adapter.UserCenterAccountAdapter;
import com.quavetro.usercenter.bean.SiteListResponse;
import com.quavetro.usercenter.databinding.LoginMainBinding;
import com.zy.core.ViewContract;
import com.zy.core.activity.MvvmActivity;
import com.zy.core.adapter.listener.ItemClickListener;
import com.zy.core.customview.ListItem;
import com.zy.core.state.LoginLoadingState;
import com.zy.core.token.BaseUserInfoBean;
import com.zy.core.token.TokenRequestInfoBean;
import com.zy.core.token.TokenResponse;
import com.zy.core.util.AppUiUtils;
import com.zy.core.util.Logger;
import com.zy.core.util.UserPreferences;

import java.util.List;

/**
 * 登陆页面
 */
@Route(path = "/usercenter/login")
public class LoginActivity extends MvvmActivity<LoginMainBinding, LoginViewModel> implements View.OnClickListener,
        LoginViewModel.LoginView, ItemClickListener {

    private static final String TAG = "LoginActivity";

    private UserCenterAccountAdapter accountAdapter;
    private SitePicker sitePicker;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    /**
     * Toggles between the saved-account list and the login button; the adapter is built and filled
     * from UserPreferences only on the first opening, and later openings reuse that list.
     */
    private void showAccountList(){
        // 不显示账号，要展开列表
        if(viewDataBinding.recyclerView.getVisibility() == View.GONE){
            if(accountAdapter == null) {
                accountAdapter = new UserCenterAccountAdapter();
                List<ListItem> accountList = UserPreferences.getInstance().getAccountList();
                accountAdapter.replaceItems(accountList);
                accountAdapter.setItemClickListener(this);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                viewDataBinding.recyclerView.setLayoutManager(layoutManager);
                viewDataBinding.recyclerView.setAdapter(accountAdapter);
            }
            viewDataBinding.loginButton.setVisibility(View.INVISIBLE);
            viewDataBinding.recyclerView.setVisibility(View.VISIBLE);
        }else{
            viewDataBinding.loginButton.setVisibility(View.VISIBLE);
            viewDataBinding.recyclerView.setVisibility(View.GONE);
        }

    }

    private void showChoiceFragment(BaseUserInfoBean bean) {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/usercenter/switch_fragment")
                .withParcelable("userInfoBean", bean).navigation();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public Class<? extends Callback> getCustomLoading() {
        return LoginLoadingState.class;
    }

    @Override
    protected LoginViewModel getViewModel() {
        return new LoginViewModel();
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_main;
    }

    @Override
    protected void initViewEvent() {
        super.initViewEvent();

        // 点击位置，请求站点列表以选择登录位置
        viewDataBinding.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取选择位置
                viewModel.requestSiteList();
            }
        });

        //设置 view 之间关系，登陆界面的所有 loading 都走这里
        setLoadSir(viewDataBinding.getRoot());
        //显示成功页
        showContent();

        //显示隐私策略对话框
        checkPrivacyDialog();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    public void killApp() {
        // System.exit(0) ends the whole process right after finish, not just this activity.
        System.exit(0);
    }

    @Override
    public void onItemClickListener(int position, ListItem data) {
        // Items come from the UserPreferences account list, which holds the TokenRequestInfoBean
        // entries that updateAccountInfo stores.
        TokenRequestInfoBean account = (TokenRequestInfoBean) data;
        // Fills both fields from the saved account and closes the list, leaving the same state as
        // toggling it shut in showAccountList.
        viewDataBinding.userNameEdit.setText(account.userName);
        viewDataBinding.pwdEdit.setText(account.password);
        viewDataBinding.loginButton.setVisibility(View.VISIBLE);
        viewDataBinding.recyclerView.setVisibility(View.GONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and records t; a second press at t+1500
            // ms gives 1500, not above 2000, so the activity finishes and the process exits; a
            // press at t+2500 shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUiUtils.showToast(this, "再按一次返回键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                killApp();
            }
            // Returning true consumes the back key so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**点击登陆按钮的响应*/
    public void onLoginClick(View v) {

        Logger.info(TAG ,"onLoginClick >>> ");

        // Fields are checked in order, username first, and focus moves to the first empty one;
        // nothing is sent until both are filled.
        if (TextUtils.isEmpty(viewModel.username)) {
            AppUiUtils.showToast(this, "用户名没有填写");
            viewDataBinding.userNameEdit.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(viewModel.password)) {
            AppUiUtils.showToast(this, "密码没有填写");
            viewDataBinding.pwdEdit.requestFocus();
            return;
        }

        viewDataBinding.userNameEdit.clearFocus();
        viewDataBinding.pwdEdit.clearFocus();
        viewDataBinding.loginButton.requestFocus();

        //重新将数据设置一下
        viewModel.password = viewModel.password;

        //隐藏键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(viewDataBinding.pwdEdit.getWindowToken(), 0);

        // loading
        showCustomLoading();
        // The loading view is the LoginLoadingState from getCustomLoading; onLoginResult calls
        // showContent to remove it whatever the outcome.
        viewModel.login();

        return;
    }


    @Override
    public void onLoginResult(TokenResponse tokenResponse) {

        Logger.info(TAG,"onLoginResult 11 >>>> " + (tokenResponse != null));

        showContent();

        // A null response comes from the view model's failure path and clears both fields, while a
        // response whose data is null only shows the failure toast and keeps the input.
        if (tokenResponse != null) {

            if (tokenResponse.data != null) {

                // The checkbox decides both whether the account list keeps this account and
                // whether the password is stored under user_pid; an empty string is written there
                // when it is unchecked.
                boolean isRemembered = viewDataBinding.remeberPwdIcon.isChecked();
                updateAccountInfo(isRemembered, viewModel.username, viewModel.password);

                // 将用户名密码缓存记录到本地
                UserPreferences.getInstance().putString("key_site_id", viewModel.siteId);
                UserPreferences.getInstance().putString("user_grid_name", viewModel.siteName);
                UserPreferences.getInstance().putString("user_pid", isRemembered ? viewModel.password : "");
                UserPreferences.getInstance().putString("user_id", tokenResponse.data.userId);
                UserPreferences.getInstance().putString("user_name", viewModel.username);
                // The token and user id come from the response; siteId and siteName are whatever
                // the picker last set and stay null if no site was chosen.
                UserPreferences.getInstance().putString("user_token", tokenResponse.data.accessToken);

                // 登陆成功，跳入到主界面
                ARouter.getInstance().build("/main/home")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();

            } else {
                AppUiUtils.showToast(this, "登录失败，请检查用户名或者密码是否输入正确");
            }

        } else {

            Logger.info(TAG, "onUserInfoLoad fail");

            // Both fields are emptied after a failed request and focus returns to the username
            // field.
            viewDataBinding.userNameEdit.getText().clear();
            viewDataBinding.pwdEdit.getText().clear();
            viewDataBinding.userNameEdit.requestFocus();
            AppUiUtils.showToast(this, "登录失败，请检查用户名或者密码是否输入正确");
        }
    }

    @Override
    public void onSiteResult(List<SiteListResponse.Site> data) {
        // Null comes from the view model's failure path and an empty list from a reply with no
        // sites; only a non-empty list opens the picker.
        if (data == null) {
            AppUiUtils.showToast(this, "服务器获取失败");
        } else {
            if (data.size() == 0) {
                AppUiUtils.showToast(this, "服务器列表空空如也～");
            } else {
                // One SitePicker is kept for the activity's lifetime, but it builds a new dialog
                // on each call.
                if (sitePicker == null) {
                    sitePicker = new SitePicker();
                }
                sitePicker.showSitePicker(this, new ViewContract<SiteListResponse.Site>() {
                    @Override
                    public void onPickResult(SiteListResponse.Site site) {
                        // These values feed the next login request, which copies siteId into the
                        // token request, and are saved to preferences on success.
                        viewModel.siteId = site.id;
                        viewModel.siteName = site.siteName;
                        viewDataBinding.locationName.setText(site.siteName);
                    }
                }, data);
            }
        }
    }

    /**
     * Reconciles the saved account list with this login by searching it by username: an unknown
     * account is appended only when remembered; a known one gets its password replaced when
     * remembered and changed, and is removed when not remembered. Example: with saved accounts
     * [a], logging in as b with the box ticked gives [a, b], and logging in as a unticked gives
     * []. The list is written back only when it changes.
     */
    private void updateAccountInfo(boolean isRemembered, String userName, String password){

        List<ListItem>  list = UserPreferences.getInstance().getAccountList();
        int pos =  -1;
        for(int i =0; i < list.size(); i++){
            if(userName.equals(((TokenRequestInfoBean)list.get(i)).userName) ){
                pos = i;
                break;
            }
        }
        // 该账户名的账号，在本地没有
        if(pos == -1){
            if(isRemembered){
                Logger.info(TAG,"之前没有，但是要记住密码，添加一下吧");
                TokenRequestInfoBean newAccount = new TokenRequestInfoBean(userName, password, false);
                List<ListItem> accountList = UserPreferences.getInstance().getAccountList();
                accountList.add(newAccount);
                UserPreferences.getInstance().setAccountList(accountList);
            }
        }else{
            // 已有账号
            if(isRemembered){
                // 更新逻辑，已有了账号密码，但是这次的和上次的不同，需要更新
                if(!password.equals(((TokenRequestInfoBean)list.get(pos)).password)) {
                    Logger.info(TAG,"之前有,但是密码变了，更新一下密码吧");
                    ((TokenRequestInfoBean)list.get(pos)).password = password;
                    UserPreferences.getInstance().setAccountList(list);
                }else{
                    Logger.info(TAG,"之前有,密码也没变，就这样吧");
                }
            }else{
                // 不记住密码，并且之前有，则需要删除他
                Logger.info(TAG,"之前有,但是本次不记住，删除他吧");
                list.remove(pos);
                UserPreferences.getInstance().setAccountList(list);
            }
        }
    }


    /**
     * Toggles the saved-account list open or shut on each call.
     */
    public void onSelectAccountClick(View v) {
        showAccountList();
    }
}
