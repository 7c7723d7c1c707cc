package com.velroria.ztl.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    /**
     * Size of file, or of everything under it, formatted as in getFormatSize.
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * Deletes everything in the app's external cache directory when external storage is mounted.
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything in the app's internal files directory, the one the settings screen measures.
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    private static long getFolderSize(File file) throws Exception {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                deleteFilesByDirectory(child);
                child.delete();
            }
        }
    }

    /**
     * 0 gives "0.0Byte", 2048 gives "2.00KB", then MB, GB and TB with two decimals.
     */
    private static String getFormatSize(double size) {
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.2f%s", size, units[unit]);
    }
}
