/*
 * Starts CordovaActivity, loads a page and opens the JavaScript bridge as the page's script would.
 * The bridge secret comes back from the gap_init prompt, and the ExposedJsApi object is taken from
 * the web view. exec() then calls the Screen plugin and waits for its queued result. The tests
 * cover landscape and portrait after a delay, the flip done by any other action in each
 * orientation, goHome, and the refusal when the delay argument is missing.
 */
package org.velroria.cordova;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Runs the Screen plugin in Cordova's own host: CordovaActivity's web view loads it from res/xml/config.xml. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Also given as the origin of the bridge prompt.
     */
    private static final String PAGE = "https://localhost/index.html";
    private ActivityController<CordovaActivity> controller;
    private CordovaActivity activity;
    private ExposedJsApi bridge;
    private int secret;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before the page loads.
        controller = Robolectric.buildActivity(CordovaActivity.class).setup();
        activity = controller.get();
        activity.loadUrl(PAGE);
        // The web view is the first child of the content view.
        SystemWebView web = (SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The page's cordova.js opens the bridge with this prompt and gets the bridge secret back.
        JsPromptResult prompt = new JsPromptResult(result -> { });
        web.getWebChromeClient().onJsPrompt(web, PAGE, "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        // The plugin is called through the interface the web view exposes under this name.
        bridge = (ExposedJsApi) shadowOf(web).getJavascriptInterface("_cordovaNative");
    }

    /** Destroying the web view cancels the page's load timeout, which would otherwise show an error later. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Calls the plugin as cordova.exec does and reads the status of the result queued for JavaScript (the Timer fires on its own thread). */
    private int exec(String action, String args) throws Exception {
        // exec returns queued messages at once, or null. The loop then polls up to 300 times, 10
        // ms apart (about 3 s), idling the main looper so posted work runs between polls.
        String messages = bridge.exec(secret, "Screen", action, "cb", args);
        for (int i = 0; i < 300 && messages == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            messages = bridge.retrieveJsMessages(secret, false);
        }
        // The status is the number after the leading S or F and a 0/1 flag, before the callback
        // id. "F08 cb ..." gives 8.
        Matcher status = Pattern.compile("[SF][01](\\d+) cb ").matcher(messages);
        assertTrue(messages, status.find());
        return Integer.parseInt(status.group(1));
    }

    @Test
    public void portraitAndLandscapeSetOrientationAfterDelay() throws Exception {
        long start = System.nanoTime();
        assertEquals(PluginResult.Status.OK.ordinal(), exec("landscape", "[300]"));
        // At least 300,000,000 ns, that is 300 ms, passed, so the reply came only after the
        // requested delay.
        assertTrue(System.nanoTime() - start >= 300_000_000L);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        assertEquals(PluginResult.Status.OK.ordinal(), exec("portrait", "[50]"));
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void otherActionTurnsPortraitScreenToLandscape() throws Exception {
        // The default configuration is portrait, so an action that is neither portrait, landscape
        // nor goHome turns it to landscape.
        assertEquals(PluginResult.Status.OK.ordinal(), exec("toggle", "[10]"));
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "land")
    public void otherActionTurnsLandscapeScreenToPortrait() throws Exception {
        assertEquals(PluginResult.Status.OK.ordinal(), exec("toggle", "[10]"));
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void goHomeStartsHomeScreenAndMissingDelayIsRefused() throws Exception {
        // With no delay in the arguments, both actions give JSON_EXCEPTION. Nothing is started and
        // the orientation stays unspecified.
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), exec("goHome", "[]"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), exec("portrait", "[]"));
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        // A delay of 0 starts the home screen intent: ACTION_MAIN with CATEGORY_HOME.
        assertEquals(PluginResult.Status.OK.ordinal(), exec("goHome", "[0]"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
