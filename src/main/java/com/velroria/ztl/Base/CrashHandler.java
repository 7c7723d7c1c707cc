/*
 * Process-wide singleton that records uncaught exceptions. init must run before any crash, because
 * uncaughtException reads the context that init stores. init installs this object as the default
 * handler and remembers the handler it replaced. On a crash the exception is logged, written to a
 * new timestamped file under the app's files directory, and then passed on to that earlier
 * handler, if there is one.
 */
package com.velroria.ztl.Base;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Records each uncaught exception in files/crash/crash-&lt;time&gt;.log, then hands it on to the
 * handler that was in place before init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashHandler.class.getSimpleName();
    private static final CrashHandler crashHandler = new CrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public void init(Context context) {
        mContext = context;
        // A second init must not make this handler its own predecessor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaughtException in " + thread.getName(), ex);
        // mkdirs does nothing when the folder already exists. Its result is not checked, so a
        // failure only shows as an exception when the file is opened.
        File dir = new File(mContext.getFilesDir(), "crash");
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
            writer.println(new Date() + " thread " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e(TAG, "uncaughtException: crash not recorded", e);
        }
        // Null when no handler was installed before init. The crash then ends with only the log
        // line and the file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
