/*
 * Shows one market ranking as two side-by-side lists that share the same rows, fetched page by
 * page from a ranking endpoint on the host stored in SharedUtil. init reads the ranking type and
 * title from the launching Intent, requests the first page through getData and wires the header,
 * list and scroll listeners. getData replaces the rows and remembers the ranking and sort, addData
 * appends the next page when the scroll view is released at its bottom, and onClick switches the
 * ranking or sort from the column headers. stockData, stayStockData, count, curType and curFlag
 * are shared between these paths.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.MarketLeftAdapter;
import com.velroria.ztl.Adapter.MarketRightAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.MyMarketView.LoadmoreScrollView;
import com.velroria.ztl.MyMarketView.SyncHorizontalScrollView;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketMoreActivity extends BaseActivity implements View.OnClickListener {
    TextView text_title;
    RelativeLayout layout_progress;
    LinearLayout layout_content;
    ImageView img_back;
    LinearLayout layout_zxj;
    ImageView img_zxj;
    LinearLayout layout_zdf;
    ImageView img_zdf;
    LinearLayout layout_zd;
    ImageView img_zd;
    LinearLayout layout_zf;
    ImageView img_zf;
    LinearLayout layout_je;
    ImageView img_je;
    LoadmoreScrollView scrollView;
    ProgressBar progressBar;
    ListView left_container_listview,right_container_listview;

    private SyncHorizontalScrollView titleHorsv, contentHorsv;
    private MarketLeftAdapter indexLetAdapter;
    private MarketRightAdapter indexRightAdapter;
    private String type;
    /**
     * One toggle per column header: 0 means the next tap on that header asks for sort 1 (for zxj,
     * the getHeighToLowData order), and 1 means it asks for -1 (for zxj, getPastToNowData).
     * Tapping any header resets the other four to 0.
     */
    private int flagZxj = 0, flagZdf = 0,flagZd = 0,flagZf = 0,flagJe = 0;
    /**
     * stockData is the list the adapters and the zxj local sort work from; stayStockData
     * accumulates every row loaded for the current ranking so that pages can be appended.
     */
    private List<StockEntity.DataBean> stayStockData,stockData;
    /**
     * Page number sent with each request. It starts at 1, addData advances it and getData resets
     * it to 1.
     */
    private int count = 1;
    /** Ranking type and sort of the last getData request, used by addData for further pages. */
    private String curType;
    /**
     * Starts at -1, the same sort init requests first, and is overwritten by every getData call.
     */
    private int curFlag = -1;


    @Override
    protected void init() {
        // The view fields used below are the ones MarketMoreActivity$$ViewBinder assigns; they
        // must already be bound here or these calls fail with NullPointerException.
        super.init();
        Intent intent = getIntent();
        type = intent.getStringExtra("markettype");
        String title = intent.getStringExtra("markettitle");
        // Without a network the request below is still sent; the progress bar is only hidden after
        // 2000 ms and the user is told to connect.
        if (!Network.isNetworkAvailable(this)) {  //无网络
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 2000);
            Toast.makeText(MarketMoreActivity.this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        }
        // Loads page 1 of the type from the Intent in sort -1, which also sets curType and curFlag
        // for later paging.
        getData(type,-1);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each horizontal scroll view is given the other, linking the header row with the content
        // rows.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
        indexLetAdapter = new MarketLeftAdapter(this);
        left_container_listview.setAdapter(indexLetAdapter);
        indexRightAdapter = new MarketRightAdapter(this);
        right_container_listview.setAdapter(indexRightAdapter);

        text_title.setText(title);
        img_back.setOnClickListener(this);
        layout_zxj.setOnClickListener(this);
        layout_zdf.setOnClickListener(this);
        layout_zd.setOnClickListener(this);
        layout_zf.setOnClickListener(this);
        layout_je.setOnClickListener(this);

        // Both lists open the same detail screen, passing the tapped row's getID() and getDesc()
        // values to MyUtils.startMarketActivity.
        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketLeftAdapter adapter = (MarketLeftAdapter) parent.getAdapter();
                StockEntity.DataBean item = (StockEntity.DataBean) adapter.getItem(position);
                String price = item.getID();
                String code = item.getDesc();
                MyUtils.startMarketActivity(MarketMoreActivity.this, price, code);
            }
        });
        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MarketRightAdapter adapter = (MarketRightAdapter) parent.getAdapter();
                StockEntity.DataBean item = (StockEntity.DataBean) adapter.getItem(position);
                String price = item.getID();
                String code = item.getDesc();
                MyUtils.startMarketActivity(MarketMoreActivity.this, price, code);
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom test compares exact pixels: with a child 3000 px tall and a 1200 px
                // viewport, only scrollY 1800 triggers loading, and only on ACTION_UP.
                int scrollY = scrollView.getScrollY();
                int height = scrollView.getChildAt(0).getHeight();
                int scrollViewMeasuredHeight = scrollView.getHeight();
                // At the bottom, the next page of the current ranking type is loaded, in its current order.
                if (event.getAction() == MotionEvent.ACTION_UP && scrollY + scrollViewMeasuredHeight == height) addData(curType, curFlag);
                // Returning false leaves the event to the scroll view, so normal scrolling keeps
                // working.
                return false;
            }
        });
    }

    /**
     * Requests the page after the current one; the touch listener passes curType and curFlag, so
     * paging continues whatever getData last loaded.
     */
    private void addData(String mType, int flag) {
        // count is advanced before the request and not rolled back, so a page that fails or comes
        // back empty is skipped on the next call; right after getData has set it to 1, the first
        // call here asks for page 2.
        count = count + 1;
        String url = "/oxapi2/quote/v2/ranking/%s?sort=%d&page=%d&count=60";
        // With host H, mType "zdf", flag 1 and count 2 the URL is
        // H/oxapi2/quote/v2/ranking/zdf?sort=1&page=2&count=60, asking for 60 rows.
        OkGo.get(String.format(SharedUtil.getString("host") + url, mType, flag, count))//
                .tag(this)//
                .cacheKey("more")//
                .cacheMode(CacheMode.DEFAULT)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StockEntity object = new Gson().fromJson(s, StockEntity.class);
                        // stayStockData collects all rows shown in the lists, and stockData is a
                        // copy of it.
                        List<StockEntity.DataBean> page = object.getData();
                        // Nothing is appended when the response has no data or when no first page
                        // has arrived yet to create stayStockData.
                        if (page !=null && stayStockData != null){
                            // Both adapters hold the same list, so one append shows the page in both.
                            indexLetAdapter.addDatas(page);
                            indexRightAdapter.notifyDataSetChanged();
                            stayStockData.addAll(page);
                            stockData = new ArrayList<>(stayStockData);
                        }
                    }
                });
    }

    /**
     * Loads the first page of the ranking for mType sorted by flag (1 or -1) and replaces the rows
     * in both adapters.
     */
    private void getData(String mType, int flag) {
        // Resetting count makes the next bottom scroll ask for page 2 of this new ranking, and
        // curType and curFlag record what addData should continue.
        count = 1;
        curType = mType;
        curFlag = flag;
        String url = "/oxapi2/quote/v2/ranking/%s?sort=%d&page=%d&count=60";
        OkGo.get(String.format(SharedUtil.getString("host") + url, mType, flag, count))//
                .tag(this)//
                .cacheKey("more")//
                .cacheMode(CacheMode.DEFAULT)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        StockEntity object = new Gson().fromJson(s, StockEntity.class);
                        stockData = object.getData();
                        // A fresh stayStockData drops rows collected for the previous ranking; it
                        // is created even when the response has no data, so addData can still
                        // append later.
                        stayStockData = new ArrayList<>();
                        if (stockData!=null){
                            // Both adapters get the same list, keeping the left and right rows
                            // aligned; the content layout is shown only once a page with data has
                            // arrived.
                            indexLetAdapter.setDatas(stockData);
                            indexRightAdapter.setDatas(stockData);
                            stayStockData.addAll(stockData);
                            layout_content.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * Each header tap follows the same toggle: if its flag is 0 it shows stock_up, sets the flag
     * to 1 and uses sort 1; otherwise it shows stock_down, sets the flag to 0 and uses sort -1.
     * The other four icons become stock_san and their flags 0. Two taps on layout_zdf thus call
     * getData("zdf", 1) and then getData("zdf", -1).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The zxj column is ordered locally with OrderOptionalData on the rows already in
            // stockData, with no request, so curType and curFlag keep the last server ranking for
            // paging.
            case R.id.layout_zxj:
                if (flagZxj == 0) {
                    img_zxj.setImageResource(R.mipmap.stock_up);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZdf = 0;
                    flagZd = 0;
                    flagZf = 0;
                    flagJe = 0;
                    List<StockEntity.DataBean> data = OrderOptionalData.getHeighToLowData(stockData);
                    indexLetAdapter.setDatas(data);
                    indexRightAdapter.setDatas(data);
                    flagZxj = 1;
                } else {
                    img_zxj.setImageResource(R.mipmap.stock_down);
                    flagZxj = 0;
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZdf = 0;
                    flagZd = 0;
                    flagZf = 0;
                    flagJe = 0;
                    List<StockEntity.DataBean> data = OrderOptionalData.getPastToNowData(stockData);
                    indexLetAdapter.setDatas(data);
                    indexRightAdapter.setDatas(data);
                }
                break;
            case R.id.layout_zdf:
                if (flagZdf == 0) {
                    img_zdf.setImageResource(R.mipmap.stock_up);
                    flagZdf = 1;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZd = 0;
                    flagZf = 0;
                    flagJe = 0;
                    getData("zdf", 1);
                } else {
                    img_zdf.setImageResource(R.mipmap.stock_down);
                    flagZdf = 0;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZd = 0;
                    flagZf = 0;
                    flagJe = 0;
                    getData("zdf", -1);
                }
                break;
            // The headers map to ranking types as written: layout_zd requests "hsl", layout_zf
            // requests "lb" and layout_je requests "zf".
            case R.id.layout_zd:
                if (flagZd == 0) {
                    img_zd.setImageResource(R.mipmap.stock_up);
                    flagZd = 1;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZf = 0;
                    flagJe = 0;
                    getData("hsl", 1);
                } else {
                    img_zd.setImageResource(R.mipmap.stock_down);
                    flagZd = 0;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZf = 0;
                    flagJe = 0;
                    getData("hsl", -1);
                }
                break;
            case R.id.layout_zf:
                if (flagZf == 0) {
                    img_zf.setImageResource(R.mipmap.stock_up);
                    flagZf = 1;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZd = 0;
                    flagJe = 0;
                    getData("lb", 1);
                } else {
                    img_zf.setImageResource(R.mipmap.stock_down);
                    flagZf = 0;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_je.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZd = 0;
                    flagJe = 0;
                    getData("lb", -1);
                }
                break;
            case R.id.layout_je:
                if (flagJe == 0) {
                    img_je.setImageResource(R.mipmap.stock_up);
                    flagJe = 1;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZd = 0;
                    flagZf = 0;
                    getData("zf", 1);
                } else {
                    img_je.setImageResource(R.mipmap.stock_down);
                    flagJe = 0;
                    img_zxj.setImageResource(R.mipmap.stock_san);
                    img_zdf.setImageResource(R.mipmap.stock_san);
                    img_zd.setImageResource(R.mipmap.stock_san);
                    img_zf.setImageResource(R.mipmap.stock_san);
                    flagZxj = 0;
                    flagZdf = 0;
                    flagZd = 0;
                    flagZf = 0;
                    getData("zf", -1);
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_marketmore;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
