/* Stand-in for JPush (cn.jpush.android.api.JPushInterface): there is no push service, so init registers nothing. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
