/*
 * Banner page that loads one index's quote with OkGo and fills six text fields. init builds the
 * quote URL from the saved host and getIndexCode, which is the one hook a subclass overrides to
 * show another index. The cache key includes that code, so each index caches its own reply. On
 * success the reply is parsed with Gson, and change and percent change are derived against the
 * previous close. Each value field is then coloured by its direction.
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
 * First banner page of the Shanghai composite index: name, last value, change, percent change,
 * high and low, from the index's quote info.
 */
public class SLeftBannerFragment extends BaseFragment {

    /**
     * Filled by ID through SLeftBannerFragment$$ViewBinder.
     */
    TextView text_name;
    TextView text_lastPx;
    TextView text_up;
    TextView text_uppercent;
    TextView text_zuigao;
    TextView text_zuidi;

    @Override
    protected int getContentId() {
        return R.layout.index_left_banner;
    }

    /**
     * The index shown; SZLeftBannerFragment shows the Shenzhen component index instead.
     */
    protected String getIndexCode() {
        return "000001.SH";
    }

    @Override
    protected void init(View view) {
        super.init(view);
        String url = String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/quote/info?ID=%s&delay=1", getIndexCode());
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("indexleft" + getIndexCode())
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MarketDetaiEntity.DataBean data = new Gson().fromJson(s, MarketDetaiEntity.class).getData();
                        float prevClsPx = data.getPrevClsPx();
                        // Change against the previous close, e.g. a last value of 3050 and a
                        // previous close of 3000 give 50.
                        float up = data.getLastPx() - prevClsPx;
                        // Rising draws in red and falling in green, against the previous close.
                        int color = getKlineColor(data.getLastPx(), prevClsPx);
                        text_name.setText(data.getDesc());
                        text_lastPx.setText(MyUtils.getNumberFormat2(data.getLastPx()));
                        text_up.setText(MyUtils.getNumberFormat2(up));
                        // From the same numbers, 50 / 3000 * 100 gives 1.666…, which is then
                        // formatted by getNumberFormat2 before the % is added.
                        text_uppercent.setText(MyUtils.getNumberFormat2(up / prevClsPx * 100) + "%");
                        text_lastPx.setTextColor(color);
                        text_up.setTextColor(color);
                        text_uppercent.setTextColor(color);
                        text_zuigao.setText(MyUtils.getNumberFormat2(data.getHighPx()));
                        // High and low are each compared with the previous close on their own,
                        // since either can lie on either side of it.
                        text_zuigao.setTextColor(getKlineColor(data.getHighPx(), prevClsPx));
                        text_zuidi.setText(MyUtils.getNumberFormat2(data.getLowPx()));
                        text_zuidi.setTextColor(getKlineColor(data.getLowPx(), prevClsPx));
                    }
                });
    }
}
