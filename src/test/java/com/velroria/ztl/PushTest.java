/*
 * Checks that an opened push notification starts the tab host as a new task, and that the host
 * shows the title and message in a dialog. It also checks that a second notification reaches the
 * host that is already running, with no new start. opened() sends the push library's
 * opened-notification broadcast with the title and alert extras, limited to the app's package, and
 * then runs settle().
 */
package com.velroria.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velroria.ztl.page.Main2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An opened push notification brings the tab host forward, which shows its title and message. */
public class PushTest extends AppTestBase {

    static void opened(String title, String msg) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in this app.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title).putExtra("cn.jpush.android.ALERT", msg));
        settle();
    }

    static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void openedNotificationShowsItsMessageOnTheTabs() {
        opened("异动提醒", "浦发银行快速拉升");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), started.getComponent().getClassName());
        // The start comes from the broadcast rather than from an activity, so the intent must
        // carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The host is built from the started intent, so it gets the same extras.
        Robolectric.buildActivity(Main2Activity.class, started).setup();
        advance(1000);
        assertTrue(dialogText().contains("异动提醒"));
        assertTrue(dialogText().contains("浦发银行快速拉升"));

        opened("收盘提醒", "今日复盘已出");
        assertNull("the tabs on top get it in place", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // advance(100) gives the running host time to show the second dialog.
        advance(100);
        assertTrue(dialogText().contains("今日复盘已出"));
    }
}
