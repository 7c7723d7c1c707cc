/*
 * Checks the elves list opened from the launch chain with bridge code JL0607: its 全部 page (0) and
 * watchlist 自选 page (1), a type editor whose target depends on the selected tab, and the market
 * spinner. Each step acts on the live activity and then reads SharedUtil keys or rendered columns.
 * The steps run in order because each one relies on what the last one stored: the stored range,
 * then the two type lists, then the stock type.
 */
package com.velroria.ztl;

import static com.velroria.ztl.SignalTest.all;
import static com.velroria.ztl.SignalTest.bridge;
import static com.velroria.ztl.SignalTest.column;
import static com.velroria.ztl.SignalTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.View.ElvesActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The short-line elves (JL0607), whose signal types come from the launch chain. */
public class ElvesTest extends AppTestBase {

    /** The editor's box for a signal type name. */
    static CheckBox box(Dialog editor, String name) {
        // Builds every row of the editor's signal list fresh through the adapter's getView. Each
        // row can hold two checkboxes, and the first visible one whose label equals the name is
        // returned, so a hidden second box in a row with one type is never matched.
        ListView types = editor.findViewById(R.id.signal_list);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View row = types.getAdapter().getView(i, null, types);
            for (int id : new int[]{R.id.checkbox_1, R.id.checkbox_2}) {
                CheckBox b = row.findViewById(id);
                if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals(name)) return b;
            }
        }
        // Reaching this point means the name is missing from the list, and the test fails here
        // instead of clicking nothing.
        throw new AssertionError("no box for " + name);
    }

    @Test
    public void elvesListAllAndWatchlistSignalsEditTypesOfEachTabAndSwitchMarket() {
        Main2Activity home = launchToTabs();
        loggedIn("elves@h13.example", "pass1234");
        // The range is stored before the activity is built so that the activity reads 300 when it
        // fetches the full list.
        SharedUtil.putString("checkrange", "300");
        ActivityController<ElvesActivity> c = bridge(home, "JL0607", ElvesActivity.class);
        ElvesActivity elves = c.get();
        View all = page(elves.getWindow().getDecorView(), 0), self = page(elves.getWindow().getDecorView(), 1);
        List<String> names = column(all, R.id.text_stockname);
        // The full list must be non-empty and must hold more than the two watchlist stocks, while
        // the watchlist page holds only those two.
        assertFalse(names.isEmpty() || all(names, "浦发银行|平安银行"));
        assertTrue(all(column(self, R.id.text_stockname), "浦发银行|平安银行"));

        // the whole list is fetched again at the stored range
        AtomicInteger loads = new AtomicInteger();
        ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        loads.incrementAndGet();
                    }
                });
        // An adapter change means one load, so waiting for a second change means the list has been
        // fetched again.
        waitUntil(() -> loads.get() >= 2);

        // the types of the 全部 page: drop the type of its first row
        String type = column(all, R.id.text_name).get(0);
        // Both type lists are saved before the edit so the assertions can show that only the 全部
        // list changed.
        String shown = SharedUtil.getString("selectSingalInfoForHS"), watched = SharedUtil.getString("selectSingalInfoSelfHS");
        elves.findViewById(R.id.text_signaleditself).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        box(editor, type).performClick();
        editor.findViewById(R.id.back).performClick();
        settle();
        // Unchecking one box removes one comma-separated entry; for example, five types stored
        // become four.
        assertEquals(shown.split(",").length - 1, SharedUtil.getString("selectSingalInfoForHS").split(",").length);
        assertEquals(watched, SharedUtil.getString("selectSingalInfoSelfHS"));
        assertFalse(column(all, R.id.text_name).isEmpty());
        assertFalse(column(all, R.id.text_name).contains(type));

        // on the 自选 tab the editor edits the watchlist's types; select-all follows the boxes
        ((TabLayout) elves.findViewById(R.id.tablayout)).getTabAt(1).select();
        settle();
        shown = SharedUtil.getString("selectSingalInfoForHS");
        elves.findViewById(R.id.text_signaleditself).performClick();
        editor = ShadowDialog.getLatestDialog();
        CheckBox selectAll = editor.findViewById(R.id.checkbox);
        // Select-all starts checked because every watchlist type is chosen. Clicking it clears
        // them all, which leaves an empty stored string and an empty watchlist, while the 全部 types
        // stay unchanged.
        assertTrue(selectAll.isChecked());
        selectAll.performClick();
        editor.findViewById(R.id.back).performClick();
        settle();
        assertEquals("", SharedUtil.getString("selectSingalInfoSelfHS"));
        assertEquals(shown, SharedUtil.getString("selectSingalInfoForHS"));
        assertEquals(0, ((RecyclerView) self.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((Spinner) elves.findViewById(R.id.spinner_stock_type)).setSelection(1);
        settle();
        // Spinner position 1 switches the stored stock type to HK, and the full list reloads with
        // Hong Kong names.
        assertEquals("HK", SharedUtil.getString("stocktype"));
        assertTrue(all(column(all, R.id.text_stockname), "腾讯控股|阿里巴巴-SW"));
        // Running the activity through pause, stop and destroy lets its teardown code run inside
        // the test.
        c.pause().stop().destroy();
    }
}
