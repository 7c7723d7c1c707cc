/*
 * Shows a paged ranking list for a type chosen in a spinner, with a sort toggle, pull-to-refresh
 * and load-more, and opens StockpickerActivity when the adapter reports a click. Every load goes
 * through reqDatas, which reads the shared fields _type, sort, page and count. Callers set page
 * first, to 1 to restart or one higher for more. Replies are matched to the page they asked for,
 * and a failed later page rolls page back.
 */
package com.velroria.ztl.View;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.FactorIndexAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.FactorIndexEntity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotPlateActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back) ImageView img_back;
    @BindView(R.id.layout_index) LinearLayout layout_index;
    @BindView(R.id.layout_updown) LinearLayout layout_updown;
    @BindView(R.id.img_iconprice) ImageView img_iconindex;
    @BindView(R.id.img_icon) ImageView img_iconupdown;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_factor) LinearLayout layout_factor;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.factor_index_spinner) Spinner factor_index_spinner;

    private int flagindex = 0;
    /**
     * flagupdown records the sort header state: 0 means the next tap switches to sort -1, and 1
     * means it switches back to sort 1.
     */
    private int flagupdown = 0;

    private FactorIndexAdapter factorIndexAdapter;
    /**
     * _type is the R.array.factor_index_value entry for the spinner's position and becomes the
     * last path segment of each ranking request. stockDatas holds a copy of only the latest first
     * page.
     */
    private String _type;
    private List<FactorIndexEntity.DataBean> stockDatas;
    private String host ;
    private static final int REFRESH_COMPLETE = 0X111;
    /**
     * sort is 1 or -1 (toggled in onClick), count is the page size of 100, and page is the 1-based
     * page that the next reqDatas call asks for.
     */
    private int sort = 1;
    private int count = 100;
    private int page = 1;
    /**
     * For the delayed refresh message, the handler resets to page 1 and stops the spinner at once,
     * then reloads if online. Offline it only toasts and leaves the shown list as it is.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    //请求第一页的数据
                    page = 1;
                    swipeRefreshLayout.setRefreshing(false);
                    if (!Network.isNetworkAvailable(HotPlateActivity.this)) {
                        Toast.makeText(HotPlateActivity.this, "当前没有网络，请连接网络。",Toast.LENGTH_LONG).show();
                    }else {
                        reqDatas(_type);
                    }
                    break;
            }
        }
    };

    @Override
    protected void init() {
        super.init();

        //判断网络连接
        boolean networkAvailable = Network.isNetworkAvailable(this);
        host = SharedUtil.getString("host");
        if (!networkAvailable) {
            // Offline, the progress bar is hidden after 2000 ms; online it stays until the first
            // page arrives or fails.
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            },2000);
            Toast.makeText(this, "当前没有网络，请连接网络。",Toast.LENGTH_LONG).show();
        }

        img_back.setOnClickListener(this);
        //初始化adapter
        factorIndexAdapter = new FactorIndexAdapter(HotPlateActivity.this);
        layout_index.setOnClickListener(this);
        layout_updown.setOnClickListener(this);

        // XRecyclerView's own pull-to-refresh is off, so its onRefresh stays empty and refresh
        // comes only from the surrounding SwipeRefreshLayout, while load-more stays active.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(factorIndexAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // page is raised before the request so that reqDatas asks for the next page. For
                // example, page goes from 2 to 3; if that fails, onError returns it to 2, and the
                // next scroll retries 3.
                page++;
                reqDatas(_type);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE,1000);

            }
        });

        factorIndexAdapter.setDoSetClickListener(new FactorIndexAdapter.doSetClickListener() {
            @Override
            public void doSetSuccessClick(String url) {
                // The %S conversion uppercases its argument, so an item value abc gives host +
                // /factor-index/picking/stocks/ABC. The unchanged value is passed separately as
                // select, and both travel in a nested Bundle under the key bundle.
                String string_url = String.format(host+"/factor-index/picking/stocks/%S",url);
                Intent intent = new Intent(HotPlateActivity.this,StockpickerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stock_url",string_url);
                bundle.putString("select",url);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
            }
        });

        initSpinner();
    }

    private void initSpinner() {
        Resources res =getResources();
        // _values is indexed by the selected position in _data_arg_mode, so both string arrays
        // must have the same length and order.
        final String[] _data_arg_mode = res.getStringArray(R.array.factor_index_selector);
        final String[] _values = res.getStringArray(R.array.factor_index_value);
        ArrayAdapter<String> adapter_data_factor_index= new ArrayAdapter<>(getBaseContext(),R.layout.spinner_factor_index, _data_arg_mode);
        adapter_data_factor_index.setDropDownViewResource(R.layout.item_spinner_factor_index);
        factor_index_spinner.setAdapter(adapter_data_factor_index);
        // A Spinner reports its initial selection once it is laid out, so this listener also
        // drives the first load with the first entry's value.
        factor_index_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                _type = _values[position];
                page = 1;
                reqDatas(_type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("test","未选中");
            }
        });
    }

    protected void reqDatas(String type) {
        // The type goes in the path, and sort, page and count go as query parameters. Every
        // request shares the cache key factor_index whatever its type or page.
        GetRequest request = OkGo.get(String.format("https://api.stocks.example/factor-index/ranking-type/%s",type))
                .tag(this)
                .cacheKey("factor_index")
                .cacheMode(CacheMode.DEFAULT);

        request.params("sort",sort);
        request.params("page",page);
        request.params("count",count);
        // reqPage fixes the page this request asked for, so the callbacks can compare it with page
        // when the reply comes. For example, after a refresh resets page to 1, a late reply for
        // page 3 is ignored.
        final int reqPage = page;

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FactorIndexEntity entity = new Gson().fromJson(s,FactorIndexEntity.class);
                List<FactorIndexEntity.DataBean> data = entity.getData();
                if (reqPage != page) return;

                // A reply for a page that is no longer current is dropped. Page 1 replaces the list and the copy in
                // stockDatas; later pages are appended.
                if (page == 1){
                    factorIndexAdapter.setDatas(data);
                    stockDatas = new ArrayList<>();
                    stockDatas.addAll(data);
                    // The first page, even an empty one, hides the progress bar and shows the list.
                    progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            layout_factor.setVisibility(View.VISIBLE);
                        }
                    },500);
                    recyclerView.setNextFocusDownId(getPosition());
                    factorIndexAdapter.notifyDataSetChanged();
                }else {
                    factorIndexAdapter.addDatas(entity.getData());
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    },500);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only the still-current page is rolled back, and it never drops below 1. A
                // failing first page instead ends the loading state by hiding the progress bar and
                // showing the list area.
                if (reqPage > 1 && page == reqPage) page--;
                if (reqPage == 1 && page == 1) {
                    progressBar.setVisibility(View.GONE);
                    layout_factor.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs after success or error, including for stale replies, and ends both
                // XRecyclerView indicators, clearing its loading state.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
            }
        });
    }

    @Override
    protected int getContentId() {
       return  R.layout.activity_hotplate;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.layout_index:
                break;
            case R.id.layout_updown:
                // Any sort change restarts from page 1. Starting from flagupdown 0 and sort 1, the
                // first tap shows stock_up, sets sort -1 and reloads, and the next tap shows
                // stock_down and restores sort 1. The index icon resets to stock_san either way.
                page = 1;
                if (flagupdown == 0){
                    img_iconupdown.setImageResource(R.mipmap.stock_up);
                    img_iconindex.setImageResource(R.mipmap.stock_san);
                    flagupdown = 1;
                    sort = -1;
                    reqDatas(_type);
                }else if (flagupdown == 1){
                    img_iconupdown.setImageResource(R.mipmap.stock_down);
                    img_iconindex.setImageResource(R.mipmap.stock_san);
                    flagupdown = 0;
                    sort = 1;
                    reqDatas(_type);
                }
                break;
        }
    }

    /**
     * Returns the adapter position of the first fully visible item, or RecyclerView.NO_POSITION
     * (-1) when no item is fully visible. The cast relies on the LinearLayoutManager set in init.
     */
    private int getPosition(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        return firstVisibleItemPosition;
    }
}
