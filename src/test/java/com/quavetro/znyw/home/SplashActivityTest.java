/*
 * Robolectric tests for the splash screen's privacy consent dialog. The first test agrees, checks
 * the splash image's fade and that login opens when no token is stored. It then starts a second
 * splash with a token and checks that no new dialog appears and that the main screen opens. The
 * second test follows the detail link to the privacy page, then refuses, which finishes the
 * splash, leaves consent unrecorded and starts nothing from it.
 */
package com.quavetro.znyw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.quavetro.usercenter.login.LoginActivity;
import com.quavetro.znyw.R;
import com.zy.core.prefs.CommonDataPreference;
import com.zy.core.privacy.PrivacyDetailActivity;
import com.zy.core.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingFadesInAndOpensLoginOrMainAndConsentIsAskedOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing lets the fade and the move to the next screen go ahead.
        dialog.findViewById(R.id.okey_button).performClick();
        // Advances the main looper 600 ms so the fade can finish and the next screen can start.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The image is fully opaque once the fade ends.
        assertEquals(1f, splash.findViewById(R.id.iv_splash).getAlpha(), 0f);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With a token stored, the next start goes to the main screen instead of login.
        UserPreferences.getInstance().putString("user_token", "token");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is still the first one, so once consent is given it is not asked for
        // again.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailOpensThePrivacyPageAndDisagreeingCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy_detail).performClick();
        // The privacy page is read from the application's shadow, and the dialog stays open behind
        // it.
        assertEquals(PrivacyDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_button).performClick();
        // Refusing finishes the splash without recording consent.
        assertTrue(splash.isFinishing());
        assertFalse(CommonDataPreference.getInstance().isPrivacyAccepted());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
