/*
 * Checks the home tab's OwnWebView and its JavaScript bridge "jlch". The page URL carries the
 * device and the user's name, and bridge codes are sent through callJLCH with the callback "cb".
 * Each call advances the clock 500 ms and returns the next activity started, or null when the code
 * only toasts or answers the page. The tests clear UserInfo first because the routes depend on
 * whether a user is logged in.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velroria.ztl.Base.Appcontext;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.OverWrite.webview.JLCHFORH5;
import com.velroria.ztl.OverWrite.webview.OwnWebView;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The home tab's page in OwnWebView with the user's parameters, and its bridge "jlch". */
public class HomeBridgeTest extends AppTestBase {

    static ShadowWebView homeWeb(Main2Activity home) {
        // The OwnWebView is found in the fragment currently shown, and the shadow of its X5
        // extension records the loaded URLs and the registered JavaScript interfaces.
        OwnWebView w = TabHostTest.shown(home).getView().findViewById(R.id.home_web_view);
        return shadowOf(w.getX5WebViewExtension());
    }

    static Intent call(ShadowWebView web, String code, String msg) {
        ((JLCHFORH5) web.getJavascriptInterface("jlch")).callJLCH(code, msg, "cb");
        // Bridge work may be posted rather than run at once, so the clock moves on before the
        // started activity is read.
        advance(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homePageCarriesTheUserAndItsBridgeOpensAStock() {
        UserInfo.clean();
        loggedIn("home1@example.com", "pw1");
        ((Appcontext) RuntimeEnvironment.getApplication()).onCreate();
        settle();
        ShadowWebView web = homeWeb(home());
        String url = web.getLastLoadedUrl();
        // The @ in the user name shows up URL-encoded as %40.
        assertTrue(url, url.contains("/ztlApp_Main/") && url.contains("device=android")
                && url.contains("user_name=home1%40example.com") && url.contains("info="));

        // JL0000 with a stock's JSON opens MarketActivity and passes the stock code on as the
        // "stockcode" extra.
        Intent stock = call(web, "JL0000", "{\"stock_code\":\"600000.SH\",\"stock_name\":\"浦发银行\"}");
        assertEquals(MarketActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600000.SH", stock.getStringExtra("stockcode"));
    }

    /** Login, the user's JSON back to the page, a member-only page refused, a plain page, the picker tab. */
    @Test
    public void bridgeCodesOpenWhatTheyName() {
        UserInfo.clean();
        Main2Activity home = home();
        ShadowWebView web = homeWeb(home);
        // With no user, JL0200 leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), call(web, "JL0200", "{}").getComponent().getClassName());

        UserInfo.set_id("u42");
        UserInfo.setNickname("小明");
        // The message names the fields, separated by |. The reply is a JSON object of just those
        // fields, passed to the callback.
        call(web, "JL0400", "user_id|nickname");
        assertEquals("javascript:cb('{\"user_id\":\"u42\",\"nickname\":\"小明\"}')", web.getLastLoadedUrl());

        // A vip page requested while logged out starts nothing and shows 请先登录 instead.
        assertNull(call(web, "JL0500", "{\"url\":\"https://app.example/vip/\",\"vip\":true}"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent page = call(web, "JL0500", "{\"url\":\"https://app.example/news/?id=7\",\"vip\":false,\"more\":1}");
        assertEquals(OtherWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://app.example/news/"));
        // The plain page opens OtherWebPageActivity with its URL and the refreshHome flag.
        assertTrue(page.getBooleanExtra("refreshHome", false));
        ActivityController<OtherWebPageActivity> other = Robolectric.buildActivity(OtherWebPageActivity.class, page).setup();
        Object bridge = shadowOf(((OwnWebView) other.get().findViewById(R.id.webView)).getX5WebViewExtension())
                .getJavascriptInterface("jlch");
        // The new page's bridge is on the default EventBus while the page lives and is off it once
        // the activity is destroyed.
        assertTrue(EventBus.getDefault().isRegistered(bridge));
        other.destroy();
        assertFalse("a closed page's bridge leaves the event bus", EventBus.getDefault().isRegistered(bridge));

        Intent picker = call(web, "JL0602", "{}");
        assertEquals(LoginActivity.class.getName(), picker.getComponent().getClassName());
        // JL0602 while logged out opens login with isHome set.
        assertTrue(picker.getBooleanExtra("isHome", false));
    }
}
