/*
 * Robolectric tests of the app's start path, with no back end involved. On a fresh install the app
 * opens the guide with an agreement dialog that cannot be cancelled; its cancel button ends the
 * app and its one link opens the privacy policy. A later process start goes straight to the login
 * screen with the saved user name and password filled in. Each test begins from
 * AppHost.freshInstall, AppHost.launch opens the app's first screen, and newProcess restarts the
 * app while keeping what was stored.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.support.v4.view.ViewPager;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.activity.GuideActivity;
import com.gallevik.zxkj.zxerp.activity.SecurityDetailActivity;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void firstProcess() throws Exception {
        // Every test starts as a first install, which is why launch reaches the guide rather than
        // the login screen.
        AppHost.freshInstall();
    }

    @Test
    public void firstStartShowsTheGuideWithItsAgreement() {
        Activity screen = AppHost.launch();
        assertTrue(screen instanceof GuideActivity);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Neither Back nor a touch outside can close the agreement; only its own buttons can.
        assertFalse(shadowOf(agreement).isCancelable());

        // the skip text shows on the third page, and leads to the login screen
        View skip = screen.findViewById(R.id.guide_skip_button);
        // The skip view is hidden on the first page; index 2 is the third page, and idle(0) lets
        // the page change reach the skip view before the check.
        assertEquals(View.GONE, skip.getVisibility());
        ((ViewPager) screen.findViewById(R.id.guide_viewpager)).setCurrentItem(2);
        AppHost.idle(0);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        // The screen is taken at once, so the skip click must itself request the login screen.
        assertTrue(AppHost.next() instanceof WXEntryActivity);
    }

    @Test
    public void cancellingTheAgreementEndsTheApp() {
        Activity screen = AppHost.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreementLinkOpensThePrivacyPolicy() {
        AppHost.launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement);
        Spanned spanned = (Spanned) text.getText();
        // The agreement text holds exactly one link, and calling its onClick follows it as a tap
        // would.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);

        Activity privacy = AppHost.next();
        assertTrue(privacy instanceof SecurityDetailActivity);
        TextView policy = privacy.findViewById(R.id.tv_securitSet);
        assertTrue(policy.getText().toString().contains("隐私权政策"));
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void repeatStartGoesStraightToTheLoginScreenWithSavedCredentials() throws Exception {
        Context app = AppHost.app();
        // These are the same file and key names the login screen reads its saved fields from.
        SpUtil.putStringPreference(app, "user_name", "user_name", "test");
        SpUtil.putStringPreference(app, "password", "password", "123456");
        // the first start wrote the version: the next process starts in repeat mode
        AppHost.newProcess();

        Activity login = AppHost.launch();
        assertTrue(login instanceof WXEntryActivity);
        assertEquals("test", ((EditText) login.findViewById(R.id.user_name_input)).getText().toString());
        assertEquals("123456", ((EditText) login.findViewById(R.id.password_input)).getText().toString());
        assertNotNull(login.findViewById(R.id.login_btn));
    }
}
