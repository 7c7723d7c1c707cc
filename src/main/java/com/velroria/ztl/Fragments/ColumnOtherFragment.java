/*
 * Offers three tiles that open web pages through MainPresenter, one address built on a fixed base
 * and two on the host stored in SharedUtil. onClick first reads the current time and the stored
 * host and builds an encoded user string with getUser, then formats the address for the tapped
 * tile. The price alert tile checks the stored logged-in flag first and opens LoginActivity
 * instead when it is false.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.LoginActivity;
import com.velroria.ztl.page.R;

import java.net.URLEncoder;

public class ColumnOtherFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout laout_bible;
    LinearLayout layout_sms;
    LinearLayout layout_pledge;
    private MainPresenter mainPresenter;


    @Override
    protected int getContentId() {
        return R.layout.item_columnother_layout;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        mainPresenter = new MainPresenterCompl(getContext());

        laout_bible.setOnClickListener(this);
        layout_sms.setOnClickListener(this);
        layout_pledge.setOnClickListener(this);
    }


    /**
     * Reads id, nickname and phone from SharedUtil, puts them with a fixed skin value into a
     * JSON-shaped string, encodes it through MyUtils.getBase64 and then URL-encodes the result so
     * it can be placed in the info query parameter.
     */
    private String getUser() {

        String id = SharedUtil.getString("id");
        String nickname = SharedUtil.getString("nickname");
        String phone = SharedUtil.getString("phone");

        String sb = "{\"user_name\":\"" + nickname + "\"," +
                "\"user_id\":\"" + id + "\"," +
                "\"phone\":\"" + phone + "\"," +
                "\"skin\":\"white\"}";

        String info = MyUtils.getBase64(sb);
        //编码
        String user = URLEncoder.encode(info);

        return user;
    }


    @Override
    public void onClick(View v) {
        // Time, host and user are computed on every click, even for tiles that do not use all of
        // them.
        long now_time = MyUtils.getNowTime();
        String host = SharedUtil.getString("host");

        String user = getUser();
        String url;
        switch (v.getId()) {
            case R.id.layout_bible://财经风语
                // The two placeholders take the encoded user string and the time from MyUtils, in
                // that order.
                String httpsUrl = "https://h5.quotes.example/wind-blowing/#/?info=%s&time=%s";
                url = String.format(httpsUrl, user, now_time);
                mainPresenter.doGetShowWebview(getContext(), url, null);
                break;
            case R.id.layout_sms://到价提醒
                // With the flag false the login screen opens and no alert page is requested.
                if (!SharedUtil.getBoolean("logined")) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Unlike the other tiles, this one passes a title string as the third argument
                    // to doGetShowWebview.
                    String httpUrl = host + "/stockwarning/#/?info=%s&time=%s&headFlag=0";
                    String url_sms = String.format(httpUrl, user, now_time);
                    mainPresenter.doGetShowWebview(getContext(), url_sms, "到价提醒");
                }
                break;
            case R.id.layout_pledge://股票质押
                // Needs no user data; only the stored host and a fixed path are joined.
                String url2 = host + "/stockpledge/#/";
                mainPresenter.doGetShowWebview(getContext(), url2, null);
                break;
        }
    }
}
