/*
 * Main screen with five tabs in a RadioGroup; each checked change swaps a new fragment into
 * main_zbj, except the third tab, which goes through the login and membership check in
 * rbSelectEntry. beforClickSelect remembers which tab to click again in onStart and onResume.
 * shouldDoSomthing is true from onStart to onStop and limits tab changes driven by events to that
 * period. EventBus events switch tabs, rerun the check after a login, or show notification
 * dialogs, which also arrive through the launch intent and new intents.
 */
package com.velroria.ztl.page;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.DealFragment;
import com.velroria.ztl.Fragments.HomeFragmentForWebPage;
import com.velroria.ztl.Fragments.InformationFragment;
import com.velroria.ztl.Fragments.MarketFragment;
import com.velroria.ztl.Fragments.StockPickerFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Util.FactorUtil;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.VipdistrictActivity;
import com.velroria.ztl.dialog.PrivacyPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main2Activity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    /**
     * True from onStart until onStop; guards tab clicks triggered by EventBus.
     */
    private boolean shouldDoSomthing=false;
    /**
     * Index of the tab to select again when the activity returns to the foreground; set by setMark
     * and by the changeMainRadio event.
     */
    private int beforClickSelect=0;
    /**
     * True only while the third tab was the last one checked; lets a login result or a wechat
     * event rerun the check.
     */
    private boolean clickSelecter=false;

    @Override
    protected int getContentId() {
        return R.layout.activity_main_for_webpage;
    }

    private PrivacyPolicy ppDialog;

    @Override
    protected void init() {
        super.init();
        // Both branches remove the radio indicator: below API 24 an empty StateListDrawable is set
        // instead of null.
        if (Build.VERSION.SDK_INT < 24) {
            rb1.setButtonDrawable(new StateListDrawable());
            rb2.setButtonDrawable(new StateListDrawable());
            rb3.setButtonDrawable(new StateListDrawable());
            rb4.setButtonDrawable(new StateListDrawable());
            rb5.setButtonDrawable(new StateListDrawable());
        } else {
            rb1.setButtonDrawable(null);
            rb2.setButtonDrawable(null);
            rb3.setButtonDrawable(null);
            rb4.setButtonDrawable(null);
            rb5.setButtonDrawable(null);
        }
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        System.currentTimeMillis();
        radioGroup.setOnCheckedChangeListener(Main2Activity.this);
        // The listener is attached first, so this click fires onCheckedChanged and loads the first
        // tab's fragment.
        radioGroup.getChildAt(0).performClick();
        handleJPushMsg();
    }

    private void handleJPushMsg() {
        // Launch extras may carry a notification title and alert text. Here they are shown after
        // 1000 ms, and after 100 ms when they come through EventBus.
        if (getIntent() != null)
            showMsgDlg(getIntent().getExtras(), 1000);
    }

    /**
     * Nothing is shown unless both title and message are present. The dialog is posted to this
     * thread's Handler after delay ms and can only be closed with its button.
     */
    private void showMsgDlg(Bundle bundle, int delay) {
        if (bundle != null) {
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String msg = bundle.getString("cn.jpush.android.ALERT");
            if (title != null && msg != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Main2Activity.this);
                        builder.setTitle(title);
                        builder.setMessage(msg);
                        builder.setCancelable(false);
                        builder.setPositiveButton("关闭", null);
                        builder.create().show();
                    }
                }, delay);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so handleJPushMsg reads the new intent's extras, not the original
        // launch intent.
        setIntent(intent);
        handleJPushMsg();
    }

    @Override
    protected void onStart() {
        super.onStart();
        shouldDoSomthing=true;
        // Clicking an already-checked RadioButton changes nothing, so this only acts when another
        // button is checked. Example: a non-member taps tab 3, rb3 is checked, beforClickSelect
        // stays at the earlier tab, and VipdistrictActivity opens. On return, this click checks
        // the earlier tab again and reloads its fragment.
        radioGroup.getChildAt(beforClickSelect).performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Usually a no-op, because onStart has already checked the same button.
        radioGroup.getChildAt(beforClickSelect).performClick();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        shouldDoSomthing=false;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData even) {
        switch (even.getKey()) {
            case "wechat":
                // Acts only while the activity is visible and the third tab was the last one
                // checked; reruns the login and membership check.
                if (shouldDoSomthing && clickSelecter) {
                    rbSelectEntry();
                }
                break;
            case "dapan":
                // Index 1 is the market tab.
                radioGroup.getChildAt(1).performClick();
                break;
            /**
             * 监听推送来的消息
             */
            case "JPush_Notification":
                showMsgDlg((Bundle) even.getData(), 100);
                break;
            case "changeMainRadio":
                // data must be an Integer child index of the RadioGroup. It is always remembered,
                // so onStart selects it later, but it is clicked right away only while the
                // activity is visible.
                int index=(int)even.getData();
                beforClickSelect=index;
                if (shouldDoSomthing){
                    radioGroup.getChildAt(index).performClick();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login started by rbSelectEntry. Result code 2 reruns the check,
        // provided the third tab is still the last one checked.
        switch (requestCode) {
            case 1:
                if (resultCode == 2 && clickSelecter) {
                    rbSelectEntry();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.main_rb_1://首页
                // Each selection records its index through setMark and builds a new fragment
                // instance.
                setMark(false,0);
                showFragment(R.id.main_zbj, new HomeFragmentForWebPage(), null, null);
                break;
            case R.id.main_rb_2://行情
                setMark(false,1);
                // The event is posted before the MarketFragment is created, so only subscribers
                // that are already registered receive it.
                EventBus.getDefault().post(new EventData("marketrefresh", ""));
                showFragment(R.id.main_zbj, new MarketFragment(), null, null);
                break;
            case R.id.main_rb_3://选股
                // mark is true: index 2 is stored only for members, as setMark shows.
                setMark(true,2);
                rbSelectEntry();
                break;
            case R.id.main_rb_4://资讯
                setMark(false,3);
                showFragment(R.id.main_zbj, new InformationFragment(), null, null);
                break;
            case R.id.main_rb_5://交易
                setMark(false,4);
                showFragment(R.id.main_zbj, new DealFragment(), null, null);
                break;
        }
    }

    // Only non-VIP users keep the previous tab when selecting the stock picker
    private void setMark(Boolean mark,int beforClickSelect){
        this.clickSelecter=mark;
        // Example: a member selecting tab 3 stores index 2, while a non-member returns here, so
        // beforClickSelect keeps its old value, such as 0 for the home tab.
        if (mark&&!SharedUtil.getString("isvip").equals("会员")){
            return;
        }
        this.beforClickSelect=beforClickSelect;
    }

    /**
     * Three outcomes: logged-in members get the StockPickerFragment, logged-in non-members go to
     * VipdistrictActivity, and others open LoginActivity for a result with request code 1, which
     * onActivityResult handles.
     */
    private void rbSelectEntry() {
        if (SharedUtil.getBoolean("logined")) {
            if (SharedUtil.getString("isvip").equals("会员")) {
                showFragment(R.id.main_zbj, new StockPickerFragment(), null, null);
            } else {
                startActivity(new Intent(this, VipdistrictActivity.class));
            }
        } else {
            Intent goLogin = new Intent(this, LoginActivity.class);
            goLogin.putExtra("isHome", true);
            startActivityForResult(goLogin, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stocktype preference is reset to HS here, so the next session starts with that
        // value.
        FactorUtil.clear();
        EventBus.getDefault().unregister(this);
        SharedUtil.putString("stocktype", "HS");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and always shows the exit prompt. userStocks.syncAll() runs before the
        // dialog, whether or not the user then confirms; the cancel button only closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userStocks.syncAll();
            new AlertDialog.Builder(Main2Activity.this).setMessage("您确定要退出吗?").setTitle("涨停乐").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
