package com.velroria.ztl.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Base.SharedUtil;
import com.velroria.ztl.Model.Api;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.page.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Signals of one stock ("stockcode" argument), first for the minute chart and then for whichever
 * chart period the stock screen posts under "line".
 */
public class SignalFragment extends BaseFragment {
    RecyclerView recyclerView;
    private MainPresenter mainPresenter;
    private String code;

    @Override
    protected int getContentId() {
        return R.layout.fragment_signal;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainPresenter = new MainPresenterCompl(getContext());
        if (getArguments() != null) {
            code = getArguments().getString("stockcode");
            getSignals("1Min");
        }
    }

    /**
     * Api.SIGNAL_URL asks for 1Min signals; its period is swapped for the given one, e.g. "Day".
     */
    private void getSignals(String period) {
        String url = SharedUtil.getString("host") + Api.SIGNAL_URL.replace("period=1Min", "period=" + period);
        mainPresenter.doGetSignalData(getContext(), String.format(url, code), recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(EventData eventData) {
        if (eventData.getKey().equals("line") && code != null) {
            getSignals((String) eventData.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
