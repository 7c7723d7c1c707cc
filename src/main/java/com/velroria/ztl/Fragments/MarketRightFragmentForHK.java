/*
 * Fills a Hong Kong market-detail panel from "marketdetaildata" events. init registers the
 * fragment with the default EventBus. Each such event is delivered on the main thread, cast to a
 * DataBean and formatted into the bound TextViews. Nothing here filters events by security, so
 * every event with this key updates the panel. onDestroy unregisters the fragment from the bus.
 */
package com.velroria.ztl.Fragments;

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

import butterknife.BindView;

public class MarketRightFragmentForHK extends BaseFragment{

    @BindView(R.id.text_liangbi)
    TextView text_liangbi;
    @BindView(R.id.text_meishou)
    TextView text_meishou;
    @BindView(R.id.text_zhenfu)
    TextView text_zhenfu;
    @BindView(R.id.text_huanshoulv)
    TextView text_huanshoulv;
    @BindView(R.id.text_52zhougao)
    TextView text_52zhougao;
    @BindView(R.id.text_52zhoudi)
    TextView text_52zhoudi;
    @BindView(R.id.text_shijinglv)
    TextView text_shijinglv;
    @BindView(R.id.text_p_share)
    TextView text_p_share;
    @BindView(R.id.text_zf)
    TextView text_zf;
    @Override
    protected void init(View view) {
        super.init(view);
        // A second register of the same subscriber throws in EventBus, so the check keeps a
        // repeated init on this instance from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected int getContentId() {
        return R.layout.market_right_bannert_hk;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data) {
        if(data.getKey().equals("marketdetaildata")){
            NewMarketDetaiEntity.DataBean dataBean=(NewMarketDetaiEntity.DataBean)data.getData();
            dataBean.getPrevClsPx();
            String minUnit="--";
            // Lot size is shown with plain string concatenation, not a formatter; zero shows
            // minUnit.
            text_meishou.setText(dataBean.getLotSize()==0f?minUnit:""+dataBean.getLotSize());//每手
            text_zhenfu.setText(dataBean.getZf()==0f?minUnit:MyUtils.getNumberFormat2(dataBean.getZf()*100)+"%");//振幅
            //换手率=成交量/流通股数*100
            float liutong=dataBean.getP_share();
            float cjl=dataBean.getTrdVol();
            // A zero float share count yields 0 instead of dividing, and the zero check below then
            // shows "--". For example, 2,000,000 traded over 100,000,000 float shares gives 2.0.
            float huanshoulv=liutong==0 ? 0:(cjl/liutong*100);
            if(dataBean.getAvgPxPrcsn()==10){
                text_huanshoulv.setText(huanshoulv==0f?minUnit:MyUtils.getNumberFormat2(huanshoulv)+"%");//换手率
            }else{
                text_huanshoulv.setText(huanshoulv==0f?minUnit:MyUtils.getNumberFormat3(huanshoulv)+"%");
            }
            // The 52-week high and low are concatenated as raw floats, so they show whatever
            // Float.toString produces.
            text_52zhougao.setText(dataBean.getHigh_52week()==0f?minUnit:""+dataBean.getHigh_52week());//52周高
            text_52zhoudi.setText(dataBean.getLow_52week()==0f?minUnit:""+dataBean.getLow_52week());//52周低
            text_shijinglv.setText(dataBean.getPb()==0f?minUnit:MyUtils.getNumberFormat2(dataBean.getPb()));//市净率
            text_liangbi.setText(dataBean.getLb()==0f?minUnit:""+MyUtils.getNumberFormat2(dataBean.getLb()));//量比
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
