/*
 * Toast helpers using the application context. toast builds a new Toast on each call, while
 * toastInstance reuses one built when the class loads, which needs BaseApplication.bApp set by
 * then.
 */
package com.velroria.ztl.network.utils;

import android.widget.Toast;

import com.velroria.ztl.network.BaseApplication;

public class Utils {
    private static Toast mToast=BaseApplication.bApp==null?null:Toast.makeText(BaseApplication.bApp, "", Toast.LENGTH_LONG);
    public static void toast(CharSequence cs){
        Toast.makeText(BaseApplication.bApp, cs, Toast.LENGTH_LONG).show();
    }
    public static void toastInstance(CharSequence cs){
        mToast.setText(cs);
        mToast.show();
    }
}
