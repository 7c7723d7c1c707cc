/*
 * Shows a list that the presenter's doGetBible fills through a BibleAdapter in an XRecyclerView,
 * with a header row and a SwipeRefreshLayout around it. init wires the adapter, header and spinner
 * colour, then posts an initial load that runs once the view is attached. Pull-to-refresh reloads
 * through mHandler after a one-second delay, and every load passes the same endpoint to
 * doGetBible.
 */
package com.velroria.ztl.View;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.BibleAdapter;
import com.velroria.ztl.Base.BaseActivity;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class HomeBibleActivity extends BaseActivity{

    private MainPresenter mainPresenter;
    private static final int REFRESH_COMPLETE = 0X110;
    private BibleAdapter bibleAdapter;

    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.back) ImageView img_back;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Carries out the delayed pull-to-refresh. When REFRESH_COMPLETE arrives, it asks the
     * presenter to reload and then stops the spinner right after doGetBible returns.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    mainPresenter.doGetBible(HomeBibleActivity.this,bibleAdapter,recyclerView,"https://api.stocks.example/oxapi/info/guideTypeExplain2/");
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        // The presenter must exist before the posted runnable and the handler run, since both of
        // them call it.
        mainPresenter = new MainPresenterCompl(this);
        //初始化adapter
        bibleAdapter = new BibleAdapter(HomeBibleActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bibleAdapter);

        View header = LayoutInflater.from(this).inflate(R.layout.item_bible_head,null);
        recyclerView.addHeaderView(header);

        //刷新控件初始化
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        // Posting defers the first load until the layout is attached, which lets
        // setRefreshing(true) show the spinner. Both online and offline call doGetBible, and
        // offline also toasts and stops the spinner at once.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                //设置刷新动画
                swipeRefreshLayout.setRefreshing(true);

                boolean networkAvailable = Network.isNetworkAvailable(getApplicationContext());
                if (!networkAvailable) {
                    mainPresenter.doGetBible(HomeBibleActivity.this,bibleAdapter,recyclerView,"https://api.stocks.example/oxapi/info/guideTypeExplain2/");
                    Toast.makeText(getApplicationContext(), "当前没有网络，请连接网络。",Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    mainPresenter.doGetBible(HomeBibleActivity.this,bibleAdapter,recyclerView,"https://api.stocks.example/oxapi/info/guideTypeExplain2/");
                }
            }
        });
        // Whatever the load does, the spinner is switched off 1000 ms after init, so online the
        // first spinner shows for about a second at most.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        },1000);


        // 刷新逻辑，下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE,1000);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_homebible;
    }
}
