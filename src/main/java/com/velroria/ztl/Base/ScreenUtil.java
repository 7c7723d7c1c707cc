package com.velroria.ztl.Base;

import android.content.Context;

public class ScreenUtil {

    /**
     * Height of the status bar in pixels, or -1 when the system does not name it.
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }
}
