/*
 * Robolectric tests of the special-list screens, read through the `names` and `rows` helpers from
 * MarketTest. SpecialOrderActivity's two image buttons start ZhangtingActivity and
 * ZonggubenActivity, and `follow` builds each one from the intent it started. HotPlateActivity's
 * factor ranking is run once against an unreachable server and once against the normal one. Every
 * step depends on AppTestBase's `settle`, `advance` and `choose` to run the main looper and pick
 * popup items, so a reply can only affect a screen after one of those calls.
 */
package com.velroria.ztl;

import static com.velroria.ztl.MarketTest.names;
import static com.velroria.ztl.MarketTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.View.HotPlateActivity;
import com.velroria.ztl.View.SpecialOrderActivity;
import com.velroria.ztl.View.StockpickerActivity;
import com.velroria.ztl.View.ZhangtingActivity;
import com.velroria.ztl.View.ZonggubenActivity;
import com.velroria.ztl.page.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The special lists: SpecialOrderActivity (the home page's JL0608) with its two lists, and HotPlateActivity (JL0611). */
public class SpecialListTest extends AppTestBase {

    /**
     * The limit list is checked after the rise/fall sort and after a popup filter. The share
     * list's rise/fall header reverses the server order, and each tap on the price header flips
     * the order again. The share-range popup relabels the title, and its sixth choice leaves the
     * list empty.
     */
    @Test
    public void limitListsFilterByDaysAndShareListsFollowTheChosenRange() {
        SpecialOrderActivity special = Robolectric.buildActivity(SpecialOrderActivity.class).setup().get();
        special.findViewById(R.id.img_tower).performClick();
        ZhangtingActivity limits = follow(special, ZhangtingActivity.class);
        View list = limits.findViewById(R.id.recyclerView);
        // The two limit lists answer in either order, each asking for quotes; a pull to refresh asks for all of them.
        limits.onRefresh();
        // Running the looper for a second lets both limit replies and their quote requests finish,
        // so the sort below sees complete rows.
        advance(1000);
        limits.findViewById(R.id.layout_updown).performClick();
        assertEquals("[恒瑞医药, 隆基绿能]", names(list).toString());
        limits.findViewById(R.id.layout_popupwindow).performClick();
        // The second popup item narrows the list to stocks with one limit-down day, and only one
        // of the two stocks qualifies.
        choose(1);
        assertEquals("1次跌停", text(limits, R.id.text_title));
        assertEquals("[隆基绿能]", names(list).toString());

        special.findViewById(R.id.img_allstock).performClick();
        ZonggubenActivity shares = follow(special, ZonggubenActivity.class);
        View list2 = shares.findViewById(R.id.recyclerView);
        assertEquals("[华脉科技, 曼卡龙]", names(list2).toString());
        shares.findViewById(R.id.layout_updown).performClick();
        assertEquals("[曼卡龙, 华脉科技]", names(list2).toString());
        // After the rise/fall sort, the first price-header tap gives back the server order and the
        // second reverses it, so each tap toggles the order.
        shares.findViewById(R.id.layout_newprice).performClick();
        assertEquals("[华脉科技, 曼卡龙]", names(list2).toString());
        shares.findViewById(R.id.layout_newprice).performClick();
        assertEquals("[曼卡龙, 华脉科技]", names(list2).toString());
        shares.findViewById(R.id.layout_popupwindow).performClick();
        choose(2);
        assertEquals("6000W-7000W", text(shares, R.id.text_title));
        shares.findViewById(R.id.layout_popupwindow).performClick();
        choose(6);
        assertEquals("1.2亿-1.5亿", text(shares, R.id.text_title));
        // No stock falls in the 1.2亿-1.5亿 range, so the list has no rows at all.
        assertEquals(0, rows(list2).size());
    }

    /** A tap on the price header before the quotes arrive does nothing; the list then shows in server order. */
    @Test
    public void priceHeaderTappedBeforeTheQuotesArriveWaitsForThem() {
        // No reply is handled before the screen is made visible (its first run of the main looper).
        ActivityController<ZonggubenActivity> c = Robolectric.buildActivity(ZonggubenActivity.class).create().start().postCreate(null).resume();
        // The tap comes while the screen is resumed but not yet visible, so it acts on an empty
        // list.
        c.get().findViewById(R.id.layout_newprice).performClick();
        // Making the screen visible and settling handles the reply, and the list keeps server
        // order because the early tap changed nothing.
        c.visible();
        settle();
        assertEquals("[华脉科技, 曼卡龙]", names(c.get().findViewById(R.id.recyclerView)).toString());
    }

    /**
     * When the ranking request fails, the progress bar must be hidden and the factor layout still
     * shown.
     */
    @Test
    public void factorIndexRankingThatFailsStopsItsSpinner() {
        String server = System.getProperty("ztl.server");
        // Nothing listens on port 1 of the loopback address, so the connection fails. The
        // `finally` block puts the old value back so later tests reach the real server.
        System.setProperty("ztl.server", "http://127.0.0.1:1");
        HotPlateActivity hot;
        try {
            // The build and the settle both stay inside the `try`, so the request is made and
            // fails while the changed address is in force.
            hot = Robolectric.buildActivity(HotPlateActivity.class).setup().get();
            settle();
        } finally {
            System.setProperty("ztl.server", server);
        }
        assertEquals(View.GONE, hot.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, hot.findViewById(R.id.layout_factor).getVisibility());
    }

    @Test
    public void factorIndexRankingSortsAndARowOpensItsPickResults() {
        HotPlateActivity hot = Robolectric.buildActivity(HotPlateActivity.class).setup().get();
        settle();
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        List<String> up = rows(list);
        // The row text doubles as the failure message. The first row in the default order carries
        // -10.00%, and after the header tap the first row ends with 10.00%, with the same row
        // count.
        assertTrue(up.get(0), up.get(0).contains("-10.00%"));
        hot.findViewById(R.id.layout_updown).performClick();
        settle();
        List<String> down = rows(list);
        assertEquals(up.size(), down.size());
        assertTrue(down.get(0), down.get(0).endsWith(" 10.00%"));

        ((Spinner) hot.findViewById(R.id.factor_index_spinner)).setSelection(1);
        // The spinner's new selection needs looper time before the list is tapped.
        advance(600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent picks = shadowOf(hot).getNextStartedActivity();
        assertEquals(StockpickerActivity.class.getName(), picks.getComponent().getClassName());
        StockpickerActivity results = Robolectric.buildActivity(StockpickerActivity.class, picks).setup().get();
        settle();
        // The intent carries the chosen factor as `select` inside the `bundle` extra, and the
        // opened results list must show the stock's name and code on two lines.
        assertEquals("1004", picks.getBundleExtra("bundle").getString("select"));
        assertTrue(texts(results.getWindow().getDecorView()).contains("恒瑞医药\n600276"));
    }
}
