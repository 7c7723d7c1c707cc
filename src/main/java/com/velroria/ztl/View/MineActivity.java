/*
 * Shows the user's profile screen: login state, nickname, avatar, bound phone number and
 * membership end date, all read from SharedUtil by updateUi. init registers with EventBus and
 * wires the clicks. updateUi reruns whenever the stored login data may have changed: on resume
 * while logged in, on three event keys, after a login result and after logout. Logout clears the
 * stored keys, resets the screen and posts a "change" event. The EventBus registration in init is
 * paired with the unregister in onDestroy.
 */
package com.velroria.ztl.View;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout stay_unlogin;//未登录时显示的布局

    TextView text_login;
    LinearLayout layout;
    ImageView img_back;
    TextView text_nickname;//显示用户昵称
    Button btn_exit;
    LinearLayout layout_setting;
    LinearLayout layout_vip;
    private MainPresenter mainPresenter;
    ImageView img_head;
    ImageView img_phone_change;
    LinearLayout phone;
    TextView text_phonenum;
    private String phoneNum;

    /**
     * These are snapshots of the preferences taken by updateUi. register_msg is reused as the text
     * shown in text_login, so it can end up holding a label rather than the stored value.
     */
    private boolean logined;
    private String nickname;
    private String register_msg;
    private String headimg;
    private String value;

    @Override
    protected int getContentId() {
        return R.layout.activity_mine;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // Registering here lets getEventData receive refresh events for the whole life of the
        // activity.
        EventBus.getDefault().register(this);
        updateUi();
        text_login.setOnClickListener(this);
        img_back.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        mainPresenter = new MainPresenterCompl(this);
        layout_setting.setOnClickListener(this);
        layout_vip.setOnClickListener(this);
        stay_unlogin.setOnClickListener(this);
        img_phone_change.setOnClickListener(this);
        text_phonenum.setOnClickListener(this);
    }


    private void updateUi(){
        logined = SharedUtil.getBoolean("logined");
        nickname = SharedUtil.getString("nickname");
        register_msg = SharedUtil.getString("register");
        headimg= SharedUtil.getString("headurl");
        value = SharedUtil.getString("isvip");
        phoneNum = SharedUtil.getString("phone");
        // A user counts as logged in only when the flag is set and a nickname is stored. Otherwise
        // the else branch shows the guest state, even if the flag is true.
        if (logined && !nickname.equals("")) {
            stay_unlogin.setEnabled(false);
            text_login.setEnabled(false);
            btn_exit.setVisibility(View.VISIBLE);
            phone.setVisibility(View.VISIBLE);
            // Null, empty and the literal text "null" all mean no phone is bound. onClick uses the
            // same test to choose between the bind screen and the show screen.
            if(phoneNum == null || phoneNum.length() == 0 || phoneNum.equals("null")){
                text_phonenum.setText("去绑定");
                img_phone_change.setVisibility(View.GONE);
            }else{
                text_phonenum.setText(phoneNum);
                img_phone_change.setVisibility(View.VISIBLE);
            }
            // Only the exact value "会员" counts as membership. For anyone else, register_msg keeps
            // its stored text.
            if(value.equals("会员")){
                //设置会员截至时间
                String endTime = "";
                if(register_msg != null && !register_msg.equals("null") && register_msg.length() != 0){
                    // Splits the first eight characters as four, two and two. For example,
                    // "ABCDEFGHxx" becomes "ABCD-EF-GH". An absent register value leaves the date
                    // part empty.
                    String endtime = register_msg.substring(0, 8);
                    String year = endtime.substring(0, 4);
                    String month = endtime.substring(4, 6);
                    String day = endtime.substring(6, endtime.length());
                    endTime = year+ "-"+month+"-"+day;
                }

                register_msg = "会员截止日期："+ endTime;
            }
        } else {
            // Guest placeholders replace the stored values so the shared code below displays them.
            // headimg is set to null so no stored avatar is requested.
            nickname = "未登录";
            register_msg = "登录/注册";
            headimg = null;
            btn_exit.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            stay_unlogin.setEnabled(true);
            text_login.setEnabled(true);
        }
        text_login.setText(register_msg);
        text_nickname.setText(nickname);
        // Glide loads the avatar asynchronously and crops it to fill img_head, falling back to
        // R.mipmap.homehead when the load fails.
        Glide.with(this)
                .load(headimg)
                .centerCrop()
                .error(R.mipmap.homehead)
                .into(img_head);
        // Reloads userStocks for the stored id on every refresh, including right after logout.
        userStocks.initStock(SharedUtil.getString("id"));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mine_login://登录/注册
            case R.id.stay_unlogin:
                // Checks the stored flag again at click time. Request code 1 pairs with the check
                // in onActivityResult.
                if (!SharedUtil.getBoolean("logined")) {//如果用户未登录
                    Intent intent = new Intent(MineActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.back://返回键
                finish();
                break;
            case R.id.mine_exit://退出登录
                showExitDialog();
                break;
            case R.id.layout_setting://设置
                startActivity(new Intent(MineActivity.this, SettingActivity.class));
                break;
            case R.id.layout_vip:
                startActivity(new Intent(MineActivity.this,VipdistrictActivity.class));
                break;
            case R.id.text_phonenum:
            case R.id.img_phone_change:
                if (phoneNum == null || phoneNum.length() == 0 || phoneNum.equals("null")){
                    startActivity(new Intent(this,PhoneNumActivity.class));
                }else{
                    startActivity(new Intent(this,PhoneNumShowActivity.class));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void getEventData(EventData eventData) {
        // Each of the three keys only reruns updateUi. Any other key is ignored, including the
        // "change" this activity posts on logout, so that post cannot loop back here.
        String key = eventData.getKey();
        switch (key) {
            case "wechat":
                updateUi();
                break;
            case "wechatrefresh":
                updateUi();
                break;
            case "update_usermsg_ui":
                updateUi();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when request 1 returns result code 2. Any other outcome from the login
        // screen leaves the old display.
        if (requestCode == 1 && resultCode == 2){
            updateUi();
        }
    }

    /**
     * 显示退出登录的弹窗
     */
    private void showExitDialog() {
        AlertDialog.Builder alertExit = new AlertDialog.Builder(MineActivity.this);
        alertExit.setTitle("确认退出?");
        alertExit.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes each login-related key to SharedUtil.cleanLogindPreferences, then sets
                // logined to false, which alone makes updateUi take the guest branch.
                SharedUtil.cleanLogindPreferences("nickname");
                SharedUtil.cleanLogindPreferences("register");
                SharedUtil.cleanLogindPreferences("id");
                SharedUtil.cleanLogindPreferences("pass");
                SharedUtil.cleanLogindPreferences("logintime");
                SharedUtil.cleanLogindPreferences("headurl");
                SharedUtil.cleanLogindPreferences("type");
                SharedUtil.cleanLogindPreferences("modela");
                SharedUtil.cleanLogindPreferences("modelb");
                SharedUtil.cleanLogindPreferences("modelc");
                SharedUtil.cleanLogindPreferences("modeld");
                SharedUtil.cleanLogindPreferences("isvip");
                SharedUtil.cleanLogindPreferences("models");
                SharedUtil.cleanLogindPreferences("phone");
                SharedUtil.putBoolean("logined", false);
                // Also resets UserInfo and userStocks before the screen is refreshed.
                UserInfo.clean();
                userStocks.clear();
                updateUi();
                // Broadcasts the logout to other subscribers after this screen has already
                // switched to the guest state.
                EventBus.getDefault().post(new EventData("change", null));
            }
        });
        alertExit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        alertExit.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While logged in, every return to the screen triggers an automatic re-login through the
        // presenter and a refresh. A guest gets neither.
        if(SharedUtil.getBoolean("logined")){
            mainPresenter.doLoginAuto("");
           updateUi();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in init; without it EventBus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
