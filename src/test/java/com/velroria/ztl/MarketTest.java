/*
 * Checks the market tab's rankings page and index page. openMarket taps the tab, and page selects
 * a page tab and finds its child fragment by class. rows renders every row of a ListView or
 * RecyclerView through its adapter, so rows off screen count too. Sort headers, row taps and drags
 * are driven on the real views, and the intents they start are read back.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Fragments.IndexFragment;
import com.velroria.ztl.Fragments.MarketFragment;
import com.velroria.ztl.Fragments.MarketGoneFragment;
import com.velroria.ztl.View.IndexActivity;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.MarketDFMoreActivity;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.View.MarketMoreActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The market tab: rankings and the index page; the market switch: SignalTest. */
public class MarketTest extends AppTestBase {

    /** Main2Activity with its market tab tapped; the tab opens on the watchlist page. */
    static Main2Activity openMarket() {
        Main2Activity home = home();
        // The second radio button opens the market tab, and settle lets its pages build.
        home.findViewById(R.id.main_rb_2).performClick();
        settle();
        return home;
    }

    static MarketFragment market(Main2Activity home) {
        // The fragment is found by a tag equal to its class name.
        return (MarketFragment) home.getSupportFragmentManager().findFragmentByTag(MarketFragment.class.getName());
    }

    /** Taps the market tab's page tab at position and returns that page. */
    static <T extends Fragment> T page(Main2Activity home, int position, Class<T> type) {
        MarketFragment mf = market(home);
        ((TabLayout) mf.getView().findViewById(R.id.tablayout)).getTabAt(position).select();
        settle();
        // After the tab is selected, the child fragments are searched for the first instance of
        // the requested class.
        for (Fragment f : mf.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The texts of every row of a list, each row's texts joined by spaces, rendered through its adapter. */
    static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        // A ListView row is built with getView. A RecyclerView row gets a new holder that is bound
        // at its position, so the count comes from the adapter rather than from the views on
        // screen.
        if (list instanceof ListView) {
            ListAdapter a = ((ListView) list).getAdapter();
            for (int i = 0; i < a.getCount(); i++) out.add(texts(a.getView(i, null, (ViewGroup) list)).trim().replace('\n', ' '));
        } else {
            RecyclerView rv = (RecyclerView) list;
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                // Newlines between a row's texts become spaces, so each row is one line starting
                // with its name.
                out.add(texts(h.itemView).trim().replace('\n', ' '));
            }
        }
        return out;
    }

