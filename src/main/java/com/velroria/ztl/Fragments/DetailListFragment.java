/*
 * Loads a stock's one-minute kline list into a RecyclerView through MainPresenter, using the
 * "stockcode" argument and the stored host. init either loads at once or, when offline, shows a
 * retry text that loads on tap. The handler reloads the same URL with flag 1 whenever it gets a
 * message. The runnable sends it one message every three seconds, so a thread running mRunnable
 * drives a periodic refresh on the handler's thread.
 */
package com.velroria.ztl.Fragments;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.Network;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.DetailListAdapter;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

public class DetailListFragment extends BaseFragment {
    private MainPresenter mainPresenter;
    private String code;
    private DetailListAdapter detailListAdapter;

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView text_try;

    @Override
    protected int getContentId() {
        return R.layout.fragment_detaillist;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        detailListAdapter = new DetailListAdapter(getContext());
        mainPresenter = new MainPresenterCompl(getContext());
        // On the offline path no load starts here: the progress bar is hidden and the retry text
        // takes its place.
        if (!Network.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            text_try.setVisibility(View.VISIBLE);
            text_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry reads stockcode afresh but never stores it in code, so the
                    // periodic handler stays idle after a retry-only load.
                    if (getArguments() == null) {
                        return;
                    }
                    String stockcode = getArguments().getString("stockcode");
                    String url = String.format(SharedUtil.getString("host") + "/oxapi2/quote/kline?ID=%s&period=1Min&delay=1", stockcode);
                    mainPresenter.doGetDetailListData(getContext(), detailListAdapter, url, recyclerView, progressBar, text_try, 0);
                }
            });
        } else {
            if (getArguments() != null) {
                code = getArguments().getString("stockcode");
                String url = String.format(SharedUtil.getString("host") + "/oxapi2/quote/kline?ID=%s&period=1Min&delay=1", code);
                mainPresenter.doGetDetailListData(getContext(), detailListAdapter, url, recyclerView, progressBar, text_try, 0);
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = String.format(SharedUtil.getString("host") + "/oxapi2/quote/kline?ID=%s&period=1Min&delay=1", code);
            // Reloads are skipped until init has set code from the arguments. They pass 1 where
            // the first and retry loads pass 0.
            if (code != null) {
                mainPresenter.doGetDetailListData(getContext(), detailListAdapter, url, recyclerView, progressBar, text_try, 1);
            }
        }
    };

    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // The loop never exits, and an interrupt only cuts one wait short.
            while (true) {
                try {
                    Thread.sleep(3000);//线程暂停3秒，单位毫秒
                } catch (InterruptedException e) {
                }
                mhandler.sendMessage(mhandler.obtainMessage());//发送消息
            }
        }
    };
}
