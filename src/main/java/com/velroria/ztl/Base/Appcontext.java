/*
 * Application subclass that sets up process-wide services before any activity runs. onCreate
 * records the app version, then installs lifecycle callbacks that count started activities and
 * remember the last resumed one. It then starts the sharing, push, crash and storage helpers,
 * writes environment keys to SharedUtil and configures the shared OkGo client. Finally it probes
 * two API hosts, triggers auto login and starts the X5 web core. attachBaseContext installs
 * MultiDex before onCreate, and OkgoWechat and OkgoEmail fetch a login result from a URL and copy
 * the user fields into SharedUtil.
 */
package com.velroria.ztl.Base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.velroria.ztl.Model.UserInfo;
import com.velroria.ztl.Model.WechatEntity;
import com.velroria.ztl.Model.YouEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Appcontext extends Application {

    private String TAG = Appcontext.class.getName();

    private MainPresenter mainPresenter;

    //发布版本
    private String app_type = "app_produce";

    //判断前台服务 activity的个数
    private int mActivityCount = 0;
    /**
     * Class name of the most recently resumed activity. It is null until the first
     * onActivityResumed and is not cleared on pause, so it keeps the last value while the app is
     * in the background.
     */
    private String mTopActivityName = null;

    // 获取接口
    public int getActivityCount() {
        // Counts activities between onStart and onStop. 0 means none is started; for example,
        // after the home key the last activity stops and the count returns to 0.
        return mActivityCount;
    }

    // 获取栈顶activity名字
    public String getTopActivityName() {
        return mTopActivityName;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Stores the versionName from the package manager, or an empty string if the lookup fails.
        UserInfo.setAndroid_version(JlchUtil.getVersionName(this));

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped, so the counter is the number of
                // started but not yet stopped activities.
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

                mTopActivityName = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        JShareInterface.init(Appcontext.this);

        //-----------------------注册极光推送服务----------------------------------
        JPushInterface.init(this);
        //-----------------------注册极光推送服务----------------------------------

        // http头信息
        HttpHeaders headers = new HttpHeaders();
        // This keep-alive header is the only one set; the map is attached to every OkGo request
        // through addCommonHeaders below.
        headers.put("Connection", "keep-alive");


        //---收集bug---
        CrashHandler.getCrashHandler().init(getApplicationContext());// 收集bug


        //---保存信息---
        SharedUtil.init(this);

        //设置app的类型（公测或是内测）
        SharedUtil.putString("app_type", app_type);

        // Cache directory path under the app's private files dir, stored with a trailing slash.
        SharedUtil.putString("cachepatch", getFilesDir().getAbsolutePath() + "/cache/");
        // Reads back the app_type just stored: "app_produce" sets app_evn to "product", and any
        // other value sets "sanbox".
        if ("app_produce".equals(SharedUtil.getString("app_type"))) {
            SharedUtil.putString("app_evn", "product");
        } else {
            SharedUtil.putString("app_evn", "sanbox");
        }
        SharedUtil.putString("stocktype", "HS");//首页显示的股票类型

        // Created before the auto-login check below, which calls into it.
        mainPresenter = new MainPresenterCompl(this);

        //初始化okgo
        OkGo.init(this);
        // OkGo.init must run first. getInstance is then given 60-second connect, read and write
        // timeouts, no caching, the common header and a persistent cookie store. A failure here is
        // only printed.
        try {
            OkGo.getInstance()
                    .setConnectTimeout(60000L)//连接超时时间
                    .setReadTimeOut(60000L)//读取超时时间
                    .setWriteTimeOut(60000L)//写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .addCommonHeaders(headers)
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //---拿到缓存到主机ur---
        //多个url同时请求
        final String[] host = {""};
        // The cm address is stored first as a default. host is a one-element array so the
        // anonymous callbacks can write to it. Whichever probe succeeds first fills host[0]; a
        // later success finds it non-empty and rewrites that same value, so the first host to
        // answer wins.
        SharedUtil.putString("host", "https://api-cm.quotes.example");
        //最小RTT站点
        OkGo.get("https://api-cm.quotes.example/ok/").tag(this).cacheKey("test").cacheMode(CacheMode.DEFAULT).execute(new StringCallback(){
            @Override
            public void onSuccess(final String s, final Call call, final Response response) {

                //判断一遍RTT
                if (host[0].equals("")) {
                    host[0] = "https://api-cm.quotes.example";
                }
                SharedUtil.putString("host", host[0]);
            }
        });
        // Second probe, on the ct address; both probes share cacheKey "test" and handle only
        // onSuccess.
        OkGo.get("https://api-ct.quotes.example:8443/ok/").tag(this).cacheKey("test").cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(final String s, final Call call, final Response response) {

                //判断一遍RTT
                if (host[0].equals("")) {
                    host[0] = "https://api-ct.quotes.example:8443";
                }
                SharedUtil.putString("host", host[0]);
            }
        });

        //自动登录
        if (SharedUtil.getBoolean("logined")) {
            // Depends on the "logined" flag written by the login paths in this class and in
            // BaseActivity; the presenter performs the login itself.
            mainPresenter.doLoginAuto("isAuto");
        }

        //初始化 x5 内核
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished: X5 内核初始化完毕");
            }


            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d(TAG, "onViewInitFinished: X5 WebView验证完毕");
            }
        });


        //x5 内核优化
        HashMap<String, Object> map = new HashMap<>();
        // Extra settings are handed to the X5 SDK as a map; the init callbacks above only log.
        map.put("use_dexloader_service", true);
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
    }

    // 分包支持
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Fetches a WeChat login result as JSON and parses it into WechatEntity. It saves nickname,
     * head image URL and id, then marks the user logged in and shows a toast.
     */
    private void OkgoWechat(String url) {
        OkGo.get(url)
                .tag(this)
                .cacheKey("wx")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, final Call call, final Response response) {
                        Gson gson = new Gson();
                        WechatEntity wechatEntity = gson.fromJson(s, WechatEntity.class);
                        WechatEntity.DataBean data = wechatEntity.getData();
                        String nickname = data.getNickname();
                        String headimgurl = data.getHeadimgurl();
                        String id = data.get_id();
                        SharedUtil.putString("nickname", nickname);
                        SharedUtil.putString("headurl", headimgurl);
                        SharedUtil.putString("id", id);
                        SharedUtil.putBoolean("logined", true);
                        Toast.makeText(getApplicationContext(), "微信登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as OkgoWechat for an account login response parsed into YouEntity. A msgType of
     * "Reject" leaves stored state untouched; any other value marks the user logged in and saves
     * nickname and id.
     */
    public void OkgoEmail(String url) {
        OkGo.get(url)
                .tag(this)
                .cacheKey("email")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, final Call call, final Response response) {
                        Gson gson = new Gson();
                        YouEntity youEntity = gson.fromJson(s, YouEntity.class);
                        if (youEntity.getMsgType().equals("Reject")) {

                        } else {
                            SharedUtil.putBoolean("logined", true);
                            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            String nickname = youEntity.getData().getNickname();
                            YouEntity.DataBean data = youEntity.getData();
                            List<YouEntity.DataBean.ExtraVipBean> extraVip = youEntity.getData().getExtraVip();
                            String id = youEntity.getData().get_id();
                            SharedUtil.putString("nickname", nickname);
                            SharedUtil.putString("id", id);
                            // Only the first extraVip entry is used. Its value goes to isvip, and
                            // when that equals "会员" its end time is also stored under register. An
                            // absent or empty list leaves both keys as they were.
                            if (extraVip != null && !extraVip.isEmpty()) {
                                String value = data.getExtraVip().get(0).getValue();
                                SharedUtil.putString("isvip", value);
                                if (value.equals("会员")) {
                                    String key = data.getExtraVip().get(0).getEndTime();
                                    SharedUtil.putString("register", key);
                                } else {
                                    SharedUtil.putString("isvip", value);//非会员在头像下面显示
                                }
                            }
                        }
                    }
                });
    }
}
