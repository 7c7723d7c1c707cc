/*
 * Lists the brokers passed in the "LIST" extra and opens the chosen broker's page in
 * WebTecentActivity. The "action" extra both titles the screen and picks the mode: "交易" selects
 * trade mode, and any other value selects account opening. Each row click passes either the trade
 * URL or the open URL, depending on that mode, as the "url" extra.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Adapter.AccountAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Model.AccountEntity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WebTecentActivity;

import java.util.ArrayList;

public class OpenAccountActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    RecyclerView recyclerView;
    TextView tvTitle;
    private AccountAdapter accountAdapter;

    private int mActionType = 0; // 0开户 1交易
    private ArrayList<AccountEntity.DataBean> brokers;


    @Override
    protected int getContentId() {
        return R.layout.activity_openaccount;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        // getParcelableArrayListExtra needs the list stored as parcelables under "LIST". This list
        // is what the adapter is given to display.
        brokers = intent.getParcelableArrayListExtra("LIST");
        tvTitle.setText(action);
        // Only the exact text "交易" switches to trade mode. Otherwise the field keeps its default
        // of 0.
        if(action.equals("交易")){
            mActionType = 1;
        }
        AccountEntity.DataBean dataBean1 = new AccountEntity.DataBean();
        AccountEntity.DataBean dataBean2 = new AccountEntity.DataBean();
        AccountEntity.DataBean dataBean3 = new AccountEntity.DataBean();
        AccountEntity.DataBean dataBean4 = new AccountEntity.DataBean();

        dataBean1.setName("券商A测试");
        dataBean1.setOpenUrl("https://broker-a.example:19999/p/link000201000004");
        dataBean2.setName("webRtc测试");
        dataBean2.setOpenUrl("https://www.qcloudtrtc.com/webrtc-samples/abilitytest/index.html");
        dataBean4.setName("x5内核版本");
        dataBean4.setOpenUrl("http://debugtbs.qq.com/");

        dataBean3.setName("券商B测试");
        dataBean3.setOpenUrl(" https://broker-b.example/wskh/index.html?appKey=YOUR_APP_KEY&app_version=V1.0.0&hide_head=0&special_sdk=h5");

        img_back.setOnClickListener(this);
        accountAdapter = new AccountAdapter(this);
        // The LinearLayoutManager stacks the rows vertically, one under another.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(accountAdapter);
        accountAdapter.setDatas(brokers);
        accountAdapter.setDoSetClickListener(new AccountAdapter.doSetClickListener() {
            @Override
            public void doSetSuccessClick(AccountEntity.DataBean dataBean) {
                String url = "";
                if (mActionType == 0) {
                    url = dataBean.getOpenUrl();
                } else {
                    url = dataBean.getTradeUrl();
                }
                Intent intent = new Intent(OpenAccountActivity.this, WebTecentActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so back is the only case handled.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
