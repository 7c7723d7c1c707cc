/*
 * Fetches one index's quote info when the view is initialised and fills five TextViews with the
 * traded amount, the amplitude and the rising, unchanged and falling stock counts. getIndexCode is
 * the only thing subclasses change, and it feeds both the request ID and the cache key. Everything
 * after the request happens in the OkGo success callback.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.MarketDetaiEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Second banner page of the Shanghai composite index: amount, amplitude and the counts of rising,
 * unchanged and falling stocks, from the index's quote info.
 */
public class SRightBannerFragment extends BaseFragment {

    TextView text_chengjiaoe;
    TextView text_zhenfu;
    TextView text_zhangjiashu;
    TextView text_pingjiashu;
    TextView text_diejiashu;

    @Override
    protected int getContentId() {
        return R.layout.index_right_banner;
    }

    /**
     * The index shown; SZRightBannerFragment shows the Shenzhen component index instead.
     */
    protected String getIndexCode() {
        return "000001.SH";
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The host is read from SharedUtil on each init and the index code goes into ID, so the
        // Shanghai page requests a path ending in ID=000001.SH&delay=1.
        String url = String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/info?ID=%s&delay=1", getIndexCode());
        // The request is tagged with the fragment so it can be cancelled by tag, and the cache key
        // carries the index code so the Shanghai and Shenzhen pages keep separate cached replies.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("indexright" + getIndexCode())
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the Data part of the parsed reply is read.
                        MarketDetaiEntity.DataBean data = new Gson().fromJson(s, MarketDetaiEntity.class).getData();
                        text_chengjiaoe.setText(MyUtils.getVolUnit(data.getTrdAmt()));
                        // Zf is a fraction: 0.0345 shows as 3.45%.
                        text_zhenfu.setText(MyUtils.getNumberFormat2(data.getZf() * 100) + "%");
                        text_zhangjiashu.setText(MyUtils.getNumberFormat(data.getWins()));
                        // Only the rising and falling counts get a colour: they take whatever
                        // getKlineColor returns for (1, 0) and (-1, 0), and the unchanged count
                        // keeps the layout's colour.
                        text_zhangjiashu.setTextColor(getKlineColor(1, 0));
                        text_pingjiashu.setText(MyUtils.getNumberFormat(data.getDraws()));
                        text_diejiashu.setText(MyUtils.getNumberFormat(data.getLoses()));
                        text_diejiashu.setTextColor(getKlineColor(-1, 0));
                    }
                });
    }
}
