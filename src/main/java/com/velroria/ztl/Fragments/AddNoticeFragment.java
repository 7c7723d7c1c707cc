/*
 * Shows one stock's description, last price and percentage change, loaded over HTTP when the
 * fragment initialises, above four check boxes that act as a single choice. The stock code comes
 * from the "stockcode" argument and the server from the stored "host" setting.
 * AddNoticeFragment$$ViewBinder fills in the view fields.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.TradingEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class AddNoticeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set by AddNoticeFragment$$ViewBinder, and null again after it unbinds.
     */
    TextView text_desc;
    TextView text_lastPx;
    TextView text_range;
    CheckBox checkBox_1;
    CheckBox checkBox_2;
    CheckBox checkBox_3;
    CheckBox checkBox_4;

    private String code;

    @Override
    protected void init(View view) {
        super.init(view);
        if(getArguments()!=null){
            code = getArguments().getString("stockcode");
        }

        // The code fills the %s of the quote request, so code "X" gives
        // "/oxapi2/quote/v2/quote/list?IDs=X&delay=1" after the host. The request is tagged with
        // this fragment and cached under the key "add".
        OkGo.get(String.format(SharedUtil.getString("host")+"/oxapi2/quote/v2/quote/list?IDs="+"%s&delay=1",code))
                .tag(this)
                .cacheKey("add")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TradingEntity tradingEntity = new Gson().fromJson(s, TradingEntity.class);
                        // Only the first quote in the response is read. A last price of 10.5 and a
                        // previous close of 10 give a change of 5, shown through getNumberFormat2
                        // with "%" added.
                        float lastPx = tradingEntity.getData().get(0).getLastPx();
                        float prevClsPx = tradingEntity.getData().get(0).getPrevClsPx();
                        float value2 = (lastPx - prevClsPx)/prevClsPx*100;
                        text_desc.setText(tradingEntity.getData().get(0).getDesc());
                        text_lastPx.setText(MyUtils.getNumberFormat2(lastPx));
                        text_range.setText(MyUtils.getNumberFormat2(value2)+"%");
                    }
                });

        checkBox_1.setOnCheckedChangeListener(this);
        checkBox_2.setOnCheckedChangeListener(this);
        checkBox_3.setOnCheckedChangeListener(this);
        checkBox_4.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other three, while unchecking a box changes nothing else.
        // The listener calls caused by those setChecked(false) calls therefore end at once, and no
        // loop arises. All four boxes can still end up unchecked.
        switch (buttonView.getId()){
            case R.id.check_1:
                if(isChecked){
                    checkBox_2.setChecked(false);
                    checkBox_3.setChecked(false);
                    checkBox_4.setChecked(false);
                }
                break;
            case R.id.check_2:
                if(isChecked){
                    checkBox_1.setChecked(false);
                    checkBox_3.setChecked(false);
                    checkBox_4.setChecked(false);
                }
                break;
            case R.id.check_3:
                if(isChecked){
                    checkBox_1.setChecked(false);
                    checkBox_2.setChecked(false);
                    checkBox_4.setChecked(false);
                }
                break;
            case R.id.check_4:
                if(isChecked){
                    checkBox_1.setChecked(false);
                    checkBox_2.setChecked(false);
                    checkBox_3.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        // The layout whose ids the view binder looks up.
        return R.layout.fragment_addnotice;
    }
}
