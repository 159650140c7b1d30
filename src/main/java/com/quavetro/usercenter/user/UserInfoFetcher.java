package com.quavetro.usercenter.user;

import com.quavetro.usercenter.bean.UserInfo;
import com.zy.core.event.EventSource;

public class UserInfoFetcher extends EventSource<UserInfo>{


    /**
     * Holds no resources of its own, so there is nothing to free.
     */
    @Override
    protected void onRelease() {}

}
