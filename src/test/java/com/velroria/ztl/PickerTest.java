/*
 * Exercises the members-only picker tab of Main2Activity, the factor editor, the pick results and
 * the factor ranking reached from the bridge. Membership is set by the test itself. The chosen
 * factors live in FactorUtil and are checked through its size, values and flag, so reset() clears
 * it together with the static AllFactor and UserStocks fields before each test. Helpers open the
 * picker tab, find factors by their shown text with a recursive view search, take the latest
 * dialog after settle(), and read the chosen count from modle_number. Flows go from tapping
 * factors to EditorFactorActivity and then StockpickerActivity, and each screen is followed from
 * the one that started it.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.View.EditorFactorActivity;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.StockpickerActivity;
import com.velroria.ztl.View.YinziActivity;
import com.velroria.ztl.bean.UserStocks;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The members-only stock picker, my models, factor editing, pick results, factor ranking. */
public class PickerTest extends AppTestBase {

    /**
     * The static fields are set to null by reflection so that no factor list or watchlist from an
     * earlier test is reused.
     */
    @Before
    public void reset() {
        // Leftovers of earlier tests in this JVM: the factor list, the watchlist and the choice (AppTestBase drops sticky events).
        ReflectionHelpers.setStaticField(AllFactor.class, "instance", null);
        ReflectionHelpers.setStaticField(UserStocks.class, "userStocks", null);
        FactorUtil.clear();
    }

