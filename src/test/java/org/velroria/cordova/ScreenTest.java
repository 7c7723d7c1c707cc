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
import androidx.appcompat.app.AppCompatActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs the Screen plugin as Cordova does: registered in res/xml/config.xml, called through the PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    private final List<PluginResult> results = new ArrayList<>();
    private AppCompatActivity activity;
    private PluginManager plugins;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfigXmlParser config = new ConfigXmlParser();
        config.parse(activity);
        // The web view stand-in gives the plugins their context and preferences and keeps the results sent to JavaScript.
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(CordovaWebView.class.getClassLoader(),
                new Class<?>[] {CordovaWebView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return activity;
                        case "getPreferences": return config.getPreferences();
                        case "sendPluginResult": results.add((PluginResult) args[0]);
                        default: return null;
                    }
                });
        plugins = new PluginManager(webView, new CordovaInterfaceImpl(activity), config.getPluginEntries());
        plugins.init();
    }

    /** Calls the plugin as cordova.exec would and waits for its result (the Timer fires on its own thread). */
    private int exec(String action, String args) throws InterruptedException {
        results.clear();
        plugins.exec("Screen", action, "Screen" + action, args);
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0).getStatus();
    }

    @Test
    public void portraitAndLandscapeSetOrientationAfterDelay() throws Exception {
        long start = System.nanoTime();
        assertEquals(PluginResult.Status.OK.ordinal(), exec("landscape", "[300]"));
        assertTrue(System.nanoTime() - start >= 300_000_000L);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        assertEquals(PluginResult.Status.OK.ordinal(), exec("portrait", "[50]"));
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void otherActionTurnsPortraitScreenToLandscape() throws Exception {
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
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), exec("goHome", "[]"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), exec("portrait", "[]"));
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());

        assertEquals(PluginResult.Status.OK.ordinal(), exec("goHome", "[0]"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
