/*
 * Splash screen that shows an image whose address comes from the imgurl extra and fetches the full
 * factor list into the AllFactor singleton. After three seconds it opens Main2Activity and
 * finishes itself. The timer and the request run independently, so the main screen can open before
 * the factors are saved.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Util.AllFactor;
import com.velroria.ztl.page.Main2Activity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 欢迎页
 */

public class SplashActivity extends BaseActivity{


    ImageView img_splash;

    @Override
    protected int getContentId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        String imgUrl = intent.getStringExtra("imgurl");

        //设置背景图片
        Glide.with(this).load(imgUrl).centerCrop().into(img_splash);

        //3秒后直接跳转到主页
        img_splash.postDelayed(new Runnable() {
            @Override
            public void run() {
                goNext();
            }
        },3000);


        //获取默认的全量因子
        final AllFactor allFactor = AllFactor.getInstance();
        // An empty stored host falls back to the built-in default base before the path is
        // appended.
        String url = (SharedUtil.getString("host").length()==0?"https://api-ct.app.example:8443": SharedUtil.getString("host"))+ "/oxapi2/picking/allFactors";
        // The request is tagged with this activity and cached under all_factors; onSuccess passes
        // the raw response body string to allFactor.save.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("all_factors")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        allFactor.save(s);
                    }
                });

    }





    /**
     * 跳转
     */
    private void goNext(){
        // finish removes the splash from the back stack, so pressing back on the main screen does
        // not return here.
        startActivity(getIntent(Main2Activity.class));
        finish();
    }


    /**
     * An overload of getIntent that takes a class and builds an explicit intent for it; it does
     * not read the intent that started this activity.
     */
    private Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

}
