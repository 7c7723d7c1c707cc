/*
 * Startup screen that checks permissions, starts three background requests, and then moves on to
 * SplashActivity. onCreate either launches PermissionsActivity, whose result leads
 * onActivityResult to set up JPush and JShare and continue, or posts goNext after one second. init
 * fetches a launch image address with OkGo, which goNext forwards, and fetches the HS and HK
 * signal-type lists. Those lists are saved through SharedUtil and used to prune the stored market
 * and self selections. goNext reads small whenever it runs, so it forwards null if the image
 * response has not been parsed by then.
 */
package com.velroria.ztl.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.ImgEntity;
import com.velroria.ztl.Model.SignalTypesEntity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.View.SplashActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 启动页初始化
 */
public class WelcomeFirstActivity extends BaseActivity {

    private final String TAG = WelcomeFirstActivity.class.getName();

    @BindView(R.id.img_welcome)
    ImageView img_welcome;

    /**
     * Created in onCreate just before the lacksPermissions check that uses it.
     */
    private PermissionsChecker mPermissionChecker;

    /**
     * Request code given to PermissionsActivity and compared in onActivityResult.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * Launch image address from the first request. It stays null until that response is parsed,
     * and goNext sends whatever it holds at that moment.
     */
    private String small;

    /**
     * The set that PermissionsChecker tests in onCreate and that PermissionsActivity is asked to
     * obtain.
     */
    static final String[] PERMISSIONS = {Manifest.permission.INTERNET,//网络
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE};

