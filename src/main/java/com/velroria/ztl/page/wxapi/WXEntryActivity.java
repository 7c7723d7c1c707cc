/*
 * Receives the WeChat SDK's reply to a login (authorization) request and turns a successful reply
 * into a stored user session. onCreate and onNewIntent hand the launching intent to the IWXAPI
 * instance, which calls back onResp. On success, onResp sends the returned code to the server
 * found under "host" in SharedUtil and parses the JSON reply with Gson into a WechatEntity. For a
 * "wx_auth" reply it writes the profile to SharedUtil and the static UserInfo, then posts a sticky
 * EventBus event. The activity finishes at once, so the network callback runs after it has been
 * asked to close.
 */
package com.velroria.ztl.page.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.WechatEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Created in onCreate and reused by onNewIntent, which assumes onCreate has already run.
     */
    private IWXAPI api;
    private String TAG = WXEntryActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        // The SDK reads the extras the WeChat app put into the intent and dispatches them to onReq
        // or onResp on this handler.
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        String result2;
        String result3;

        // finish only schedules teardown, so the switch below, including the asynchronous request,
        // still runs.
        Log.d(TAG, "onResp: " + resp.errCode + "  " + resp.errStr);
        finish();
        // Every branch casts to SendAuth.Resp, so only replies to an auth request are expected
        // here.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result3 = ((SendAuth.Resp)resp).code;
                Toast.makeText(this,"发送被拒绝",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The one-time authorization code that the server exchanges for the user's
                // profile.
                String code = ((SendAuth.Resp)resp).code;
                String	url	=SharedUtil.getString("host");
                Log.d(TAG, "onResp: " + code);

                // With host H and code abc the request goes to
                // H/oxapi2/user/wx_auth?code=abc&app_name=ztlApps&type=wechat. tag(this) lets OkGo
                // cancel the request by this activity as its tag.
                OkGo.get(String.format(url+"/oxapi2/user/wx_auth?code=%s&app_name=ztlApps&type=wechat",code)).tag(this).cacheKey("wx").cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        WechatEntity wechatEntity = new Gson().fromJson(s, WechatEntity.class);

                        // Any msgType other than the two below is ignored.
                        switch (wechatEntity.getMsgType()){
                            case "wx_auth":
                                WechatEntity.DataBean data = wechatEntity.getData();
                                SharedUtil.putString("id", data.get_id());
                                SharedUtil.putString("nickname", data.getNickname());
                                SharedUtil.putString("headurl", data.getHeadimgurl());
                                SharedUtil.putString("type", data.getType());
                                SharedUtil.putString("phone", data.getPhone());

                                WechatEntity.DataBean.VipBean vip = data.getVip();
                                String value = vip.getValue();
                                // Only the value "会员" also stores the end time, under "register".
                                // Any other value writes "isvip" alone and leaves an earlier
                                // "register" entry as it was.
                                if (value.equals("会员")){
                                    String endTime = vip.getEndTime();

                                    SharedUtil.putString("isvip", value);
                                    SharedUtil.putString("register", endTime);
                                }else {
                                    SharedUtil.putString("isvip", value);
                                }

                                // Keeps an in-memory copy beside the persisted one, so readers of
                                // UserInfo need not go through SharedUtil.
                                UserInfo.set_id(data.get_id());
                                UserInfo.setNickname(data.getNickname());
                                UserInfo.setType(data.getType());
                                UserInfo.setCreateTime(data.getVip().getCreateTime());
                                UserInfo.setEndTime(data.getVip().getEndTime());
                                UserInfo.setLoginTime(data.getLoginTime());
                                UserInfo.setPhone(data.getPhone());
                                UserInfo.setRegisterTime(data.getRegisterTime());
                                UserInfo.setVip(data.getVip().getValue());
                                UserInfo.setHeadimgurl(data.getHeadimgurl());

                                // Set only after the profile fields are written, so a reader that
                                // checks this flag finds them present.
                                SharedUtil.putBoolean("logined", true);

                                // Sticky, so a subscriber that registers after this post, such as
                                // a screen shown once this activity closes, still receives the
                                // profile.
                                EventBus.getDefault().postSticky(new EventData("wechat", data));

                                break;
                            case "sign_in":
                                WechatEntity.DataBean dataBean = wechatEntity.getData();
                                Toast.makeText(WXEntryActivity.this, dataBean.toString(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });

                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result2 = ((SendAuth.Resp)resp).code;
                Toast.makeText(this,"已取消授权登录",Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                // Covers the remaining error codes, such as an unsupported or failed request.
                Toast.makeText(this, "发送返回"+((SendAuth.Resp)resp).code, Toast.LENGTH_SHORT).show();
                finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent returns this one rather than the intent
        // that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }


}
