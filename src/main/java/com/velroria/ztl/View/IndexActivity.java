/*
 * Shows a market-index screen: two paged banners, each with two fragments and two dot indicators,
 * above a split table of quotes loaded from one HTTP request. The table uses a fixed left ListView
 * and a right ListView whose header and body scroll views are linked. Both lists always get the
 * same list so their rows stay aligned. The response fills stockData and also a copy kept in
 * server order, and the six column headers re-sort that data. Each header cycles through three
 * states held in its own flag, and touching one column resets the other five, so at most one flag
 * is ever non-zero.
 */
package com.velroria.ztl.View;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.IndexLeftAdapter;
import com.velroria.ztl.Adapter.IndexRightAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Fragments.SLeftBannerFragment;
import com.velroria.ztl.Fragments.SRightBannerFragment;
import com.velroria.ztl.Fragments.SZLeftBannerFragment;
import com.velroria.ztl.Fragments.SZRightBannerFragment;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.MyMarketView.SyncHorizontalScrollView;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;//行情

    @BindView(R.id.llLayoutDots)
    LinearLayout mLlLayoutDots;//小圆点

    @BindView(R.id.viewpager2)
    ViewPager viewPager2;//行情

    @BindView(R.id.llLayoutDots2)
    LinearLayout mLlLayoutDots2;//小圆点

    /**
     * One indicator per pager page, filled by initDots. A page's position indexes straight into
     * its list.
     */
    private List<ImageView> dots = new ArrayList<>();
    private List<ImageView> dots2 = new ArrayList<>();

    /**
     * Starts at 0, which matches the dot that initDots selects first. Only the matching page
     * listener changes it.
     */
    private int currPageIndex;//记录当前页对应角标
    private int currPageIndex2;//记录当前页对应角标

    /**
     * initDots builds a fresh params object on every call, so both indicator rows get the same
     * settings.
     */
    private LinearLayout.LayoutParams mDotParams;
    private LinearLayout.LayoutParams mDotParams2;

    @BindView(R.id.layout_zxj)
    LinearLayout layout_zxj;
    @BindView(R.id.img_zxj)
    ImageView img_zxj;

    @BindView(R.id.layout_zdf)
    LinearLayout layout_zdf;
    @BindView(R.id.img_zdf)
    ImageView img_zdf;

    @BindView(R.id.layout_zd)
    LinearLayout layout_zd;
    @BindView(R.id.img_zd)
    ImageView img_zd;


    @BindView(R.id.layout_zf)
    LinearLayout layout_zf;
    @BindView(R.id.img_zf)
    ImageView img_zf;

    @BindView(R.id.layout_je)
    LinearLayout layout_je;
    @BindView(R.id.img_jine)
    ImageView img_je;

    @BindView(R.id.layout_zs)
    LinearLayout layout_zs;
    @BindView(R.id.img_zs)
    ImageView img_zs;

    /**
     * Looked up with findViewById in init rather than bound, then linked to each other there.
     */
    private SyncHorizontalScrollView titleHorsv;
    private SyncHorizontalScrollView contentHorsv;

    @BindView(R.id.left_container_listview)
    ListView left_container_listview;
    @BindView(R.id.right_container_listview)
    ListView right_container_listview;


    /**
     * Both adapters always receive the same list in the same call sequence, so row i on the left
     * lines up with row i on the right.
     */
    private IndexLeftAdapter indexLetAdapter;
    private IndexRightAdapter indexRightAdapter;

    @BindView(R.id.back)
    ImageView img_back;

    /**
     * stockData is the list parsed from the response and is the input to every sort. stayStockData
     * is a separate ArrayList holding the server order, used when a column returns to its unsorted
     * state.
     */
    private List<StockEntity.DataBean> stockData;//数据源
    private List<StockEntity.DataBean> stayStockData;//数据源

    /**
     * Per-column state: 0 means unsorted with the neutral icon, 1 means the first sort with
     * stock_up, and 2 means the second sort with stock_down. The next click from 2 goes back to 0.
     */
    private int flagZxj = 0;
    private int flagZdf = 0;
    private int flagZd = 0;
    private int flagZf = 0;
    private int flagJe = 0;
    private int flagZs = 0;

    @Override
    protected int getContentId() {
        // Layout resource supplied to BaseActivity for this screen.
        return R.layout.activity_index;
    }

    @Override
    protected void init() {
        super.init();

        // Each pager is set up in the same order: adapter with two fragments, then two dots, then
        // the listener that keeps the dots in step with the page.
        initMarketViewPager(viewPager);
        initDots(mLlLayoutDots,dots);
        initViewPagerListener(viewPager);

        initMarketViewPager2(viewPager2);
        initDots(mLlLayoutDots2,dots2);
        initViewPagerListener2(viewPager2);


        // The request is asynchronous. Its success callback uses the adapters created just below,
        // which by then are already set, because init finishes on the same thread first.
        getIndexData();

        titleHorsv = findViewById(R.id.title_horsv);
        contentHorsv = findViewById(R.id.content_horsv);

        // Each scroll view is handed the other, linking the header row and the content area in
        // both directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        indexLetAdapter = new IndexLeftAdapter(this);
        left_container_listview.setAdapter(indexLetAdapter);

        indexRightAdapter = new IndexRightAdapter(this);
        right_container_listview.setAdapter(indexRightAdapter);

        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The six column headers and the back icon all go to onClick, which tells them apart by
        // view id.
        layout_zxj.setOnClickListener(this);
        layout_zdf.setOnClickListener(this);
        layout_zd.setOnClickListener(this);
        layout_zf.setOnClickListener(this);
        layout_je.setOnClickListener(this);
        layout_zs.setOnClickListener(this);
        img_back.setOnClickListener(this);

    }


    //查询数据
    private void getIndexData() {
        // The base address is read from the "host" preference each time this runs. The query names
        // a fixed list of twenty IDs separated by '|'.
        String urlss = SharedUtil.getString("host")+"/oxapi2/quote/list?IDs=000001.SH|000688.SH|399001.SZ|399006.SZ|000016.SH|000132.SH|000010.SH|000133.SH|000003.SH|000009.SH|000011.SH|000012.SH|000013.SH|399002.SZ|399004.SZ|399003.SZ|399007.SZ|399008.SZ|399009.SZ|399010.SZ";
        // Tagged with this activity and stored under the cache key "index" with CacheMode.DEFAULT.
        // Only onSuccess is handled.
        OkGo.get(urlss)
                .tag(this)
                .cacheKey("index")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Every successful response replaces both lists, so a later response also
                        // resets the order that a column restores to.
                        StockEntity entity = new Gson().fromJson(s,StockEntity.class);
                        stockData = entity.getData();
                        stayStockData = new ArrayList<>();
                        // If the response has no data list, the adapters keep what they had and
                        // stayStockData stays an empty list.
                        if (stockData != null) {
                           indexLetAdapter.setDatas(stockData);
                            indexRightAdapter.setDatas(stockData);
                            // Copies the element references into a separate list. The server order
                            // survives even if a sort helper reorders stockData.
                            stayStockData.addAll(stockData);
                        }
                    }
                });
    }


    private void initDots(LinearLayout llLayout,List<ImageView> dots) {
        mDotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 0 dip to pixels, which gives 0 on any screen density, so the dots sit with no
        // gap between them.
        mDotParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                getResources().getDisplayMetrics());

        // Always two dots, the same as the two fragments each pager adapter gets. A third page
        // would have no dot and dots.get would fail.
        for (int i = 0; i < 2; i++) {
            ImageView view = new ImageView(this);
            view.setImageResource(R.drawable.dot_selector);
            view.setSelected(false);
            llLayout.addView(view, mDotParams);
            dots.add(view);
        }
        // Marks page 0 as current to match currPageIndex, which starts at 0.
        dots.get(0).setSelected(true);
    }

    private void initMarketViewPager(ViewPager viewPager) {
        // Two fragments with null titles, added in page order. The left fragment is page 0 and the
        // right one is page 1.
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SLeftBannerFragment(), null);
        adapter.addFragment(new SRightBannerFragment(), null);
        viewPager.setAdapter(adapter);
    }

    private void initMarketViewPager2(ViewPager viewPager) {
        MyBannerAdapter adapter = new MyBannerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SZLeftBannerFragment(), null);
        adapter.addFragment(new SZRightBannerFragment(), null);
        viewPager.setAdapter(adapter);
    }

    private void initViewPagerListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clears the old dot and dot 1, then selects the new one. For example, going from
                // page 0 to page 1 turns off dots 0 and 1, sets the index to 1 and turns on dot 1.
                // Going back turns off dot 1 twice, sets the index to 0 and turns on dot 0.
                dots.get(currPageIndex % 2).setSelected(false);
                dots.get(1).setSelected(false);
                currPageIndex = position;
                dots.get(currPageIndex % 2).setSelected(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void initViewPagerListener2(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Same dot update as the first pager, using dots2 and currPageIndex2, so the two
                // indicator rows never affect each other.
                dots2.get(currPageIndex2 % 2).setSelected(false);
                dots2.get(1).setSelected(false);
                currPageIndex2 = position;
                dots2.get(currPageIndex2 % 2).setSelected(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: finish();
                break;
            case R.id.layout_zxj: {//最新价排序
                // Cycle for this column: 0 sorts with getHeighToLowData, 1 sorts with
                // getPastToNowData, and 2 shows stayStockData again.
                switch (flagZxj) {
                    case 0: {
                        img_zxj.setImageResource(R.mipmap.stock_up);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        // Sorts whatever stockData holds right now. Before the first successful
                        // response it is still null and is passed as is.
                        List<StockEntity.DataBean> list = OrderOptionalData.getHeighToLowData(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                        // The flag moves to its next state only after both adapters have the
                        // sorted list. The other columns do it in the other order, which makes no
                        // difference here.
                        flagZxj = 1;
                    }
                    break;
                    case 1:{
                        img_zxj.setImageResource(R.mipmap.stock_down);
                        flagZxj = 2;
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getPastToNowData(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        // Restoring needs no reset of the other flags, because reaching state 2
                        // means this was the only non-zero flag.
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        // Shows the copy taken when the data arrived, so the rows are back in
                        // server order whatever the sort helpers did to stockData.
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
            case R.id.layout_zdf: {//涨跌幅排序
                // Same three-state cycle, using getHeighToLowRange for state 0 and
                // getALowToHeighRange for state 1.
                switch (flagZdf) {
                    case 0: {
                        img_zdf.setImageResource(R.mipmap.stock_up);
                        flagZdf = 1;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getHeighToLowRange(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 1:{
                        img_zdf.setImageResource(R.mipmap.stock_down);
                        flagZdf = 2;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getALowToHeighRange(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        flagZdf = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
            case R.id.layout_zd: {//涨跌排序
                // Same cycle and same sort helpers as the change-percent column:
                // getHeighToLowRange, then getALowToHeighRange, then the server order.
                switch (flagZd) {
                    case 0: {
                        img_zd.setImageResource(R.mipmap.stock_up);
                        flagZd = 1;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getHeighToLowRange(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 1:{
                        img_zd.setImageResource(R.mipmap.stock_down);
                        flagZd = 2;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getALowToHeighRange(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        img_zd.setImageResource(R.mipmap.stock_san);
                        flagZd = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
            case R.id.layout_zf: {//振幅排序
                // Same cycle, using getAHeighToLowghZF and then getALowToHeighZF.
                switch (flagZf) {
                    case 0: {
                        img_zf.setImageResource(R.mipmap.stock_up);
                        flagZf = 1;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getAHeighToLowghZF(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 1:{
                        img_zf.setImageResource(R.mipmap.stock_down);
                        flagZf = 2;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagJe = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getALowToHeighZF(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        img_zf.setImageResource(R.mipmap.stock_san);
                        flagZf = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
            case R.id.layout_je: {//金额排序
                // Same cycle, using getAHeighToLowghJE and then getALowToHeighghJE.
                switch (flagJe) {
                    case 0: {
                        img_je.setImageResource(R.mipmap.stock_up);
                        flagJe = 1;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getAHeighToLowghJE(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 1:{
                        img_je.setImageResource(R.mipmap.stock_down);
                        flagJe = 2;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagZs = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getALowToHeighghJE(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        img_je.setImageResource(R.mipmap.stock_san);
                        flagJe = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
            case R.id.layout_zs: {//总市值排序
                // Same cycle, using getAHeighToLowghZS and then getALowToHeighghZS. After the
                // third click the table shows stayStockData again.
                switch (flagZs) {
                    case 0: {
                        img_zs.setImageResource(R.mipmap.stock_up);
                        flagZs = 1;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getAHeighToLowghZS(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 1:{
                        img_zs.setImageResource(R.mipmap.stock_down);
                        flagZs = 2;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        List<StockEntity.DataBean> list = OrderOptionalData.getALowToHeighghZS(stockData);
                        indexLetAdapter.setDatas(list);
                        indexRightAdapter.setDatas(list);
                    }
                    break;
                    case 2: {
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZs = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                    }
                    break;
                }

            }
            break;
        }
    }

    /**
     * Answers false to this BaseActivity hook. What the value controls is decided in the base
     * class.
     */
    @Override
    public boolean isOpenStatus() {
        return false;
    }
}
