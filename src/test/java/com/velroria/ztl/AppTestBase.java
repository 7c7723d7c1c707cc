package com.velroria.ztl;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.SplashActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.MainActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WelcomeFirstActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandinServer;

/** Runs the app under Robolectric against the stand-in server (the setting ztl.server points at it). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        System.setProperty("ztl.server", StandinServer.start());
    }

    /** Screens of earlier tests stay registered on the shared EventBus: drop them, so this test's events reach only its own. */
    @org.junit.Before
    public void dropEarlierSubscribers() throws Exception {
        java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet())) bus.unregister(s);
        bus.removeAllStickyEvents();
    }

    /** Runs the main looper until cond holds: the server's answers come back on other threads. */
    public static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every request in flight finish and its callbacks run. */
    public static void settle() {
        for (int quiet = 0; quiet < 3; ) {
            waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Moves the main looper's clock on, running what falls due, then settles. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        T a = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return a;
    }

    /** The stand-in server's JSON answer to a GET of path (with its query). */
    public static com.google.gson.JsonObject serverGet(String path) {
        okhttp3.Request req = new okhttp3.Request.Builder().url(System.getProperty("ztl.server") + path).build();
        try (okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(req).execute()) {
            return new com.google.gson.Gson().fromJson(r.body().string(), com.google.gson.JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What WelcomeFirstActivity checks; a person grants them when the system asks. */
    static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE};

    /** Starts the launcher activity as Android would, the permissions granted. */
    public static MainActivity launcher() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The launch chain: the launcher, agreeing to the privacy terms, on to the tab host. */
    public static Main2Activity launchToTabs() {
        MainActivity main = launcher();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        WelcomeFirstActivity welcome = follow(main, WelcomeFirstActivity.class);
        advance(5000);
        SplashActivity splash = follow(welcome, SplashActivity.class);
        advance(5000);
        return follow(splash, Main2Activity.class);
    }

    /** The tab host, started as the launch chain ends. */
    public static Main2Activity home() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        settle();
        return home;
    }

    /** Makes an account on the stand-in server, as a registration does: a code, then Register. */
    public static void account(String id, String pwd) {
        serverGet("/oxapi2/user/getVerifyCode?to=" + id);
        serverGet("/oxapi2/user/Register?_id=" + id + "&random_code=" + StandinServer.lastVerifyCode(id) + "&password=" + pwd);
    }

    /** Makes an account and stores it as a login through LoginActivity and its caller does. */
    public static void loggedIn(String id, String pwd) {
        account(id, pwd);
        SharedUtil.putString("id", id);
        SharedUtil.putString("type", "email");
        SharedUtil.putString("pass", pwd);
        SharedUtil.putString("pass1", MyUtils.getMD5(pwd));
        SharedUtil.putString("nickname", id);
        SharedUtil.putString("isvip", "非会员");
        SharedUtil.putString("register", "非会员");
        SharedUtil.putBoolean("logined", true);
    }

    /** Taps row pos of the list in the popup shown last. */
    public static void choose(int pos) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_listview);
        shadowOf(list).performItemClick(pos);
        settle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view of the type under v, depth first. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The texts of the visible TextViews under v, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
