/*
 * Shows a form with email, password and code fields, a clean icon and submit and send-code
 * buttons, and hands all of these views to the presenter's doFindActivity. That only happens when
 * the network is available at init. Offline, the screen shows a long no-network toast instead, and
 * the back image closes the screen.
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

public class FindPassActivity extends BaseActivity implements View.OnClickListener{

    private MainPresenter mainPresenter;

    @BindView(R.id.edit_email) EditText edit_email;
    @BindView(R.id.edit_password) EditText edit_pass;
    @BindView(R.id.edit_code) EditText edit_code;

    @BindView(R.id.btn_submit) Button btn_submit;
    @BindView(R.id.btn_sendcode) Button btn_sencode;

    @BindView(R.id.back) ImageView img_back;
    @BindView(R.id.img_clean) ImageView img_clean;

    @Override
    protected void init() {
        super.init();
        mainPresenter = new MainPresenterCompl(this);
        img_back.setOnClickListener(this);

        //判断网络连接
        boolean networkAvailable = Network.isNetworkAvailable(this);
        // The network is checked once, during init, so if the app reconnects later the form views
        // are still never passed to doFindActivity while this screen lives.
        if (!networkAvailable) {
            Toast.makeText(FindPassActivity.this, "当前没有网络，请连接网络。",Toast.LENGTH_LONG).show();
        }else{
            mainPresenter.doFindActivity(FindPassActivity.this,edit_email,edit_pass,edit_code,btn_submit,btn_sencode,img_clean);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_findpass;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only img_back is registered with this listener, so R.id.back is the only id handled, and
        // it finishes the activity.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }

    }
}
