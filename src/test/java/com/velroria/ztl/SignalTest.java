package com.velroria.ztl;

import static com.velroria.ztl.InformationTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.OverWrite.webview.JLCHFORH5;
import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.View.AllSignalActivity;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.MarketForHKActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The market's signals (market tab page and the JL0605 screen) and the watchlist's signals; the market switch. */
public class SignalTest extends AppTestBase {
    /** The names of the minute signal types (the day's are KDJ, MACD and so on). */
    static final String MINUTE_TYPES = "火箭发射|快速反弹|高台跳水|加速下跌|大笔买入|大笔卖出|封涨停板|封跌停板|打开涨停|打开跌停";

    /** The page a ViewPager under root holds at position i. */
    static View page(View root, int i) {
        ViewPager vp = root.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** The market tab's page at tab i. */
    static View marketPage(Main2Activity home, int i) {
        home.findViewById(R.id.main_rb_2).performClick();
        settle();
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(i).select();
        settle();
        return page(home.findViewById(R.id.main_zbj), i);
    }

    /** The row shown at data index i of an XRecyclerView (its refresh header takes position 0). */
    static View row(View page, int i) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Scrolls the list under page to its end, which asks for the next page; returns the list. */
    static RecyclerView loadMore(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.smoothScrollToPosition(list.getAdapter().getItemCount());
        advance(1000);
        return list;
    }

    /** The texts of view id in the rows a list under page shows, top down. */
    static List<String> column(View page, int id) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Whether some rows show and every one of them matches the pattern. */
    static boolean all(List<String> texts, String pattern) {
        return !texts.isEmpty() && texts.stream().allMatch(t -> t.matches(pattern));
    }

    /** Calls the home page's web bridge with a code, as the page's script does, and starts what it opened. */
    static <T extends Activity> ActivityController<T> bridge(Main2Activity home, String code, Class<T> opened) {
        OwnWebView web = find(home.getWindow().getDecorView(), OwnWebView.class);
        JLCHFORH5 jlch = (JLCHFORH5) shadowOf(web.getX5WebViewExtension()).getJavascriptInterface("jlch");
        jlch.callJLCH(code, "", "cb");
        advance(500);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(opened.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(opened, next).setup();
        settle();
        return c;
    }

    /** The market tab's popup switches the pages to HK and back; the info button; a row opens the stock. */
    @Test
    public void marketSignalsPageSwitchesMarketExplainsAndOpensTheStock() {
        Main2Activity home = home();
        View page = marketPage(home, 4);
        assertTrue(all(column(page, R.id.text_id), ".*\\.S[HZ]"));

        home.findViewById(R.id.text_market_type).performClick();
        choose(1);
        assertEquals("市场(港股)", text(home, R.id.text_market_type));
        assertTrue(all(column(page, R.id.text_id), ".*\\.HK"));

        View first = row(page, 0);
        String name = text(first, R.id.btn_info);
        first.findViewById(R.id.btn_info).performClick();
        settle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(texts(explain.getWindow().getDecorView()).contains(name + "："));

        first.performClick();
        Intent stock = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketForHKActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals(text(first, R.id.text_id), stock.getStringExtra("stockcode"));

        home.findViewById(R.id.text_market_type).performClick();
        choose(0);
        assertEquals("市场(沪深)", text(home, R.id.text_market_type));
        assertTrue(all(column(page, R.id.text_id), ".*\\.S[HZ]"));

        // Scrolling to the end adds the list's second page (pageno 1).
        RecyclerView list = loadMore(page);
        list.scrollToPosition(list.getAdapter().getItemCount());
        settle();
        List<String> next = values(serverGet("/oxapi2/quote/signals?pages=30&pageno=1&period=Day").getAsJsonArray("Data"), "ID");
        List<String> ids = column(page, R.id.text_id);
        assertEquals(next.subList(next.size() - ids.size(), next.size()), ids);
    }

    /** The period popup changes the period only for a logged-in member; in HK only the day period has data. */
    @Test
    public void periodPopupIsForLoggedInMembersOnly() {
        Main2Activity home = home();
        View page = marketPage(home, 4);
        String dayRows = texts(page);

        page.findViewById(R.id.layout_signal).performClick();
        choose(0);
        assertEquals("您还没有登录，请登录后再进行查看", ShadowToast.getTextOfLatestToast());
        loggedIn("signal-period@h13.example", "pass1234");
        page.findViewById(R.id.layout_signal).performClick();
        choose(0);
        assertEquals("您还不是会员，请开通会员后再进行查看", ShadowToast.getTextOfLatestToast());
        assertEquals(dayRows, texts(page));

        SharedUtil.putString("isvip", "会员");
        page.findViewById(R.id.layout_signal).performClick();
        choose(0);
        assertEquals("1分钟", text(page, R.id.text_signal_line));
        assertTrue(all(column(page, R.id.btn_info), MINUTE_TYPES));

        home.findViewById(R.id.text_market_type).performClick();
        choose(1);
        page.findViewById(R.id.layout_signal).performClick();
        choose(1);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** JL0605's screen lists the market's signals and narrows them to one type from its type popup. */
    @Test
    public void bridgeScreenListsSignalsOfTheChosenType() {
        AllSignalActivity all = bridge(home(), "JL0605", AllSignalActivity.class).get();
        View screen = all.getWindow().getDecorView();
        assertEquals("全市场信号(沪深)", text(screen, R.id.main_toolbar_title));
        assertTrue(all(column(screen, R.id.text_id), ".*\\.S[HZ]"));

        all.findViewById(R.id.layout_signal_type).performClick();
        choose(3); // 全部分类, 蛟龙出海, KDJ, MACD
        assertEquals("MACD", text(screen, R.id.text_signal_line_type));
        assertTrue(all(column(screen, R.id.btn_info), "MACD"));
        row(screen, 0).performClick();
        assertEquals(MarketActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchlistSignalsListTheUsersStocksInThePeriodChosen() {
        loggedIn("signal-watch@h13.example", "pass1234");
        Main2Activity home = home();
        View page = marketPage(home, 3);
        assertEquals("日 K", text(page, R.id.text_signal_line));
        assertTrue(all(column(page, R.id.text_id), "600000\\.SH|000001\\.SZ"));
        assertFalse(all(column(page, R.id.btn_info), MINUTE_TYPES));

        home.findViewById(R.id.layout_signal).performClick();
        choose(0);
        assertEquals("1分钟", text(home, R.id.text_signal_line));
        assertTrue(all(column(page, R.id.text_id), "600000\\.SH|000001\\.SZ"));
        assertTrue(all(column(page, R.id.btn_info), MINUTE_TYPES));
    }
}
