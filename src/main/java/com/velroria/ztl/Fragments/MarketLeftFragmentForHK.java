/*
 * Fills a second summary panel layout from market detail events. onCreateView binds the views
 * through ButterKnife. init joins the default EventBus and onDestroy leaves it. getEventData
 * rewrites the text on the main thread for every event posted with the "marketdetaildata" key,
 * whichever stock the bean belongs to. A value of exactly 0 is shown as "--" in every field.
 */
package com.velroria.ztl.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketLeftFragmentForHK extends BaseFragment {

TextView text_zuigao;
TextView text_zuidi;
TextView text_zhongshizhi;
TextView text_weibi;
TextView text_weicha;
TextView text_zongguben;
TextView text_shiyingjing;
TextView text_shiyingdong;
TextView text_liutonggu;

    @Override
    protected int getContentId() {
        return R.layout.market_left_bannert_hk;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData entity) {

        // Other keys are skipped. For this key the payload must be a
        // NewMarketDetaiEntity.DataBean, or the cast throws.
        if (entity.getKey().equals("marketdetaildata")) {

            NewMarketDetaiEntity.DataBean entity1 = (NewMarketDetaiEntity.DataBean) entity.getData();

            text_zuidi.setText((entity1.getLowPx()==0?"--":""+MyUtils.getNumberFormat2(entity1.getLowPx())));
            text_zuigao.setText((entity1.getHighPx()==0?"--":""+MyUtils.getNumberFormat2(entity1.getHighPx())));

            float lastPrice=entity1.getLastPx();
            // Total value is the share count times the last price. For example, 1,000,000 at 8
            // gives 8,000,000 for getVolUnit, and a zero in either factor shows "--".
            float zhongshizhi=entity1.getShare()*lastPrice;
            String zszZhi="--";
            if(zhongshizhi!=0){
                zszZhi=MyUtils.getVolUnit(zhongshizhi);
            }
            text_zhongshizhi.setText(zszZhi);
            // wb is scaled by 100 before formatting. For example, 0.125 becomes 12.5 for
            // getNumberFormat2, and a percent sign is then appended.
            text_weibi.setText((entity1.getWb()==0?"--":MyUtils.getNumberFormat2(entity1.getWb()*100)+"%"));
            // wc is not formatted: the float is concatenated as is, so 0.5 shows as "0.5".
            text_weicha.setText((entity1.getWc()==0?"--":""+entity1.getWc()));
            // The share counts here go to getVolUnit directly, without being multiplied by a
            // price.
            text_zongguben.setText((entity1.getShare()==0?"--":MyUtils.getVolUnit(entity1.getShare())));
            text_shiyingjing.setText((entity1.getS_pe()==0?"--":MyUtils.getNumberFormat2(entity1.getS_pe())));
            text_shiyingdong.setText((entity1.getD_pe()==0?"--":MyUtils.getNumberFormat2(entity1.getD_pe())));
            text_liutonggu.setText((entity1.getP_share()==0?"--":MyUtils.getVolUnit(entity1.getP_share())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Fills the TextView fields from the inflated view through the generated binder.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
