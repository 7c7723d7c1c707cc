/*
 * Shows the phone number stored under "phone" and opens PhoneNumActivity to change it. onResume
 * re-reads the stored number each time the screen comes to the front, so the shown text follows
 * the stored value. onActivityResult copies the number returned by PhoneNumActivity only into the
 * phoneNum field. It matches that result by the request code BIND_SUCCESS.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class PhoneNumShowActivity extends BaseActivity implements View.OnClickListener {
    TextView phone_num_show;
    ImageView back;
    Button btn_phone_change;
    private String phoneNum;
    private MainPresenter mainPresenter;
    /**
     * Used as the request code when starting PhoneNumActivity. It equals the result code 5 that
     * PhoneNumActivity sets on success, but only the request code is compared.
     */
    public static final int BIND_SUCCESS = 5;

    @Override
    protected int getContentId() {
        return R.layout.user_phone_num_show;
    }

    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        back.setOnClickListener(this);
        btn_phone_change.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        phoneNum = SharedUtil.getString("phone");
        phone_num_show.setText("已绑定手机号: " + phoneNum);
    }

    private void doGoBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                doGoBack();
                break;
            case R.id.btn_phone_change:
                Intent intent = new Intent(PhoneNumShowActivity.this,PhoneNumActivity.class);
                startActivityForResult(intent,BIND_SUCCESS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        if(requestCode == BIND_SUCCESS){
            String phone = data.getStringExtra("phone");
            // Rejects a missing extra, the literal text "null" and an empty string, keeping the
            // previous number in each of those cases.
            if(phone != null && !phone.equals("null") && phone.length() != 0){
                phoneNum = phone;
            }
        }
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

}
