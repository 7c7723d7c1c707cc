/*
 * Shows a paged list of announcements from the server stored under the "host" preference. The
 * first page loads once the swipe layout's posted runnable runs; a swipe refresh goes through
 * mHandler one second later to reset pageno and reload page 0 with getNews, and XRecyclerView's
 * load-more increments pageno and appends through addNews. Both requests go through OkGo, with the
 * JSON parsed by Gson into ReportEntity. Tapping an item opens a dialog whose WebView loads the
 * item's URL.
 */
package com.velroria.ztl.Fragments;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

//公告
public class InfoReportFragment extends BaseFragment {
    XRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private ReportAdapter reportAdapter;
    /**
     * Zero-based page index. Load-more increments it before building the next URL. A swipe refresh
     * resets it to 0 and reloads page 0 through format, so the next load-more fetches page 1.
     */
    private int pageno = 0;
    /**
     * URL of page 0, built once in init and reused by every refresh, since the handler resets
     * pageno but never rebuilds this string.
     */
    private String format;
    private String host;
    private static final int REFRESH_COMPLETE = 0X110;
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                pageno = 0;
                getNews(format);
                // The spinner is turned off right away here, and getNews's success turns it off
                // again one second after the response.
                swipeRefreshLayout.setRefreshing(false);
            }
            return false;
        }
    });

    @Override
    protected void init(View view) {
        super.init(view);
        reportAdapter = new ReportAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reportAdapter);

        host = SharedUtil.getString("host");
        // %d is filled once with pageno, which is 0 here, giving page_index=0 with 30 items per
        // page.
        format = String.format(host + "/announce_svr/all/list?page_index=%d&page_size=30", pageno);

        // XRecyclerView's own pull-to-refresh is off so only the SwipeRefreshLayout handles the
        // pull; its onRefresh below is left empty.
        recyclerView.setPullRefreshEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // Posting runs the first load on the view's message queue after init returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // When Network reports no connection a long toast is shown and the spinner
                // stopped; getNews is still called afterwards.
                if (!Network.isNetworkAvailable(getContext().getApplicationContext())) {
                    Toast.makeText(getContext().getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
                getNews(format);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is deferred one second through mHandler instead of calling getNews
                // directly.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageno moves forward before the URL is built, e.g. from 0 to 1 on the first
                // load-more, giving page_index=1.
                pageno++;
                String f = String.format(host + "/announce_svr/all/list?page_index=%d&page_size=30", pageno);
                Log.d("print", "onLoadMore: " + f);
                addNews(f);
            }
        });
        reportAdapter.setDoSetItemClick(new ReportAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String url) {
                // A new dialog and WebView are built on each tap; the back image only dismisses
                // that dialog.
                final Dialog dialog = new Dialog(getContext(), R.style.MyAlertDialogStyle);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_reportdetail_layout, null);
                ImageView img_back = (ImageView) inflate.findViewById(R.id.img_back);
                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                WebView webView = (WebView) inflate.findViewById(R.id.webView);
                // The WebView goes through WebviewSelfAdaption before loadUrl, so whatever it sets
                // is in place for the first load.
                new WebviewSelfAdaption(getContext()).getWebviewAdaption(webView);
                webView.loadUrl(url);
                dialog.setContentView(inflate);
                dialog.show();
            }
        });
    }

    private void addNews(String f) {
        OkGo.<String>get(f)
                .tag(this)
                .cacheKey(f)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ReportEntity shuju = new Gson().fromJson(s, ReportEntity.class);
                        reportAdapter.addDatas(shuju.getData());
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
                        // onAfter runs after success or failure; on failure pageno steps back, so
                        // the next load-more asks for the same page again, and either way
                        // XRecyclerView's loading states end.
                        if (e != null) pageno--;
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Replaces the list with the response. Unlike addNews, it does not end XRecyclerView's loading
     * states. Both requests are tagged with this fragment; page 0 is cached under "report" and
     * later pages under their own URL.
     */
    private void getNews(String f) {
        OkGo.<String>get(f)
                .tag(this)
                .cacheKey("report")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ReportEntity shuju = new Gson().fromJson(s, ReportEntity.class);
                        reportAdapter.setDatas(shuju.getData());
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the spinner stops at once and a short toast is shown; the
                        // list keeps its current items.
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(swipeRefreshLayout.getContext(), "加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_inforeport;
    }
}
