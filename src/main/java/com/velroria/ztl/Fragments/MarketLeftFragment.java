/*
 * Shows a quote summary panel for one stock, filled from market detail events rather than from its
 * own requests. init registers the fragment on the default EventBus and onDestroy unregisters it.
 * Between those calls, matching EventData posts arrive at getEventData on the main thread. setCode
 * must be called with the stock's ID before data arrives. Only events whose bean ID equals that
 * code update the views, and while code is null, ID.equals(null) is false, so every event is
 * dropped.
 */
package com.velroria.ztl.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketLeftFragment extends BaseFragment {

    TextView text_inner;
    TextView text_outer;
    TextView text_zhangting;
    TextView text_zuidi;
    TextView text_dieting;
    TextView text_chengjiaoe;
    TextView text_zhongshizhi;
    TextView text_zuigao;
    TextView text_liutongzhi;

    private static final String TAG = MarketLeftFragment.class.getSimpleName();

    private String code;

    @Override
    protected int getContentId() {
        return R.layout.market_left_bannert;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        EventBus.getDefault().register(this);
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData entity) {

        // Other keys on the bus are ignored. For this key the payload is cast to
        // NewMarketDetaiEntity.DataBean, so any other payload type under the same key would throw
        // ClassCastException.
        if (entity.getKey().equals("marketdetaildata")) {

            NewMarketDetaiEntity.DataBean entity1 = (NewMarketDetaiEntity.DataBean) entity.getData();
            Log.d(TAG, "getEventData: "+this.code+"  "+entity1.getID()+"   "+entity1.getLastPx());
            // Only show data for the stock this fragment was set up with
            if (!entity1.getID().equals(this.code))
                return;

            // The previous close is the reference that getKlineColor compares the low and high
            // prices against below.
            float  dcDiff=  entity1.getPrevClsPx();
            // Throughout this method, a value of exactly 0 is treated as absent and shown as "--"
            // instead of being formatted.
            text_inner.setText((entity1.getInner() == 0 ? "--" : MyUtils.getVolUnit(entity1.getInner())));

            text_outer.setText((entity1.getOuter()== 0 ? "--" : MyUtils.getVolUnit(entity1.getOuter())));
            // Outer and inner get fixed comparisons, 1 against 0 and -1 against 0, so their colors
            // never depend on the price.
            text_outer.setTextColor(getKlineColor(1, 0));
            text_inner.setTextColor(getKlineColor(-1, 0));
            String limitup;
            if (entity1.getLmtUp() == 0)
                limitup = "--";
            else
                limitup = MyUtils.getNumberFormat2(entity1.getLmtUp());
            text_zhangting.setText("" + limitup);
            // The two limit fields always use the KlineRed and KlineGreen resources, whatever
            // their values.
            text_zhangting.setTextColor( getResources().getColor(R.color.KlineRed));
            String limitdown;
            if (entity1.getLmtDown() == 0)
                limitdown = "--";
            else
                limitdown = MyUtils.getNumberFormat2(entity1.getLmtDown());
            text_dieting.setText("" + limitdown);
            text_dieting.setTextColor(getResources().getColor(R.color.KlineGreen));
            text_zuidi.setText((entity1.getLowPx()==0?"--":""+MyUtils.getNumberFormat2(entity1.getLowPx())));
            text_zuidi.setTextColor(getKlineColor(entity1.getLowPx(), dcDiff));
            text_zuigao.setText((entity1.getHighPx()==0?"--":""+MyUtils.getNumberFormat2(entity1.getHighPx())));
            text_zuigao.setTextColor(getKlineColor(entity1.getHighPx(), dcDiff));

            String cjale="--";
            float cjeValue=entity1.getTrdAmt();
            if(cjeValue!=0){
                cjale= MyUtils.getVolUnit(cjeValue);
            }
            text_chengjiaoe.setText(cjale);
            float lastPrice=entity1.getLastPx();
            // Both market values are a share count times the last price. For example, 2,000,000
            // shares at 12.5 gives 25,000,000, which getVolUnit then formats. If either factor is
            // 0 the product is 0 and the field shows "--".
            float zhongshizhi=entity1.getShare()*lastPrice;
            String zszZhi="--";
            if(zhongshizhi!=0){
                zszZhi=MyUtils.getVolUnit(zhongshizhi);
            }
            text_zhongshizhi.setText(zszZhi);
            float liutongshizhi=entity1.getP_share()*lastPrice;
            String liutongzhi="--";
            if(liutongshizhi != 0){
                 liutongzhi=MyUtils.getVolUnit(liutongshizhi);
            }
            text_liutongzhi.setText(liutongzhi);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
