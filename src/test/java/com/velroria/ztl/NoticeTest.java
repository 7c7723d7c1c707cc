/*
 * Opens the price-alert screen from a stock screen's bell, then checks the quote header, the
 * one-at-a-time checkboxes and the switch to the user's own alert list. The stock screen is
 * started with stockcode and stockname extras, and NoticeActivity is followed from it. Its
 * fragments are looked up by tag, and each tag is the fragment's class name.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.velroria.ztl.Fragments.AddNoticeFragment;
import com.velroria.ztl.Fragments.MyAddNoticeFragment;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.NoticeActivity;
import com.velroria.ztl.page.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The price alert: the bell on a stock screen opens NoticeActivity with AddNoticeFragment. */
public class NoticeTest extends AppTestBase {

    @Test
    public void bellOpensTheAlertScreenWithTheStocksQuoteAndOneChoiceAtATime() {
        // The header of the alert screen is expected to repeat the name passed here as an extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class)
                .putExtra("stockcode", "600519.SH").putExtra("stockname", "贵州茅台");
        MarketActivity stock = Robolectric.buildActivity(MarketActivity.class, open).setup().get();
        settle();
        stock.findViewById(R.id.img_noise).performClick();
        NoticeActivity notice = follow(stock, NoticeActivity.class);

        AddNoticeFragment add = (AddNoticeFragment) notice.getSupportFragmentManager().findFragmentByTag(AddNoticeFragment.class.getName());
        // The add fragment's texts must begin with the name, price and change of 600519.SH, in
        // that order.
        assertTrue(texts(add.getView()).startsWith("贵州茅台\n1647.84\n2.35%"));
        CheckBox c1 = notice.findViewById(R.id.check_1), c3 = notice.findViewById(R.id.check_3);
        // Tapping check_1 and then check_3 must leave only check_3 checked.
        c1.performClick();
        c3.performClick();
        assertFalse(c1.isChecked());
        assertTrue(c3.isChecked());

        // rg_addmy switches tabs: after settle() the user's list fragment must be visible and the
        // add fragment hidden.
        notice.findViewById(R.id.rg_addmy).performClick();
        settle();
        assertTrue(notice.getSupportFragmentManager().findFragmentByTag(MyAddNoticeFragment.class.getName()).isVisible());
        assertFalse(add.isVisible());
    }
}
