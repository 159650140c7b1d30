/*
 * Event source that loads the stored user's info through TokenApiClient and passes the outcome on
 * to its listeners.
 */
package com.quavetro.usercenter.user;

import com.base.network.api.TokenApiClient;
import com.network.base.error.ApiException;
import com.network.base.observer.BaseObserver;
import com.quavetro.usercenter.bean.UserInfo;
import com.zy.core.event.EventSource;
import com.zy.core.util.UserPreferences;

public class UserInfoFetcher extends EventSource<UserInfo>{

    /**
     * Fetches the stored user's info; the info comes as payload, a failure as message.
     */
    public void load() {
        // A missing user_id preference becomes an empty string, and that value is sent unchanged.
        TokenApiClient.getInstance().loadUserInfo(UserPreferences.getInstance().getString("user_id", ""),
                new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        postPayload(userInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the exception's message text is posted, not the exception.
                        postMessage(e.message);
                    }
                });
    }

    @Override
    protected void onRelease() {}

}
