/*
 * Lets the user bind a phone number to their account, or replace one already bound, by requesting
 * a verification code and then sending the number and code to the server. init picks bind or
 * update mode from the stored "phone" value and wires the click and text listeners. onResume
 * labels the screen for that mode, and onClick routes to getVerifyNum or bindPhoneNum. Both
 * requests read phoneNum, which mHandler refreshes on every edit of the number field. mHandler
 * also drives the resend countdown and the delayed close after a successful bind, and onDestroy
 * empties its queue.
 */
package com.velroria.ztl.View;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.ResultForBindPhoneEntity;
import com.velroria.ztl.Model.ResultForGetVerifyNum;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class PhoneNumActivity extends BaseActivity implements View.OnClickListener{
    EditText phone_num;
    ImageView img_clean;
    ImageView back;
    Button verify;
    EditText verify_num;
    TextView bind_phone;
    TextView phone_toolbar_title;
    ImageView img_phone_page;
    private boolean inputChange = false;
    /**
     * Seconds left on the resend countdown. getVerifyNum resets it to 30, and each KEY_VERIFY
     * message takes one off.
     */
    private int times = 30;
    private static final int KEY_VERIFY = 1;
    private static final int KEY_PHONE_CHANGE = 2;
    /**
     * Mode for the whole screen, TYPE_BIND or TYPE_UPDATE. It is set in init and read by onResume,
     * bindPhoneNum and its success callback.
     */
    private String type = "bind";
    private MainPresenter mainPresenter;
    private String host;
    private static final String regExp = "^1\\d{10}$";
    /**
     * Last text of the phone field, copied in by the KEY_PHONE_CHANGE message. It stays null until
     * the field first changes, and verifyPhoneNum treats null as no number.
     */
    private String phoneNum;
    private String verify_input;
    private String verify_result;
    private static final int FINISH = 9;
    private static final String TYPE_BIND = "bind";
    private static final String TYPE_UPDATE = "update";

    @Override
    protected int getContentId() {
        return R.layout.user_phone_num;
    }

    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        // An empty stored phone means no number is bound yet, so the screen binds; any stored
        // value switches it to update. This local shadows the phoneNum field and does not fill it.
        String phoneNum = SharedUtil.getString("phone");
        if(phoneNum.length() == 0){
            type = TYPE_BIND;
        }else {
            type = TYPE_UPDATE;
        }
        host = SharedUtil.getString("host");
        verify.setOnClickListener(this);
        bind_phone.setOnClickListener(this);
        back.setOnClickListener(this);
        phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is not read here. Each edit posts a message, and the handler reads the
                // whole current field text, so after quick edits the last message processed leaves
                // phoneNum matching the field.
                mHandler.sendEmptyMessage(KEY_PHONE_CHANGE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(type.equals(TYPE_BIND)){
            phone_toolbar_title.setText("绑定手机号");
            bind_phone.setText("确认绑定");
            img_phone_page.setImageResource(R.mipmap.phone_num_bind);
        }else {
            phone_toolbar_title.setText("修改手机号");
            bind_phone.setText("确认修改");
            img_phone_page.setImageResource(R.mipmap.phone_num_change);
        }
    }

    /**
     * Created during construction of the activity, so its messages run on that thread's looper,
     * where the view changes and finish() below take place.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case KEY_VERIFY:
                    // Worked countdown: the first message arrives one second after a successful
                    // send and drops times from 30 to 29, showing "29s". Ticks follow a second
                    // apart down to "0s". The next message, with times at 0, restores the button
                    // and the number field, about 31 seconds after the send. Locking the number
                    // field keeps phoneNum equal to the number the code went to until the
                    // countdown ends.
                    if(times > 0){
                        times--;
                        verify.setEnabled(false);
                        verify.setText(times + "s");
                        verify.setBackgroundResource(R.drawable.shape_btn_unable);
                        verify.setTextColor(getResources().getColor(R.color.colorWords));
                        phone_num.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(KEY_VERIFY,1000);
                    }else{
                        verify.setEnabled(true);
                        phone_num.setEnabled(true);
                        verify.setText("获取验证码");
                        verify.setTextColor(getResources().getColor(R.color.colorBlack));
                        verify.setBackgroundResource(R.drawable.shape_verify_btn);
                    }
                    break;
                case KEY_PHONE_CHANGE:
                    phoneNum = phone_num.getText().toString();
                    break;
                // Posted with a two-second delay after a successful bind, so the success toast is
                // shown before the screen closes.
                case FINISH:
                    finish();
                    break;
            }
        }
    };

    private void getVerifyNum(){
        // Reset before validation, so every new request starts a full 30-second countdown.
        times = 30;
        // Only a null or empty number is refused here; whether the number is valid is left to the
        // server's reply.
        if(verifyPhoneNum(phoneNum)){
            // Disabling before the request blocks repeat taps. Both failure paths below turn the
            // button back on, and on success the countdown keeps it off.
            verify.setEnabled(false);
            String url = host + "/oxapi2/user/getVerifyCode?to=%s&type=%s&time=%s&app_name=ztlApps&msgType=bind_phone";
            long lTime = MyUtils.getNowTime();
            // Fills to, type and time in that order, with type always "mobile" and time taken from
            // MyUtils.getNowTime.
            url = String.format(url,phoneNum,"mobile",lTime);
            Log.d("Test","PhoneNumActivity-->getVerifyNum:url = " + url);
            // Both requests in this class share the cache key "verify" and are tagged with this
            // activity.
            OkGo.get(url)
                    .tag(this)
                    .cacheKey("verify")
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            ResultForGetVerifyNum result = gson.fromJson(s,ResultForGetVerifyNum.class);
                            // Code 0 starts the countdown one second later. Any other code
                            // re-enables the button at once, with no countdown.
                            if(result.getCode() == 0){
                                mHandler.sendEmptyMessageDelayed(KEY_VERIFY,1000);
                                showToast("发送成功");
                            }else {
                                verify.setEnabled(true);
                                showToast("发送失败，请确保输入正确的手机号码");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // A failed request re-enables the button without starting the
                            // countdown.
                            verify.setEnabled(true);
                        }
                    });
        }else{
            showToast("请输入正确的手机号");
        }
    }

    private void bindPhoneNum(){
        String id = SharedUtil.getString("id");
        // The code is sent exactly as typed, with no length or digit check.
        verify_input = verify_num.getText().toString();
        if(verifyPhoneNum(phoneNum)){
            mainPresenter.doLoginAuto("");
            String url = host + "/oxapi2/user/phone_binding?phone=%s&user_id=%s&random_code=%s&time=%s";
            // Update mode sends the same four parameters to the phone_change endpoint instead of
            // phone_binding.
            if(type.equals(TYPE_UPDATE)){
                url = host + "/oxapi2/user/phone_change?phone=%s&user_id=%s&random_code=%s&time=%s";
            }
            long lTime = MyUtils.getNowTime();
            url = String.format(url,phoneNum,id,verify_input,lTime);
            // type is appended after formatting because the template has only four placeholders:
            // phone, user_id, random_code and time.
            url = url + "&type=" + "mobile";
            Log.d("Test","PhoneNumActivity-->bindPhoneNum");
            OkGo.get(url)
                    .tag(this)
                    .cacheKey("verify")
                    .cacheMode(CacheMode.DEFAULT)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            ResultForBindPhoneEntity result = gson.fromJson(s,ResultForBindPhoneEntity.class);
                            int code = result.getCode();
                            String text = "";
                            // 0 means success. 1011, 1021 and 1025 show the server's own text, and
                            // every other code shows a generic failure message. Only code 0 sets a
                            // result and closes the screen.
                            switch(code){
                                case 0:
                                    if(type.equals(TYPE_BIND)){
                                        text = "手机号码已绑定成功，如需修改请在个人中心进行修改";
                                    }else {
                                        text = "手机号码已修改成功，如需修改请在个人中心进行修改";
                                    }
                                    mainPresenter.doLoginAuto("");
                                    // Result code 5, with the number under the "phone" extra, goes
                                    // back to PhoneNumShowActivity.onActivityResult. That method
                                    // checks only the request code and the extra.
                                    setResult(5,getIntent().putExtra("phone",phoneNum));
                                    mHandler.sendEmptyMessageDelayed(FINISH,2000);
                                    break;
                                case 1011:
                                case 1021:
                                case 1025:
                                    text = result.getText();
                                    break;
                                default:
                                    text = "手机号修改失败,请检查您输入的验证码或手机号码是否正确";
                                    break;
                            }

                            showToast(text);
                        }
                    });
        }else{
            showToast("请输入正确的手机号");
        }
    }

    /**
     *检查输入的手机号是否为空
     */
    private boolean verifyPhoneNum(String phoneNum){
        // Null covers the state before the field has ever changed, since phoneNum is set only by
        // the KEY_PHONE_CHANGE message.
        if(phoneNum == null || phoneNum.length() == 0){
            Log.d("Test","phone num has problem");
            return false;
        }
        return true;
    }

    private void doGoBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.verify:
                getVerifyNum();
                break;
            case R.id.bind_phone:
                bindPhoneNum();
                break;
            case R.id.back:
                doGoBack();
                break;
        }
    }

    private void showToast(String info) {
        Toast.makeText(this,info,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending message stops countdown ticks and a pending FINISH from reaching
        // the views or calling finish after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
