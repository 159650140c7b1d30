/*
 * Builds the login request body. The constructor stores a value from AppHelpers.randomString(32)
 * as tokenStr and, when encrypt is true, swaps the password for a two-round SHA-256 hex digest
 * that mixes in that value. siteId is not set by the constructor.
 */
package com.zy.core.token;

import androidx.core.app.AppHelpers;

import com.google.gson.annotations.SerializedName;
import com.zy.core.customview.ListItem;
import com.zy.core.util.AppUiUtils;
import com.zy.core.util.Logger;

public class TokenRequestInfoBean extends ListItem {
    @SerializedName("userName")
    public String userName;


    @SerializedName("password")
    public String password;

    @SerializedName("tokenStr")
    public String tokenStr;

    @SerializedName("siteID")
    public String siteId;


    public TokenRequestInfoBean(String userName, String password, boolean encrypt) {
        this.userName = userName;
        // Must be assigned before encryptPassword runs, because it feeds the second hash round.
        this.tokenStr = AppHelpers.randomString(32);
        if (encrypt) {
            this.password = encryptPassword(userName,password,tokenStr);
        } else {
            this.password = password;
        }

        // Only the token and userName are logged, never the password field.
        Logger.info("TokenRequestInfoBean", "------------login info-----------");
        Logger.info("TokenRequestInfoBean", "token >>>> " + tokenStr);
        Logger.info("TokenRequestInfoBean", "userName >>>> " + userName);
        Logger.info("TokenRequestInfoBean", "------------login info-----------");
    }

    /**
     * 密码加密算法
     *
     * @param userName 用户名
     * @param pwd      原始密码
     * @param tokenStr 随机串
     * @return 加密后的密码
     */
    public static String encryptPassword(String userName, String pwd, String tokenStr) {
        // Round one hashes userName followed by pwd and hex-encodes the result; round two hashes
        // that hex text followed by tokenStr and hex-encodes again.
        String sc1 = AppHelpers.toHex(AppUiUtils.sha256(userName + "" + pwd));
        return AppHelpers.toHex(AppUiUtils.sha256(sc1 + "" + tokenStr));

    }
}
