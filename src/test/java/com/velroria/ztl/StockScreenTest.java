/*
 * Tests open the stock screens the way the app's lists do, through `MyUtils.startMarketActivity`
 * from a bare activity, and compare what each screen shows with JSON fetched from the server for
 * the same code. Helpers find chart fragments by a tag equal to their class name, read K-line
 * entries from the `kLineLayout` renderer and check the minute chart's slots. `UserStocks` is a
 * shared singleton and `StandinServer.tradingState` is static, so they are reset around each test
 * to keep one test's watchlist or trading state out of the next.
 */
package com.velroria.ztl;

import static com.velroria.ztl.WatchlistTest.serverStocks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DayLineFragment;
import com.velroria.ztl.Fragments.FiveDayFragment;
import com.velroria.ztl.Fragments.LandMinutesFragment;
import com.velroria.ztl.Fragments.MinFragment;
import com.velroria.ztl.Fragments.MinutesFiveLineFragment;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.Fragments.MonthLineFragment;
import com.velroria.ztl.Fragments.WeekLineFragment;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyLine.MyEntry;
import com.velroria.ztl.MyLine.MyInteractiveKLineLayout;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LandscapeActivity;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.MarketForHKActivity;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandinServer;

/** The stock screen, its charts and tabs, the watchlist button and the HK and index variants. */
public class StockScreenTest extends AppTestBase {

    /**
     * Without clearing, stocks added by one test would still be in the singleton when the next
     * test opens a screen.
     */
    @Before
    public void reset() {
        UserStocks.getInstance().clear();
    }

    /**
     * Only the header test switches to the trading state, and resetting here keeps every other
     * test on the closed state.
     */
    @After
    public void closeMarket() {
        StandinServer.tradingState = "收盘";
    }

    /** Opens a stock as the lists do, through MyUtils.startMarketActivity. */
    static <T extends Activity> T open(Class<T> screen, String code, String name) {
        // The bare activity only acts as a launcher: `follow` takes the intent that
        // `startMarketActivity` started and builds the screen class the test expects for that
        // code.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MyUtils.startMarketActivity(from, code, name);
        return follow(from, screen);
    }

    /**
     * With `grade=5` the quote's `Data` holds the `sell5` and `buys5` arrays that the order-book
     * check compares against.
     */
    static JsonObject quote(String code) {
        return serverGet("/oxapi2/quote/v2/quote/info?grade=5&ID=" + code).getAsJsonObject("Data");
    }

