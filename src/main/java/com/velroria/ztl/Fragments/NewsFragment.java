/*
 * Shows a paged news list under a banner header. The first page loads on start and on swipe
 * refresh, and later pages are appended when the list scrolls to its end. init builds the banner
 * header, sets up the adapter and listeners, and posts the first load with the refresh spinner
 * shown. getNews replaces the adapter's data and resets the page counter, while addNews appends a
 * page and ends the list's loading state. Both paths share count, the next page to request.
 */
package com.velroria.ztl.Fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.NewMoreAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Model.NewsEntity;
import com.velroria.ztl.Presenter.MyImageLoader;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 资讯
 */
public class NewsFragment extends BaseFragment {

    XRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    Banner mBanner;
    private NewMoreAdapter newMoreAdapter;
    private MyImageLoader mMyImageLoader;
    private int count = 1;
    private String url;

    @Override
    protected void init(View view) {
        super.init(view);

        // The banner is inflated on its own and added as the list's header view, so it scrolls
        // with the news items.
        View bannerview = LayoutInflater.from(getContext()).inflate(R.layout.item_news_layout, null);
        mBanner = bannerview.findViewById(R.id.banner);
        // The raw list holds drawable resource ids, and the banner passes each one to
        // MyImageLoader for display.
        List images = new ArrayList();
        images.add(R.mipmap.line_banner);
        images.add(R.mipmap.banner);
        mMyImageLoader = new MyImageLoader();
        mBanner.setImageLoader(mMyImageLoader);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setImages(images).start();
        recyclerView.addHeaderView(bannerview);

        // The first load and every swipe refresh ask for page 0; later pages come from count in
        // onLoadMore.
        url = String.format("https://api.example/oxapi2/news/v2/dialysis_news_new?page=%d&count=20", 0);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        newMoreAdapter = new NewMoreAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(newMoreAdapter);
        // Pull refresh on the list itself is turned off, so only the SwipeRefreshLayout refreshes,
        // and the list's own onRefresh below stays empty.
        recyclerView.setPullRefreshEnabled(false);
        // Posting runs the first load on the UI thread after init has returned, with the spinner
        // turned on before the request.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // With no network the toast warns and the spinner stops, but the request below is
                // still sent.
                if (!Network.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);

                }
                getNews(url);


            }
        });
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Here the spinner is stopped right after the request is sent, not when it
                // completes.
                getNews(url);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // count is used and then incremented, so pages run 1, 2, 3 and so on. getNews
                // resets it to 1, so the first load-more after a refresh asks for page 1 again.
                String url = String.format("https://api.example/oxapi2/news/v2/dialysis_news_new?page=%d&count=20", count);
                addNews(url);
                count++;
            }
        });
    }

    /**
     * 网络请求，获取资讯
     */
    private void getNews(String url) {
        count = 1;
        // Both loads use the same "news" cache key.
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        NewsEntity newsEntity = gson.fromJson(s, NewsEntity.class);
                        List<NewsEntity.DataBean> data = newsEntity.getData();
                        // Only a successful response reaches this point. A null data list leaves
                        // the adapter's current items in place, and the spinner is cleared one
                        // second later.
                        if (data != null) {
                            //数据加载
                            newMoreAdapter.setDatas(data);
                        }
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * 上拉加载网络请求，获取资讯
     */
    private void addNews(String url) {
        OkGo.<String>get(url)
                .tag(this)
                .cacheKey("news")
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        NewsEntity newsEntity = gson.fromJson(s, NewsEntity.class);
                        List<NewsEntity.DataBean> data = newsEntity.getData();
                        // A null or empty page adds nothing, so the items already loaded stay as
                        // they are.
                        if (data != null && data.size() > 0) {
                            //数据增加
                            newMoreAdapter.addDatas(data);
                        }
                    }

                    // onAfter runs once the request finishes, whether it succeeded or not, so the
                    // list's load-more state is always ended.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_news;
    }

}
