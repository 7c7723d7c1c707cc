/*
 * Shows an agreement screen that passes its broker list on. init reads the parcelable list stored
 * under LIST in the launching Intent. The agree button opens OpenAccountActivity with the action
 * extra and the same list, and back closes the screen.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Model.AccountEntity;
import com.velroria.ztl.page.R;

import java.util.ArrayList;

public class DealActivity extends BaseActivity implements View.OnClickListener{
    @Override
    protected int getContentId() {
        return R.layout.activity_deal;
    }

    @BindView(R.id.back)
    ImageView img_back;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    private ArrayList<AccountEntity.DataBean> brokers;

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        // The agree click forwards whatever arrives here unchanged, including null when the extra
        // is absent.
        brokers = intent.getParcelableArrayListExtra("LIST");
        img_back.setOnClickListener(this);
        btn_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_agree:
                Intent intent = new Intent(this,OpenAccountActivity.class);
                intent.putExtra("action", "交易");
                intent.putParcelableArrayListExtra("LIST", brokers);
                startActivity(intent);
                break;
        }
    }
}