    /**
     * The value is rounded to two decimals, for example 10.456 becomes "10.46", matching how the
     * screens print prices.
     */
    static String f2(double v) {
        return String.format("%.2f", v);
    }

    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        // The cast yields null when no fragment has that tag, which makes the caller fail with a
        // NullPointerException rather than a quieter error.
        return type.cast(a.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    static List<MyEntry> bars(Fragment chart) {
        // These are the entries the K-line renderer actually holds, so the counts reflect what is
        // drawn, not what was fetched.
        MyInteractiveKLineLayout k = chart.getView().findViewById(R.id.kLineLayout);
        return k.getKLineView().getRender().getEntrySet().getEntryList();
    }

    /** The quote header, the trading state, the order book, and the refresh after the stored range. */
    @Test
    public void quoteHeaderOrderBookAndRefresh() {
        StandinServer.tradingState = "交易中";
        // With the range stored as 3000, the refresh lands between 2500 and 3500 ms after opening,
        // which the cleared-price checks below rely on.
        SharedUtil.putString("checkrange", "3000");
        MarketActivity m = open(MarketActivity.class, "600000.SH", "浦发银行");
        JsonObject q = quote("600000.SH");
        float last = q.get("LastPx").getAsFloat(), prev = q.get("PrevClsPx").getAsFloat();
        View v = m.getWindow().getDecorView();
        assertEquals("浦发银行(600000)", text(v, R.id.text_codename));
        assertEquals("交易中 06-14 15:00:00", text(v, R.id.text_time));
        assertEquals(f2(last), text(v, R.id.stock_LastPx));
        // The change is last minus previous close. For example, last 10.50 and previous 10.00 give
        // "0.50" and "5.00%".
        assertEquals(f2(last - prev), text(v, R.id.stock_up));
        assertEquals(f2((last - prev) / prev * 100) + "%", text(v, R.id.stock_uppercent));
        // Volume is shown in units of 10,000 with one decimal, so 123456 becomes "12.3万".
        assertEquals(String.format("%.1f万", q.get("TrdVol").getAsDouble() / 1e4), text(v, R.id.stock_TrdVol));
        JsonArray sell = q.getAsJsonArray("sell5"), buy = q.getAsJsonArray("buys5");
        int[] sellPx = {R.id.text_price1, R.id.text_price2, R.id.text_price3, R.id.text_price4, R.id.text_price5};
        int[] buyPx = {R.id.textbuy_price1, R.id.textbuy_price2, R.id.textbuy_price3, R.id.textbuy_price4, R.id.textbuy_price5};
        for (int i = 0; i < 5; i++) {
            // Order-book prices use three decimals. Array index i feeds row i+1 of the sell side
            // and of the buy side.
            assertEquals(String.format("%.3f", sell.get(i).getAsJsonObject().get("price").getAsDouble()), text(v, sellPx[i]));
            assertEquals(String.format("%.3f", buy.get(i).getAsJsonObject().get("price").getAsDouble()), text(v, buyPx[i]));
        }
        assertEquals(sell.get(0).getAsJsonObject().get("vol").getAsString(), text(v, R.id.text_value1));

        TextView price = v.findViewById(R.id.stock_LastPx);
        // Clearing the text makes the next refresh visible: it is still empty at 2500 ms and
        // restored by 3500 ms.
        price.setText("");
        advance(2500);
        assertEquals("", price.getText().toString());
        advance(1000);
        assertEquals(f2(last), price.getText().toString());
        assertEquals(f2(q.get("HighPx").getAsDouble()), text(v, R.id.text_zuigao));
        assertEquals(f2(q.get("LowPx").getAsDouble()), text(v, R.id.text_zuidi));
        // Turnover is divided by 10^8, so 2.5e9 shows as "25.00亿".
        assertEquals(f2(q.get("TrdAmt").getAsDouble() / 1e8) + "亿", text(v, R.id.text_chengjiaoe));
        // While the market is open the refresh comes again after the range.
        price.setText("");
        // Another full range brings the cleared price back, which proves the refresh repeats
        // rather than running once.
        advance(3000);
        assertEquals(f2(last), price.getText().toString());
    }

    /** Minute, five-day, day/week/month and minute K-line charts; a double tap opens the landscape chart. */
    @Test
    public void chartsAndLandscape() {
        MarketActivity m = open(MarketActivity.class, "600036.SH", "招商银行");
        int minutes = serverGet("/oxapi2/quote/fs?ID=600036.SH").getAsJsonArray("Data").size();
        float last = quote("600036.SH").get("LastPx").getAsFloat();
        // The minute chart needs one slot per server minute, and its final slot must sit near the
        // last price.
        assertFilled(shown(m, MinutesFragment.class), minutes, last);

        m.findViewById(R.id.market_rb_5day).performClick();
        settle();
        // The five-day chart is expected to have exactly five times the one-day minute count.
        assertFilled(shown(m, FiveDayFragment.class), 5 * minutes, last);

        int[] periods = {R.id.market_rb_5minutes, R.id.market_rb_day, R.id.market_rb_week, R.id.market_rb_month};
        Class<?>[] charts = {MinutesFiveLineFragment.class, DayLineFragment.class, WeekLineFragment.class, MonthLineFragment.class};
        String[] names = {"5Min", "Day", "Week", "Month"};
        int[] counts = new int[4];
        // For each period button, the chart's entry count must equal the server's K-line count for
        // that period, and its last close must equal the quote's last price within 1e-4.
        for (int i = 0; i < 4; i++) {
            counts[i] = serverGet("/oxapi2/quote/kline?ID=600036.SH&period=" + names[i]).getAsJsonArray("Data").size();
            m.findViewById(periods[i]).performClick();
            settle();
            List<MyEntry> k = bars(shown(m, charts[i].asSubclass(Fragment.class)));
            assertEquals(counts[i], k.size());
            assertEquals(last, k.get(k.size() - 1).getClose(), 1e-4);
        }
        // Day bars outnumber week bars, which outnumber month bars, so the three charts cannot be
        // showing the same series.
        assertTrue(counts[1] > counts[2] && counts[2] > counts[3]);
        ViewPager tabs = m.findViewById(R.id.viewpager);
        // The first tab's title follows the last period chosen, which is month after the loop.
        assertEquals("月K信号", tabs.getAdapter().getPageTitle(0).toString());

        // This button opens a popup instead of a chart. The fourth choice relabels it "30分" and
        // loads the 30Min K-line into MinFragment.
        m.findViewById(R.id.market_rb_15minutes).performClick();
        settle();
        choose(3);
        assertEquals("30分", text(m, R.id.market_rb_15minutes));
        assertEquals(serverGet("/oxapi2/quote/kline?ID=600036.SH&period=30Min").getAsJsonArray("Data").size(),
                bars(shown(m, MinFragment.class)).size());

        m.findViewById(R.id.market_rb_minutes).performClick();
        View chart = shown(m, MinutesFragment.class).getView().findViewById(R.id.minute_layout);
        // Two quick clicks count as a double tap and start LandscapeActivity.
        chart.performClick();
        chart.performClick();
        LandscapeActivity land = follow(m, LandscapeActivity.class);
        // The landscape header shows the code without its market suffix.
        assertEquals("600036", text(land, R.id.stock_id));
        assertEquals(f2(last), text(land, R.id.stock_LastPx));
        assertFilled(shown(land, LandMinutesFragment.class), minutes, last);
        land.findViewById(R.id.market_rb_week).performClick();
        settle();
        // The landscape week chart must hold the same number of bars as the portrait one.
        assertEquals(counts[2], bars(shown(land, WeekLineFragment.class)).size());
    }

    /** The A-share tabs show their lists or pages for the stock. */
    @Test
    public void aShareTabs() {
        MarketActivity m = open(MarketActivity.class, "600519.SH", "贵州茅台");
        ViewPager pager = m.findViewById(R.id.viewpager);
        String[] titles = {"分时信号", "诊股", "时间效应", "相似K线", "筹码分布", "研报", "新闻", "公告", "问董秘"};
        // The A-share screen has nine tabs, and the loop below visits each of them in order.
        assertEquals(titles.length, pager.getAdapter().getCount());
        String news = serverGet("/oxapi2/news/v2/stock_track_news?stock=600519.SH&page=0&count=20")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("title").getAsString();
        String notice = serverGet("/announce_svr/list?stock_code=600519.SH&page_index=0&page_size=30")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("title").getAsString();
        int signals = serverGet("/oxapi2/quote/signals?pages=30&pageno=0&IDs=600519.SH&period=1Min")
                .getAsJsonArray("Data").size();
        // Each page gets 1.5 s to load. Web pages must have loaded a URL containing the code, page
        // 0 must list every 1Min signal, page 6 must show the first news title, and any other
        // non-web page must show the first announcement title.
        for (int i = 0; i < titles.length; i++) {
            pager.setCurrentItem(i);
            advance(1500);
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            android.webkit.WebView web = find(page, android.webkit.WebView.class);
            if (web != null) {
                assertTrue(titles[i], shadowOf(web).getLastLoadedUrl().contains("600519"));
            } else if (i == 0) {
                assertTrue(signals > 0);
                assertEquals(signals, find(page, RecyclerView.class).getAdapter().getItemCount());
            } else {
                assertTrue(titles[i], texts(page).contains(i == 6 ? news : notice));
            }
        }
    }

    /** A logged-in user adds the stock to the watchlist and removes it; a logged-out user is asked to log in. The HK screen's button follows the stored list (get_stock). */
    @Test
    public void watchlistButton() {
        Button add = open(MarketActivity.class, "600276.SH", "恒瑞医药").findViewById(R.id.btn_addstock);
        // A logged-out tap only shows the login toast and leaves the label unchanged.
        add.performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertEquals("加入自选", add.getText().toString());

        String id = "h11watch@example.com";
        loggedIn(id, "pw123456");
        // The user's list is set up and settled before the screen opens, so the button starts from
        // the user's stored state.
        UserStocks.getInstance().initStock(id);
        settle();
        add = open(MarketActivity.class, "600276.SH", "恒瑞医药").findViewById(R.id.btn_addstock);
        assertEquals("加入自选", add.getText().toString());
        add.performClick();
        settle();
        assertEquals("删除自选", add.getText().toString());
        assertTrue(serverStocks(id).contains("600276.SH"));
        add.performClick();
        settle();
        // After removal the label reads "添加自选", not the "加入自选" it had before adding, so both texts
        // appear on this button.
        assertEquals("添加自选", add.getText().toString());
        assertFalse(serverStocks(id).contains("600276.SH"));

        // The add is made on one HK screen and read back on a freshly opened one, which shows the
        // button's label follows the stored list.
        open(MarketForHKActivity.class, "00700.HK", "腾讯控股").findViewById(R.id.btn_addstock).performClick();
        settle();
        add = open(MarketForHKActivity.class, "00700.HK", "腾讯控股").findViewById(R.id.btn_addstock);
        assertEquals("删除自选", add.getText().toString());
        add.performClick();
        settle();
        assertEquals("加入自选", add.getText().toString());
        assertFalse(serverStocks(id).contains("00700.HK"));
    }

    /** An HK code opens the HK screen with its tabs and charts, an index code the index screen with its rise and fall counts. */
    @Test
    public void hkAndIndexVariants() {
        MarketForHKActivity hk = open(MarketForHKActivity.class, "00700.HK", "腾讯控股");
        JsonObject q = quote("00700.HK");
        View v = hk.getWindow().getDecorView();
        assertEquals(f2(q.get("LastPx").getAsDouble()), text(v, R.id.stock_LastPx));
        assertEquals(f2(q.get("TrdAmt").getAsDouble() / 1e8) + "亿", text(v, R.id.stock_TrdAmt));
        // The high price only appears after the screen's later refresh, so five seconds pass
        // before it is checked.
        advance(5000);
        assertEquals(f2(q.get("HighPx").getAsDouble()), text(v, R.id.text_zuigao));
        ViewPager pager = hk.findViewById(R.id.viewpager);
        // The HK screen has only three tabs, and joining their titles checks the names and their
        // order in one assertion.
        assertEquals("新闻 公告 简况", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2));
        assertTrue(texts(v).contains(serverGet("/hk_news/news?stock_code=00700.HK&page_index=0&page_size=30")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("title").getAsString()));
        pager.setCurrentItem(2);
        settle();
        View summary = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        assertTrue(shadowOf(find(summary, android.webkit.WebView.class)).getLastLoadedUrl().contains("00700.HK"));
        assertFilled(shown(hk, MinutesFragment.class), serverGet("/oxapi2/quote/fs?ID=00700.HK").getAsJsonArray("Data").size(),
                q.get("LastPx").getAsFloat());

        // An index code opens the index screen, which shows the quote's rise (`wins`), fall
        // (`loses`) and unchanged (`draws`) counts as plain strings.
        MarketIndexActivity index = open(MarketIndexActivity.class, "000001.SH", "上证指数");
        q = quote("000001.SH");
        v = index.getWindow().getDecorView();
        assertEquals(f2(q.get("LastPx").getAsDouble()), text(v, R.id.stock_LastPx));
        assertEquals(q.get("wins").getAsString(), text(v, R.id.text_zhangjiashu));
        assertEquals(q.get("loses").getAsString(), text(v, R.id.text_diejiashu));
        assertEquals(q.get("draws").getAsString(), text(v, R.id.text_pingjiashu));
        index.findViewById(R.id.market_rb_day).performClick();
        settle();
        List<MyEntry> k = bars(shown(index, DayLineFragment.class));
        // The index check allows 1e-3, a looser tolerance than the 1e-4 used for the stock charts.
        assertEquals(q.get("LastPx").getAsFloat(), k.get(k.size() - 1).getClose(), 1e-3);
    }

    /** The minute chart has a slot for each of the server's minutes and its last slot holds the close (drawn 0.1% toward the previous close). */
    static void assertFilled(Fragment minuteChart, int minutes, float close) {
        MyCombinedChartX price = minuteChart.getView().findViewById(R.id.main_chart_price);
        // The chart's x labels count the slots, and the count must equal the server's minute rows.
        assertEquals(minutes, price.getData().getXVals().length);
        List<BarEntry> points = price.getData().getBarData().getDataSets().get(0).getYVals();
        BarEntry end = points.get(points.size() - 1);
        // Slots are zero-based, so the last bar's x index is one less than the minute count.
        assertEquals(minutes - 1, end.getXIndex());
        // The tolerance is 0.11% of the close, wide enough for the 0.1% shift. A close of 10.00
        // passes for any value from 9.989 to 10.011.
        assertEquals(close, end.getVal(), close * 0.0011);
    }
}
