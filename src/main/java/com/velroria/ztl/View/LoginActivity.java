/*
 * Login screen. With a network available, it hands the email and password fields, the login button
 * and the clear icon to the presenter, which runs the sign-in; without one it only shows a toast.
 * It also offers WeChat sign-in, allowed only once the agreement box is checked. It opens the
 * password-recovery and registration screens for a result that refills the credentials, and it
 * shows an agreement line whose two bracketed titles open web pages.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.dialog.NoUnderlineSpan;
import com.velroria.ztl.dialog.SpanTextView;
import com.velroria.ztl.page.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_back;
    EditText edit_email;
    EditText edit_pass;
    Button btn_login;
    ImageView img_clean;
    TextView text_find;
    TextView text_register;
    ImageView img_wechat;
    CheckBox agreeBox;
    TextView agreeText;
    private MainPresenter mainPresenter;
    private IWXAPI api;

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        super.init();
        // The same app id string is registered again just before the auth request is sent in
        // onClick.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        mainPresenter = new MainPresenterCompl(this);
        img_back.setOnClickListener(this);
        // Without a network the presenter never receives the inputs, so this screen gets no login
        // handling from it for its whole lifetime, even if the network comes back later.
        if (!Network.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        } else {
            // Tags the button with the checkbox's id before the presenter receives it.
            btn_login.setTag(R.id.agree_box);
            mainPresenter.doLoginActivity(this, edit_email, edit_pass, btn_login, img_clean);

        }
        text_find.setOnClickListener(this);
        text_register.setOnClickListener(this);
        img_wechat.setOnClickListener(this);
        agreeText.setText(getClickableSpan());
        // A transparent highlight hides the selection tint on tap, and LinkMovementMethod sends
        // touches to the spans so they can respond.
        agreeText.setHighlightColor(getResources().getColor(R.color.transparent));
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_wechat:
                // Three checks run in order: agreement, WeChat installed, API supported. The first
                // one that fails shows its toast and returns, and this screen stays open.
                if (!agreeBox.isChecked()) {
                    Toast.makeText(this, "请先阅读隐私政策并同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!api.isWXAppSupportAPI()) {
                    Toast.makeText(this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
                    return;
                }
                api.registerApp("WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "stock_wxlogin";
                // The activity closes right after sending, so the authorization result is not
                // handled here.
                api.sendReq(req);
                finish();
                break;
            case R.id.text_findpass:
                startActivityForResult(new Intent(this, FindPassActivity.class), Api.FIND);
                break;
            case R.id.text_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), Api.REGISTERCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result paths fill the fields from the "email" and "pass" extras; data must be
        // non-null when these codes match, or getStringExtra throws.
        if (requestCode == Api.FIND && resultCode == Api.FINDBACK) {
            String email = data.getStringExtra("email");
            String pass = data.getStringExtra("pass");
            edit_email.setText(email);
            edit_pass.setText(pass);
        } else if (requestCode == Api.REGISTERCODE && resultCode == Api.REGISTERCODERESULT) {
            String email = data.getStringExtra("email");
            String pass = data.getStringExtra("pass");
            edit_email.setText(email);
            edit_pass.setText(pass);
        }
    }

    private SpannableString getClickableSpan() {
        // Span offsets count characters in this text: 10–16 covers the first bracketed title
        // including 《 and 》, and 17–25 covers the second, ending at the text's length of 25.
        SpannableString spanableInfo = new SpannableString("我已阅读并同意涨停乐《隐私政策》与《用户许可协议》");
        Intent userIntent = new Intent(LoginActivity.this, OtherWebPageActivity.class);
        userIntent.putExtra("url", "https://api.example/people_right/");
        userIntent.putExtra("show_title", true);
        userIntent.putExtra("bar_title", "用户许可协议");
        spanableInfo.setSpan(new SpanTextView(userIntent), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new NoUnderlineSpan(), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Intent intent = new Intent(LoginActivity.this, OtherWebPageActivity.class);
        intent.putExtra("url", "https://api.example/privacy_policy/");
        intent.putExtra("show_title", true);
        intent.putExtra("bar_title", "隐私政策");
        // Red text and no underline apply only to the second title; this one gets no colour span
        // and keeps the view's text colour.
        spanableInfo.setSpan(new SpanTextView(intent), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new NoUnderlineSpan(), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
