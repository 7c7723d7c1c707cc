/*
 * Lists announcements for one stock in a paged list with pull-to-refresh and load-more. init reads
 * the stock code and a saved host, picks one of two list paths by the stored market type, and
 * posts the first load onto the refresh layout. getNews replaces the adapter's items and addNews
 * appends the next page. Both share the pageno counter. Tapping an item opens its address in a
 * dialog holding its own WebView.
 */
package com.velroria.ztl.Fragments;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.ReportAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Base.WebviewSelfAdaption;
import com.velroria.ztl.Model.ReportEntity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.smtt.sdk.WebView;

import okhttp3.Call;
import okhttp3.Response;

public class MarketReportFragment extends BaseFragment {
    private String code;
    private String host;
    private String url;
    /**
     * Page index sent to the server. It starts at 0, increases on load-more and returns to 0 on refresh.
     */
    private int pageno = 0;
    XRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private ReportAdapter reportAdapter;

    /**
     * The only message code the handler reacts to. Any other code is ignored.
     */
    private static final int REFRESH_COMPLETE = 0X110;

    /**
     * A pull on the refresh layout posts REFRESH_COMPLETE one second later. The handler then
     * resets pageno, reloads page 0 and hides the spinner at once, without waiting for the
     * response.
     */
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    pageno = 0;
                    // format is the address built in init with page 0, so a refresh always asks
                    // for the first page, even after several load-mores.
                    getNews(format);
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };
    @Override
    protected int getContentId() {
        return R.layout.fragment_inforeport;
    }

    /**
     * Address of page 0, built once in init. It stays null when no arguments were given.
     */
    private String format;

    @Override
    protected void init(View view) {
        super.init(view);

        reportAdapter = new ReportAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reportAdapter);

        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
            host = SharedUtil.getString("host");
            // The two %s slots take the stock code and the page index. For example, code 600000
            // and page 2 give stock_code=600000&page_index=2&page_size=30.
            url = host + "/announce_svr/list?stock_code=%s&page_index=%s&page_size=30";
            // A stored market type of "HK" switches to the alternate list path. Any other value,
            // including a missing one, keeps the default, because "HK".equals(null) is false.
            if ("HK".equals(SharedUtil.getString("stocktype_market"))){
                url = host +"/announce_svr/hk/list?stock_code=%s&page_index=%s&page_size=30";
            }

            format = String.format(url, code, pageno);
        }

        // XRecyclerView's own pull refresh is turned off so that only SwipeRefreshLayout handles
        // the pull. Load-more still arrives through the listener below.
        recyclerView.setPullRefreshEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));

        // Posting delays the first load until the layout has processed its queue. With no network,
        // a notice is shown and the spinner is stopped, but the request is still sent.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                if (!Network.isNetworkAvailable(getContext().getApplicationContext())){
                    Toast.makeText(getContext().getApplicationContext(), "当前没有网络，请连接网络。" , Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
                getNews(format);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // The page index is advanced before the request, and addNews steps it back on
                // failure. With pageno at 2, a failed request for page 3 returns it to 2, and the
                // next load-more asks for page 3 again.
                pageno++;
                // This local format hides the field, so the page 0 address used by refresh is left
                // unchanged.
                String format = String.format(url, code, pageno);
                addNews(format);
            }

        });

        reportAdapter.setDoSetItemClick(new ReportAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String url) {
                // The url parameter is the tapped item's address, not the list address field. Each
                // tap builds a new dialog whose back image dismisses it and whose WebView loads
                // that address.
                final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
                LayoutInflater factory = LayoutInflater.from(getContext());
                View savePicDialogView = factory.inflate(R.layout.item_datanews_layout, null);

                ImageView imageView = savePicDialogView.findViewById(R.id.img_back);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                WebView webView = savePicDialogView.findViewById(R.id.webView);
                new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);
                webView.loadUrl(url);

                dialog.setContentView(savePicDialogView);
                dialog.show();

            }
        });


    }

    /**
     * Appends one page to the adapter. It uses the same "report" cache key and CacheMode.DEFAULT
     * as getNews.
     */
    private void addNews(String format) {
        OkGo.get(format)
                .tag(this)
                .cacheKey("report")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ReportEntity entity = new Gson().fromJson(s, ReportEntity.class);

                        reportAdapter.addDatas(entity.getData());

                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after success or failure, and a non-null exception marks
                        // failure and undoes the page advance. Both complete calls end the
                        // XRecyclerView's loading state in either case.
                        if (e != null) pageno--;
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Loads a page and replaces the adapter's items with it. A response whose data is null leaves
     * the current items in place.
     */
    private void getNews(String format) {
        OkGo.get(format)
                .tag(this)
                .cacheKey("report")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        ReportEntity entity=new Gson().fromJson(s,ReportEntity.class);
                        if (entity.getData()!=null)
                            reportAdapter.setDatas(entity.getData());

                        // After success the spinner is hidden one second later.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // On failure the spinner is hidden at once, since the success path that
                        // would hide it never runs.
                        if (e != null) swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }
}
