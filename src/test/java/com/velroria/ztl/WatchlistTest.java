/*
 * Runs the watchlist page of the market tab end to end against the server. A helper registers an
 * account with chosen stocks, logs in through the picker tab's login screen and opens the page.
 * The tests then check the order shown after long-press moves, header sorts, editor drags and
 * deletes. Each change is compared with the server's copy, read through get_stock. The UserStocks
 * singleton is cleared before each test and is also driven directly: adds, deletes, moves, and
 * syncs after the server list has changed.
 */
package com.velroria.ztl;

import static com.velroria.ztl.MarketTest.openMarket;
import static com.velroria.ztl.MarketTest.page;
import static com.velroria.ztl.MarketTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Fragments.OptionalSelfFragment;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The watchlist: OptionalSelfFragment, the market tab's default page, and bean/UserStocks. */
public class WatchlistTest extends AppTestBase {
    /**
     * The same password serves register() and logIn(), so the account made is the one logged into.
     */
    static final String PASS = "pass1234";

    @Before
    public void noUserStocksLeft() {
        // UserStocks is reached through getInstance(), so its list would otherwise carry over from
        // the previous test.
        UserStocks.getInstance().clear();
    }

    /** Makes an account on the server and gives it these stocks before the server's two defaults. */
    static void register(String email, String stocks) {
        account(email, PASS);
        serverGet("/oxapi2/user/sync_stock?_id=" + email + "&_name=default0&_stocks=" + stocks);
    }

    /** The account's watchlist as the server keeps it. */
    static String serverStocks(String email) {
        // The server keeps the list as one "|"-joined string in the first Data entry's _stocks,
        // e.g. "600000.SH|000001.SZ".
        return serverGet("/oxapi2/user/get_stock?_id=" + email).getAsJsonArray("Data").get(0).getAsJsonObject().get("_stocks").getAsString();
    }

    /** Logs in through the picker tab's login screen, as a logged-out person is sent there. */
    static void logIn(Main2Activity home, String email) {
        home.findViewById(R.id.main_rb_3).performClick();
        // Taken as a for-result start, so the login's answer can be handed back to home below.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        LoginActivity login = AccountTest.fillLogin(Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get(), email, PASS);
        waitUntil(login::isFinishing);
        // Delivers the finished login's result code and intent to home, as the framework would.
        shadowOf(home).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        settle();
        // Taken off the queue so later getNextStartedActivity checks see only new starts.
        shadowOf(home).getNextStartedActivity(); // the member area, where the picker tab sends a non-member
    }

    /** Market tab of a user logged in with the given watchlist, on the watchlist page. */
    static OptionalSelfFragment watchlist(String email, String stocks) {
        register(email, stocks);
        Main2Activity home = home();
        logIn(home, email);
        home.findViewById(R.id.main_rb_2).performClick();
        settle();
        // The watchlist is the market tab's page at index 2.
        return page(home, 2, OptionalSelfFragment.class);
    }

    static List<String> names(OptionalSelfFragment f) {
        return MarketTest.names(f.getView().findViewById(R.id.recyclerView));
    }

