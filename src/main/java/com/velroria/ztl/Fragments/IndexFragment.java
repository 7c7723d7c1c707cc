/*
 * Shows a market screen with two two-page banner pagers, each with dot indicators, above a pair of
 * list views filled from one quote request. It also has six header columns, each of which cycles
 * the list order. init sets up the pagers, dots, scroll linking, adapters and listeners, then
 * starts getIndexData. Its callback fills both adapters and keeps an unsorted copy in
 * stayStockData. onClick reads and rewrites six flag fields so that at most one flag is non-zero
 * at a time. Every sort reads stockData through OrderOptionalData and hands the result to both
 * adapters, so their rows stay in step.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.IndexLeftAdapter;
import com.velroria.ztl.Adapter.IndexRightAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.MyBannerAdapter;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.StockEntity;
import com.velroria.ztl.MyMarketView.SyncHorizontalScrollView;
import com.velroria.ztl.Util.OrderOptionalData;
import com.velroria.ztl.View.MarketIndexActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IndexFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = IndexFragment.class.getSimpleName();

    // Views bound by IndexFragment$$ViewBinder
    ViewPager viewPager;
    /**
     * Holds the first pager's dot views, which initDots creates. This field and the other view
     * fields are package-private because IndexFragment$$ViewBinder, in the same package, assigns
     * them directly.
     */
    LinearLayout mLlLayoutDots;

    ViewPager viewPager2;
    LinearLayout mLlLayoutDots2;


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

    LinearLayout layout_zs;
    ImageView img_zs;

    ListView left_container_listview;

    ListView right_container_listview;

    /**
     * Dot indicators for the first pager, one per page. List index equals page position, and the
     * page listener toggles them.
     */
    private List<ImageView> dots = new ArrayList<>();
    private List<ImageView> dots2 = new ArrayList<>();

    /**
     * Last selected page of the first pager. It starts at 0, matching the dot initDots selects
     * first.
     */
    private int currPageIndex;
    private int currPageIndex2;
    /**
     * initDots rebuilds this on every call, so after init it holds the second row's params. Each
     * row keeps the instance created during its own call.
     */
    private LinearLayout.LayoutParams mDotParams;
    private LinearLayout.LayoutParams mDotParams2;

    /**
     * These two are found by id rather than by the binder, and init links each to the other.
     */
    private SyncHorizontalScrollView titleHorsv;
    private SyncHorizontalScrollView contentHorsv;
    private IndexLeftAdapter indexLetAdapter;
    private IndexRightAdapter indexRightAdapter;
    /**
     * Quote list from the latest response in server order. Every sort branch in onClick reads from
     * this list, not from what is currently displayed.
     */
    private List<StockEntity.DataBean> stockData;
    /**
     * A separate list holding the response's original order. The third click on a column restores
     * it, so that order is kept however the sorted lists are built.
     */
    private List<StockEntity.DataBean> stayStockData;
    /**
     * State of each header column: 0 is neutral, 1 is the first ordering (up icon) and 2 is the
     * second ordering (down icon). Each click moves a column 0 to 1 to 2 and back to 0.
     */
    private int flagZxj = 0;
    private int flagZdf = 0;
    private int flagZd = 0;
    private int flagZf = 0;
    private int flagJe = 0;
    private int flagZs = 0;


    /**
     * Layout resource id handed to BaseFragment for this screen. Every id the view binder requires
     * must be present in it.
     */
    @Override
    protected int getContentId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init(View view) {
        // The bound view fields are used directly after this call, so they must be populated by
        // the time it returns.
        super.init(view);
        // For each pager the adapter is set first, then its dots, then its listener. The listener
        // indexes into the dots list, so the dots must exist before any page can be selected.
        initMarketViewPager(viewPager);
        initDots(mLlLayoutDots, dots);
        initViewPagerListener(viewPager);

        initMarketViewPager2(viewPager2);
        initDots(mLlLayoutDots2, dots2);
        initViewPagerListener2(viewPager2);

        // The callback writes into indexLetAdapter and indexRightAdapter, which are assigned a few
        // lines below. The response is expected to be delivered after init has returned.
        getIndexData();
        titleHorsv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) view.findViewById(R.id.content_horsv);
        //设置两个水平控件的联动
        titleHorsv.setScrollView(contentHorsv);
        // The link is set in both directions, with each view holding the other.
        contentHorsv.setScrollView(titleHorsv);

        // The left and right lists show different columns of the same rows. Every later setDatas
        // call passes one list to both adapters so rows line up.
        indexLetAdapter = new IndexLeftAdapter(getContext());
        left_container_listview.setAdapter(indexLetAdapter);

        indexRightAdapter = new IndexRightAdapter(getContext());
        right_container_listview.setAdapter(indexRightAdapter);

        left_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the clicked list's adapter rather than from stockData, so
                // the item matches whatever sort order is on screen.
                IndexLeftAdapter leftAdapter = (IndexLeftAdapter) parent.getAdapter();
                StockEntity.DataBean data = (StockEntity.DataBean) leftAdapter.getItem(position);
                String stockcode = data.getID();
                String stockname = data.getDesc();
                // The extra keys "stockcode" (the item's ID) and "stockname" (its Desc) must match
                // what MarketIndexActivity reads.
                Intent intent = new Intent(getActivity(), MarketIndexActivity.class);
                intent.putExtra("stockcode", stockcode);
                intent.putExtra("stockname", stockname);
                startActivity(intent);
            }
        });
        right_container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as the left list, so tapping either half of a row opens the same
                // item.
                IndexRightAdapter rightAdapter = (IndexRightAdapter) parent.getAdapter();
                StockEntity.DataBean data = (StockEntity.DataBean) rightAdapter.getItem(position);
                String stockcode = data.getID();
                String stockname = data.getDesc();
                Intent intent = new Intent(getActivity(), MarketIndexActivity.class);
                intent.putExtra("stockcode", stockcode);
                intent.putExtra("stockname", stockname);
                startActivity(intent);
            }
        });

        //点击事件
        layout_zxj.setOnClickListener(this);
        // All six headers share this fragment's onClick, which tells them apart by view id.
        layout_zdf.setOnClickListener(this);
        layout_zd.setOnClickListener(this);
        layout_zf.setOnClickListener(this);
        layout_je.setOnClickListener(this);
        layout_zs.setOnClickListener(this);
    }


    /**
     * Builds the quote URL from the stored host and a fixed ID list, then fetches it with OkGo.
     * tag(this) marks the request with this fragment, and cacheKey "index" names the entry that
     * CacheMode.DEFAULT works with.
     */
    private void getIndexData() {
        String host = SharedUtil.getString("host");
        // IDs are joined with '|' and appended to the query string without encoding. A new entry
        // needs the same separator and no trailing bar.
        String IDs = "000001.SH|000688.SH|399001.SZ|399006.SZ|" +
                "000016.SH|000132.SH|" +
                "000010.SH|000133.SH|" +
                "000003.SH|" +
                "000009.SH|000011.SH|000012.SH|000013.SH|" +
                "399002.SZ|399004.SZ|399003.SZ|399007.SZ|399008.SZ|399009.SZ|399010.SZ";
        String url = host + "/oxapi2/quote/list?IDs=" + IDs;
        // Logs the full request URL at debug level.
        Log.d(TAG, "getIndexData: " + url);
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("index")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        StockEntity entity = new Gson().fromJson(body, StockEntity.class);
                        stockData = entity.getData();
                        // stayStockData is replaced on every response. If data is null, it ends up
                        // empty while the adapters keep their previous contents.
                        stayStockData = new ArrayList<StockEntity.DataBean>();
                        if (stockData != null) {
                            indexLetAdapter.setDatas(stockData);
                            indexRightAdapter.setDatas(stockData);
                            // A copy rather than the same reference, so restoring the unsorted
                            // order still works after stockData-based sorts are shown.
                            stayStockData.addAll(stockData);
                        }
                    }
                });
    }


    /**
     * Always adds two dots to the given layout, matching the two fragments each pager adapter
     * receives, and appends them to dotLists in page order.
     */
    private void initDots(LinearLayout layout, List<ImageView> dotLists) {
        mDotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置小圆点左右之间的间隔
        mDotParams.rightMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());

        for (int i = 0; i < 2; i++) {
            ImageView dotView = new ImageView(getContext());
            dotView.setImageResource(R.drawable.dot_selector);
            // Every dot starts unselected, then index 0 is selected, because the pager opens on
            // page 0.
            dotView.setSelected(false);
            layout.addView(dotView, mDotParams);
            dotLists.add(dotView);
        }
        dotLists.get(0).setSelected(true);
    }

    private void initMarketViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the page fragments live inside this fragment.
        // Both pages get a null title.
        MyBannerAdapter adapter = new MyBannerAdapter(getChildFragmentManager());
        adapter.addFragment(new SLeftBannerFragment(), null);
        adapter.addFragment(new SRightBannerFragment(), null);
        viewPager.setAdapter(adapter);
    }

    private void initMarketViewPager2(ViewPager viewPager) {
        MyBannerAdapter adapter = new MyBannerAdapter(getChildFragmentManager());
        // Same two-page setup as the first pager, with its own fragment pair.
        adapter.addFragment(new SZLeftBannerFragment(), null);
        adapter.addFragment(new SZRightBannerFragment(), null);
        viewPager.setAdapter(adapter);
    }

    private void initViewPagerListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Trace: start at 0 with dot0 on. Selecting page 1 clears dot0 and dot1, sets
                // currPageIndex to 1 and turns dot1 on. Returning to 0 clears dot1 twice and turns
                // dot0 on. The result is that exactly one dot is lit, and % 2 keeps the index
                // within the two dots.
                dots.get(currPageIndex % 2).setSelected(false);
                dots.get(1).setSelected(false);
                currPageIndex = position;
                dots.get(currPageIndex % 2).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initViewPagerListener2(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the first listener but uses dots2 and currPageIndex2, so the two pagers
                // keep independent indicator state.
                dots2.get(currPageIndex2 % 2).setSelected(false);
                dots2.get(1).setSelected(false);
                currPageIndex2 = position;
                dots2.get(currPageIndex2 % 2).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_zxj:
                switch (flagZxj) {
                    case 0:
                        img_zxj.setImageResource(R.mipmap.stock_up);
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        // Sorting always starts from stockData, so sorts never stack on top of the
                        // list currently displayed.
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getHeighToLowData(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);

                        flagZxj = 1;
                        break;
                    case 1:
                        img_zxj.setImageResource(R.mipmap.stock_down);
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getPastToNowData(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagZxj = 2;
                        break;
                    case 2:
                        // 无序
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        flagZxj = 0;
                        // Restores the saved response order from stayStockData. Only this column's
                        // icon and flag change, since the others were already reset when it was
                        // first tapped.
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
            case R.id.layout_zdf:
                switch (flagZdf) {
                    case 0:
                        img_zdf.setImageResource(R.mipmap.stock_up);
                        flagZxj = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        // Step 0 for this column uses getHeighToLowRange and step 1 uses
                        // getALowToHeighRange.
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getHeighToLowRange(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);

                        flagZdf = 1;
                        break;
                    case 1:
                        img_zdf.setImageResource(R.mipmap.stock_down);
                        flagZxj = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getALowToHeighRange(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagZdf = 2;
                        break;
                    case 2:
                        // 无序
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        flagZdf = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
            case R.id.layout_zd:
                // This header calls the same two range helpers as layout_zdf. Both headers
                // therefore produce the same two orders and differ only in which icon and flag
                // they update.
                switch (flagZd) {
                    case 0:
                        img_zd.setImageResource(R.mipmap.stock_up);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getHeighToLowRange(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);

                        flagZd = 1;
                        break;
                    case 1:
                        img_zd.setImageResource(R.mipmap.stock_down);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZf = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getALowToHeighRange(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagZd = 2;
                        break;
                    case 2:
                        // 无序
                        img_zd.setImageResource(R.mipmap.stock_san);
                        flagZd = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
            case R.id.layout_zf:
                switch (flagZf) {
                    case 0:
                        img_zf.setImageResource(R.mipmap.stock_up);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        // This column's orders come from getAHeighToLowghZF and then
                        // getALowToHeighZF.
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getAHeighToLowghZF(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);

                        flagZf = 1;
                        break;
                    case 1:
                        img_zf.setImageResource(R.mipmap.stock_down);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagJe = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getALowToHeighZF(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagZf = 2;
                        break;
                    case 2:
                        // 无序
                        img_zf.setImageResource(R.mipmap.stock_san);
                        flagZf = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
            case R.id.layout_je:
                switch (flagJe) {
                    case 0:
                        img_je.setImageResource(R.mipmap.stock_up);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        // This column's orders come from getAHeighToLowghJE and then
                        // getALowToHeighghJE.
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getAHeighToLowghJE(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);
                        flagJe = 1;
                        break;
                    case 1:
                        img_je.setImageResource(R.mipmap.stock_down);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagZs = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_zs.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getALowToHeighghJE(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagJe = 2;
                        break;
                    case 2:
                        // 无序
                        img_je.setImageResource(R.mipmap.stock_san);
                        flagJe = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
            case R.id.layout_zs:
                switch (flagZs) {
                    case 0:
                        img_zs.setImageResource(R.mipmap.stock_up);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        // This column's orders come from getAHeighToLowghZS and then
                        // getALowToHeighghZS. The other five icons are reset exactly as in the
                        // branches above.
                        List<StockEntity.DataBean> lists0 = OrderOptionalData
                                .getAHeighToLowghZS(stockData);
                        indexLetAdapter.setDatas(lists0);
                        indexRightAdapter.setDatas(lists0);
                        flagZs = 1;
                        break;
                    case 1:
                        img_zs.setImageResource(R.mipmap.stock_down);
                        flagZxj = 0;
                        flagZdf = 0;
                        flagZd = 0;
                        flagZf = 0;
                        flagJe = 0;
                        img_zxj.setImageResource(R.mipmap.stock_san);
                        img_zdf.setImageResource(R.mipmap.stock_san);
                        img_zd.setImageResource(R.mipmap.stock_san);
                        img_zf.setImageResource(R.mipmap.stock_san);
                        img_je.setImageResource(R.mipmap.stock_san);
                        List<StockEntity.DataBean> lists1 = OrderOptionalData
                                .getALowToHeighghZS(stockData);
                        indexLetAdapter.setDatas(lists1);
                        indexRightAdapter.setDatas(lists1);
                        flagZs = 2;
                        break;
                    case 2:
                        // 无序
                        img_zs.setImageResource(R.mipmap.stock_san);
                        flagZs = 0;
                        indexLetAdapter.setDatas(stayStockData);
                        indexRightAdapter.setDatas(stayStockData);
                        break;
                }
                break;
        }
    }
}
