/*
 * Logs in, opens the member area and checks that its phone item dials. It follows the plans item
 * to the plans screen, which lists four prices. It then presses the yearly plan and checks that
 * the user is still a non-member, that nothing is started and that the screen stays open.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.View.VipMerchandiseActivity;
import com.velroria.ztl.View.VipdistrictActivity;
import com.velroria.ztl.page.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The member area, its plans from getMerchandise, and a plan's WeChat pay that never pays. */
public class VipTest extends AppTestBase {

    @Test
    public void plansAreListedAndPayLeavesANonMember() {
        loggedIn("vip1@example.com", "pw1");
        VipdistrictActivity area = Robolectric.buildActivity(VipdistrictActivity.class).setup().get();
        area.findViewById(R.id.text_phone).performClick();
        // The phone item starts a dial intent, not a screen of this app.
        assertEquals(Intent.ACTION_DIAL, shadowOf(area).getNextStartedActivity().getAction());
        area.findViewById(R.id.text_vip).performClick();
        VipMerchandiseActivity plans = follow(area, VipMerchandiseActivity.class);
        assertEquals("88", text(plans, R.id.text_88));
        assertEquals("888", text(plans, R.id.text_888));
        assertEquals("468", text(plans, R.id.text_468));
        assertEquals("238", text(plans, R.id.text_238));

        // The yearly plan's payment ends without paying, so "isvip" keeps its non-member value.
        plans.findViewById(R.id.text_year).performClick();
        settle();
        assertEquals("非会员", SharedUtil.getString("isvip"));
        // Nothing is started from the plans screen, and it does not finish.
        assertNull(shadowOf(plans).getNextStartedActivity());
        assertFalse(plans.isFinishing());
    }
}
