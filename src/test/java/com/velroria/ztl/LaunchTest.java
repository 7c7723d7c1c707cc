/*
 * Walks the launch chain: MainActivity shows the privacy dialog, and agreeing sets first_login
 * false. WelcomeFirstActivity then stores the signal types, and SplashActivity gets an image URL
 * and loads all factors before the tab host opens. Clock advances give each step's posted work
 * time to finish before the next activity is followed. Declining twice finishes the app, and a
 * later launch with consent stored skips the dialog.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.View.SplashActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.MainActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WelcomeFirstActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: privacy consent, launch image and signal types, all factors, the tab host. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchAgreeRunsTheChainToTheTabs() {
        MainActivity main = launcher();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策与用户许可协议"));
        privacy.findViewById(R.id.dialog_agree).performClick();
        // first_login defaults to true, so false here shows that agreeing wrote it.
        assertFalse(SharedUtil.getBoolean("first_login", true));

        WelcomeFirstActivity welcome = follow(main, WelcomeFirstActivity.class);
        // One second lets the welcome screen store the raw type JSON under signal-all-type-hs and
        // the HS market's parsed types.
        advance(1000);
        assertTrue(SharedUtil.getString("signal-all-type-hs").contains("\"type\""));
        assertFalse(SharedUtil.getSignalTypesMkts("HS").isEmpty());
        SplashActivity splash = follow(welcome, SplashActivity.class);
        assertTrue(splash.getIntent().getStringExtra("imgurl").endsWith(".png"));
        // Three seconds let the splash load every factor before it moves to Main2Activity.
        advance(3000);
        assertFalse(AllFactor.getInstance().getAllFactors().isEmpty());

        Main2Activity home = follow(splash, Main2Activity.class);
        String shown = texts(home.getWindow().getDecorView());
        // Each of the five tab labels must appear in the host's texts.
        for (String tab : new String[]{"首页", "行情", "选股", "资讯", "交易"}) assertTrue(shown.contains(tab));
    }

    /** Declining twice closes the app; a launch after agreeing skips the dialog. */
    @Test
    public void declineClosesAndLaterLaunchSkipsTheDialog() {
        MainActivity main = launcher();
        // The first cancel only brings up a second dialog. Cancelling that one finishes
        // MainActivity without starting anything and leaves first_login unset, so it still reads
        // true.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SharedUtil.getBoolean("first_login", true));

        // With consent stored, the new launch shows no dialog, so the latest dialog is still the
        // earlier one, and it goes straight to the welcome screen.
        SharedUtil.putBoolean("first_login", false);
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity again = launcher();
        advance(10);
        assertEquals(before, ShadowDialog.getLatestDialog());
        follow(again, WelcomeFirstActivity.class);
    }
}
