/*
 * Shows five sell and five buy price levels for one stock, each with a price and a volume,
 * coloured against the previous close. init reads the "stockcode" argument, builds a quote URL
 * from the stored host and fetches it once. Later snapshots arrive as "marketdetaildata" events,
 * which are relayed through mhandler. Both paths end in updateUi, which writes each level through
 * setPrice and formatVol. EventBus registration in init is paired with unregistration in
 * onDestroyView, so events are delivered only between those two points.
 */
package com.velroria.ztl.Fragments;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.NewMarketDetaiEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FiveRangeFragment extends BaseFragment {
    private MainPresenter mainPresenter;
    /**
     * Filled in init with the red and then the green colour resource ids, in that order.
     */
    private List<Integer> colors;
    /**
     * Stock id taken from the "stockcode" argument; it becomes the ID parameter of the quote
     * request.
     */
    private String code;
    @BindView(R.id.text_price5)
    TextView sell_price5;
    @BindView(R.id.text_price4)
    TextView sell_price4;
    @BindView(R.id.text_price3)
    TextView sell_price3;
    @BindView(R.id.text_price2)
    TextView sell_price2;
    @BindView(R.id.text_price1)
    TextView sell_price1;
    @BindView(R.id.text_value5)
    TextView sell_value5;
    @BindView(R.id.text_value4)
    TextView sell_value4;
    @BindView(R.id.text_value3)
    TextView sell_value3;
    @BindView(R.id.text_value2)
    TextView sell_value2;
    @BindView(R.id.text_value1)
    TextView sell_value1;
    @BindView(R.id.textbuy_price5)
    TextView buy_price5;
    @BindView(R.id.textbuy_price4)
    TextView buy_price4;
    @BindView(R.id.textbuy_price3)
    TextView buy_price3;
    @BindView(R.id.textbuy_price2)
    TextView buy_price2;
    @BindView(R.id.textbuy_price1)
    TextView buy_price1;
    @BindView(R.id.textbuy_value5)
    TextView buy_value5;
    @BindView(R.id.textbuy_value4)
    TextView buy_value4;
    @BindView(R.id.textbuy_value3)
    TextView buy_value3;
    @BindView(R.id.textbuy_value2)
    TextView buy_value2;
    @BindView(R.id.textbuy_value1)
    TextView buy_value1;


    @Override
    protected int getContentId() {
        return R.layout.fragment_fiverange;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void init(View contentview) {
        super.init(contentview);
        EventBus.getDefault().register(this);
        colors = new ArrayList<>();
        colors.add(R.color.KlineRed);
        colors.add(R.color.KlineGreen);
        mainPresenter = new MainPresenterCompl(getContext());
        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
            String baseurl = SharedUtil.getString("host");
            // The two %s slots are filled in order with the stock code and the value of
            // MyUtils.getNowTime, so each request URL differs by its time parameter.
            String urlformat = baseurl + "/oxapi2/quote/v2/quote/info?ID=%s&grade=5&time=%s&delay=1";
            long nowtime = MyUtils.getNowTime();
            String url = String.format(urlformat, code, nowtime);
            // A null code skips the fetch, although String.format has already written the text
            // "null" into the URL.
            if (code != null) {
                getData(url);
            }
        }
    }


    /**
     * The Handler is built with no Looper argument, so it binds to the thread that constructs the
     * fragment, and handleMessage runs updateUi on that thread. A message whose obj is null is
     * dropped.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            NewMarketDetaiEntity.DataBean dataBean = (NewMarketDetaiEntity.DataBean) msg.obj;
            if (dataBean != null) {
                updateUi(dataBean);
            }
        }
    };

    /**
     * Runs on the main thread for every EventData posted on the default bus. Only the
     * "marketdetaildata" key is used, and its payload must be a NewMarketDetaiEntity.DataBean, or
     * the cast in mhandler throws. Other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("marketdetaildata")) {
            Message message = new Message();
            message.obj = eventData.getData();
            // Posting the message instead of calling updateUi directly defers the redraw to a
            // later turn of the handler's message loop.
            mhandler.sendMessage(message);
        }
    }

    private void getData(String url) {
        // The request is tagged with this fragment and cached under the fixed key "five" using
        // OkGo's DEFAULT cache mode. The response body is parsed with Gson, and a missing data
        // block leaves the views as they are.
        OkGo.get(url)
                .tag(this)
                .cacheKey("five")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        NewMarketDetaiEntity newMarketDetaiEntity = new Gson().fromJson(response, NewMarketDetaiEntity.class);
                        NewMarketDetaiEntity.DataBean data = newMarketDetaiEntity.getData();
                        if (data != null) {
                            updateUi(data);
                        }
                    }
                });
    }

    private void updateUi(NewMarketDetaiEntity.DataBean data) {
        List<NewMarketDetaiEntity.BuyAndSellBean> sell5 = data.getSell5();
        double prevClsPx = data.getPrevClsPx();
        if (sell5 != null && sell5.size() != 0) {
            // Index i picks the level: entry 0 is level 1 and entry 4 is level 5. With three
            // entries only levels 1 to 3 are rewritten, and levels 4 and 5 keep their earlier
            // text. Entries past index 4 match no case and are skipped.
            for (int i = 0; i < sell5.size(); i++) {
                switch (i) {
                    case 4:
                        setPrice(sell_price5, prevClsPx, sell5, 4);
                        sell_value5.setText(formatVol(sell5.get(4).getVol()));
                        break;
                    case 3:
                        setPrice(sell_price4, prevClsPx, sell5, 3);
                        sell_value4.setText(formatVol(sell5.get(3).getVol()));
                        break;
                    case 2:
                        setPrice(sell_price3, prevClsPx, sell5, 2);
                        sell_value3.setText(formatVol(sell5.get(2).getVol()));
                        break;
                    case 1:
                        setPrice(sell_price2, prevClsPx, sell5, 1);
                        sell_value2.setText(formatVol(sell5.get(1).getVol()));
                        break;
                    case 0:
                        setPrice(sell_price1, prevClsPx, sell5, 0);
                        sell_value1.setText(formatVol(sell5.get(0).getVol()));
                        break;
                }
            }
        }
        // The buy list is handled the same way and uses the same prevClsPx baseline, whether or
        // not the sell list was empty.
        List<NewMarketDetaiEntity.BuyAndSellBean> buys5 = data.getBuys5();
        if (buys5 != null && buys5.size() != 0) {
            for (int i = 0; i < buys5.size(); i++) {
                switch (i) {
                    case 4:
                        setPrice(buy_price5, prevClsPx, buys5, 4);
                        buy_value5.setText(formatVol(buys5.get(4).getVol()));
                        break;
                    case 3:
                        setPrice(buy_price4, prevClsPx, buys5, 3);
                        buy_value4.setText(formatVol(buys5.get(3).getVol()));
                        break;
                    case 2:
                        setPrice(buy_price3, prevClsPx, buys5, 2);
                        buy_value3.setText(formatVol(buys5.get(2).getVol()));
                        break;
                    case 1:
                        setPrice(buy_price2, prevClsPx, buys5, 1);
                        buy_value2.setText(formatVol(buys5.get(1).getVol()));
                        break;
                    case 0:
                        setPrice(buy_price1, prevClsPx, buys5, 0);
                        buy_value1.setText(formatVol(buys5.get(0).getVol()));
                        break;
                }
            }
        }
    }

    /**
     * Zero shows "--", and values up to 99999 are printed as plain digits, so 12345 gives "12345".
     * Anything larger, such as 100000, is handed to MyUtils.getFiveVolUnit for formatting.
     */
    private String formatVol(int vol) {
        if (vol == 0) {
            return "--";
        }
        if (vol <= 99999) {
            return vol + "";
        } else {
            return MyUtils.getFiveVolUnit(vol);
        }
    }

    /**
     * Writes the price at position with three decimals, so 10.5 becomes "10.500" and 0 becomes
     * "--". The text is red above prevClsPx, gray when equal to it and green below it.
     */
    private void setPrice(TextView textView, double prevClsPx, List<NewMarketDetaiEntity.BuyAndSellBean> list, int position) {
        double price = list.get(position).getPrice();
        textView.setText(price != 0 ? String.format("%.3f", price) : "--");
        // getResources needs the fragment attached to an activity. When it is detached, the text
        // is still set but the colour is left unchanged.
        if (isAdded()) {
            if (price > prevClsPx) {
                textView.setTextColor(getResources().getColor(R.color.KlineRed));
            } else if (price == prevClsPx) {
                textView.setTextColor(Color.GRAY);
            } else if (price < prevClsPx) {
                textView.setTextColor(getResources().getColor(R.color.KlineGreen));
            }
        }
    }
}
