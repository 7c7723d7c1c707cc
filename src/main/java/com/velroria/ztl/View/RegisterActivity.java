/*
 * Registration screen: getContentId names its layout, and init creates a MainPresenterCompl and
 * passes it the email, password and code fields, both buttons and the clear icon bound by
 * ButterKnife.
 */
package com.velroria.ztl.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{

    private MainPresenter mainPresenter;

    @BindView(R.id.back)
    ImageView img_back;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_password)
    EditText edit_pass;
    @BindView(R.id.img_clean)
    ImageView img_clean;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_sendcode)
    Button btn_sencode;

    @Override
    protected int getContentId() {
        return R.layout.activity_register;
    }


    @Override
    protected void init() {
        super.init();
        mainPresenter=new MainPresenterCompl(this);
        img_back.setOnClickListener(this);
        // With no network, doRegisterActivity is skipped and only a long toast is shown, so the
        // presenter never receives the form views.
        if (!Network.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        }else {
            mainPresenter.doRegisterActivity(this,edit_email,edit_pass,edit_code,btn_submit,btn_sencode,img_clean);
        }
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any other id falls through
        // without effect.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
