/*
 * Tests the static FactorUtil registry, the adjust-factor threshold dialog, and the three sorters:
 * SortTopUtil, SortTypeUtil and OrderData. Factors are built from small lenient JSON strings and
 * then registered or grouped. Assertions read back the union labels, flags, request strings and
 * nested groups. FactorUtil keeps its state between tests, so it is cleared before each one.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velroria.ztl.Model.FactorEntity.DataBean;
import com.velroria.ztl.Model.KlineEntity;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.Util.OrderData;
import com.velroria.ztl.Util.SortTopUtil;
import com.velroria.ztl.Util.SortTypeUtil;
import com.velroria.ztl.View.EditorFactorActivity;
import com.velroria.ztl.interfaces.DialogueListener.Action;
import com.velroria.ztl.page.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the picker rests on: the choice's counts and flags, thresholds, factor grouping. */
public class FactorRulesTest extends AppTestBase {

    @Before
    public void reset() {
        // FactorUtil is static, so factors registered by one test would otherwise change the
        // counts and strings in the next.
        FactorUtil.clear();
    }

    /**
     * Gson's String overload reads leniently, which is why the single-quoted, unquoted-key JSON in
     * these tests parses.
     */
    static <T> T json(String s, Class<T> type) {
        return new Gson().fromJson(s, type);
    }

    static DataBean add(String id, String type) {
        // Only the id and the factor type are set, and the factor is registered under its id, so
        // later lookups such as removeFactor("6") use that same string.
        DataBean f = json("{id:'" + id + "',factor_type:'" + type + "'}", DataBean.class);
        FactorUtil.addFactor(id, f);
        return f;
    }

