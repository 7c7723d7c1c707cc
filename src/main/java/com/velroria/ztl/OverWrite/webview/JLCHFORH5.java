/*
 * Bridges a WebView page to native app actions. The page calls callJLCH with a function id, a JSON
 * payload and a callback name, and the bridge maps the id to a message code and posts it to a
 * Handler after 500 ms. The Handler stores the id and callback in fields, then dispatches to a
 * method that parses the JSON with Gson and starts an activity, reads or writes SharedUtil
 * storage, posts an EventBus event or asks the presenter for payment. Replies go back by loading a
 * javascript: URL that invokes the stored callback. The constructor registers on EventBus, so
 * onDestroy must be called to unregister.
 */
package com.velroria.ztl.OverWrite.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velroria.ztl.Base.Appcontext;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.BrowserParamEntity;
import com.velroria.ztl.Model.ChangeMarketEntity;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.GoodsEntity;
import com.velroria.ztl.Model.MarketForJsEntity;
import com.velroria.ztl.Model.SkipWebPageEntity;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.UserOptionsEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.UrlFormatUtil;
import com.velroria.ztl.View.AllSignalActivity;
import com.velroria.ztl.View.ElvesActivity;
import com.velroria.ztl.View.HotPlateActivity;
import com.velroria.ztl.View.IndexActivity;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.View.OtherWebPageActivity;
import com.velroria.ztl.View.PhoneNumActivity;
import com.velroria.ztl.View.SpecialOrderActivity;
import com.velroria.ztl.View.VoiceNewsActivity;
import com.velroria.ztl.View.YinziActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WebTecentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JLCHFORH5 {
    private Context context;
    private OwnWebView webView;
    private MainPresenter mainPresenter;
    /**
     * Function id of the message being handled, set by the Handler before dispatch;
     * toStartActivity switches on it.
     */
    private String id;
    /**
     * Name of the page's JavaScript callback, set by the Handler before dispatch and read by
     * sendUserInfo and toSaveUserOptions when replying.
     */
    private String cbk;
    private static final String TAG=JLCHFORH5.class.getName();

    /**
     * Message codes used only inside this bridge for Handler dispatch; callJLCH maps each known
     * fid to one of them.
     */
    private static final int SEND_USER_INFO = 0x010400;
    private static final int TO_LOGIN = 0x010200;
    private static final int TO_BIND_PHONE_NUM = 0x010300;
    private static final int START_NEW_WEBPAGE = 0x010500;
    private static final int TO_PAY = 0x010100;
    private static final int TO_MARKET_ACTIVITY = 0x000000;
    private static final int START_NEW_ACTIVITY = 0x010600;
    private static final int SAVE_USER_OPTIONS = 0x010700;
    private static final int CHANGE_MARKET = 0x010800;
    /**
     * Code for unknown fids; the Handler has no case for it, so such messages do nothing after the
     * delay.
     */
    private static final int NOTHING = 0x099999;
    private static final int OPEN_HAS_AUDIO_WEB = 0x010a00;
    private static final int OPEN_BROWSER = 0x010900;//建议使用浏览器打开web  JL1001


    /**
     * Builds its own MainPresenterCompl from the same context, used here only for the payment
     * request.
     */
    public JLCHFORH5(Context context, OwnWebView webView) {
        this.context = context;
        this.webView = webView;
        mainPresenter = new MainPresenterCompl(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Takes the bridge off the event bus; the page's host calls it when it is destroyed.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Matches the "wechatrefresh" key but takes no action for it or for any other key.
     */
    @Subscribe
    public void getEventData(EventData eventData) {
        if (eventData.getKey().equals("wechatrefresh")) {

        }
    }

    /**
     * Exposed to page script; WebView calls it off the UI thread, so it only builds a Message and
     * hands the work to mHandler. An empty, "null" or "undefined" fid is dropped before anything
     * is queued.
     */
    @JavascriptInterface
    public void callJLCH(String fid, String msg, String cbk) {
        Log.d("print", "MainPresenterCompl-->callJLCH:fid = " + fid + "\nmsg = " + msg + "\ncbk = " + cbk);
        if (checkForJsMsg(fid)) {
            Log.d("print", "MainPresenterCompal-->callJLCH: fid error");
            return;
        }
        Message m = new Message();
        // Payload, fid and callback travel together in the message, so each queued call carries
        // its own values until the Handler copies them into fields.
        m.obj = new String[]{msg, fid, cbk};

        switch (fid) {
            case "JL0000":
                m.what = TO_MARKET_ACTIVITY;
                break;

            case "JL0100":
                m.what = TO_PAY;
                break;

            case "JL0200":
                m.what = TO_LOGIN;
                break;

            case "JL0300":
                m.what = TO_BIND_PHONE_NUM;
                break;

            case "JL0400":
                m.what = SEND_USER_INFO;
                break;

            case "JL0500":
                m.what = START_NEW_WEBPAGE;
                break;

            case "JL0600":
            case "JL0601":
            case "JL0602":
            case "JL0603":
            case "JL0604":
            case "JL0605":
            case "JL0606":
            case "JL0607":
            case "JL0608":
            case "JL0609":
            case "JL0610":
            case "JL0611":
            case "JL0612":
                m.what = START_NEW_ACTIVITY;
                break;
            case "JL0700":
                m.what = SAVE_USER_OPTIONS;
                break;
            case "JL0800":
                m.what = CHANGE_MARKET;
                break;
            case "JL1000":
                m.what = OPEN_HAS_AUDIO_WEB;
                break;
            case "JL1001":
                //使用 默认浏览器 打开URL
                m.what = OPEN_BROWSER;
                break;
            default:
                m.what = NOTHING;
        }
        // Clears any message still waiting, so of several calls within 500 ms only the last runs;
        // e.g. JL0400 then JL0500 100 ms apart runs only JL0500.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(m, 500);

    }

    /**
     * 发个人信息
     */
    private void sendUserInfo(String msg) {
        // UserInfo builds the reply JSON from the page's message, and it goes to the callback name
        // saved by the Handler.
        String userInfo = UserInfo.getJsonMsg(msg);
        jsCallBack(cbk, userInfo);
    }


    /**
     * Created without an explicit Looper, so it runs on the thread that constructed the bridge;
     * all activity starts and page replies happen there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Copies id and cbk into fields before dispatch, so the action methods and jsCallBack
            // see the values of the message now being handled.
            String m = null;
            if (msg.obj != null) {
                String[] args = (String[]) msg.obj;
                m = args[0];
                id = args[1];
                cbk = args[2];
            }
            switch (msg.what) {
                case SEND_USER_INFO:
                    sendUserInfo(m);
                    break;

                case TO_LOGIN:
                    toLogin();
                    break;

                case TO_PAY:
                    toPay(m);
                    break;

                case TO_BIND_PHONE_NUM:
                    toBindPhoneNum();
                    break;

                case START_NEW_WEBPAGE:
                    toStartNewWebpage(m);
                    break;
                case TO_MARKET_ACTIVITY:
                    toMarketActivity(m);
                    break;
                case START_NEW_ACTIVITY:
                    toStartActivity(m);
                    break;
                case SAVE_USER_OPTIONS:
                    toSaveUserOptions(m);
                    break;
                case CHANGE_MARKET:
                    toChangeMarket(m);
                    break;
                case OPEN_HAS_AUDIO_WEB:
                    toHasAudioWeb(m);
                    break;
                case OPEN_BROWSER:
                    toOpenBrowser(m);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });

    /**
     * 调用默认浏览器打开web
     */
    private void toOpenBrowser(String obj) {
        if (TextUtils.isEmpty(obj)) {
            Toast.makeText(context, "JL1000 传入的数据异常：" + obj, Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "toOpenBrowser: " + obj);

        // The payload must parse as a BrowserParamEntity whose url goes into a system VIEW intent;
        // the system picks the app that opens it.
        BrowserParamEntity paramEntity = new Gson().fromJson(obj, BrowserParamEntity.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(paramEntity.getUrl());
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 跳播可以始终背景播放的web
     */
    private void toHasAudioWeb(String obj) {
        if (TextUtils.isEmpty(obj)) {
            Toast.makeText(context, "JL1000 传入的数据异常：" + obj, Toast.LENGTH_SHORT).show();
            return;
        }
        // Closes an OtherWebPageActivity on top before opening WebTecentActivity with the url.
        exitActivity();
        BrowserParamEntity paramEntity = new Gson().fromJson(obj, BrowserParamEntity.class);
        Intent intent = new Intent(context, WebTecentActivity.class);
        intent.putExtra("url", paramEntity.getUrl());
        context.startActivity(intent);
    }

    /**
     * 去登录
     */
    private void toLogin() {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Returns true when the value is unusable: null, empty, or the text "null" or "undefined" that
     * script sends for missing values. Callers return early on true.
     */
    private boolean checkForJsMsg(String msg) {
        if (msg == null || msg.length() == 0 || msg.equals("null") || msg.equals("undefined")) {
            return true;
        }
        return false;
    }

    /**
     * 支付
     */
    private void toPay(String data) {
        if (checkForJsMsg(data)) {
            Log.d("print", "MainPresenterCompl-->callJLCH toPay:  msg error");
            return;
        }
        GoodsEntity payGoodsEntity = new Gson().fromJson(data, GoodsEntity.class);
        // The total fee is multiplied by 100 before the presenter's payment request, e.g. a
        // total_fee of 6 is sent as 600.
        mainPresenter.getWechaPay(payGoodsEntity.getPro_id(), payGoodsEntity.getBody(), payGoodsEntity.getTotal_fee() * 100);

    }

    /**
     * 绑定手机号
     */
    private void toBindPhoneNum() {
        context.startActivity(new Intent(context, PhoneNumActivity.class));
    }

    /**
     * 启动原生界面
     */
    private void toMarketActivity(String data) {
        if (checkForJsMsg(data)) {
            Log.d("print", "MainPresenterCompl-->callJLCH toMarketActivity:  msg error");
            return;
        }
        MarketForJsEntity MarketEntity = new Gson().fromJson(data, MarketForJsEntity.class);

        String code = MarketEntity.getStock_code();
        String code_name = MarketEntity.getStock_name();

        MyUtils.startMarketActivity(context, code, code_name);
    }

    /**
     * 开启新的web 页面
     */
    private void toStartNewWebpage(String data) {
        if (checkForJsMsg(data)) {
            Log.d("print", "MainPresenterCompl-->callJLCH toStartNewWebpage:  msg error");
            return;
        }
        SkipWebPageEntity SkipWebPageEntity = new Gson().fromJson(data, SkipWebPageEntity.class);

        String url = SkipWebPageEntity.getUrl();
        boolean isVip = SkipWebPageEntity.isVip();
        // Pages marked vip open only when the user is both logged in and a member; each check
        // shows its own toast when it fails, and && skips the member check when not logged in.
        if (isVip) {
            if (!(checkLoginStatus() && checkVipStatus())) {//没有登录 或不是vip
                return;
            }
        }
        // Checked after the vip gate, so a vip page with no url still shows the login or member
        // toast before returning.
        if (url == null || url.equals("null") || url.length() == 0) {
            return;
        }
        String base_url = SkipWebPageEntity.getUrl();
        SkipWebPageEntity.DataBean params = SkipWebPageEntity.getParamsInfo();
        // UrlFormatUtil combines the base url with paramsInfo into the url that
        // OtherWebPageActivity receives.
        String formatUrl = UrlFormatUtil.formatUrl(base_url, params);
        Intent intent = new Intent(context, OtherWebPageActivity.class);
        intent.putExtra("url", formatUrl);
        // A more value of 1 adds the refreshHome extra for the opened page.
        if (SkipWebPageEntity.getMore() == 1) {
            intent.putExtra("refreshHome", true);
        }
        // NEW_TASK lets the start work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    /**
     * 存储或读取用户的常用操作数据，读取结果通过 cbk 回传给 web
     **/
    private void toSaveUserOptions(String data) {
        if (checkForJsMsg(data)) {
            return;
        }
        UserOptionsEntity UserOptionsEntity = new Gson().fromJson(data, UserOptionsEntity.class);


        //区分 存还是取  action  0 存  1 取
        if (UserOptionsEntity.getAction() == 0) {
            SharedUtil.putString(UserOptionsEntity.getKey(), UserOptionsEntity.getData());
            EventBus.getDefault().post(new EventData("savedUserOptions", null));
        } else {
            //取
            String data1 = SharedUtil.getString(UserOptionsEntity.getKey());
            jsCallBack(cbk, data1);
        }
    }


    /**
     * Builds a script call such as javascript:cb('value') and loads it in the WebView, which runs
     * it in the page; the data sits inside single quotes after escaping.
     */
    private void jsCallBack(String cbk, String data) {

        StringBuilder js = new StringBuilder();
        js.append("javascript:").append(cbk).append("(");
        js.append("'" + escapeForJs(data) + "'");
        js.append(")");
        webView.loadUrl(js.toString());
    }

    /**
     * 转义后放入 js 单引号字符串中，避免数据截断字符串后被当作脚本执行
     */
    private static String escapeForJs(String value) {
        // Null is returned as is, so the quoted argument becomes the text 'null' in the script.
        if (value == null) {
            return null;
        }
        // Backslash is escaped first so the backslashes added for quotes and line breaks are not
        // doubled again; e.g. it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * 《 Tab 类型跳转》到 Activity 跳转
     */
    private void toStartActivity(String data) {

        // Switches on the id field rather than the payload, which this method does not read.
        // JL0600 to JL0603 and JL0609 close an OtherWebPageActivity on top and post
        // changeMainRadio with a tab index; JL0604 has no case here and does nothing.
        switch (id) {
            case "JL0600":
                exitActivity();//从  otherweb 页面跳线
                EventBus.getDefault().post(new EventData("changeMainRadio", 0));
                break;

            case "JL0601":
                exitActivity();//从  otherweb 页面跳线
                EventBus.getDefault().post(new EventData("changeMainRadio", 1));
                break;

            case "JL0602":
                exitActivity();//从  otherweb 页面跳线
                EventBus.getDefault().post(new EventData("changeMainRadio", 2));
                break;

            case "JL0603":
                exitActivity();//从  otherweb 页面跳线
                EventBus.getDefault().post(new EventData("changeMainRadio", 3));
                break;

            case "JL0605":
                context.startActivity(new Intent(context, AllSignalActivity.class));
                break;

            case "JL0606":
                context.startActivity(new Intent(context, YinziActivity.class));
                break;

            case "JL0607":
                context.startActivity(new Intent(context, ElvesActivity.class));
                break;

            case "JL0608":
                context.startActivity(new Intent(context, SpecialOrderActivity.class));
                break;

            case "JL0609":
                exitActivity();//从  otherweb 页面跳线
                EventBus.getDefault().post(new EventData("changeMainRadio", 1));
                break;

            case "JL0610":
                context.startActivity(new Intent(context, VoiceNewsActivity.class));
                break;

            case "JL0611":
                context.startActivity(new Intent(context, HotPlateActivity.class));
                break;

            case "JL0612":
                context.startActivity(new Intent(context, IndexActivity.class));
                break;

        }

    }

    /**
     * 从 OtherWebPageActivity 页面跳转其他页面时，退出该页面
     */
    private void exitActivity() {
        // Acts only when the app's top activity name ends in OtherWebPageActivity; it then posts
        // changeMainRadio 1 and finishes the context if it is that activity. Callers that post
        // their own tab index do so after this, so their event follows the index 1 event.
        if (context != null) {
            // Casts the application context to Appcontext, so the app's Application class must be
            // Appcontext or this throws ClassCastException.
            Appcontext app = (Appcontext) context.getApplicationContext();
            String TopActivityName = app.getTopActivityName();
            if (TopActivityName != null && TopActivityName.endsWith("OtherWebPageActivity")) {
                //退出当前页面
                EventBus.getDefault().post(new EventData("changeMainRadio", 1));
                if (context instanceof OtherWebPageActivity) {
                    ((OtherWebPageActivity) context).finish();
                }
            }
        }
    }

    /**
     * 原生切换大小盘
     */
    private void toChangeMarket(String data) {
        if (checkForJsMsg(data)) {
            return;
        }

        ChangeMarketEntity changeMarketEntity = new Gson().fromJson(data, ChangeMarketEntity.class);

        // Only SS (stored as HS) and HK, in any letter case, change the stocktype setting; other
        // values are ignored.
        String mkt = changeMarketEntity.getMkt();//  SS  -- 沪深  HK -- 港股

        if (mkt == null || mkt.length() == 0) {
            return;
        }

        if (mkt.toUpperCase().equals("SS")) {
            SharedUtil.putString("stocktype", "HS");
        } else if (mkt.toUpperCase().equals("HK")) {
            SharedUtil.putString("stocktype", "HK");
        }
    }


    /**
     * 此处检查是否登录
     */
    private boolean checkLoginStatus() {
        // Reads the logined flag and shows the un_login toast when it is false.
        boolean logined = SharedUtil.getBoolean("logined");
        if (!logined) {
            Toast.makeText(context, context.getResources().getText(R.string.un_login).toString(), Toast.LENGTH_SHORT).show();
        }
        return logined;
    }

    /**
     * 此处检查是否是 vip
     */
    private boolean checkVipStatus() {
        // Member status is an exact match of the stored isvip string against a fixed text; any
        // other value counts as not a member and shows the not_vip toast.
        boolean vip = SharedUtil.getString("isvip").equals("会员");
        if (!vip) {
            Toast.makeText(context, context.getResources().getText(R.string.not_vip).toString(), Toast.LENGTH_SHORT).show();

        }
        return vip;

    }

}
