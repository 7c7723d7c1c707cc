/*
 * Opens the guide list and taps its first guide, which opens BibleActivity titled 短线宝典. It then
 * taps an entry, which shows a dialog whose WebView loads that entry's page from StandinServer.
 * The back image closes the dialog.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.View.BibleActivity;
import com.velroria.ztl.View.HomeBibleActivity;
import com.velroria.ztl.page.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.StandinServer;

/** A guide's entries (BibleActivity, opened from the guide list) and one entry's web dialog. */
public class GuideTest extends AppTestBase {

    @Test
    public void guideListsItsEntriesAndOpensOneInItsWebDialog() {
        HomeBibleActivity guides = Robolectric.buildActivity(HomeBibleActivity.class).setup().get();
        settle();
        RecyclerView list = guides.findViewById(R.id.recyclerView);
        // the refresh header and the guide list's own header come first
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Taking the next started intent, follow builds the BibleActivity that the tap asked for.
        BibleActivity guide = follow(guides, BibleActivity.class);
        assertEquals("短线宝典", text(guide, R.id.main_toolbar_title));
        assertTrue(texts(guide.findViewById(R.id.recyclerView)).contains("高台跳水怎么看"));

        RecyclerView entries = guide.findViewById(R.id.recyclerView);
        // The entry at adapter position 1 loads the path ending in /guide/shortline/2.
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        assertEquals(StandinServer.baseUrl() + "/guide/shortline/2",
                shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        // The back image dismisses the dialog instead of finishing the activity.
        page.findViewById(R.id.img_back).performClick();
        assertFalse(page.isShowing());
    }
}
