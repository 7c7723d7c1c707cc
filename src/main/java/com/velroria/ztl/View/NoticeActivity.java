/*
 * Hosts the price alert screen for one stock. The stock code arrives as the "stockcode" extra and
 * is handed to each fragment shown in R.id.main_zbj. The radio group switches between the
 * add-alert and my-alerts fragments, building a new fragment on every switch. Tapping the phone
 * text opens a dialog where a logged-in user enters a mobile number. A valid number is sent to the
 * host's user_mobile endpoint, and the reply code is shown as a toast.
 */
package com.velroria.ztl.View;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.IsPhoneOrMail;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.AddNoticeFragment;
import com.velroria.ztl.Fragments.MyAddNoticeFragment;
import com.velroria.ztl.Model.TipEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class NoticeActivity extends BaseActivity implements View.OnClickListener{
    ImageView img_back;
    TextView text_phone;
    RadioGroup radioGroup;

    private MainPresenter mainPresenter;

    @Override
    protected int getContentId() {
        return R.layout.activity_notice;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        // Declared final so the radio listener below can pass the same code to every new fragment.
        final String code = intent.getStringExtra("stockcode");
        intent.getStringExtra("stockname");
        mainPresenter = new MainPresenterCompl(this);
        img_back.setOnClickListener(this);
        text_phone.setOnClickListener(this);
        // Shows the add-alert fragment at once, so the container is not empty before any radio is
        // checked.
        showFragment(R.id.main_zbj, new AddNoticeFragment(), "stockcode", code);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_add:
                        showFragment(R.id.main_zbj, new AddNoticeFragment(), "stockcode", code);
                        break;//添加到价提醒
                    case R.id.rg_addmy:
                        showFragment(R.id.main_zbj, new MyAddNoticeFragment(), "stockcode", code);
                        break;//我的到价提醒
                    default:
                        break;
                }
            }
        });
        // Clicking the first radio checks it, which fires the listener above if it was not already
        // checked.
        radioGroup.getChildAt(0).performClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_phone:
                // The dialog and its views are built fresh on each tap, so nothing typed survives
                // closing it.
                final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
                LayoutInflater inflater = LayoutInflater.from(this);
                View view1 = inflater.inflate(R.layout.dialog_notice_layout, null);
                final EditText editText = (EditText) view1.findViewById(R.id.edit_phone);
                ImageView img_close = (ImageView) view1.findViewById(R.id.back);
                Button sendcode = (Button) view1.findViewById(R.id.btn_sendcode);
                sendcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty stored id is taken as logged in. Otherwise only a toast is
                        // shown and no request is made.
                        if(!"".equals(SharedUtil.getString("id"))){
                            mainPresenter.doLoginAuto("");
                            Editable editable = editText.getText();
                            // IsPhoneOrMail.checkMobile decides what counts as a valid number.
                            // Only then is the request sent; otherwise a toast asks for a correct
                            // one.
                            if (IsPhoneOrMail.checkMobile(editable.toString())) {
                                // 绑定手机号
                                OkGo.get(String.format(SharedUtil.getString("host")+"/oxapi/user/user_mobile?mobile=%s", editable))
                                        .tag(this)
                                        .connTimeOut(1000000)
                                        .cacheKey("phone")
                                        .headers("Connection", "keep-alive")
                                        .params("param1", "paramValue1")
                                        .cacheMode(CacheMode.DEFAULT)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // Parses the body into TipEntity and shows a toast
                                                // for codes "0", "100" and "1021". Any other code
                                                // shows nothing, and the dialog stays open in every
                                                // case.
                                                Gson gson = new Gson();
                                                TipEntity tipEntity = gson.fromJson(s, TipEntity.class);
                                                // This local code is the server reply and shadows
                                                // the stock code captured in init.
                                                String code = tipEntity.getCode();
                                                switch (code) {
                                                    case "0":
                                                        showToast("绑定成功");
                                                        break;
                                                    case "100":
                                                        showToast("登录超时");
                                                        break;
                                                    case "1021":
                                                        showToast("绑定失败");
                                                        break;
                                                }
                                            }
                                        });
                            } else {
                                Toast.makeText(NoticeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(NoticeActivity.this,"请登录后操作",Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close icon dismisses the dialog; the send button never does.
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view1);
                dialog.show();
                break;
        }
    }

    /**
     * Shows a short toast on this activity, used for the server reply codes.
     */
    private void showToast(String s){
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }
    /**
     * 初始化ViewPager
     */
    private void initMarketViewPager(ViewPager viewPager) {
        // Builds a pager adapter with the same two fragments and titles as the radio tabs. No
        // stock code is passed to the fragments here.
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AddNoticeFragment(), "添加到价提醒");
        adapter.addFragment(new MyAddNoticeFragment(), "我的到价提醒");
        viewPager.setAdapter(adapter);
    }
}
