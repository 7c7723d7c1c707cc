/*
 * Checks the main screen's bottom tabs. The market, information and deal tabs each put their own
 * page into the main_zbj container. The picker tab (main_rb_3) decides by the "logined" and
 * "isvip" values in SharedUtil: it starts the login screen, starts the member area, or shows the
 * picker page. shown() finds the page on display because pages that are switched away from stay in
 * the container, hidden.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DealFragment;
import com.velroria.ztl.Fragments.HomeFragmentForWebPage;
import com.velroria.ztl.Fragments.InformationFragment;
import com.velroria.ztl.Fragments.MarketFragment;
import com.velroria.ztl.Fragments.StockPickerFragment;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.VipdistrictActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import org.junit.Test;

/** The tab host: five tabs in main_zbj and the picker's login/member gate (a push: PushTest). */
public class TabHostTest extends AppTestBase {

    /** The page shown in main_zbj (showFragment hides the others). */
    static Fragment shown(Main2Activity home) {
        // Hidden fragments are skipped, so the first visible fragment placed in main_zbj is the
        // one on screen.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.main_zbj && !f.isHidden()) return f;
        // With no visible page this gives null, so the instanceof checks fail and getClass() in
        // the loop throws.
        return null;
    }

    @Test
    public void tabsShowTheirPages() {
        Main2Activity home = home();
        assertTrue(shown(home) instanceof HomeFragmentForWebPage);
        // tabs[i] must show pages[i]. main_rb_1 is the starting page and main_rb_3 is gated, so
        // neither is listed.
        int[] tabs = {R.id.main_rb_2, R.id.main_rb_4, R.id.main_rb_5};
        Class<?>[] pages = {MarketFragment.class, InformationFragment.class, DealFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Lets queued work, such as a pending page switch, run before shown() reads the
            // container.
            settle();
            assertEquals(pages[i], shown(home).getClass());
        }
    }

    /** The picker tab: login for a logged-out user, the member area for a non-member, the picker for a member. */
    @Test
    public void pickerTabFollowsLoginAndMembership() {
        Main2Activity home = home();
        home.findViewById(R.id.main_rb_3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login is started with isHome set to true.
        assertTrue(next.getBooleanExtra("isHome", false));

        SharedUtil.putBoolean("logined", true);
        SharedUtil.putString("isvip", "非会员");
        // Each later check goes to main_rb_1 first, so the picker tab is left and pressed again
        // under the new flags.
        home.findViewById(R.id.main_rb_1).performClick();
        home.findViewById(R.id.main_rb_3).performClick();
        assertEquals(VipdistrictActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        SharedUtil.putString("isvip", "会员");
        home.findViewById(R.id.main_rb_1).performClick();
        home.findViewById(R.id.main_rb_3).performClick();
        // A member gets a page inside the container rather than a new activity, so this settles
        // before reading it.
        settle();
        assertTrue(shown(home) instanceof StockPickerFragment);
    }
}
