/*
 * Shows a short toast and hashes text with SHA-256.
 */
package com.zy.core.util;

import android.content.Context;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUiUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The SHA-256 digest of the text's UTF-8 bytes.
     */
    public static byte[] sha256(String text) {
        try {
            // Always returns 32 bytes, and AppHelpers.toHex turns them into 64 hex characters.
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer SHA-256, so this is rethrown unchecked instead of
            // being declared.
            throw new IllegalStateException(e);
        }
    }
}
