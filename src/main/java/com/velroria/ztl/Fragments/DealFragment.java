/*
 * Shows a broker banner plus open-account and trade rows. init wires the listeners and fetches the
 * broker list once from the stored host. The callback sorts the entries into three lists by which
 * URL each carries, then starts the banner on bannerList. The row and banner click handlers read
 * these shared lists, so before the response arrives they see empty lists.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.AccountEntity;
import com.velroria.ztl.Presenter.MyImageLoader;
import com.velroria.ztl.View.DealActivity;
import com.velroria.ztl.View.OpenAccountActivity;
import com.velroria.ztl.page.R;
import com.velroria.ztl.page.WebTecentActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DealFragment extends BaseFragment implements View.OnClickListener, OnBannerListener {
    private MyImageLoader mMyImageLoader;
    /**
     * Package-private so DealFragment$$ViewBinder can assign and clear these three views.
     */
    LinearLayout layout_open;
    LinearLayout layout_deal;
    Banner mBanner;
    private ArrayList<AccountEntity.DataBean> bannerList = new ArrayList<>();
    private ArrayList<AccountEntity.DataBean> openList = new ArrayList<>();
    private ArrayList<AccountEntity.DataBean> tradeList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.frgment_deal;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mMyImageLoader = new MyImageLoader();
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setIndicatorGravity(7);
        // 设置点击监听
        mBanner.setOnBannerListener(this);
        layout_open.setOnClickListener(this);
        layout_deal.setOnClickListener(this);

        // The response is cached under the key "account", and tag(this) marks the request with
        // this fragment for OkGo's tag-based cancelling.
        final GetRequest getRequest = OkGo.get(SharedUtil.getString("host") + "/oxapi2/others/access_broker?isAll=true");
        getRequest.tag(this)
                .cacheKey("account")
                .cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                AccountEntity accountEntity = gson.fromJson(s, AccountEntity.class);
                List<AccountEntity.DataBean> data = accountEntity.getData();
                // The lists are cleared before refilling, so a repeated callback does not
                // duplicate entries.
                bannerList.clear();
                openList.clear();
                tradeList.clear();
                // One entry can join several lists. For example, an entry with bannerUrl and
                // openUrl but no tradeUrl goes into bannerList and openList only.
                for (AccountEntity.DataBean dataBean : data) {
                    if (dataBean.getBannerUrl()!=null)
                        bannerList.add(dataBean);
                    if (dataBean.getOpenUrl()!=null)
                        openList.add(dataBean);
                    if (dataBean.getTradeUrl()!=null)
                        tradeList.add(dataBean);
                }
                // The banner gets bannerList itself, so banner positions match bannerList indexes,
                // which OnBannerClick relies on.
                mBanner.setImages(bannerList).start();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_open_account:
                Intent intent = new Intent(getContext(), OpenAccountActivity.class);
                intent.putExtra("action", "开户");
                // Both rows pass their list under the key "LIST", and putParcelableArrayListExtra
                // requires DataBean to be Parcelable.
                intent.putParcelableArrayListExtra("LIST", openList);
                startActivity(intent);
                break;
            case R.id.layout_deal:
                Intent intent1 = new Intent(getContext(), DealActivity.class);
                intent1.putParcelableArrayListExtra("LIST", tradeList);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A banner entry without openUrl ignores the click. Otherwise the entry's openUrl, not its
        // bannerUrl, is opened in WebTecentActivity.
        AccountEntity.DataBean dataBean = bannerList.get(position);
        if (dataBean.getOpenUrl() == null)
            return;
        Intent intent = new Intent(getActivity(), WebTecentActivity.class);
        intent.putExtra("url", dataBean.getOpenUrl());
        startActivity(intent);
    }

}
