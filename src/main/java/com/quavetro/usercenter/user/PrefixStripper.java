/*
 * Sets a TextView's text to an address, removing one fixed regional prefix when the address starts
 * with it.
 */
package com.quavetro.usercenter.user;

import android.text.TextUtils;
import android.widget.TextView;

public class PrefixStripper {

    /**
     *  除去郵政的前缀
     */
    public static void stripAddressPrefix(TextView textView, String address){
        if(!TextUtils.isEmpty(address) && address.startsWith("江西省南昌市红谷滩区")) {
            // replace removes every occurrence, not just the leading one; null or empty addresses
            // are set unchanged.
            address = address.replace("江西省南昌市红谷滩区", "");
        }
        textView.setText(address);
    }
}
