/*
 * Shows a list with a header row; the presenter loads its content into the adapter from a fixed
 * endpoint. The load runs once when the view is ready. It runs again one second after each
 * pull-to-refresh, which sends REFRESH_COMPLETE to mHandler. The fragment itself handles only the
 * spinner and the offline toast and leaves fetching and filling the list to doGetBible.
 */
package com.velroria.ztl.Fragments;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velroria.ztl.Adapter.BibleAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

/*
* 教学圣经
* */
public class BibleFragment extends BaseFragment {
    /**
     * Message code sent by pull-to-refresh and matched in mHandler.
     */
    private final static int REFRESH_COMPLETE = 0X110;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BibleAdapter bibleAdapter;
    private MainPresenter mainPresenter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getContentId() {
        return R.layout.fragment_bible;
    }

    @Override
    protected void init(View v) {
        super.init(v);
        mainPresenter = new MainPresenterCompl(getContext());
        bibleAdapter = new BibleAdapter(getContext());
        recyclerView.setAdapter(bibleAdapter);
        // Inflated without a parent and added as the list's header, above the adapter's rows.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_bible_head, null);
        recyclerView.addHeaderView(header);


        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorRed));
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                // The request is made even when offline; the check only adds a toast and hides the
                // spinner.
                boolean falg = Network.isNetworkAvailable(getContext().getApplicationContext());
                mainPresenter.doGetBible(getContext(),bibleAdapter,recyclerView, "https://api.app-service.example/oxapi/info/guideTypeExplain2/");
                if (!falg) {
                    Toast.makeText(getContext().getApplicationContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Hides the spinner one second after init, whatever the state of the load.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The one-second delay keeps the spinner showing. The handler then hides it as
                // soon as the new request is sent.
                mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 1000);
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                mainPresenter.doGetBible(getContext(),bibleAdapter,recyclerView,"https://api.app-service.example/oxapi/info/guideTypeExplain2/");
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };

}
