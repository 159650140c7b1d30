package com.zy.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arch.demo.core.R;
import com.zy.core.mvvm.UiAttachable;
import com.zy.core.prefs.CommonDataPreference;
import com.zy.core.privacy.PrivacyDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    public static class Host extends MvvmActivity<ViewDataBinding, UiAttachable> {
        boolean accepted;

        @Override public int getLayoutId() { return 0; }
        @Override public int getBindingVariable() { return 0; }
        @Override protected UiAttachable getViewModel() { return null; }
        @Override protected void onRetryBtnClick() { }
        @Override protected void privacyAccepted() { accepted = true; }
    }

    @Before
    public void setUp() {
        CommonDataPreference.setApplication(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    private static Dialog askConsent(Host host) {
        host.checkPrivacyDialog();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailOpensPrivacyPage_disagreeCloses_agreeStoresConsentAndCallsBack() {
        Host host = Robolectric.buildActivity(Host.class).get();
        Dialog dialog = askConsent(host);
        dialog.findViewById(R.id.privacy_detail).performClick();
        assertEquals(PrivacyDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
        assertFalse(host.accepted);
        assertFalse(CommonDataPreference.getInstance().isPrivacyAccepted());

        Host next = Robolectric.buildActivity(Host.class).get();
        askConsent(next).findViewById(R.id.okey_button).performClick();
        assertTrue(next.accepted);
        assertTrue(CommonDataPreference.getInstance().isPrivacyAccepted());

        Host later = Robolectric.buildActivity(Host.class).get();
        later.checkPrivacyDialog();
        assertTrue(later.accepted);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