    /** Registers an account on the stand-in server, logs in through LoginActivity and makes the user a member. */
    static void member(String email) {
        // The account and the login use the same fixed password, and the test waits until the
        // login screen finishes.
        account(email, "pw1234");
        LoginActivity login = AccountTest.fillLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, "pw1234");
        waitUntil(login::isFinishing);
        SharedUtil.putBoolean("logined", true); // what the login's caller stores on its result
        SharedUtil.putString("isvip", "会员"); // membership: set by the test only
    }

    /**
     * main_rb_3 selects the picker tab, and time moves one second before the grids are read.
     */
    static Main2Activity openPicker() {
        Main2Activity home = home();
        home.findViewById(R.id.main_rb_3).performClick();
        advance(1000);
        return home;
    }

    /** Taps the named factors in the hot and new grids and opens the editor. */
    static EditorFactorActivity choose(Main2Activity home, String... names) {
        // Each name is looked up in the hot grid first and then in the new grid. A name found in
        // neither makes the tap throw a NullPointerException.
        for (String name : names) {
            TextView t = find(home.findViewById(R.id.hot_gv), name);
            (t != null ? t : find(home.findViewById(R.id.hot_gv_new), name)).performClick();
        }
        home.findViewById(R.id.img_select).performClick();
        return follow(home, EditorFactorActivity.class);
    }

    /**
     * Depth-first search: the root is tested first, then its children in index order. It returns
     * the first TextView whose whole text equals the given one, or null. contentEquals compares
     * characters only, so spans do not matter.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * settle() runs first, so a dialog opened by the last tap is in place before the latest one is
     * taken.
     */
    static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Gives every text of the dialog window joined with newlines, as the assertions show. The
     * tests match substrings of it.
     */
    static String shown(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    static String count(Main2Activity home) {
        return text(home, R.id.modle_number);
    }

    @Test
    public void firstRunPickerChoosesFactors() {
        assertEquals("", SharedUtil.getString("all_factors")); // nothing cached yet
        SharedUtil.putBoolean("logined", true);
        SharedUtil.putString("id", "pick1@example.com");
        SharedUtil.putString("isvip", "会员");
        Main2Activity home = openPicker();
        View hot = home.findViewById(R.id.hot_gv), fresh = home.findViewById(R.id.hot_gv_new);
        assertEquals("白酒概念\n银行\n大盘股\n低市盈率\n放量\n市盈率\n", texts(hot));
        assertEquals("新能源\n高换手\n广东省\n股价\n", texts(fresh));
        // Tapping the same plain factor twice chooses it and then drops it, so the count goes to 1
        // and then back to 0.
        find(hot, "白酒概念").performClick();
        assertEquals("1", count(home));
        find(hot, "白酒概念").performClick();
        assertEquals("0", count(home));
        find(hot, "市盈率").performClick(); // adjust type: its threshold dialog; cancel undoes the tap
        Dialog d = dialog();
        assertTrue(shown(d).contains("大于10且小于30"));
        d.findViewById(R.id.cancle).performClick();
        assertEquals("0", count(home));
        // A long press opens the factor's description dialog and chooses nothing.
        find(fresh, "高换手").performLongClick();
        d = dialog();
        assertTrue(shown(d), shown(d).contains("高换手:  技术\n高换手：换手率高于1%。"));
        d.dismiss();

        // The classify dialog opens on concepts. The industry, technical, financial and adjustable
        // radio buttons each refill classify_gv.
        home.findViewById(R.id.layout_classify).performClick();
        d = dialog();
        assertEquals("白酒概念\n新能源\n金融科技\n创新药\n智能家居\n", texts(d.findViewById(R.id.classify_gv)));
        d.findViewById(R.id.classify_rb_hangye).performClick();
        settle();
        find(d.findViewById(R.id.classify_gv), "金融").performClick(); // chosen, and its sub-industries open
        settle();
        assertEquals("银行\n保险\n", texts(d.findViewById(R.id.classify_gv)));
        find(d.findViewById(R.id.classify_gv), "银行").performClick(); // takes its parent's place
        assertEquals("1", count(home));
        d.findViewById(R.id.classify_rb_jishu).performClick();
        Spinner sub = d.findViewById(R.id.spinner_subtype_options);
        // Position 2 picks a technical subtype, and advance(100) lets the selection be handled
        // before the grid is read.
        sub.setSelection(2);
        advance(100);
        assertEquals("涨停\n跌停\n高换手\n", texts(d.findViewById(R.id.classify_gv)));
        d.findViewById(R.id.classify_rb_caiwu).performClick();
        settle();
        assertEquals("低市盈率\n低市净率\n高每股收益\n高市净率\n", texts(d.findViewById(R.id.classify_gv)));
        d.findViewById(R.id.classify_rb_ketiao).performClick();
        settle();
        find(d.findViewById(R.id.classify_gv), "振幅").performClick(); // adjust type: its threshold dialog
        Dialog t = dialog();
        assertTrue(shown(t), shown(t).contains("大于1且小于5"));
        t.findViewById(R.id.cancle).performClick();
        // Cancelling the threshold dialog leaves the count at 1, the bank chosen earlier.
        assertEquals("1", count(home));
        d.dismiss();

        home.findViewById(R.id.img_search).performClick();
        d = dialog();
        ((EditText) d.findViewById(R.id.edit_search)).setText("bj");
        settle();
        assertEquals("白酒概念\n白酒\n北京市\n", texts(d.findViewById(R.id.search_gv)));
        find(d.findViewById(R.id.search_gv), "北京市").performClick();
        assertEquals("2", count(home));
        d.dismiss();
        // Reset clears both the shown count and FactorUtil.
        home.findViewById(R.id.text_reset).performClick();
        assertEquals("0", count(home));
        assertEquals(0, FactorUtil.size());

        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        advance(100);
        assertTrue(texts(home.findViewById(R.id.gridView)).startsWith("白酒概念\n新能源\n金融科技\n"));
    }

    @Test
    public void searchWhileLoadingAndBackWithoutAccount() {
        SharedUtil.putBoolean("logined", true);
        // The user is a logged-in member whose id has no account on the server.
        SharedUtil.putString("id", "pick5@example.com"); // no account on the server
        SharedUtil.putString("isvip", "会员");
        Main2Activity home = home();
        home.findViewById(R.id.main_rb_3).performClick();
        home.getSupportFragmentManager().executePendingTransactions(); // the tab shows, its factor list not yet back
        home.findViewById(R.id.img_search).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_search)).setText("bj");
        // Typing before the factor list arrives must give an empty result without failing.
        assertEquals("", texts(d.findViewById(R.id.search_gv)));
        d.dismiss();
        // After settle(), the hot grid fills exactly as in the first-run test.
        settle();
        assertEquals("白酒概念\n银行\n大盘股\n低市盈率\n放量\n市盈率\n", texts(home.findViewById(R.id.hot_gv)));

        EditorFactorActivity ed = choose(home, "白酒概念");
        ed.findViewById(R.id.btn_check).performClick();
        StockpickerActivity res = follow(ed, StockpickerActivity.class);
        res.findViewById(R.id.img_back).performClick(); // syncs a watchlist the server never sent
        settle();
        assertTrue(res.isFinishing());
    }

    @Test
    public void myModelOpensItsPickResults() {
        member("pick2@example.com");
        // a model saved before: 股价 at least 100 and 白酒概念
        serverGet("/oxapi2/picker/model?modelName=模型B&factors=7005|(100,)=1;1001=1&app_name=ztlApps");
        Main2Activity home = openPicker();
        home.findViewById(R.id.layout_model).performClick();
        Dialog d = dialog();
        // The dialog lists five slots. Only 模型B holds factors, shown by their names.
        assertEquals("模型\n模型A<空>\n模型B\n股价,白酒概念\n模型C<空>\n模型D<空>\n模型E<空>\n", shown(d));
        ((RecyclerView) d.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        StockpickerActivity res = follow(home, StockpickerActivity.class);
        // Opening the model loads its two factors into FactorUtil, with 100 as q1 of factor 7005.
        assertEquals(2, FactorUtil.size());
        assertEquals("100", FactorUtil.values().get("7005").getFactor_q1());
        // (2) is the number of stocks found.
        assertEquals("(2)", text(res, R.id.text_num));
        String rows = texts(res.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("贵州茅台") && rows.contains("五粮液"));
        // The edit-model view must be visible on results opened from a saved model.
        assertEquals(View.VISIBLE, res.findViewById(R.id.edit_model).getVisibility());
    }

    @Test
    public void editorDeletesSetsCrossAndChecks() {
        member("pick3@example.com");
        EditorFactorActivity ed = choose(openPicker(), "白酒概念", "新能源", "放量");
        // Three chosen factors give three rows in the editor.
        assertEquals(3, ((RecyclerView) ed.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // two concept factors: their union/cross choice
        assertEquals("概念:\n并集\n", texts(ed.findViewById(R.id.grid_union_cross)));
        ((Spinner) ed.findViewById(R.id.union_cross_spinner)).setSelection(1);
        advance(100);
        assertEquals(1, FactorUtil.getGNFlag());
        // The edit dialog shows each factor with a × suffix. Tapping 放量 × removes that factor from
        // the list and from FactorUtil, leaving 2.
        ed.findViewById(R.id.text_edit).performClick();
        Dialog d = dialog();
        find(d.getWindow().getDecorView(), "放量 ×").performClick();
        d.dismiss();
        settle();
        String list = texts(ed.findViewById(R.id.recyclerView));
        assertFalse(list, list.contains("放量"));
        assertEquals(2, FactorUtil.size());
        // Checking is expected to open the results screen, which then shows the empty-result
        // toast.
        ed.findViewById(R.id.btn_check).performClick();
        follow(ed, StockpickerActivity.class);
        // 白酒概念 crossed with 新能源 holds no stock
        assertEquals("您选择的因子，未能查询到股票，请换其它的因子试试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickResultsSortOpenWatchAndSaveAModel() {
        member("pick4@example.com");
        Main2Activity home = openPicker();
        EditorFactorActivity ed = choose(home, "白酒概念", "新能源");
        ed.findViewById(R.id.btn_check).performClick();
        StockpickerActivity res = follow(ed, StockpickerActivity.class);
        // With the default union, the two concepts give four stocks.
        assertEquals("(4)", text(res, R.id.text_num));
        RecyclerView rows = res.findViewById(R.id.recyclerView);
        // Child 1 is checked as the first stock row: name, code, price and change.
        assertEquals("贵州茅台\n600519\n1647.84\n2.35%\n", texts(rows.getChildAt(1)));
        res.findViewById(R.id.layout_updown).performClick(); // change, lowest first
        advance(100);
        assertTrue(texts(rows.getChildAt(1)).startsWith("隆基绿能\n"));
        res.findViewById(R.id.layout_newprice).performClick(); // price, highest first
        advance(100);
        assertTrue(texts(rows.getChildAt(2)).startsWith("宁德时代\n"));
        // Tapping a row opens the stock screen with the full code as the stockcode extra.
        rows.getChildAt(2).performClick();
        assertEquals("300750.SZ", shadowOf(res).getNextStartedActivity().getStringExtra("stockcode"));
        ((CheckBox) rows.getChildAt(2).findViewById(R.id.checkbox)).setChecked(true);
        res.findViewById(R.id.btn_add).performClick(); // the ticked row goes to the server at once
        settle();
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(WatchlistTest.serverStocks("pick4@example.com").contains("300750.SZ"));

        // text_model opens a popup of model slots. Picking an empty slot is expected to save the
        // current factors there.
        res.findViewById(R.id.text_model).performClick();
        settle();
        PopupWindow models = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(models.getContentView(), "模型A<空>").performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        res.findViewById(R.id.img_back).performClick(); // syncs the watchlist
        settle();
        assertTrue(WatchlistTest.serverStocks("pick4@example.com").contains("300750.SZ"));
        // The model dialog on the picker tab must then list slot A with the saved factor names.
        home.findViewById(R.id.layout_model).performClick();
        String list = shown(dialog());
        assertTrue(list, list.contains("模型A\n") && list.contains("白酒概念"));
    }

    @Test
    public void rankingFromTheBridgeOpensTheEditor() {
        // SignalTest.bridge opens YinziActivity from the home screen with the code JL0606.
        YinziActivity yinzi = SignalTest.bridge(home(), "JL0606", YinziActivity.class).get();
        String[] grids = {"日排行", "周排行", "月排行", "新因子"};
        String all = texts(yinzi.getWindow().getDecorView());
        for (String g : grids) assertTrue(all, all.contains(g));
        // The day grid must hold six entries, and the names in the new-day grid are checked
        // exactly.
        assertEquals(6, ((ViewGroup) yinzi.findViewById(R.id.hot_gv_day)).getChildCount());
        assertEquals("新能源\n小盘股\n高换手\n广东省\n股价\n", texts(yinzi.findViewById(R.id.hot_gv_newday)));
        // A tap here counts the factor as it does on the picker tab. img_select then opens an
        // editor that holds only that factor.
        find(yinzi.findViewById(R.id.hot_gv_newday), "小盘股").performClick();
        assertEquals("1", text(yinzi, R.id.modle_number));
        yinzi.findViewById(R.id.img_select).performClick();
        EditorFactorActivity ed = follow(yinzi, EditorFactorActivity.class);
        assertEquals("小盘股\n", texts(ed.findViewById(R.id.recyclerView)));
    }
}
