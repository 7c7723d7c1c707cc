/*
 * Shows a ranking of stocks as two side-by-side ListViews filled from the same row lists, with
 * header taps to sort and a load-more at the bottom. init reads the intent extras, sends the first
 * request and wires the listeners. getData fetches page 1 for a ranking key and direction and
 * replaces the rows; addData fetches the next page with the last key and direction and appends.
 * Five header click handlers share the flag fields: layout_zxj reorders the loaded rows locally,
 * and the other four reload from the server. Requests are asynchronous, so the response callbacks,
 * not the callers, update stockData, stayStockData and the adapters.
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

public class MarketDFMoreActivity extends BaseActivity implements View.OnClickListener {

    TextView text_title;
    RelativeLayout layout_progress;//进度条
    LinearLayout layout_content;//内容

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
    /**
     * Found in init with findViewById rather than by the generated binder.
     */
    private SyncHorizontalScrollView titleHorsv;
    private SyncHorizontalScrollView contentHorsv;
    ProgressBar progressBar;
    ListView left_container_listview;
    ListView right_container_listview;
    private MarketLeftAdapter indexLetAdapter;
    private MarketRightAdapter indexRightAdapter;

    /**
     * stockData holds only the rows of the most recently received page. stayStockData holds every
     * row loaded since the last full reload, as a new list on every response.
     */
    private List<StockEntity.DataBean> stockData,stayStockData;
    /**
     * The ranking key from the launch intent, used only for the first request.
     */
    private String type;
    /**
     * The key and direction of the most recent getData call, which addData reuses so that later
     * pages continue the same ranking. getData sets them before its response arrives, so they
     * describe the last request sent, not the last one answered.
     */
    private String sortType;
    /**
     * Starts at 1, matching the direction of init's first request.
     */
    private int sortParam = 1;
    /**
     * Each flag is 0 or 1. At 0, the next tap on that header sorts with the up icon; at 1, it
     * sorts the other way with the down icon. A tap on any header resets the other four flags to
     * 0.
     */
    private int flagZxj = 0;//当前价
    private int flagZdf = 0;//涨跌幅
    private int flagZd = 0;
    private int flagZf = 0;
    private int flagJe = 0;

    /**
     * Page number sent with each request. addData raises it before requesting, so the first
     * load-more asks for page 2; getData resets it to 1.
     */
    private int count = 1;//第几页

    /**
     * Reads the title and ranking type from the extras "markettitle" and "markettype". type itself
     * is never changed afterwards.
     */
    @Override
    protected void init() {
        super.init();
        Intent intent = getIntent();
        String title = intent.getStringExtra("markettitle");
        type = intent.getStringExtra("markettype");
        // When offline, the request below still goes out. The only change is a toast and hiding
        // progressBar after two seconds.
        if (!Network.isNetworkAvailable(this)) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 2000);
            Toast.makeText(this, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        }
        // Starts the first load with the intent's key and direction 1, which also sets sortType
        // and sortParam for later pages.
        getData(type,1);

        titleHorsv = (SyncHorizontalScrollView) this.findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) this.findViewById(R.id.content_horsv);
        // Each scroll view is handed the other through setScrollView, so the header row and the
        // content are paired in both directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        // Every handler below gives the left and right adapters the same list, which keeps row
        // positions aligned across the two ListViews.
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

        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row at the tapped position supplies its ID and Desc, which go to
                // MyUtils.startMarketActivity; the right list does the same.
                StockEntity.DataBean leftObject = (StockEntity.DataBean) ((MarketLeftAdapter) (parent.getAdapter())).getItem(position);
                String code = leftObject.getID();
                String name = leftObject.getDesc();
                MyUtils.startMarketActivity(MarketDFMoreActivity.this,code,name);
            }
        });

        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StockEntity.DataBean rightObject = (StockEntity.DataBean) ((MarketRightAdapter) (parent.getAdapter())).getItem(position);
                String code = rightObject.getID();
                String name = rightObject.getDesc();
                MyUtils.startMarketActivity(MarketDFMoreActivity.this,code,name);
            }
        });

        // Load the next page when touched while scrolled to the bottom
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Worked example: a child 3000 px tall inside a 1000 px scroll view gives a
                // distance of 2000. Only a scrollY of exactly 2000 counts as the bottom; one pixel
                // short does not trigger a load.
                int distance = scrollView.getChildAt(0).getHeight()
                        - scrollView.getHeight();
                int longDistance = scrollView.getScrollY();
                // This fires when a touch ends while at the bottom, so one gesture requests one
                // page.
                if (distance == longDistance && event.getAction() == MotionEvent.ACTION_UP) {
                    // Asks for the type and sort of the last server request, so appended rows
                    // match the shown order.
                    addData(sortType,sortParam);
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
                return false;
            }
        });
    }

    /**
     * Requests the page after the last one asked for, using param1 as the ranking key in the path,
     * param2 as sort, and 60 rows per page under the "host" base from SharedUtil. For example,
     * after getData("zdf",-1) a load-more sends .../ranking/zdf?sort=-1&page=2&count=60. It leaves
     * sortType and sortParam unchanged, and count stays raised even if the response carries no
     * data.
     */
    private void addData(String param1,int param2){
        // Raised before sending, so two quick load-mores ask for consecutive pages without waiting
        // for the first answer.
        count = count + 1;
        OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/ranking/%s?sort=%d&page=%d&count=60", param1, param2, count))
                .tag(this)
                .cacheKey("more")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // If the body does not parse as JSON for StockEntity, Gson throws inside
                        // this callback.
                        StockEntity stockEntity = gson.fromJson(s, StockEntity.class);
                        stockData = stockEntity.getData();
                        // If no earlier response has set stayStockData, an empty list is started.
                        // In either case a new list is made, so any list obtained from the old
                        // reference keeps its contents.
                        stayStockData = stayStockData == null ? new ArrayList<StockEntity.DataBean>() : new ArrayList<>(stayStockData);
                        if (stockData != null) {
                            // Both adapters hold the same list, so one append shows the page in both.
                            indexLetAdapter.addDatas(stockData);
                            indexRightAdapter.notifyDataSetChanged();
                            // After this, stayStockData holds every page so far, for example 120
                            // rows after the second 60-row page. It is what the local layout_zxj
                            // sort reorders.
                            stayStockData.addAll(stockData);
                        }
                    }
                });
    }

    /**
     * Reloads from page 1 for key param1 and direction param2, and remembers both for addData. The
     * response replaces the rows in both adapters and restarts stayStockData with only this page,
     * so rows paged in earlier are dropped. For example, getData("lb",1) requests
     * .../ranking/lb?sort=1&page=1&count=60.
     */
    private void getData(String param1,int param2) {
        count = 1;
        sortType = param1;
        sortParam = param2;
        OkGo.get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/ranking/%s?sort=%d&page=%d&count=60", param1, param2, count))
                .tag(this)
                .cacheKey("more")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        StockEntity stockEntity = gson.fromJson(s,StockEntity.class);
                        stockData = stockEntity.getData();
                        stayStockData = new ArrayList<>();
                        if (stockData != null) {
                            indexLetAdapter.setDatas(stockData);
                            indexRightAdapter.setDatas(stockData);
                            stayStockData.addAll(stockData);
                            // The loading layout gives way to the content only when a data list
                            // arrived. A response without one leaves the progress layout showing.
                            layout_progress.setVisibility(View.GONE);
                            layout_content.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_marketmore;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // This column sorts locally and sends no request. It reorders all rows loaded so
            // far, kept in stayStockData.
            case R.id.layout_zxj:
                switch (flagZxj){
                    case 0:
                        img_zxj.setImageResource(R.mipmap.stock_up);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        // State 0 sorts with getHeighToLowData and state 1 with getPastToNowData,
                        // both over stayStockData. Neither sends a request or changes sortType,
                        // sortParam or count, so a later load-more still asks the server for the
                        // previous ranking.
                        List<StockEntity.DataBean> heighToLowData = OrderOptionalData.getHeighToLowData(stayStockData);
                        indexLetAdapter.setDatas(heighToLowData);
                        indexRightAdapter.setDatas(heighToLowData);
                        flagZxj = 1;
                        break;
                    case 1:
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
                        List<StockEntity.DataBean> pastToNowData = OrderOptionalData.getPastToNowData(stayStockData);
                        indexLetAdapter.setDatas(pastToNowData);
                        indexRightAdapter.setDatas(pastToNowData);
                        break;
                }
                break;
            case R.id.layout_zdf:
                // This pattern is shared by the four server-sorted headers. State 0 sends
                // direction 1 with the up icon, state 1 sends -1 with the down icon, and both
                // reset the other columns' icons to stock_san and their flags to 0.
                switch (flagZdf){
                    case 0:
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
                        // Sends "zdf" but does not change type; load-more follows the last
                        // request's key and sort.
                        getData("zdf",1);
                        break;
                    case 1:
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
                        getData("zdf",-1);
                        break;
                }
                break;
            // This header sends the key "hsl" in both directions.
            case R.id.layout_zd:
                switch (flagZd){
                    case 0:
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
                        getData("hsl",1);
                        break;
                    case 1:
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
                        getData("hsl",-1);
                        break;
                }
                break;
            // This header sends the key "lb"; the key "zf" belongs to the layout_je header below.
            case R.id.layout_zf:
                switch (flagZf){
                    case 0:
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
                        getData("lb",1);
                        break;
                    case 1:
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
                        getData("lb",-1);
                        break;
                }
                break;
            // Sends the key "zf", so each tap reloads that ranking from page 1 in the chosen
            // direction.
            case R.id.layout_je:
                switch (flagJe){
                    case 0:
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
                        getData("zf",1);
                        break;
                    case 1:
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
                        getData("zf",-1);
                        break;
                }
                break;
        }
    }

}