    static void longPress(OptionalSelfFragment f, int position, int action) {
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // A row that is not laid out has no view holder, so the list scrolls to it and
        // advance(100) gives layout time before the lookup.
        rv.scrollToPosition(position);
        advance(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        // The long press opens a popup; the action id picks top, bottom or delete within it.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(action).performClick();
        settle();
    }

    /** The user's stocks with quotes; long press moves a row to top or bottom, or deletes it (in the sorted view), each synced. */
    @Test
    public void loggedInUserSeesQuotedStocksAndLongPressMovesOrDeletesWithSync() {
        OptionalSelfFragment f = watchlist("wl1@example.com", "600519.SH|300750.SZ");
        // The account's own stocks come first, then the two defaults.
        assertEquals("[贵州茅台, 宁德时代, 浦发银行, 平安银行]", names(f).toString());
        assertTrue(rows(f.getView().findViewById(R.id.recyclerView)).get(0).contains("1647.84 2.35%"));

        // Row 2, 浦发银行 (600000.SH), goes to the top, and the server's order changes the same way.
        longPress(f, 2, R.id.text_top);
        assertEquals("[浦发银行, 贵州茅台, 宁德时代, 平安银行]", names(f).toString());
        assertEquals("600000.SH|600519.SH|300750.SZ|000001.SZ", serverStocks("wl1@example.com"));
        // Row 1, 贵州茅台 (600519.SH), goes to the bottom.
        longPress(f, 1, R.id.text_bottom);
        assertEquals("[浦发银行, 宁德时代, 平安银行, 贵州茅台]", names(f).toString());
        assertEquals("600000.SH|300750.SZ|000001.SZ|600519.SH", serverStocks("wl1@example.com"));

        // Sorting by change reorders only the view. Deleting row 0 of the sorted view (宁德时代,
        // 300750.SZ) turns the stored 600000.SH|300750.SZ|000001.SZ|600519.SH into
        // 600000.SH|000001.SZ|600519.SH.
        f.getView().findViewById(R.id.layout_updown).performClick();
        assertEquals("[宁德时代, 贵州茅台, 浦发银行, 平安银行]", names(f).toString());
        longPress(f, 0, R.id.text_delete);
        assertEquals("600000.SH|000001.SZ|600519.SH", serverStocks("wl1@example.com"));
        assertEquals("[贵州茅台, 浦发银行, 平安银行]", names(f).toString());

        // A finger held on a row past the long-press time shows the popup, and lifting it opens no stock.
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The middle of the row, in the list's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the login screen the picker tab opened
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, with more than the long-press timeout between them.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        advance(ViewConfiguration.getLongPressTimeout() + 100);
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Lifting the finger after the popup starts no stock screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void priceAndChangeHeadersCycleTheirOrdersAndARefreshKeepsThem() {
        OptionalSelfFragment f = watchlist("wl2@example.com", "600519.SH|300750.SZ");
        View price = f.getView().findViewById(R.id.layout_newprice);
        price.performClick();
        assertEquals("[浦发银行, 平安银行, 宁德时代, 贵州茅台]", names(f).toString());
        price.performClick();
        assertEquals("[贵州茅台, 宁德时代, 平安银行, 浦发银行]", names(f).toString());
        price.performClick();
        assertEquals("[贵州茅台, 宁德时代, 浦发银行, 平安银行]", names(f).toString());

        // Two presses on the change header give the reverse of the single-press order seen
        // earlier.
        f.getView().findViewById(R.id.layout_updown).performClick();
        f.getView().findViewById(R.id.layout_updown).performClick();
        assertEquals("[平安银行, 浦发银行, 贵州茅台, 宁德时代]", names(f).toString());
        // After a change sort, the price header starts again from its first order.
        price.performClick();
        assertEquals("[浦发银行, 平安银行, 宁德时代, 贵州茅台]", names(f).toString());

        // The refresh button sits on the parent fragment; the price order survives the reload.
        f.getParentFragment().getView().findViewById(R.id.img_refresh).performClick();
        settle();
        assertEquals("[浦发银行, 平安银行, 宁德时代, 贵州茅台]", names(f).toString());
    }

    @Test
    public void editorDragsRowsDeletesCheckedOnesAndSelectsAll() {
        OptionalSelfFragment f = watchlist("wl4@example.com", "600519.SH|300750.SZ");
        f.getView().findViewById(R.id.layout_editor).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView rv = editor.findViewById(R.id.recyclerView);
        advance(100);
        // Dragging row 0 onto row 1 swaps the first two.
        drag(rv, 0, 1);
        assertEquals("[宁德时代, 贵州茅台, 浦发银行, 平安银行]", MarketTest.names(rv).toString());

        // The checkbox marks row 2 (浦发银行), and text_addstock deletes the marked rows. The server
        // gets the dragged order without 600000.SH.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox).performClick();
        editor.findViewById(R.id.text_addstock).performClick();
        settle();
        assertEquals("[宁德时代, 贵州茅台, 平安银行]", MarketTest.names(rv).toString());
        assertEquals("300750.SZ|600519.SH|000001.SZ", serverStocks("wl4@example.com"));

        // The checkbox in the bar that holds text_addstock marks every row, so the next press
        // empties the server list.
        View bar = (View) editor.findViewById(R.id.text_addstock).getParent();
        ((CheckBox) bar.findViewById(R.id.checkbox)).setChecked(true);
        editor.findViewById(R.id.text_addstock).performClick();
        settle();
        assertEquals("", serverStocks("wl4@example.com"));
        // Closing the editor with the back button leaves the page empty.
        editor.findViewById(R.id.img_back).performClick();
        settle();
        assertEquals("[]", names(f).toString());
    }

    @Test
    public void loggedOutUserSeesTheLoginHintAndTheSignalTicker() {
        // Without a login, the page shows the login hint, no stock rows, and five signal rows.
        OptionalSelfFragment f = page(openMarket(), 2, OptionalSelfFragment.class);
        assertEquals("登录后查看自选股。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(f.getView().findViewById(R.id.recyclerView)).size());
        List<String> signals = rows(f.getView().findViewById(R.id.recyclerView2));
        assertEquals(5, signals.size());
        // Each signal row is a time, two words and a number, e.g. "09:31:05 A B 12.5".
        for (String r : signals) assertTrue(r, r.matches("\\d\\d:\\d\\d:\\d\\d \\S+ \\S+ [0-9.]+"));
    }

    @Test
    public void userStocksAddsDeletesMovesAndSyncsItsChanges() {
        // An empty list leaves just the two defaults.
        register("wl5@example.com", "");
        UserStocks us = UserStocks.getInstance();
        us.initStock("wl5@example.com");
        settle();
        assertEquals("600000.SH|000001.SZ", us.getStock());
        // The second add of 600519.SH leaves one copy. Adding 600000.SH after both deletes and
        // moving 600519.SH to 99, past the end, ends as 600000.SH|600519.SH.
        us.addStock("600519.SH");
        us.addStock("600519.SH");
        us.delStock("000001.SZ");
        us.delStock("600000.SH");
        us.addStock("600000.SH");
        us.move("600519.SH", 99);
        assertEquals("600000.SH|600519.SH", us.getStock());
        us.sync();
        settle();
        assertEquals("600000.SH|600519.SH", serverStocks("wl5@example.com"));
        assertEquals("600000.SH|600519.SH", us.getStock());

        // Removes 600519.SH on the server, outside the app. The reload then starts from 600000.SH,
        // and addStock puts 000001.SZ ahead of it.
        serverGet("/oxapi2/user/sync_stock?_id=wl5@example.com&_name=default0&_pull=600519.SH");
        us.initStock("wl5@example.com");
        settle();
        us.addStock("000001.SZ");
        us.sync();
        settle();
        assertEquals("a synced add is not sent again", "000001.SZ|600000.SH", serverStocks("wl5@example.com"));
    }

    /** Presses a row's drag handle and moves the finger down onto the row at to. */
    static void drag(RecyclerView rv, int from, int to) {
        View row = rv.findViewHolderForAdapterPosition(from).itemView;
        View target = rv.findViewHolderForAdapterPosition(to).itemView;
        View handle = row.findViewById(R.id.img_drag);
        // The handle's centre in the list's coordinates: the handle's left within the row, plus
        // the row's left.
        float x = handle.getLeft() + row.getLeft() + handle.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each a tenth of the way. With rows 100 px tall at 0 and 100, the
        // distance is 200 and each step is 20 px.
        for (int i = 1; i <= 10; i++) {
            float dy = (target.getBottom() - row.getTop()) * i / 10f;
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy, 0));
            advance(20);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + target.getBottom() - row.getTop(), 0));
        // Gives the drop time to settle before the order is read.
        advance(500);
    }
}
