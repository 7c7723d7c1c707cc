/*
 * Opens the deal tab on the tab host and follows its three ways out: a banner page, the
 * open-account list and, after the agreement in DealActivity, the trade list. Each path is checked
 * by the broker page it loads in WebTecentActivity. opened and clickRow are the shared steps of
 * following a started screen and tapping a list row.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.WebView;
import com.velroria.ztl.Fragments.DealFragment;
import com.velroria.ztl.View.DealActivity;
import com.velroria.ztl.View.OpenAccountActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WebTecentActivity;

import org.junit.Test;

/** The deal tab's brokers from access_broker, the banner, 开户 and 交易. */
public class DealTest extends AppTestBase {

    static String opened(Activity from) {
        // The URL is read from the system WebView inside the X5 view, whose shadow records the
        // last load.
        WebTecentActivity web = follow(from, WebTecentActivity.class);
        return shadowOf(((WebView) web.findViewById(R.id.tecent_webview)).getX5WebViewExtension()).getLastLoadedUrl();
    }

    static void clickRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives a holder only for a row that is laid out, so
        // position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void bannerOpenAccountAndTradeOpenTheBrokersPages() {
        Main2Activity home = home();
        home.findViewById(R.id.main_rb_5).performClick();
        settle();
        DealFragment deal = (DealFragment) TabHostTest.shown(home);
        // The banner's first child is its pager, and the pager's first child is the page tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) deal.getView().findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        WebTecentActivity web = follow(home, WebTecentActivity.class);
        android.webkit.WebView page = ((WebView) web.findViewById(R.id.tecent_webview)).getX5WebViewExtension();
        assertEquals("https://broker-a.example/open", shadowOf(page).getLastLoadedUrl());
        // A link on the page with a time in its query (its last ':' after its last '/') loads in the same view.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://broker-a.example/open?t=10:30");
        assertEquals("https://broker-a.example/open?t=10:30", shadowOf(page).getLastLoadedUrl());

        deal.getView().findViewById(R.id.layout_open_account).performClick();
        OpenAccountActivity open = follow(home, OpenAccountActivity.class);
        assertEquals("开户", text(open, R.id.main_toolbar_title));
        assertEquals(3, ((RecyclerView) open.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Rows follow the list's order, so row 1 opens the second broker's account page.
        clickRow(open, 1);
        assertEquals("https://broker-b.example/open", opened(open));

        deal.getView().findViewById(R.id.layout_deal).performClick();
        DealActivity agree = follow(home, DealActivity.class);
        // The trade list is reached only through the agreement in DealActivity.
        agree.findViewById(R.id.btn_agree).performClick();
        OpenAccountActivity trade = follow(agree, OpenAccountActivity.class);
        assertEquals("交易", text(trade, R.id.main_toolbar_title));
        assertEquals(2, ((RecyclerView) trade.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Row 0 of the trade list opens the first broker's trading page.
        clickRow(trade, 0);
        assertEquals("https://broker-a.example/trade", opened(trade));
    }
}