    /**
     * Ids are joined with single spaces and the trailing space is trimmed, so an empty list gives
     * "".
     */
    static String ids(List<DataBean> l) {
        StringBuilder sb = new StringBuilder();
        for (DataBean f : l) sb.append(f.getId()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void unionCrossListsTypesChosenTwiceAndDropsAFlagWithItsLastFactor() {
        // Concept, style, finance and tech each appear twice. Adjust appears once, and industry1
        // appears twice but is still missing from the expected union, so only those four labels
        // come back in this order.
        String[] types = {"concept", "concept", "style", "style", "finance", "finance", "tech", "tech", "adjust", "industry1", "industry1"};
        for (int i = 0; i < types.length; i++) add("" + i, types[i]);
        assertArrayEquals(new String[]{"概念", "风格", "财务", "技术"}, FactorUtil.getUnionCrossValues(RuntimeEnvironment.getApplication()));
        // The flag is set by its Chinese label and read back by its type key, which shows that the
        // two name the same entry.
        FactorUtil.setFlag("技术", 1);
        assertEquals(1, FactorUtil.getFlag("tech"));
        // Ids 6 and 7 are the two tech factors. The flag survives the first removal and drops to 0
        // with the last one, which also takes 技术 out of the union.
        FactorUtil.removeFactor("6");
        assertEquals(1, FactorUtil.getJSFlag()); // one tech factor left
        FactorUtil.removeFactor("7");
        assertEquals(0, FactorUtil.getJSFlag());
        assertArrayEquals(new String[]{"概念", "风格", "财务"}, FactorUtil.getUnionCrossValues(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void requestLeavesHiddenFactorsOutWhileTheModelKeepsThem() {
        add("7001", "adjust").setFactor_q1("10");
        add("1001", "concept");
        FactorUtil.hideFactor("1001");
        // A hidden factor is left out of the request string. The model string still lists it with
        // =0 against =1 for a shown factor, and it is compared as a set because the order of its
        // entries isn't checked.
        assertEquals("7001|(10,)", FactorUtil.getReqFactorsForRequest());
        assertEquals(new HashSet<>(Arrays.asList("7001|(10,)=1", "1001=0")), new HashSet<>(Arrays.asList(FactorUtil.getReqFactors().split(";"))));
    }

    @Test
    public void adjustDialogSetsTheThresholdByTheCheckedBound() {
        EditorFactorActivity a = Robolectric.buildActivity(EditorFactorActivity.class).setup().get();
        // With both q1 (10) and q3 (30) set, the dialog opens with the between box checked.
        DataBean pe = json("{id:'7001',name_cn:'市盈率',factor_type:'adjust',value_unit:'倍',factor_q1:'10',factor_q3:'30'}", DataBean.class);
        List<Action> got = new ArrayList<>();
        new MainPresenterCompl(a).doShowAdjustDialog(a, pe, (action, o) -> got.add(action));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) d.findViewById(R.id.checkbox_between)).isChecked());
        ((CheckBox) d.findViewById(R.id.checkbox_less)).setChecked(true);
        ((EditText) d.findViewById(R.id.edit_less)).setText("20");
        d.findViewById(R.id.sure).performClick();
        // Confirming with less-than 20 clears the lower bound, so the request carries only an
        // upper bound: (,20).
        assertNull(pe.getFactor_q1());
        assertEquals("7001|(,20)", pe.getReqValuesForRequest());

        new MainPresenterCompl(a).doShowAdjustDialog(a, pe, (action, o) -> got.add(action));
        d = ShadowDialog.getLatestDialog();
        // The reopened dialog describes the saved bound as 小于20. Switching to more-than 5 then
        // gives (5,).
        assertEquals("小于20", ((TextView) d.findViewById(R.id.text_threshold)).getText().toString());
        ((CheckBox) d.findViewById(R.id.checkbox_more)).setChecked(true);
        ((EditText) d.findViewById(R.id.edit_more)).setText("5");
        d.findViewById(R.id.sure).performClick();
        assertEquals("7001|(5,)", pe.getReqValuesForRequest());
        // Each confirm reports SURE to the listener once.
        assertEquals(Arrays.asList(Action.SURE, Action.SURE), got);
    }

    @Test
    public void factorsGroupByTypeLevelAndSubTypeAndKLinesByDay() {
        // The list holds an industry chain 2001>2101>2201, a district 3104 (sub_type 1) with child
        // 3999 (sub_type 3), an abandoned concept 1009, concepts 1001 and 1002 (sub_type 2), and
        // an entry with an empty type placed just before 1002.
        List<DataBean> l = new Gson().fromJson("[{id:'2001',factor_type:'industry1'},"
                + "{id:'2101',factor_type:'industry2',parent_id:'2001'},{id:'2201',factor_type:'industry3',parent_id:'2101'},"
                + "{id:'3104',factor_type:'district',sub_type:'1'},{id:'3999',factor_type:'district',sub_type:'3',parent_id:'3104'},"
                + "{id:'1009',factor_type:'concept',is_abandon:1},{id:'1001',factor_type:'concept',sub_type:'2'},"
                + "{id:'0',factor_type:''},{id:'1002',factor_type:'concept',sub_type:'2'}]", new TypeToken<List<DataBean>>() {}.getType());
        SortTopUtil top = new SortTopUtil();
        SparseArray<List<DataBean>> s = top.getSortData(l);
        // Group 1 has only 1001: 1009 is abandoned, and 1002 comes after the empty-type entry
        // where this pass stops.
        assertEquals("1001", ids(s.get(1))); // abandoned left out; the pass ends at an empty type
        // Industries nest by parent_id: 2101 hangs under 2001, and 2201 hangs under 2101.
        DataBean industry = s.get(2).get(0);
        assertEquals("2101", ids(industry.getSubordinateFactors()));
        assertEquals("2201", ids(industry.getSubordinateFactors().get(0).getSubordinateFactors()));
        // All three industry levels count, one factor each, which gives 3.
        assertEquals(3, top.getAllIndustryCount());
        assertEquals("3999", ids(s.get(6).get(0).getSubordinateFactors())); // a municipality skips a level

        // SortTypeUtil groups by sub_type and still reaches 1002, so the empty-type entry doesn't
        // stop this pass: index 0 holds sub_type 1, index 1 holds sub_type 2, and index 2 holds
        // sub_type 3.
        SparseArray<List<DataBean>> t = new SortTypeUtil().getSortData(l);
        assertEquals("3104", ids(t.get(0)));
        assertEquals("1001 1002", ids(t.get(1)));
        assertEquals("3999", ids(t.get(2)));

        List<KlineEntity.DataBean> k = new Gson().fromJson("[{TrdDt:'2024-03-02 15:00:00'},{TrdDt:'2023-12-29 15:00:00'},"
                + "{TrdDt:'2024-01-15 15:00:00'}]", new TypeToken<List<KlineEntity.DataBean>>() {}.getType());
        // Bars are ordered oldest first. The check on k itself shows that the list passed in is
        // reordered: its last element becomes the 2024-03-02 bar, which was first.
        assertEquals("2023-12-29", OrderData.getPastToNowData(k).get(0).getTrdDt().substring(0, 10));
        assertEquals("2024-03-02", k.get(2).getTrdDt().substring(0, 10));
    }
}
