/*
 * Shows the VIP plans, fetches their prices and starts a payment for the plan that is tapped. init
 * strikes through four reference prices, requests the plan list from the stored host and, on
 * success, writes each plan's price after discount into its text view. The fetched list is kept in
 * data. onClick maps each plan button to a list index, which getWechaPay uses to read the plan id,
 * description and amount before passing them to the presenter.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.VipAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.VipEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VipMerchandiseActivity extends BaseActivity implements View.OnClickListener {


    private String pro_id;
    ImageView img_back;
    TextView text_1056;
    TextView text_528;
    TextView text_264;
    TextView text_yuan88;
    TextView text_year;
    TextView text_halfyear;
    TextView text_threemonth;
    TextView text_onemonth;
    TextView text_888;
    TextView text_468;
    TextView text_238;
    TextView text_88;
    private MainPresenter mainPresenter;
    /**
     * Filled only by the request callback in init; indexes 0 to 3 must exist, since both the price
     * labels and getWechaPay read them directly.
     */
    private List<VipEntity.DataBean> data;
    private String sign_in;
    private int total_fees;

    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(VipMerchandiseActivity.this);
        img_back.setOnClickListener(this);
        String host = SharedUtil.getString("host");
        String url = host + "/oxapi2/user/getMerchandise?m_type=vip";
        text_1056.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        text_528.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        text_264.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        text_yuan88.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        new VipAdapter(VipMerchandiseActivity.this);
        // The request is tagged with this activity and cached under the key vip using OkGo's
        // DEFAULT cache mode.
        OkGo.get(url)
                .tag(this)
                .cacheKey("vip")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        VipEntity vipEntity = gson.fromJson(s, VipEntity.class);
                        data = vipEntity.getData();
                        // Each label shows total_fee minus discount; for example, a total_fee of
                        // 100 with a discount of 12 gives 88. Index 0 goes to text_88, 1 to
                        // text_888, 2 to text_468 and 3 to text_238, the same indexes onClick uses
                        // for one month, year, half year and three months.
                        text_88.setText((data.get(0).getTotal_fee() - data.get(0).getDiscount()) + "");
                        text_238.setText((data.get(3).getTotal_fee() - data.get(3).getDiscount()) + "");
                        text_468.setText((data.get(2).getTotal_fee() - data.get(2).getDiscount()) + "");
                        text_888.setText((data.get(1).getTotal_fee() - data.get(1).getDiscount()) + "");
                    }
                });

        text_year.setOnClickListener(this);
        text_halfyear.setOnClickListener(this);
        text_threemonth.setOnClickListener(this);
        text_onemonth.setOnClickListener(this);

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_vipmerchandise;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_year:
                //支付

                getWechaPay(1);
                break;
            case R.id.text_halfyear:
                getWechaPay(2);
                break;
            case R.id.text_threemonth:
                getWechaPay(3);
                break;
            case R.id.text_onemonth:
                //支付
                getWechaPay(0);
                break;
        }
    }

    private void getWechaPay(int position) {
        String pro_id = data.get(position).getPro_id();
        String body = data.get(position).getBody();
        // The amount sent is the discounted price times 100, so a plan with total_fee 100 and
        // discount 12 sends 8800; the field keeps the last value computed.
        total_fees = (data.get(position).getTotal_fee() - data.get(position).getDiscount()) * 100;


        SharedUtil.getString("id");
        String nickname = SharedUtil.getString("nickname");
        SharedUtil.getString("type");
        SharedUtil.getString("pass");
        SharedUtil.getString("host");

        // The screen opens LoginActivity and closes itself only when no nickname is stored and the
        // logined flag is true; in every other case the payment request goes ahead.
        if (TextUtils.isEmpty(nickname)&&SharedUtil.getBoolean("logined")) {
            Intent intent = new Intent(VipMerchandiseActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        mainPresenter.getWechaPay(pro_id, body, total_fees);

    }

}
