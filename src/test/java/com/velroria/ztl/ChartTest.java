package com.velroria.ztl;

import static com.velroria.ztl.StockScreenTest.bars;
import static com.velroria.ztl.StockScreenTest.open;
import static com.velroria.ztl.StockScreenTest.quote;
import static com.velroria.ztl.StockScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velroria.ztl.Fragments.DayLineFragment;
import com.velroria.ztl.Fragments.FiveDayFragment;
import com.velroria.ztl.Fragments.MinutesFragment;
import com.velroria.ztl.MyChart.MyCombinedChartX;
import com.velroria.ztl.MyLine.MyEntry;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.MarketForHKActivity;
import com.velroria.ztl.page.R;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;

/** The chart values MyDataParse and MyEntrySet compute from the server's data, as the stock screen shows them. */
public class ChartTest extends AppTestBase {

    static MyCombinedChartX chart(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static List<BarEntry> bars0(MyCombinedChartX c) {
        return c.getData().getBarData().getDataSets().get(0).getYVals();
    }

    /** How the price chart draws a price: 0.1% toward the previous close. */
    static float drawn(float px, float base) {
        return px > base ? px * 0.999f : px < base ? px * 1.001f : px;
    }

    /**
     * The minute chart's price range is even around the previous close (its widest distance from
     * it, and that distance over the close in percent); a minute's volume is the step of the day's
     * running total; the average line ends at the day's amount over its volume.
     */
    @Test
    public void minuteChartFromRunningTotals() {
        MarketActivity m = open(MarketActivity.class, "601318.SH", "中国平安");
        JsonArray fs = serverGet("/oxapi2/quote/fs?ID=601318.SH").getAsJsonArray("Data");
        float base = quote("601318.SH").get("PrevClsPx").getAsFloat(), dist = 0, volmax = 0;
        for (int i = 0; i < fs.size(); i++) {
            JsonObject row = fs.get(i).getAsJsonObject();
            dist = Math.max(dist, Math.abs(row.get("LastPx").getAsFloat() - base));
            volmax = Math.max(volmax, row.get("LastVol").getAsFloat());
        }
        assertTrue(dist > 0);
        Fragment minutes = shown(m, MinutesFragment.class);
        MyCombinedChartX price = chart(minutes, R.id.main_chart_price), volume = chart(minutes, R.id.main_chart_volume);
        assertEquals(base - dist, price.getAxisLeft().getAxisMinimum(), 1e-3);
        assertEquals(base + dist, price.getAxisLeft().getAxisMaximum(), 1e-3);
        assertEquals(-dist / base, price.getAxisRight().getAxisMinimum(), 1e-6);
        assertEquals(dist / base, price.getAxisRight().getAxisMaximum(), 1e-6);

        List<BarEntry> vols = bars0(volume);
        assertEquals(fs.size() - 1, vols.size());
        for (int i = 0; i < vols.size(); i++) {
            assertEquals(fs.get(i).getAsJsonObject().get("LastVol").getAsFloat() * 0.998f, vols.get(i).getVal(), 1);
        }
        assertEquals(volmax, volume.getAxisLeft().getAxisMaximum(), 1);

        JsonObject end = fs.get(fs.size() - 1).getAsJsonObject();
        List<Entry> avg = ((LineDataSet) price.getData().getLineData().getDataSets().get(1)).getYVals();
        float vwap = end.get("TrdAmt").getAsFloat() / end.get("TrdVol").getAsFloat();
        assertEquals(drawn(vwap, base), avg.get(avg.size() - 1).getVal(), 1e-3);
    }

    /**
     * The five-day chart's volumes start again each day (a day's first minute is its own volume);
     * an A-share measures against the quote's previous close, an HK stock against that of the
     * first of the five days.
     */
    @Test
    public void fiveDayChart() {
        MarketActivity m = open(MarketActivity.class, "000858.SZ", "五粮液");
        m.findViewById(R.id.market_rb_5day).performClick();
        settle();
        JsonArray fs = serverGet("/oxapi2/quote/fs_5day?ID=000858.SZ").getAsJsonArray("Data");
        int day = fs.size() / 5;
        List<BarEntry> vols = bars0(chart(shown(m, FiveDayFragment.class), R.id.main_chart_volume));
        for (int d = 0; d < 5; d++) {
            JsonObject first = fs.get(d * day).getAsJsonObject();
            assertEquals(first.get("LastVol").getAsFloat() * 0.998f, vols.get(d * day).getVal(), 1);
        }
        assertEquals(quote("000858.SZ").get("PrevClsPx").getAsFloat(),
                chart(shown(m, FiveDayFragment.class), R.id.main_chart_price).getAxisLeft().getLimitLines().get(0).getLimit(), 1e-3);

        MarketForHKActivity hk = open(MarketForHKActivity.class, "09988.HK", "阿里巴巴-SW");
        hk.findViewById(R.id.market_rb_5day).performClick();
        settle();
        float first = serverGet("/oxapi2/quote/fs_5day?ID=09988.HK").getAsJsonArray("Data").get(0).getAsJsonObject()
                .get("PrevClsPx").getAsFloat();
        assertTrue(first != quote("09988.HK").get("PrevClsPx").getAsFloat());
        assertEquals(first, chart(shown(hk, FiveDayFragment.class), R.id.main_chart_price).getAxisLeft().getLimitLines().get(0).getLimit(), 1e-3);
    }

    /** The day K-line's last bar carries the 5, 10 and 20 day averages of the closes and the Bollinger bands around the 20 day one, the first bars those of the bars there are. */
    @Test
    public void dayKLineIndexes() {
        MarketActivity m = open(MarketActivity.class, "000333.SZ", "美的集团");
        m.findViewById(R.id.market_rb_day).performClick();
        settle();
        JsonArray k = serverGet("/oxapi2/quote/kline?ID=000333.SZ&period=Day").getAsJsonArray("Data");
        double[] sum = new double[21];
        for (int i = 0; i < 20; i++) {
            sum[i + 1] = sum[i] + k.get(i).getAsJsonObject().get("LastPx").getAsDouble();
        }
        double ma20 = sum[20] / 20, var = 0;
        for (int i = 0; i < 20; i++) {
            var += Math.pow(k.get(i).getAsJsonObject().get("LastPx").getAsDouble() - ma20, 2);
        }
        List<MyEntry> entries = bars(shown(m, DayLineFragment.class));
        MyEntry last = entries.get(entries.size() - 1);
        assertEquals(sum[5] / 5, last.getMa5(), 1e-3);
        assertEquals(sum[10] / 10, last.getMa10(), 1e-3);
        assertEquals(ma20, last.getMa20(), 1e-3);
        assertEquals(ma20, last.getMb(), 1e-3);
        assertEquals(ma20 + 2 * Math.sqrt(var / 20), last.getUp(), 1e-3);
        assertEquals(ma20 - 2 * Math.sqrt(var / 20), last.getDn(), 1e-3);
        // the first bars take the bars there are, so the lines have a value to draw from the first bar
        MyEntry first = entries.get(0), second = entries.get(1);
        assertEquals((first.getClose() + second.getClose()) / 2, second.getMa20(), 1e-3);
        assertEquals(first.getClose(), first.getUp(), 1e-3);
    }
}