    /** The first text (the name) of every row of a list. */
    static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        // A row without a space makes indexOf return -1, and substring then throws.
        for (String r : rows(list)) out.add(r.substring(0, r.indexOf(' ')));
        return out;
    }

    static String first(List<String> rows) {
        // An empty list gives "", so a startsWith check fails cleanly instead of throwing.
        return rows.isEmpty() ? "" : rows.get(0);
    }

    @Test
    public void rankingsShowTopTenAndOpenFullListsThatResort() {
        Main2Activity home = openMarket();
        MarketGoneFragment gone = page(home, 0, MarketGoneFragment.class);
        View v = gone.getView();
        List<String> rise = rows(v.findViewById(R.id.recyclerView));
        // The rising list shows exactly ten rows, each beginning with a name and a code.
        assertEquals(10, rise.size());
        assertTrue(rise.get(0), rise.get(0).startsWith("恒瑞医药 600276"));
        assertTrue(first(rows(v.findViewById(R.id.recyclerView2))).startsWith("隆基绿能 601012"));

        ((RecyclerView) v.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent stock = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), stock.getComponent().getClassName());
        // The code in the intent gains the market suffix .SH.
        assertEquals("600276.SH", stock.getStringExtra("stockcode"));

        v.findViewById(R.id.text_more1).performClick();
        MarketMoreActivity more = follow(home, MarketMoreActivity.class);
        ListView left = more.findViewById(R.id.left_container_listview);
        // The full ranking has 14 rows.
        assertEquals(14, left.getAdapter().getCount());
        assertTrue(first(rows(left)).startsWith("恒瑞医药"));
        // Tapping the change header reorders the rows so that 隆基绿能 leads. The price header sorts
        // highest first, which puts 贵州茅台 on top, and tapping change again restores 隆基绿能 before row
        // 0 is opened.
        more.findViewById(R.id.layout_zdf).performClick();
        settle();
        assertTrue(first(rows(left)).startsWith("隆基绿能"));
        more.findViewById(R.id.layout_zxj).performClick(); // price, highest first, sorted here
        settle();
        assertTrue(first(rows(left)).startsWith("贵州茅台"));
        more.findViewById(R.id.layout_zdf).performClick();
        settle();
        shadowOf(left).performItemClick(0);
        assertEquals("601012.SH", shadowOf(more).getNextStartedActivity().getStringExtra("stockcode"));

        v.findViewById(R.id.text_more2).performClick();
        MarketDFMoreActivity fall = follow(home, MarketDFMoreActivity.class);
        assertEquals("跌幅榜", text(fall, R.id.main_toolbar_title));
        ListView fallLeft = fall.findViewById(R.id.left_container_listview);
        assertTrue(first(rows(fallLeft)).startsWith("隆基绿能"));
        // A drag up to the bottom asks, as it ends, for a further page (there is none); a header still sorts all 14 rows.
        ScrollView scroll = fall.findViewById(R.id.scrollView);
        long t = SystemClock.uptimeMillis();
        // The drag goes down at y=300, moves up 100 px ten times 20 ms apart, and lifts at y=-700
        // after 300 ms.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 300 - 100 * i, 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, -700, 0));
        settle();
        // The count stays at 14 after the drag, and a sort still keeps all 14 rows.
        assertEquals(14, fallLeft.getAdapter().getCount());
        fall.findViewById(R.id.layout_zdf).performClick();
        settle();
        assertEquals(14, fallLeft.getAdapter().getCount());
        assertTrue(first(rows(fallLeft)).startsWith("隆基绿能"));
    }

    @Test
    public void indexPageListsSortsPagesItsBannersAndOpensAnIndex() {
        Main2Activity home = openMarket();
        View v = page(home, 1, IndexFragment.class).getView();
        ListView left = v.findViewById(R.id.left_container_listview);
        // The index list has 20 rows. Three taps on the change header cycle through three orders,
        // the third of which is back to 上证指数 first.
        assertEquals(20, left.getAdapter().getCount());
        assertTrue(first(rows(left)).startsWith("上证指数 000001"));
        v.findViewById(R.id.layout_zdf).performClick();
        assertTrue(first(rows(left)).startsWith("B股指数"));
        v.findViewById(R.id.layout_zdf).performClick();
        assertTrue(first(rows(left)).startsWith("中小300"));
        v.findViewById(R.id.layout_zdf).performClick();
        assertTrue(first(rows(left)).startsWith("上证指数"));

        ViewPager sh = v.findViewById(R.id.viewpager), sz = v.findViewById(R.id.viewpager2);
        // Each banner starts with its index's name and then its value on the next line.
        assertTrue(texts(sh).startsWith("上证指数\n3033.64"));
        assertTrue(texts(sz).startsWith("深证成指\n9272.10"));
        sh.setCurrentItem(1);
        settle();
        ViewGroup dots = v.findViewById(R.id.llLayoutDots);
        // Moving the Shanghai banner to page 1 selects the second dot and deselects the first.
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());

        // Row 13 opens MarketIndexActivity for 399002.SZ.
        shadowOf(left).performItemClick(13);
        Intent index = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketIndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals("399002.SZ", index.getStringExtra("stockcode"));

        IndexActivity page = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        // The header cycle left the fragment in its starting order, so the standalone
        // IndexActivity must render the same rows.
        assertEquals(rows(left), rows(page.findViewById(R.id.left_container_listview)));
    }
}
