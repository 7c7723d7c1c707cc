package com.velroria.ztl.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;
import com.velroria.ztl.Base.IsPhoneOrMail;
import com.velroria.ztl.Base.MyOkhttpPostUtil;
import com.velroria.ztl.Base.MyViewPagerAdapter;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.AskedSecretaryFragment;
import com.velroria.ztl.Fragments.DiagnosisFragment;
import com.velroria.ztl.Fragments.MarketChoumaFragment;
import com.velroria.ztl.Fragments.MarketLikeFragment;
import com.velroria.ztl.Fragments.MarketReportFragment;
import com.velroria.ztl.Fragments.ReportFragment;
import com.velroria.ztl.Fragments.ResearchReportFragment;
import com.velroria.ztl.Fragments.SignalFragment;
import com.velroria.ztl.Fragments.SummaryFragment;
import com.velroria.ztl.Fragments.TimeEffectFragment;
import com.velroria.ztl.Model.Account;
import com.velroria.ztl.Model.EmailUserEntity;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.GoodsEntity;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.Model.WechatPayEntity;
import com.velroria.ztl.Model.YouEntity;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.PhoneNumActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenterCompl implements MainPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    private Activity activity;
    private String dialogCode, sign_in;
    private CheckBox checkBox_more = null;
    private CheckBox checkBox_less = null;
    private CheckBox checkBox_between = null;
    private EditText minEditText = null;
    private EditText maxEditText = null;
    private EditText editText_more = null;
    private EditText editText_less = null;
    private EditText editText_front = null;
    private EditText editText_end = null;
    private ProgressDialog progressDialog;
    private Dialog dialog_login;
    private EditText edit_account;
    private EditText edit_pass;
    private Dialog dialog;


    private void initViewPager(ViewPager pager, MyViewPagerAdapter adapter) {
        adapter.addFragment(new SignalFragment(), tabTitles[0], "stockcode", dialogCode);
        adapter.addFragment(new DiagnosisFragment(), tabTitles[1], "stockcode", dialogCode);
        adapter.addFragment(new TimeEffectFragment(), tabTitles[2], "stockcode", dialogCode);
        adapter.addFragment(new MarketLikeFragment(), tabTitles[3], "stockcode", dialogCode);
        adapter.addFragment(new MarketChoumaFragment(), tabTitles[4], "stockcode", dialogCode);
        adapter.addFragment(new ResearchReportFragment(), tabTitles[5], "stockcode", dialogCode);
        adapter.addFragment(new ReportFragment(), tabTitles[6], "stockcode", dialogCode);
        adapter.addFragment(new MarketReportFragment(), tabTitles[7], "stockcode", dialogCode);
        adapter.addFragment(new AskedSecretaryFragment(), tabTitles[8], "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }

    private final String[] tabTitlesForHK = new String[]{
            "新闻",
            "公告",
            "简况",
            "相似K线"};

    private void initViewPagerForHK(ViewPager pager, MyViewPagerAdapter adapter) {
        adapter.addFragment(new ReportFragment(), tabTitlesForHK[0], "stockcode", dialogCode);
        adapter.addFragment(new MarketReportFragment(), tabTitlesForHK[1], "stockcode", dialogCode);
        adapter.addFragment(new SummaryFragment(), tabTitlesForHK[2], "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }

    private void initViewPager2(ViewPager pager, MyViewPagerAdapter adapter) {
        adapter.addFragment(new SignalFragment(), "信号", "stockcode", dialogCode);
        pager.setAdapter(adapter);
    }


    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clean:
                edit_account.setText("");
                break;
            case R.id.back:
                dialog_login.dismiss();
                break;
            case R.id.login_btn_login:
                final Map<String, String> request = new HashMap<>();
                String accountUser = edit_account.getText().toString();
                String passwordUser = edit_pass.getText().toString();
                Account account = new Account();
                account.setId(accountUser);
                account.setPwd(passwordUser);
                request.put("_id", accountUser);

                String emailurl = "_id=" + URLEncoder.encode(accountUser) + "&password=" + passwordUser + "&type=email";

                request.put("password", account.getPassword());
                request.put("password1", account.getPassword1());
                request.put("type", "email");
                request.put("app_name", "ztlApps");
                if (!Network.isNetworkAvailable(context)) {
                    Toast.makeText(context, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(accountUser) || TextUtils.isEmpty(passwordUser)) {
                    Toast.makeText(context, "请输入账号密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //判断协议是否同意
                Object tag = view.getTag();
                if (tag != null) {
                    try {
                        int ischecked = (int) tag;
                        CheckBox checkBox = (CheckBox) activity.findViewById(ischecked);
                        if (checkBox != null && !checkBox.isChecked()) {
                            Toast.makeText(context, "请先阅读并同意协议", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                showDialogProgress(activity);
                new Thread(new Runnable() {
                    private String endtime;

                    @Override
                    public void run() {
                        String url = SharedUtil.getString("host") + "/oxapi2/user/AccountLogin";
                        String response = new MyOkhttpPostUtil(context).getPostjson(url, request);
                        YouEntity youEntity = new Gson().fromJson(response, YouEntity.class);
                        if (youEntity != null) {
                            switch (youEntity.getMsgType()) {
                                case "AccountLogin":
                                    YouEntity.DataBean dataBean = youEntity.getData();
                                    String nickName = dataBean.getNickname();
                                    String vip = dataBean.getVip().getValue();
                                    if (vip.equals("会员")) {
                                        //获取会员到期日期
                                        endtime = dataBean.getVip().getEndTime();
                                        SharedUtil.putString("isvip", vip);
                                    } else {
                                        //存入isvip 试用
                                        SharedUtil.putString("isvip", vip);
                                    }

                                    String acc_login = dataBean.getLoginTime();
                                    String acc_id = dataBean.get_id();

                                    String acc_type = dataBean.getType();
                                    //获取手机号
                                    String phone = dataBean.getPhone();
                                    //要返回的数据
                                    Intent intent = new Intent();
                                    intent.putExtra("nickname", nickName);
                                    intent.putExtra("register", endtime);
                                    intent.putExtra("logintime", acc_login);
                                    intent.putExtra("id", acc_id);
                                    intent.putExtra("pass", account.getPassword());
                                    intent.putExtra("pass1", account.getPassword1());
                                    intent.putExtra("type", acc_type);
                                    intent.putExtra("isvip", vip);
                                    intent.putExtra("phone", phone);
                                    //存入微信和邮箱返回的数据
                                    SharedUtil.putString("nickname", nickName);
                                    SharedUtil.putString("register", endtime);
                                    SharedUtil.putString("logintime", acc_login);
                                    SharedUtil.putString("id", acc_id);
                                    SharedUtil.putString("pass", account.getPassword());
                                    SharedUtil.putString("pass1", account.getPassword1());
                                    SharedUtil.putString("type", acc_type);
                                    SharedUtil.putString("isvip", vip);
                                    SharedUtil.putString("phone", phone);
                                    //将数据填充实体类
                                    UserInfo.set_id(youEntity.getData().get_id());
                                    UserInfo.setNickname(youEntity.getData().getNickname());
                                    UserInfo.setType(youEntity.getData().getType());
                                    UserInfo.setCreateTime(youEntity.getData().getVip().getCreateTime());
                                    UserInfo.setEndTime(youEntity.getData().getVip().getEndTime());
                                    UserInfo.setLoginTime(youEntity.getData().getLoginTime());
                                    UserInfo.setPhone(youEntity.getData().getPhone());
                                    UserInfo.setRegisterTime(youEntity.getData().getRegisterTime());
                                    UserInfo.setVip(youEntity.getData().getVip().getValue());
                                    progressDialog.dismiss();
                                    activity.setResult(2, intent);
                                    activity.finish();
                                    break;
                                case "Reject":
                                    //错误信息
                                    Looper.prepare();
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "账号密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                                    Looper.loop();
                                    break;
                            }
                        } else if (!TextUtils.isEmpty(accountUser) && !IsPhoneOrMail.checkEmail(accountUser)){
                            Looper.prepare();
                            progressDialog.dismiss();
                            Toast.makeText(context, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        } else if (youEntity == null){
                            Looper.prepare();
                            progressDialog.dismiss();
                            Toast.makeText(context, "服务器出小差了", Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }
                    }
                }).start();
                break;
        }

    }


    private void showDialogProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("正在发送请求 。...");
        progressDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            maxEditText = null;
            minEditText = null;
            switch (compoundButton.getId()) {
                case R.id.checkbox_more:
                    // 获取当前更多单选按钮
                    checkBox_between.setChecked(false);
                    checkBox_less.setChecked(false);
                    minEditText = editText_more;
                    editText_more.setSelection(editText_more.getText().length());
                    editText_more.requestFocus();
                    break;
                case R.id.checkbox_less:
                    // 获取当前小于单选按钮
                    checkBox_more.setChecked(false);
                    checkBox_between.setChecked(false);
                    maxEditText = editText_less;
                    editText_less.setSelection(editText_less.getText().length());
                    editText_less.requestFocus();
                    break;
                case R.id.checkbox_between:
                    // 获取当前介于单选按钮
                    checkBox_more.setChecked(false);
                    checkBox_less.setChecked(false);
                    minEditText = editText_front;
                    maxEditText = editText_end;
                    editText_front.setSelection(editText_front.getText().length());
                    editText_front.requestFocus();
                    break;
            }
        }
    }

    @Override
    public void getWechaPay(String pro_id, String body, int total_fees) {
        String userId = SharedUtil.getString("id");
        SharedUtil.getString("nickname");
        String loginType = SharedUtil.getString("type");
        String password = SharedUtil.getString("pass");
        String password1 = SharedUtil.getString("pass1");
        String host = SharedUtil.getString("host");
        String product = SharedUtil.getString("app_evn");
        switch (loginType) {
            case "wechat"://微信登录
                sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s", userId, loginType);
                OkGo.<String>get(sign_in)
                        .tag(this)
                        .cacheKey("cachevip")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                WechatEntity wechatEntity = new Gson().fromJson(s, WechatEntity.class);
                                if (wechatEntity.getData().get_id() != null) {
                                    String pay = host + "/oxapi2/user/payment?body=%s&total_fee=%d&app_name=ztlApps&pro_id=%s&env=%s";
                                    Log.d("print", "downSucc: 重新登录之后的接口"+pay);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+body);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+total_fees);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+pro_id);
                                    Log.d("print", "downSucc: 重新登录之后的接口"+product);
                                    String payUrl = String.format(pay, body, total_fees, pro_id, product);
                                    //调取微信支付
                                    okGoPay(payUrl);
                                }
                            }
                        });
                break;
            case "email"://邮箱登录
                String logintime = SharedUtil.getString("logintime");
                sign_in = String.format(host + "/oxapi2/user/sign_in?_id=%s&app_name=ztlApps&type=%s&password=%s&password1=%s&LoginTime=%s", userId, loginType, password, password1, logintime);
                OkGo.<String>get(sign_in)
                        .tag(this)
                        .cacheKey("cacheemail")
                        .cacheMode(CacheMode.DEFAULT)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                EmailUserEntity reLoginBeanEntity = new Gson().fromJson(s, EmailUserEntity.class);
                                if (reLoginBeanEntity.getMsgType().equals("Reject")) {
                                    return;
                                } else if (reLoginBeanEntity.getData().get_id() != null) {
                                    String payUrl = String.format(host + "/oxapi2/user/payment?body=%s&total_fee=%d&app_name=ztlApps&pro_id=%s&env=%s", body, total_fees, pro_id, product);
                                    //调取微信支付
                                    okGoPay(payUrl);
                                }
                            }
                        });
                break;
        }
    }

    public void okGoPay(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("email")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WechatPayEntity wechatPayEntity = new Gson().fromJson(s, WechatPayEntity.class);
                        String msgType = wechatPayEntity.getMsgType();
                        if (msgType.equals("payment")) {
                            String prepay_id = wechatPayEntity.getData().getPrepay_id();
                            String mch_id = wechatPayEntity.getData().getMch_id();
                            String nonce = wechatPayEntity.getData().getNonce();
                            int timestamp = wechatPayEntity.getData().getTimestamp();
                            String sign = wechatPayEntity.getData().getSign();
                            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = mch_id;
                            req.prepayId = prepay_id;
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = nonce;
                            req.timeStamp = timestamp + "";
                            req.sign = sign;
                            api.sendReq(req);
                        }
                    }
                });
    }

    private class JLCHFORH5 {

        private Handler mHandler;
        private String cbk;
        private Dialog dialog;
        private String id;
        private WebView webView;

        public JLCHFORH5(Dialog dialog, WebView webView) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    String json = msg.obj == null ? null : (String) msg.obj;
                    switch (msg.what) {
                        case 0x10100:
                            toPay(json);
                            break;
                        case 0x10200:
                            toLogin();
                            break;
                        case 0x10300:
                            toBindPhoneNum();
                            break;
                        case 0x10400:
                            sendUserInfo(json);
                            break;
                    }
                }
            };
            this.dialog = dialog;
            this.webView = webView;
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getEventData(EventData eventData) {
            if (eventData.getKey().equals("wechatrefresh")) {
                dialog.dismiss();
            }
        }

        @JavascriptInterface
        public void callJLCH(String id, String msg, String cbk) {
            this.id = id;
            this.cbk = cbk;
            if (checkForJsMsg(id)) {
                Log.d("Test", "MainPresenterCompal-->callJLCH: fid error");
                return;
            }
            Message message = new Message();
            message.obj = msg;
            if (id.equals("JL0100")) {
                message.what = 0x10100;
            } else if (id.equals("JL0300")) {
                message.what = 0x10300;
                dialog.dismiss();
            } else if (id.equals("JL0400")) {
                message.what = 0x10400;
            } else if (id.equals("JL0200")) {
                message.what = 0x10200;
                dialog.dismiss();
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendMessageDelayed(message, 500l);
        }

        private void sendUserInfo(String json) {
            String msg = UserInfo.getJsonMsg(json);
            webView.loadUrl("javascript:" + cbk + "('" + msg + "')");
        }

        private void toLogin() {
            context.startActivity(new Intent(context, LoginActivity.class));
        }

        private boolean checkForJsMsg(String msg) {
            if (msg == null || msg.length() == 0 || msg.equals("null") || msg.equals("undefined")) {
                return true;
            }
            return false;
        }

        private void toPay(String json) {
            if (checkForJsMsg(json)) {
                Log.d("Test", "MainPresenterCompl-->callJLCH:  msg error");
                return;
            }
            GoodsEntity goodsEntity = new Gson().fromJson(json, GoodsEntity.class);
            getWechaPay(goodsEntity.getPro_id(), goodsEntity.getBody(), goodsEntity.getTotal_fee() * 100);
        }

        private void toBindPhoneNum() {
            context.startActivity(new Intent(context, PhoneNumActivity.class));
        }
    }

    /******************************************** 语音 ****************************************/
    /**
     * 开始合成
     */
    private void startRead(String text, String voice) {
        final SpeechSynthesizer mSynthesizer = SpeechSynthesizer.createSynthesizer(context, null);
        mSynthesizer.setParameter("params", null);
        mSynthesizer.setParameter("engine_type", "cloud");
        mSynthesizer.setParameter("voice_name", voice);
        //设置合成语速
        mSynthesizer.setParameter("speed", "50");
        //设置合成音调
        mSynthesizer.setParameter("pitch", "50");
        //设置合成音量
        mSynthesizer.setParameter("volume", "80");
        mSynthesizer.setParameter("stream_type", "3");

        // 设置播放合成音频打断音乐播放
        mSynthesizer.setParameter("request_audio_focus", "true");

        int code = mSynthesizer.startSpeaking(text, mSynListener);
        if (code != 0) {
            // 21001: 语音组件未安装
            if (code == 21001) {
                Toast.makeText(context, "语音组件未安装", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "语音合成失败,错误码: " + code, Toast.LENGTH_LONG).show();
            }
        }
    }
}
