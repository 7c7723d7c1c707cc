/*
 * Shows five ranking lists fetched over HTTP as an accordion: tapping a header opens its list and
 * closes the others, and tapping an open header closes it. init gives each RecyclerView its own
 * MarketTabAdapter, starts the five requests and wires the clicks. Each request's callback passes
 * the parsed rows to the adapter it was started with. The flag fields record which section is
 * open, and every click keeps at most one of them at 1. While the fragment is registered, from
 * init until onDestroy, a "tabrefresh" event received on the main thread repeats the five
 * requests.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velroria.ztl.Adapter.MarketTabAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.MarketTabEntity;
import com.velroria.ztl.Util.MyUtils;
import com.velroria.ztl.View.MarketDFMoreActivity;
import com.velroria.ztl.View.MarketMoreActivity;
import com.velroria.ztl.page.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks for all ten header and "more" views through the single onClick switch on view id.
 */
public class MarketGoneFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;

    @BindView(R.id.layout_zhangfu)
    RelativeLayout layout_zhangfubang;//涨幅榜
    @BindView(R.id.layout_diefu)
    RelativeLayout layout_diefu;//跌幅榜
    @BindView(R.id.layout_hsl)
    RelativeLayout layout_hsl;//换手率
    @BindView(R.id.layout_lb)
    RelativeLayout layout_lb;//量比榜
    @BindView(R.id.layout_zf)
    RelativeLayout layout_zf;//振幅榜

    @BindView(R.id.img_right1)
    ImageView img_right1;
    @BindView(R.id.img_right2)
    ImageView img_right2;
    @BindView(R.id.img_right3)
    ImageView img_right3;
    @BindView(R.id.img_right4)
    ImageView img_right4;
    @BindView(R.id.img_right5)
    ImageView img_right5;

    @BindView(R.id.text_more1)
    TextView text_more1;
    @BindView(R.id.text_more2)
    TextView text_more2;
    @BindView(R.id.text_more3)
    TextView text_more3;
    @BindView(R.id.text_more4)
    TextView text_more4;
    @BindView(R.id.text_more5)
    TextView text_more5;

    /**
     * Shared by all five callbacks and overwritten by whichever response arrives last. Each
     * callback also hands its own list straight to its adapter, so what is displayed does not
     * depend on this field.
     */
    private List<MarketTabEntity.DataBean> data;

    /**
     * One adapter per RecyclerView, in the same order: marketAdapter to recyclerView,
     * marketAdapter2 to recyclerView2, and so on.
     */
    private MarketTabAdapter marketAdapter;
    private MarketTabAdapter marketAdapter2;
    private MarketTabAdapter marketAdapter3;
    private MarketTabAdapter marketAdapter4;
    private MarketTabAdapter marketAdapter5;

    /**
     * 1 means the matching list is open and its arrow points down; 0 means closed. onClick reads a
     * flag to decide between opening and closing.
     */
    private int flag1 = 0;
    private int flag2 = 0;
    private int flag3 = 0;
    private int flag4 = 0;
    private int flag5 = 0;

    @Override
    protected int getContentId() {
        return R.layout.fragment_marketgone;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The check prevents a second registration if init runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        marketAdapter = new MarketTabAdapter(getContext());
        // Each list gets its own LinearLayoutManager, because a layout manager cannot be shared
        // between RecyclerViews.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(marketAdapter);

        marketAdapter2 = new MarketTabAdapter(getContext());
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(marketAdapter2);

        marketAdapter3 = new MarketTabAdapter(getContext());
        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView3.setAdapter(marketAdapter3);

        marketAdapter4 = new MarketTabAdapter(getContext());
        recyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView4.setAdapter(marketAdapter4);

        marketAdapter5 = new MarketTabAdapter(getContext());
        recyclerView5.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView5.setAdapter(marketAdapter5);

        // Four lists request descending order (sort=-1). The second list requests the same "zdf"
        // ranking in ascending order (sort=1) through getZhangfu. The requests are asynchronous,
        // so the lists can fill in any order.
        getData("zdf", marketAdapter);
        getZhangfu("zdf", marketAdapter2);
        getData("hsl", marketAdapter3);
        getData("lb", marketAdapter4);
        getData("zf", marketAdapter5);

        // The first section starts open. Setting flag1 = 1 here keeps the first tap on its header
        // a close rather than a reopen. The other lists' starting visibility comes from the
        // layout.
        recyclerView.setVisibility(View.VISIBLE);
        flag1 = 1;
        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

        layout_zhangfubang.setOnClickListener(this);
        layout_diefu.setOnClickListener(this);
        layout_hsl.setOnClickListener(this);
        layout_lb.setOnClickListener(this);
        layout_zf.setOnClickListener(this);

        text_more1.setOnClickListener(this);
        text_more2.setOnClickListener(this);
        text_more3.setOnClickListener(this);
        text_more4.setOnClickListener(this);
        text_more5.setOnClickListener(this);

        // All five adapters open the same market screen with the tapped row's id and name; only
        // the list it came from differs.
        marketAdapter.setDoSetItemClick(new MarketTabAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String id, String name) {
                MyUtils.startMarketActivity(getContext(), id, name);
            }
        });

        marketAdapter2.setDoSetItemClick(new MarketTabAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String id, String name) {
                MyUtils.startMarketActivity(getContext(), id, name);
            }
        });

        marketAdapter3.setDoSetItemClick(new MarketTabAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String id, String name) {
                MyUtils.startMarketActivity(getContext(), id, name);
            }
        });

        marketAdapter4.setDoSetItemClick(new MarketTabAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String id, String name) {
                MyUtils.startMarketActivity(getContext(), id, name);
            }
        });

        marketAdapter5.setDoSetItemClick(new MarketTabAdapter.doSetItemClick() {
            @Override
            public void itemClick(View view, String id, String name) {
                MyUtils.startMarketActivity(getContext(), id, name);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in init, so a destroyed fragment no longer receives refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The default branch only ignores views with unrelated ids.
        switch (v.getId()) {
            default:
                break;
            case R.id.layout_zhangfu:
                // If flag1 is 0, this opens list 1 and closes lists 2 to 5: it hides them, sets
                // their arrows to point right and resets their flags. If flag1 is 1, it hides only
                // list 1. The other four header cases follow the same pattern for their own list.
                switch (flag1) {
                    case 0:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.GONE);
                        recyclerView4.setVisibility(View.GONE);
                        recyclerView5.setVisibility(View.GONE);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag1 = 1;
                        flag2 = 0;
                        flag3 = 0;
                        flag4 = 0;
                        flag5 = 0;
                        break;
                    case 1:
                        // Closing touches only this section. The others are already closed,
                        // because opening this one reset them.
                        recyclerView.setVisibility(View.GONE);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag1 = 0;
                        break;
                }
                break;
            case R.id.layout_diefu:
                switch (flag2) {
                    case 0:
                        recyclerView2.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.GONE);
                        recyclerView4.setVisibility(View.GONE);
                        recyclerView5.setVisibility(View.GONE);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag2 = 1;
                        flag1 = 0;
                        flag3 = 0;
                        flag4 = 0;
                        flag5 = 0;
                        break;
                    case 1:
                        recyclerView2.setVisibility(View.GONE);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag2 = 0;
                        break;
                }
                break;
            case R.id.layout_hsl:
                switch (flag3) {
                    case 0:
                        recyclerView3.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerView4.setVisibility(View.GONE);
                        recyclerView5.setVisibility(View.GONE);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag3 = 1;
                        flag2 = 0;
                        flag1 = 0;
                        flag4 = 0;
                        flag5 = 0;
                        break;
                    case 1:
                        recyclerView3.setVisibility(View.GONE);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag3 = 0;

                        break;
                }
                break;
            case R.id.layout_lb:
                switch (flag4) {
                    case 0:
                        recyclerView4.setVisibility(View.VISIBLE);
                        recyclerView5.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag4 = 1;
                        flag5 = 0;
                        flag3 = 0;
                        flag2 = 0;
                        flag1 = 0;
                        break;
                    case 1:
                        recyclerView4.setVisibility(View.GONE);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag4 = 0;
                        break;
                }
                break;
            case R.id.layout_zf:
                switch (flag5) {
                    case 0:
                        recyclerView5.setVisibility(View.VISIBLE);
                        recyclerView4.setVisibility(View.GONE);
                        recyclerView3.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        img_right1.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right2.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right3.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        img_right4.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag5 = 1;
                        flag3 = 0;
                        flag2 = 0;
                        flag1 = 0;
                        flag4 = 0;
                        break;
                    case 1:
                        recyclerView5.setVisibility(View.GONE);
                        img_right5.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
                        flag5 = 0;
                        break;
                }
                break;
            // Each "more" link opens a full list screen, passing a title and the ranking type used
            // in the URL path.
            case R.id.text_more1:
                Intent intent = new Intent(getContext(), MarketMoreActivity.class);
                intent.putExtra("markettitle", "涨跌幅");
                intent.putExtra("markettype", "zdf");
                getContext().startActivity(intent);
                break;
            case R.id.text_more2:
                // The ascending list opens MarketDFMoreActivity rather than MarketMoreActivity,
                // still with type "zdf"; the ascending order is not sent as an extra.
                Intent intent1 = new Intent(getContext(), MarketDFMoreActivity.class);
                intent1.putExtra("markettitle", "跌幅榜");
                intent1.putExtra("markettype", "zdf");
                getContext().startActivity(intent1);
                break;
            case R.id.text_more3:
                Intent intent2 = new Intent(getContext(), MarketMoreActivity.class);
                intent2.putExtra("markettitle", "换手率");
                intent2.putExtra("markettype", "hsl");
                getContext().startActivity(intent2);
                break;
            case R.id.text_more4:
                Intent intent3 = new Intent(getContext(), MarketMoreActivity.class);
                intent3.putExtra("markettitle", "量比榜");
                intent3.putExtra("markettype", "lb");
                getContext().startActivity(intent3);
                break;
            case R.id.text_more5:
                Intent intent4 = new Intent(getContext(), MarketMoreActivity.class);
                intent4.putExtra("markettitle", "振幅榜");
                intent4.putExtra("markettype", "zf");
                getContext().startActivity(intent4);
                break;
        }
    }

    /**
     * Fetches the first ten rows, in descending order, of the ranking named by markettype. For
     * example, "hsl" requests host + "/oxapi2/quote/v2/ranking/hsl?sort=-1&page=1&count=10" and
     * caches the result under "tabhsl". The base URL is read from SharedUtil under "host" each
     * time the method is called.
     */
    private void getData(final String markettype, final MarketTabAdapter adapter) {
        OkGo.<String>get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/ranking/%s?sort=-1&page=1&count=10", markettype))
                .tag(this)
                .cacheKey("tab" + markettype)            //设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)   //缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Runs only on success; nothing here handles a failed request, so the
                        // adapter keeps whatever rows it already had.
                        Gson gson = new Gson();
                        MarketTabEntity marketTabEntity = gson.fromJson(s, MarketTabEntity.class);
                        data = marketTabEntity.getData();
                        // markettype goes to the adapter along with the rows.
                        adapter.setDatas(data, markettype);
                    }

                });
    }

    /**
     * Same request as getData but with sort=1. The "_asc" suffix gives the cache key "tabzdf_asc",
     * so it cannot return or overwrite the cached descending "tabzdf" response.
     */
    private void getZhangfu(final String markettype, final MarketTabAdapter adapter) {
        OkGo.<String>get(String.format(SharedUtil.getString("host") + "/oxapi2/quote/v2/ranking/%s?sort=1&page=1&count=10", markettype))
                .tag(this)
                .cacheKey("tab" + markettype + "_asc")            //设置当前请求的缓存key
                .cacheMode(CacheMode.DEFAULT)   //缓存模式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        MarketTabEntity marketTabEntity = gson.fromJson(s, MarketTabEntity.class);
                        data = marketTabEntity.getData();
                        adapter.setDatas(data, markettype);
                    }

                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the requests start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData data) {

        // Any key other than "tabrefresh" is ignored.
        switch (data.getKey()) {
            case "tabrefresh":
                // Repeats the calls from init with the same types and adapters; a change to one
                // must be made to the other.
                getData("zdf", marketAdapter);
                getZhangfu("zdf", marketAdapter2);
                getData("hsl", marketAdapter3);
                getData("lb", marketAdapter4);
                getData("zf", marketAdapter5);
                break;
        }
    }

}
