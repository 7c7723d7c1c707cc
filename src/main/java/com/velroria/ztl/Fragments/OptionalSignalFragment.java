/*
 * Shows trading signals for the stocks in the stored user's stock group and lets the period be
 * switched. On init, and again on every start, it fetches the group from get_stock using the id
 * held in SharedUtil. A usable reply sets stocks and triggers a Day signal request through the
 * presenter, which receives the adapter and list. Period changes, group reloads and popup requests
 * arrive as EventBus events. The embedded JSON is parsed once in init and supplies the per-period
 * types and labels used by every request and by the period popup.
 */
package com.velroria.ztl.Fragments;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.AllSignalAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.AddStockEntity;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.JsonTypeEntity;
import com.velroria.ztl.Model.SignalEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalSignalFragment extends BaseFragment implements View.OnClickListener{

    /**
     * OptionalSignalFragment$$ViewBinder writes these package-private fields directly and nulls
     * them on unbind, so they hold views only while bound.
     */
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_signal)
    LinearLayout layout_signal;
    @BindView(R.id.text_signal_line)
    TextView text_signalline;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * This is the list last handed to the adapter by a clearing path, which always replaces it
     * with a new empty list instead of emptying the old one.
     */
    private List<SignalEntity.DataBean> data;
    private AllSignalAdapter optionalAdapter;
    /**
     * Assigned in init only after the first group request has started. The get_stock callback, the
     * event handler and onClick all call through it.
     */
    private MainPresenter mainPresenter;
    /**
     * Parsed once in init from the embedded JSON and null before that. Each getType lookup in the
     * callback and the event handler relies on init having run.
     */
    private JsonTypeEntity jsonTypeEntity;
    /**
     * This holds the stock ids from the latest get_stock reply that was not rejected and not
     * empty. It is null until such a reply arrives, is reset to null by a rejected or empty
     * reply, and later period changes reuse it.
     */
    private String stocks;
    @Override
    protected int getContentId() {
        return R.layout.fragment_optionalsignal;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        optionalAdapter = new AllSignalAdapter(getActivity());
        recyclerView.setAdapter(optionalAdapter);
        // The isRegistered guard keeps a repeated init from registering twice; EventBus throws
        // when a subscriber is registered again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        String id = SharedUtil.getString("id");
        // The id is formatted into the query before it is checked. The request is sent only when
        // SharedUtil returned a non-null id.
        String url = String.format(SharedUtil.getString("host") + "/oxapi2/user/get_stock?_id=%s&_name=default0", id);
        if (id != null) {
            // The reply is handled later, and the callback uses mainPresenter and jsonTypeEntity,
            // which are assigned further down in this method.
            getUserCode(url);
        }
        mainPresenter = new MainPresenterCompl(getContext());
        // Signal types available per period, plus the period labels
        String data = "{\n" +
                "  \"1Min\":[\n" +
                "    {\"type\":\"HJFS\",\"name\":\"火箭发射\",\"x\":true},\n" +
                "    {\"type\":\"KSFT\",\"name\":\"快速反弹\",\"x\":true},\n" +
                "    {\"type\":\"GTTS\",\"name\":\"高台跳水\",\"x\":true},\n" +
                "    {\"type\":\"JSXD\",\"name\":\"加速下跌\",\"x\":true},\n" +
                "    {\"type\":\"DBMR\",\"name\":\"大笔买入\",\"x\":true},\n" +
                "    {\"type\":\"DBMC\",\"name\":\"大笔卖出\",\"x\":true},\n" +
                "    {\"type\":\"FZTB\",\"name\":\"封涨停板\",\"x\":true},\n" +
                "    {\"type\":\"FDTB\",\"name\":\"封跌停板\",\"x\":true},\n" +
                "    {\"type\":\"DKZT\",\"name\":\"打开涨停\",\"x\":true},\n" +
                "    {\"type\":\"DKDT\",\"name\":\"打开跌停\",\"x\":true},\n" +
                "    {\"type\":\"DMRP\",\"name\":\"有大买盘\"},\n" +
                "    {\"type\":\"DMCP\",\"name\":\"有大卖盘\"},\n" +
                "    {\"type\":\"JGMR\",\"name\":\"机构买单\"},\n" +
                "    {\"type\":\"JGMC\",\"name\":\"机构卖单\"},\n" +
                "    {\"type\":\"JGCH\",\"name\":\"机构吃货\"},\n" +
                "    {\"type\":\"JGTH\",\"name\":\"机构吐货\"},\n" +
                "    {\"type\":\"MRCD\",\"name\":\"买入撤单\"},\n" +
                "    {\"type\":\"MCCD\",\"name\":\"卖出撤单\"},\n" +
                "    {\"type\":\"MRXD\",\"name\":\"买入新单\"},\n" +
                "    {\"type\":\"MCXD\",\"name\":\"卖出新单\"}\n" +
                "  ],\n" +
                "  \"5Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"15Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"30Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"60Min\":[\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true}\n" +
                "  ],\n" +
                "  \"Day\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "  \"Week\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "  \"Month\":[\n" +
                "    {\"type\":\"JLCH\",\"name\":\"蛟龙出海\",\"x\":true},\n" +
                "    {\"type\":\"KDJ\",\"name\":\"KDJ\",\"x\":true},\n" +
                "    {\"type\":\"MACD\",\"name\":\"MACD\",\"x\":true},\n" +
                "    {\"type\":\"DMI\",\"name\":\"DMI\",\"x\":true},\n" +
                "    {\"type\":\"CCI\",\"name\":\"CCI\",\"x\":true},\n" +
                "    {\"type\":\"TRIX\",\"name\":\"TRIX\",\"x\":true},\n" +
                "    {\"type\":\"DMA\",\"name\":\"DMA\",\"x\":true},\n" +
                "    {\"type\":\"BOLL\",\"name\":\"BOLL\",\"x\":true},\n" +
                "    {\"type\":\"RSI\",\"name\":\"RSI\",\"x\":true},\n" +
                "    {\"type\":\"WR\",\"name\":\"W%R\",\"x\":true},\n" +
                "    {\"type\":\"ROC\",\"name\":\"ROC\",\"x\":true},\n" +
                "    {\"type\":\"NewHighLow\",\"name\":\"新高新低\",\"x\":true},\n" +
                "    {\"type\":\"DTZD\",\"name\":\"断头铡刀\"},\n" +
                "    {\"type\":\"MStar\",\"name\":\"早晨之星\"},\n" +
                "    {\"type\":\"EStar\",\"name\":\"黄昏之星\"},\n" +
                "    {\"type\":\"EngulfBe\",\"name\":\"破脚穿头阴包阳\"},\n" +
                "    {\"type\":\"EngulfBu\",\"name\":\"破脚穿头阳包阴\"},\n" +
                "    {\"type\":\"HaramiBe\",\"name\":\"熊势身怀六甲\"},\n" +
                "    {\"type\":\"HaramiBu\",\"name\":\"牛势身怀六甲\"},\n" +
                "    {\"type\":\"Crows3\",\"name\":\"三只乌鸦\"},\n" +
                "    {\"type\":\"WKnight3\",\"name\":\"红三兵\"}\n" +
                "  ],\n" +
                "    \"Desc\":[\n" +
                "      {\"type\":\"1Min\",\"name\":\"1分钟\"},\n" +
                "      {\"type\":\"5Min\",\"name\":\"5分钟\"},\n" +
                "      {\"type\":\"15Min\",\"name\":\"15分钟\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30分钟\"},\n" +
                "      {\"type\":\"60Min\",\"name\":\"60分钟\"},\n" +
                "      {\"type\":\"Day\",\"name\":\"日   K\"},\n" +
                "      {\"type\":\"Week\",\"name\":\"周   K\"},\n" +
                "      {\"type\":\"Month\",\"name\":\"月   K\"}\n" +
                "    ],\n" +
                "    \"SignalDesc\":[\n" +
                "      {\"type\":\"Signals_1Min\",\"name\":\"1分钟\"},\n" +
                "      {\"type\":\"Signals_5Min\",\"name\":\"5分钟\"},\n" +
                "      {\"type\":\"Signals_15Min?type=KDJ\",\"name\":\"15分钟\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30分钟\"},\n" +
                "      {\"type\":\"Signals_60Min\",\"name\":\"60分钟\"},\n" +
                "      {\"type\":\"Signals_Day?type=KDJ\",\"name\":\"日   K\"},\n" +
                "      {\"type\":\"Signals_Week\",\"name\":\"周   K\"},\n" +
                "      {\"type\":\"Signals_Month?type=WKnight3\",\"name\":\"月   K\"}\n" +
                "    ],\n" +
                "    \"OrderDesc\":[\n" +
                "      {\"type\":\"1Min\",\"name\":\"Signals_1Min\"},\n" +
                "      {\"type\":\"5Min\",\"name\":\"Signals_5Min\"},\n" +
                "      {\"type\":\"15Min\",\"name\":\"Signals_15Min?type=KDJ\"},\n" +
                "      {\"type\":\"30Min\",\"name\":\"30Min\"},\n" +
                "      {\"type\":\"60Min\",\"name\":\"Signals_60Min\"},\n" +
                "      {\"type\":\"Day\",\"name\":\"Signals_Day?type=KDJ\"},\n" +
                "      {\"type\":\"Week\",\"name\":\"Signals_Week\"},\n" +
                "      {\"type\":\"Month\",\"name\":\"Signals_Month?type=WKnight3\"}\n" +
                "    ]\n" +
                "\n" +
                "}\n";
        // Gson maps the JSON into JsonTypeEntity. Its period keys run from 1Min to Month, and each
        // holds a list of signal entries. For example, Day holds 21 entries, 12 with x set to
        // true, while 1Min holds 20, half of them with x. Desc gives the eight period labels.
        jsonTypeEntity = new Gson().fromJson(data,JsonTypeEntity.class);
        // layout_signal is the only view given this listener, so onClick only needs to handle its
        // id.
        layout_signal.setOnClickListener(this);
    }
    /**
     * Fetches the group for the id in url. On a usable reply it keeps the first group's stock ids
     * in stocks and requests Day signals for them. The request is tagged with this fragment and
     * cached under the fixed key userid in OkGo's DEFAULT cache mode.
     */
    private void getUserCode(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("userid")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AddStockEntity stockEntity = new Gson().fromJson(s, AddStockEntity.class);
                        // A "Reject" reply clears both stocks and the list.
                        if (stockEntity.getMsgType().equals("Reject")) {
                            stocks = null;
                            data = new ArrayList<>();
                            optionalAdapter.setDatas(data);
                            return;
                        }
                        // With no group, nothing is requested and stocks and the list are cleared.
                        if(stockEntity.getData().size()==0){
                            stocks = null;
                            data = new ArrayList<>();
                            optionalAdapter.setDatas(data);
                            return;
                        }
                        // Only the first group's stock ids are used; any further groups in the
                        // reply are ignored.
                        stocks = stockEntity.getData().get(0).get_stocks();
                        // The four %s placeholders stay unfilled here. In order they take the page
                        // number, stock ids, period and types, and the presenter call receives the
                        // template as it is.
                        String url = SharedUtil.getString("host") + "/oxapi2/quote/signals?pages=30&pageno=%s&IDs=%s&period=%s&types=%s&app_name=ztlApps";
                        // The period is fixed to Day, the same period whose label onStart writes,
                        // so every group fetch comes back to the daily list.
                        mainPresenter.doGetOptionalSignal(getActivity(),optionalAdapter,recyclerView,url,stocks,"Day",jsonTypeEntity.getType("Day"));

                    }
                });
    }
    /**
     * EventBus calls this on the main thread, so it can touch the adapter and views directly. The
     * three keys are tested separately, but each event can match at most one branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData){
        String key = eventData.getKey();
        // This event carries a period key as its data, for example 15Min. The key selects that
        // period's types from jsonTypeEntity and is passed on as the period.
        if(key.equals("signaleselftype")){
            // The cast requires the sender of this key to put a String in the event data.
            String period = (String) eventData.getData();
            String type = jsonTypeEntity.getType(period);
            String url = SharedUtil.getString("host") + "/oxapi2/quote/signals?pages=30&pageno=%s&IDs=%s&period=%s&types=%s&app_name=ztlApps";
            String id = SharedUtil.getString("id");
            // A request is sent only with a stored id and loaded stock ids; otherwise the list is
            // cleared.
            if(!"".equals(id) && stocks != null){
                // This reuses the stocks from the last usable get_stock reply, so changing the
                // period sends no new group request.
                mainPresenter.doGetOptionalSignal(getActivity(),optionalAdapter,recyclerView,url,stocks,period,type);
            }else{
                data = new ArrayList<>();
                optionalAdapter.setDatas(data);
            }
        }

        // This schedules a fresh group fetch 100 ms later. The id and host are read when the
        // Runnable runs, so values stored after the event are picked up.
        if(key.equals("usercode")){
            // The no-argument Handler binds to the current thread's looper, which is the main one
            // here, because this method runs in MAIN mode.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String id = SharedUtil.getString("id");
                    String url = String.format(SharedUtil.getString("host") + "/oxapi2/user/get_stock?_id=%s&_name=default0", id);
                    getUserCode(url);
                }
            },100);
        }
        if (key.equals("optionalsignal")){
            // The sender supplies the TextView passed to the popup here, in place of the
            // text_signalline that onClick uses.
            TextView textView = (TextView) eventData.getData();
            // This opens the same signalperiod popup as onClick, anchored on layout and built from
            // the same jsonTypeEntity.
            mainPresenter.doShowPopupwindowOptional(getActivity(),"signalperiod",layout,jsonTypeEntity,textView);
        }
    }

    @Override
    public void onClick(View v) {

        // Only R.id.layout_signal does anything; any other id falls through to the empty default.
        switch (v.getId()) {
            case R.id.layout_signal:
                // The popup gets this fragment's own label, text_signalline, together with the
                // period data in jsonTypeEntity.
                mainPresenter.doShowPopupwindowOptional(getActivity(),"signalperiod",layout,jsonTypeEntity,text_signalline);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration made in init, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the label to the daily period, the same period the get_stock callback
        // requests, so the label and the list start out matching.
        text_signalline.setText("日 K");
        String id = SharedUtil.getString("id");
        String url = String.format(SharedUtil.getString("host") + "/oxapi2/user/get_stock?_id=%s&_name=default0", id);
        // This test differs from init's: a request is sent whenever the id is not the empty
        // string.
        if (!"".equals(id)) {
            getUserCode(url);
        } else if ("".equals(id)) {
            data = new ArrayList<>();
            optionalAdapter.setDatas(data);
        }
    }
}
