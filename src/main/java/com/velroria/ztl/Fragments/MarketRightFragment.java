/*
 * Shows a panel of valuation and trading figures for one security. init registers the fragment
 * with the default EventBus. Each "marketdetaildata" event then arrives on the main thread and is
 * checked against the code given through setCode. Matching data is formatted into the seven bound
 * TextViews, and onDestroy unregisters. Until setCode is called, code is null and the ID
 * comparison is false, so every event is skipped.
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

public class MarketRightFragment extends BaseFragment{

    @BindView(R.id.text_shiyingdong)
    TextView text_shiyingdong;
    @BindView(R.id.text_shiyingjing)
    TextView text_shiyingjing;
    @BindView(R.id.text_zongguben)
    TextView text_zhongguben;
    @BindView(R.id.text_liutonggu)
    TextView text_liutonggu;
    @BindView(R.id.text_zhenfu)
    TextView text_zhenfu;
    @BindView(R.id.text_weibi)
    TextView text_weibi;
    @BindView(R.id.text_liangbi)
    TextView text_liangbi;
    private String code;

    @Override
    protected void init(View view) {
        super.init(view);
        // EventBus rejects a second register of the same subscriber, so this check keeps a
        // repeated init on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.market_right_bannert;
    }

    public void setCode(String code) {
        this.code = code;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data) {
        if(data.getKey().equals("marketdetaildata")){
            // The cast assumes every event with this key carries a DataBean; any other payload
            // throws ClassCastException.
            NewMarketDetaiEntity.DataBean dataBean=(NewMarketDetaiEntity.DataBean)data.getData();
            if(!dataBean.getID().equals(code)){
                return;
            }
            // In every field below, a value of exactly zero is shown as "--" instead of a number.
            text_shiyingjing.setText(dataBean.getS_pe()==0f?"--":MyUtils.getNumberFormat2(dataBean.getS_pe()));//市盈静
            text_shiyingdong.setText(dataBean.getD_pe()==0f?"--":MyUtils.getNumberFormat2(dataBean.getD_pe()));//市盈动
            // The ratio is scaled to a percentage before formatting; for example, 0.1234 becomes
            // 12.34 and then gets a "%" suffix.
            text_weibi.setText(dataBean.getWb()==0f?"--":MyUtils.getNumberFormat2(dataBean.getWb()*100)+"%");//委比
            text_liangbi.setText(dataBean.getLb()==0f?"--":""+MyUtils.getNumberFormat2(dataBean.getLb()));//量比
            text_zhenfu.setText(dataBean.getZf()==0f?"--":MyUtils.getNumberFormat2(dataBean.getZf()*100)+"%");//振幅
            // Share counts go through getVolUnit rather than the two-place formatter used for the
            // ratios above.
            text_liutonggu.setText(dataBean.getP_share()==0f?"--":MyUtils.getVolUnit(dataBean.getP_share()));//流通股
            text_zhongguben.setText(dataBean.getShare()==0f?"--":MyUtils.getVolUnit(dataBean.getShare()));//总股本
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in init, so the bus stops holding and calling this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
