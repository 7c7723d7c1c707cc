/*
 * Drives the profile and settings screens under Robolectric and checks what they show and where
 * taps lead. mine() builds a fully set-up MineActivity and runs settle() before returning it, so
 * views are read only after that step. The first test turns a logged-in non-member into a member
 * by writing SharedUtil keys before building a second screen, then logs out from the first screen
 * through its confirm dialog. The second test makes files in internal and external storage, then
 * walks the cache, share, range and web-page rows of SettingActivity in turn.
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.View.MineActivity;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.View.PhoneNumActivity;
import com.velroria.ztl.View.RangeActivity;
import com.velroria.ztl.View.SettingActivity;
import com.velroria.ztl.page.R;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile screen (MineActivity) and the settings (SettingActivity, RangeActivity). */
public class MineTest extends AppTestBase {

    /**
     * The first test builds a second screen after changing SharedUtil values instead of reusing
     * the first one, so each call gives a screen set up from the values stored at that moment.
     */
    static MineActivity mine() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        settle();
        return mine;
    }

    @Test
    public void mineShowsTheProfileOrMemberEndDateAndLogsOut() {
        loggedIn("mine1@example.com", "pw1");
        MineActivity mine = mine();
        assertEquals("mine1@example.com", text(mine, R.id.text_nickname));
        assertEquals("非会员", text(mine, R.id.mine_login));
        assertEquals("去绑定", text(mine, R.id.text_phonenum));
        // stay_unlogin is tapped while logged in, and no activity start may follow.
        mine.findViewById(R.id.stay_unlogin).performClick();
        assertNull("a logged-in user is not sent to login", shadowOf(mine).getNextStartedActivity());
        mine.findViewById(R.id.text_phonenum).performClick();
        assertEquals(PhoneNumActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        // a member sees the end date (yyyyMMdd... shown as yyyy-MM-dd), and the bound phone
        SharedUtil.putString("isvip", "会员");
        // register holds a yyyyMMddHHmmss value; only its first eight digits, 20261231, are
        // expected on screen, shown as 2026-12-31 after the member label.
        SharedUtil.putString("register", "20261231120000");
        SharedUtil.putString("phone", "13900001111");
        MineActivity member = mine();
        assertEquals("会员截止日期：2026-12-31", text(member, R.id.mine_login));
        assertEquals("13900001111", text(member, R.id.text_phonenum));

        // Logout runs on the first screen, not the member one, and is confirmed through the
        // positive button of the latest dialog.
        mine.findViewById(R.id.mine_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // After settle(), logout must have cleared the logged-in flag and the id, put the
        // logged-out texts back and hidden the exit row.
        assertFalse(SharedUtil.getBoolean("logined"));
        assertEquals("", SharedUtil.getString("id"));
        assertEquals("未登录", text(mine, R.id.text_nickname));
        assertEquals("登录/注册", text(mine, R.id.mine_login));
        assertFalse(mine.findViewById(R.id.mine_exit).isShown());
    }

    @Test
    public void settingShareCacheRangeAndPages() throws Exception {
        // External storage is marked as mounted before any cache file is made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File big = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pages.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 3 * 1024 * 1024 bytes is sized so that the shown total falls between 3.00 and 3.99
            // MB, which is what the regex with two decimals accepts.
            f.setLength(3 * 1024 * 1024);
        }
        // An empty file in the external cache directory, which the clean row must delete.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "img.tmp");
        assertTrue(cached.createNewFile());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(text(setting, R.id.text_cache), text(setting, R.id.text_cache).matches("清除缓存\\(3\\.\\d\\dMB\\)"));
        setting.findViewById(R.id.layout_clean).performClick();
        // The size text is expected as 0.0Byte right after the tap, with no settle() in between.
        assertEquals("清除缓存(0.0Byte)", text(setting, R.id.text_cache));
        assertFalse(cached.exists());

        // The recommend row opens a share popup. Its first option is tapped while the package
        // com.tencent.mm is absent and must only toast.
        setting.findViewById(R.id.layout_recommend).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.text_model_a).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once com.tencent.mm is installed in the shadow package manager, the second option is
        // expected to end in the share-failure toast after settle().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        share.getContentView().findViewById(R.id.text_model_b).performClick();
        settle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.layout_range).performClick();
        RangeActivity range = follow(setting, RangeActivity.class);
        ((CheckBox) range.findViewById(R.id.check_30)).setChecked(true);
        ((CheckBox) range.findViewById(R.id.check_15)).setChecked(true);
        // Checking 30 and then 15 leaves only 15: checkrange becomes 15000 and the 30 box is
        // unchecked, so the boxes act as a single choice.
        assertEquals("15000", SharedUtil.getString("checkrange"));
        assertFalse(((CheckBox) range.findViewById(R.id.check_30)).isChecked());
        // A new RangeActivity must show the box that matches the stored value as checked.
        RangeActivity again = Robolectric.buildActivity(RangeActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.check_15)).isChecked());

        // rows, titles and paths are parallel arrays. Row i must open a page whose toolbar title
        // is titles[i] and whose loaded URL contains paths[i].
        int[] rows = {R.id.layout_per, R.id.layout_privacy_policy};
        String[] titles = {"经营许可", "隐私政策"};
        String[] paths = {"/businessLicense/", "/privacy_policy/"};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            OtherWebPageActivity page = follow(setting, OtherWebPageActivity.class);
            assertEquals(titles[i], text(page, R.id.main_toolbar_title));
            // The URL is read from the shadow of the web view's X5 extension.
            String loaded = shadowOf(((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getX5WebViewExtension()).getLastLoadedUrl();
            assertTrue(loaded, loaded.contains(paths[i]));
        }
    }
}
