/*
 * Handles Cordova plugin actions that either request a screen orientation or open the home screen.
 * For "portrait", "landscape" and any other action (which toggles from the current configuration),
 * execute stores the chosen orientation and schedules a one-shot timer task. After the delay, that
 * task hands the value to changeScreen, which applies it on the UI thread and reports success.
 * "goHome" starts the home activity immediately and skips the timer.
 */
package org.velroria.cordova;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Screen extends CordovaPlugin {
    /**
     * Hold only the most recent request, since each execute call replaces both fields.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Persists across calls, so a toggle whose current configuration is neither landscape nor
     * portrait reuses the last requested value, or -1 on the first call.
     */
    private int orientation = -1;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        boolean result = false;
        // Read before the action is checked, so every action, goHome included, needs a numeric
        // first argument in milliseconds or a JSONException is thrown.
        int duration = args.getInt(0);
        final Activity oThis = cordova.getActivity();

        if ("portrait".equals(action)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if ("landscape".equals(action)) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if ("goHome".equals(action)) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                oThis.startActivity(i);
            } catch (Exception e) {
                System.out.println("Exception occurred: " + e.getMessage());
                callbackContext.error(e.getMessage());
                // Returns false after reporting the error, so the callback gets no success.
                return result;
            }

            callbackContext.success();
            result = true;
            return result;
        } else {
            // Toggle to the opposite of the current orientation
            Configuration config = oThis.getResources().getConfiguration();

            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }

        final Timer requestTimer = new Timer();
        // Copied so that later execute calls changing the field cannot alter what this scheduled
        // task applies.
        final int requestedOrientation = orientation;
        timer = requestTimer;
        task = new TimerTask() {
            @Override
            public void run() {
                // Cancelling at the start of the first run stops the 20000 ms repeat from ever
                // firing.
                requestTimer.cancel();
                // This uses the orientation captured when the task is scheduled.
                changeScreen(oThis, requestedOrientation, callbackContext);
            }
        };
        // Runs once after the given delay; the timer is cancelled on the first run
        timer.schedule(task, duration, 20000);

        result = true;

        return result;
    }

    /**
     * The timer runs on a background thread, so the orientation request is posted to the UI
     * thread, and success is sent only after it is made.
     */
    private void changeScreen(final Activity oThis, final int orientation, final CallbackContext callbackContext) {
        oThis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                oThis.setRequestedOrientation(orientation);

                callbackContext.success("Congratulation,you did it!");
            }
        });
    }
}
