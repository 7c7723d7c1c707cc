/*
 * init sets up the tap-to-close listener first, then requests the welcome image description
 * through OkGo. The request is tagged with the activity and cached under a fixed key. The reply is
 * parsed with Gson, and when it names a launch image, the small version is loaded into the view
 * with Glide, centre-cropped.
 */
package com.velroria.ztl.View;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Model.ImgEntity;
import com.velroria.ztl.page.R;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The welcome page, opened again from the settings: shows the server's welcome image; a tap on it
 * closes the page.
 */
public class WelcomeActivity extends BaseActivity {
    private ImageView img_welcome;

    @Override
    protected int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init() {
        super.init();
        img_welcome = findViewById(R.id.img_welcome);
        img_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        OkGo.get(Api.WELCOMEIMG)
                .tag(this)
                .cacheKey("welcomeimg")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImgEntity entity = new Gson().fromJson(s, ImgEntity.class);
                        // Each level of the reply is checked, so a reply without a result or
                        // launch image leaves the view as the layout set it. Gson returns null for
                        // an empty body, and the first check covers that.
                        if (entity != null && entity.getResult() != null && entity.getResult().getLaunch_image() != null) {
                            Glide.with(WelcomeActivity.this).load(entity.getResult().getLaunch_image().getSmall())
                                    .centerCrop().into(img_welcome);
                        }
                    }
                });
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
