/*
 * Feeds banner images to Glide: AccountEntity.DataBean items load their banner URL, and any other
 * object goes to Glide's load unchanged.
 */
package com.velroria.ztl.Presenter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velroria.ztl.Model.AccountEntity;
import com.youth.banner.loader.ImageLoader;

public class MyImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(path instanceof AccountEntity.DataBean){
            AccountEntity.DataBean banner = (AccountEntity.DataBean) path;
            // The application context keeps the request from being tied to the calling Activity's
            // lifecycle.
            Glide.with (context.getApplicationContext ()).load(banner.getBannerUrl()) .into(imageView);
        }
        else {
            Glide.with (context.getApplicationContext ()).load(path) .into(imageView);
        }

    }
}
