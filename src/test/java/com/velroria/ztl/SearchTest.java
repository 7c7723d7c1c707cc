/*
 * Tests stock search by code, letters and name, the search history kept in search.db, and image
 * search from AlbumeActivity. openSearch() follows the market tab's search icon into
 * SearchStockActivity. type() sets the search text, moves time 600 ms and returns the shown stock
 * rows. pick() taps a row and waits until the newest history row holds that stock's code, and
 * history() reads the first value of any query on search.db. Gallery is registered under the media
 * authority and answers every query with one file path, so the album's pick resolves to a real
 * file.
 */
package com.velroria.ztl;

import static com.velroria.ztl.MarketTest.market;
import static com.velroria.ztl.MarketTest.openMarket;
import static com.velroria.ztl.MarketTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.velroria.ztl.Model.MyDatabase;
import com.velroria.ztl.View.AlbumeActivity;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.SearchStockActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Search: SearchStockActivity with its SQLite history (search.db), and the image search of AlbumeActivity. */
public class SearchTest extends AppTestBase {

    /** The search screen as the market tab's search icon opens it, with the window focus a shown screen has. */
    static ActivityController<SearchStockActivity> openSearch(Main2Activity home) {
        // The search icon sits in the market fragment's view. The started intent is asserted and
        // then used to build the screen.
        market(home).getView().findViewById(R.id.img_search).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchStockActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SearchStockActivity> c = Robolectric.buildActivity(SearchStockActivity.class, next).setup();
        c.get().onWindowFocusChanged(true);
        return c;
    }

    static List<String> type(SearchStockActivity s, String text) {
        ((EditText) s.findViewById(R.id.stock_edit)).setText(text);
        advance(600);
        return shown(s);
    }

    static List<String> shown(SearchStockActivity s) {
        ListView lv = s.findViewById(R.id.search_lv);
        List<String> out = new ArrayList<>();
        // Blank rows and the 清除历史记录 row are dropped, so only stock rows are compared.
        for (String r : rows(lv)) if (!r.isEmpty() && !r.equals("清除历史记录")) out.add(r);
        return out;
    }

    /** Taps a row and waits for the history write, which runs on its own thread. */
    static Intent pick(SearchStockActivity s, int position) {
        shadowOf((ListView) s.findViewById(R.id.search_lv)).performItemClick(position);
        Intent stock = shadowOf(s).getNextStartedActivity();
        // The write is done once the newest row in search, by _id, holds the picked code. Until
        // then history() may return null, and equals(null) is false, so the wait goes on.
        waitUntil(() -> stock.getStringExtra("stockcode").equals(history("select stock_id from search order by _id desc limit 1")));
        return stock;
    }

    /** The first value the query finds in search.db, or null. */
    static String history(String sql) {
        // The helper and the cursor are both closed by try-with-resources, the cursor first. If
        // the result is empty, moveToFirst() is false and the method returns null.
        try (MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
             Cursor c = db.getReadableDatabase().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void findsStocksByCodeLettersOrNameAndShowsPickedOnesAsHistory() {
        SearchStockActivity s = openSearch(openMarket()).get();
        // 600 matches four stocks by code. Part of a name and lower-case letters match as well.
        assertEquals(4, type(s, "600").size());
        assertEquals("[腾讯控股 TXKG 00700]", type(s, "腾讯").toString());
        assertEquals("[贵州茅台 GZMT 600519, 国债指数 GZZS 000012]", type(s, "gz").toString());
        Intent stock = pick(s, 0);
        assertEquals(MarketActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("600519.SH", stock.getStringExtra("stockcode"));

        // After img_clean the list shows the history, which holds only the stock picked above, and
        // the clear row is visible.
        s.findViewById(R.id.img_clean).performClick();
        settle();
        assertEquals("[贵州茅台 GZMT 600519]", shown(s).toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.layout_clean).getVisibility());
    }

    @Test
    public void historyKeepsEachStockOnceLatestFirstAndClears() {
        ActivityController<SearchStockActivity> c = openSearch(openMarket());
        SearchStockActivity s = c.get();
        type(s, "600519");
        pick(s, 0);
        type(s, "600000");
        pick(s, 0);
        c.pause().resume();
        type(s, "600519");
        pick(s, 0);
        c.pause().resume();
        type(s, "");
        // Picking 600519, then 600000, then 600519 again keeps each stock once, with the latest
        // pick first, and the table holds 2 rows.
        assertEquals("[贵州茅台 GZMT 600519, 浦发银行 PFYH 600000]", shown(s).toString());
        assertEquals("2", history("select count(*) from search"));

        // Clearing empties the table and the list and hides the clear row.
        s.findViewById(R.id.layout_clean).performClick();
        assertEquals("0", history("select count(*) from search"));
        assertEquals(0, shown(s).size());
        assertEquals(View.GONE, s.findViewById(R.id.layout_clean).getVisibility());
    }

    /** The gallery as the system would serve it: one picture, whose file path is in the _data column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is created. query returns it in the DATA column whatever uri or
         * arguments it is given.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picked picture is uploaded to the image search and its answer shown. */
    @Test
    public void imageSearchUploadsThePickedPictureAndShowsTheStocksFound() throws IOException {
        // The picture file holds only text. The answer checked below must contain 600519.SH and
        // the stock name.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write("截图 600519 贵州茅台 1647.84".getBytes(StandardCharsets.UTF_8));
        }
        Gallery.path = pic.getAbsolutePath();
        // Gallery is registered under MediaStore.AUTHORITY, so image URIs resolve to it.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // Camera and storage permissions are granted before the album screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SearchStockActivity s = openSearch(openMarket()).get();
        s.findViewById(R.id.img_img).performClick();
        AlbumeActivity album = follow(s, AlbumeActivity.class);
        album.findViewById(R.id.button).performClick();
        Intent pickIntent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // The pick returns RESULT_OK with image id 1 under external images, which Gallery resolves
        // to the file path. The confirm button must then become visible.
        shadowOf(album).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        assertEquals(View.VISIBLE, album.findViewById(R.id.btn_sure).getVisibility());
        // Toasts are reset so that the wait counts only the two shown after confirming. The answer
        // is the second of them.
        ShadowToast.reset();
        album.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        String answer = ShadowToast.getTextOfLatestToast();
        // The answer toast must start with response code 200.
        assertTrue(answer, answer.startsWith("响应码：200"));
        assertTrue(answer, answer.contains("600519.SH") && answer.contains("贵州茅台"));
    }
}