    @Override
    protected void init() {
        super.init();
        Log.d(TAG, "init: ");

        // 获取启动页图片地址

        getApplicationContext();

        // The response is parsed into ImgEntity with Gson, and only the small launch image address
        // is kept.
        OkGo.get("https://api.example/draft/launch1.json")//
                .tag(this)//
                .cacheKey("welcomeimg")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();

                        ImgEntity entity = gson.fromJson(s, ImgEntity.class);

                        small = entity.getResult().getLaunch_image().getSmall();
                    }
                });


        // 应用启动时 获取 所有的信息类型
        String host = SharedUtil.getString("host");
        // Both URLs are built from the host saved under "host"; if no host is stored, the string
        // concatenation starts them with "null".
        String signalTypeHSUrl = host + "/real_time_quote/short-line/types";
        String signalTypeHKUrl = host + "/hk-short-line-api-svr/hk-short-line/types";

        OkGo.get(signalTypeHSUrl)//
                .tag(this)//
                .cacheKey("signalTypeHS")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String allHSType, Call call, Response response) {
                        // The raw list is saved before the stored selections are read and compared
                        // against the types from getSignalTypes.
                        SharedUtil.putString("signal-all-type-hs", allHSType);

                        Set<String> maketsHs = SharedUtil.getSignalTypesMkts("HS");
                        Set<String> selfHs = SharedUtil.getSignalTypesSelf("HS");

                        // Pruning is skipped only when both saved sets exist and are empty. For
                        // example, a null market set with an empty self set still runs it and
                        // fills the market set with every type.
                        if (maketsHs == null || selfHs == null || !maketsHs.isEmpty() || !selfHs.isEmpty()) {

                            // Holds every type the server currently lists; it serves as the
                            // default selection and as the filter below.
                            Set<String> set = new HashSet<>();

                            List<SignalTypesEntity.DataBean> allSH = SharedUtil.getSignalTypes("HS");

                            for (SignalTypesEntity.DataBean dataBean : allSH) {
                                set.add(dataBean.getType());
                            }

                            // A missing selection defaults to all types. The null checks below
                            // then skip that selection, because the local variable is still null.
                            if (maketsHs == null) SharedUtil.saveSignalTypesMkts(set, "HS");
                            if (selfHs == null) SharedUtil.saveSignalTypesSelf(set, "HS");

                            if (maketsHs != null) {
                                // Walks with the iterator so that entries can be removed during
                                // the walk. It drops saved types the server no longer lists: for
                                // example, saved {A, B, X} against listed {A, B, C} becomes {A,
                                // B}. New types such as C are not added.
                                Iterator<String> iterator = maketsHs.iterator();
                                while (iterator.hasNext()) {
                                    String row = iterator.next();
                                    if (!set.contains(row)) {
                                        iterator.remove();
                                    }
                                }
                                SharedUtil.saveSignalTypesMkts(maketsHs, "HS");
                            }
                            if (selfHs != null) {
                                Iterator<String> iterator = selfHs.iterator();
                                while (iterator.hasNext()) {
                                    String row = iterator.next();
                                    if (!set.contains(row)) {
                                        iterator.remove();
                                    }
                                }
                                SharedUtil.saveSignalTypesSelf(selfHs, "HS");
                            }
                        }
                    }
                });

        // Same steps as the HS request, keyed "HK", with the raw list saved under
        // signal-all-type-hk.
        OkGo.get(signalTypeHKUrl)//
                .tag(this)//
                .cacheKey("signalTypeHK")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String allHkType, Call call, Response response) {
                        SharedUtil.putString("signal-all-type-hk", allHkType);

                        Set<String> maketsHk = SharedUtil.getSignalTypesMkts("HK");
                        Set<String> selfHk = SharedUtil.getSignalTypesSelf("HK");

                        if (maketsHk == null || selfHk == null || !maketsHk.isEmpty() || !selfHk.isEmpty()) {

                            Set<String> set = new HashSet<>();

                            List<SignalTypesEntity.DataBean> allSH = SharedUtil.getSignalTypes("HK");

                            for (SignalTypesEntity.DataBean dataBean : allSH) {
                                set.add(dataBean.getType());
                            }

                            if (maketsHk == null) SharedUtil.saveSignalTypesMkts(set, "HK");
                            if (selfHk == null) SharedUtil.saveSignalTypesSelf(set, "HK");

                            if (maketsHk != null) {
                                Iterator<String> iterator = maketsHk.iterator();
                                while (iterator.hasNext()) {
                                    String row = iterator.next();
                                    if (!set.contains(row)) {
                                        iterator.remove();
                                    }
                                }
                                SharedUtil.saveSignalTypesMkts(maketsHk, "HK");
                            }
                            if (selfHk != null) {
                                Iterator<String> iterator = selfHk.iterator();
                                while (iterator.hasNext()) {
                                    String row = iterator.next();
                                    if (!set.contains(row)) {
                                        iterator.remove();
                                    }
                                }
                                SharedUtil.saveSignalTypesSelf(selfHk, "HK");
                            }
                        }
                    }
                });

    }

    private void goNext() {
        // Passes the launch image address on as the imgurl extra and finishes this activity, so
        // back does not return to this screen.
        Intent intent = new Intent(WelcomeFirstActivity.this, SplashActivity.class);
        intent.putExtra("imgurl", small);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_welcomefirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        mPermissionChecker = new PermissionsChecker(this);
        // Starts preparing the com.tencent.smtt core early; both callbacks are empty, so nothing
        // here waits for it.
        QbSdk.preInit(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
            }
        });

        // When permissions are missing, flow goes through PermissionsActivity and goNext runs from
        // onActivityResult. Otherwise goNext runs one second later from the image view's message
        // queue.
        if (mPermissionChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            img_welcome.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    private void startPermissionsActivity() {
        Log.d(TAG, "startPermissionsActivity: ");
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues whether or not permission was granted, because the denied branch does nothing,
        // so both outcomes reach the push and share setup and goNext.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode " + requestCode);
        Log.d(TAG, "onActivityResult: resultCode " + resultCode);
        if (requestCode == REQUEST_CODE
                && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {//拒绝授权
        } else {//授权
            Log.d(TAG, "onActivityResult: 允许");
        }

        //极光
        JPushInterface.init(this);
        JShareInterface.init(this);

        goNext();
    }
}
