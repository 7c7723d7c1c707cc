/*
 * News list for one stock, loaded page by page with OkGo and parsed with Gson into NewsEntity.
 * init builds the URL template once from the saved host and market, then loads page 0.
 * Swipe-to-refresh resets pageno to 0 and replaces the list, while the list's load-more raises
 * pageno and appends. pageno is state shared by both listeners and getNews, which formats it into
 * the template at call time. onAfter resets the spinner and the load-more footer after each
 * request.
 */
package com.velroria.ztl.Fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.MarketnewsAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Paged news list for one stock ("stockcode" argument). Pull-to-refresh reloads the first page,
 * and load-more appends the next one.
 */
public class ReportFragment extends BaseFragment {
    XRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private MarketnewsAdapter marketnewsAdapter;
    private String code;
    private String url;
    /**
     * Zero-based page sent to the server. After two load-mores it is 2.
     */
    private int pageno = 0;

    @Override
    protected int getContentId() {
        return R.layout.fragment_inforeport;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        marketnewsAdapter = new MarketnewsAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(marketnewsAdapter);
        // The XRecyclerView's own pull-to-refresh is off, so its onRefresh below stays empty and
        // the SwipeRefreshLayout handles refresh instead.
        recyclerView.setPullRefreshEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));

        // With no arguments, no URL is built and the first load does not happen.
        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
            String host = SharedUtil.getString("host");
            // The slots are the stock code and the page. HK stocks read the HK news list.
            url = host + "/oxapi2/news/v2/stock_track_news?stock=%s&page=%s&count=20";
            // The HK template asks for 30 rows per page instead of 20.
            if ("HK".equals(SharedUtil.getString("stocktype_market"))) {
                url = host + "/hk_news/news?stock_code=%s&page_index=%s&page_size=30";
            }
            getNews(false);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loading, so a later load-more continues from page 1.
                pageno = 0;
                getNews(false);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                pageno++;
                getNews(true);
            }
        });
    }

    /**
     * Loads page pageno; more appends it to the list, otherwise it replaces the list.
     */
    private void getNews(final boolean more) {
        // The code and the page fill the template's two %s slots in that order.
        OkGo.<String>get(String.format(url, code, pageno))
                .tag(this)
                .cacheKey("marketnews")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsEntity entity = new Gson().fromJson(s, NewsEntity.class);
                        // A reply without data leaves the list as it was.
                        if (entity.getData() != null) {
                            if (more) {
                                marketnewsAdapter.addDatas(entity.getData());
                            } else {
                                marketnewsAdapter.setDatas(entity.getData());
                            }
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Repeated here because onAfter also follows a failed request, where
                        // onSuccess never runs.
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerView.loadMoreComplete();
                    }
                });
    }
}
