/*
 * Handles push notification broadcasts. It logs each intent together with its extras, and logs the
 * id of each received notification. When a notification is opened, it either forwards the extras
 * over EventBus to a Main2Activity that is on top, or starts Main2Activity with them. Exceptions
 * thrown while handling are caught and logged.
 */
package com.velroria.ztl.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velroria.ztl.Base.Appcontext;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.page.Main2Activity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPUSH-MSG";
    @Override
    public void onReceive(Context context, Intent intent) {
// Extras are read first. If there are none, the printBundle call throws, the catch below logs it,
// and no branch runs.
try{
    Bundle bundle = intent.getExtras();
    Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

    if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

        // getInt returns 0 when the id key is missing.
        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

        boolean isMainActivityVisible = true;

        Appcontext appcontext = (Appcontext) context.getApplicationContext();
        // The top activity is matched by name suffix. When Main2Activity is on top of a non-empty
        // stack, the extras go to it as a JPush_Notification event, and the flag is cleared so no
        // new activity is started.
        if (appcontext.getActivityCount() > 0 &&
                appcontext.getTopActivityName().endsWith("Main2Activity")) {
            isMainActivityVisible = false;
            EventData eventData = new EventData("JPush_Notification", bundle);
            EventBus.getDefault().post(eventData);
        }

        if (isMainActivityVisible) {
            Intent i = new Intent(context, Main2Activity.class);
            i.putExtras(bundle);
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP removes
            // activities above an existing Main2Activity in the task.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }catch (Exception e){
        Log.e(TAG, "[MyReceiver] Failed to handle intent - " + intent.getAction(), e);
    }
    }
    /**
     * Builds a log string with one line per extra. The notification id is read as an int and the
     * connection change as a boolean. The extra JSON string becomes one line per JSON key. It is
     * skipped with an info log when empty, and logged as an error when it cannot be parsed.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nextra-key:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
