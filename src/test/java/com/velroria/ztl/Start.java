package com.velroria.ztl;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.velroria.ztl.View.SplashActivity;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.MainActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WelcomeFirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn test -Dtest=Start): starts the launcher activity as Android
 * would, agrees to the privacy terms, lets the launch chain run to Main2Activity and prints it.
 */
public class Start extends AppTestBase {

    /** What WelcomeFirstActivity checks; a person grants them when the system asks. */
    static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE};

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.dialog_agree).performClick();
        WelcomeFirstActivity welcome = follow(main, WelcomeFirstActivity.class);
        advance(5000);
        SplashActivity splash = follow(welcome, SplashActivity.class);
        advance(5000);
        Main2Activity home = follow(splash, Main2Activity.class);
        System.out.println("== " + home.getClass().getSimpleName());
        System.out.print(texts(home.getWindow().getDecorView()));
    }
}
