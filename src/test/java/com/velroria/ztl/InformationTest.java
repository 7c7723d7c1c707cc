/*
 * Checks the information tab's three pages against the server's own data, which serverGet fetches
 * at the same URLs the app uses. Page 0 is the news flash, page 1 is the announcements (with a web
 * dialog, paging and pull to refresh), and page 2 is the introduction. Rendered columns are
 * compared with prefixes of the server's lists, because fewer rows may be rendered than fetched.
 */
package com.velroria.ztl;

import static com.velroria.ztl.SignalTest.column;
import static com.velroria.ztl.SignalTest.loadMore;
import static com.velroria.ztl.SignalTest.page;
import static com.velroria.ztl.SignalTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The information tab's news flash, announcements and introduction. */
public class InformationTest extends AppTestBase {

    /**
     * Reads one string field from every row in order. A row without the key fails with a
     * NullPointerException.
     */
    static List<String> values(JsonArray rows, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : rows) out.add(e.getAsJsonObject().get(key).getAsString());
        return out;
    }

    @Test
    public void informationTabShowsFlashAnnouncementsAndIntroduction() throws Exception {
        Main2Activity home = home();
        // The fourth radio button opens the information tab.
        home.findViewById(R.id.main_rb_4).performClick();
        settle();
        View tab = home.findViewById(R.id.main_zbj);

        List<String> flash = column(page(tab, 0), R.id.news_content);
        assertFalse(flash.isEmpty());
        // Only as many contents as were rendered are compared, in the server's order.
        assertEquals(values(serverGet("/oxapi2/news/v2/dialysis_news_new?page=0&count=20").getAsJsonArray("Data"), "content")
                .subList(0, flash.size()), flash);

        ((TabLayout) tab.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        View reports = page(tab, 1);
        JsonArray announced = serverGet("/announce_svr/all/list?page_index=0&page_size=30").getAsJsonArray("Data");
        List<String> titles = column(reports, R.id.text_title);
        assertFalse(titles.isEmpty());
        assertEquals(values(announced, "title").subList(0, titles.size()), titles);
        // Row 1 is the second announcement, so its dialog must load the web_url at index 1.
        View second = row(reports, 1);
        second.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        String url = shadowOf(find(report.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals(values(announced, "web_url").get(1), url);
        report.findViewById(R.id.img_back).performClick();
        assertFalse(report.isShowing());

        // Two more pages, then a pull to refresh shows the first page again and the next load adds the second.
        loadMore(reports);
        RecyclerView list = loadMore(reports);
        // Two loads after the first page of 30 should give the 90 rows that one request of size 90
        // returns.
        assertEquals(serverGet("/announce_svr/all/list?page_index=0&page_size=90").getAsJsonArray("Data").size(), list.getAdapter().getItemCount());
        // The list's empty refresh header keeps it from reporting the top, so the pull's listener is called as a finished pull calls it.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so it is read by reflection.
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(reports.findViewById(R.id.swipeLayout))).onRefresh();
        advance(2000);
        // The refresh replaces the three loaded pages with the first page alone.
        assertEquals(announced.size(), list.getAdapter().getItemCount());
        loadMore(reports);
        // After one more load, scrolling to the end renders the last rows. Those visible titles
        // must be the tail of page_index=1.
        list.scrollToPosition(list.getAdapter().getItemCount());
        settle();
        List<String> next = values(serverGet("/announce_svr/all/list?page_index=1&page_size=30").getAsJsonArray("Data"), "title");
        List<String> shown = column(reports, R.id.text_title);
        assertEquals(next.subList(next.size() - shown.size(), next.size()), shown);

        ((TabLayout) tab.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The third page's introduction text mentions 信号.
        assertTrue(text(page(tab, 2), R.id.text_introduce).contains("信号"));
    }
}
