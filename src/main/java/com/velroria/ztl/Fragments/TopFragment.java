/*
 * Shows a grid of factors whose list arrives over EventBus and lets the user set thresholds on a
 * tapped factor. init registers with EventBus, creates the presenter and the ModleAdapter, and
 * attaches the item listener. After that, getEventBus drives the adapter: "topdata" replaces its
 * list, "reset" clears selections and "cache" only redraws. onDestroy unregisters, so events stop
 * once the fragment is destroyed.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.GridView;

import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.interfaces.DialogueListener;
import com.velroria.ztl.interfaces.FactorItemClick;
import com.velroria.ztl.page.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The picker's TOP240 tab: a grid of the top factors that StockPickerFragment posts as "topdata".
 * Tapping selects a factor the same way the hot and new grids do.
 */
public class TopFragment extends BaseFragment {

    GridView gridView;
    private ModleAdapter topAdapter;
    private MainPresenter mainPresenter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_top;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The isRegistered check keeps a repeated init from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainPresenter = new MainPresenterCompl(getContext());
        topAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(topAdapter);
        // A tapped adjust factor opens its threshold dialog; CANCEL undoes the selection.
        topAdapter.setItemClick(new FactorItemClick() {
            @Override
            public void doItemIdClick(FactorEntity.DataBean data, final int position) {
                // position is final so the dialog callback can later undo the selection of that
                // same cell.
                mainPresenter.doShowAdjustDialog(getActivity(), data, new DialogueListener() {
                    @Override
                    public void actions(Action action, Object o) {
                        if (action == Action.CANCEL) {
                            topAdapter.removeSelect(position);
                        }
                    }
                });
            }

            @Override
            public void doItemIdNoClick(String factor_id, int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventData data) {
        String key = data.getKey();
        if (key.equals("topdata")) {
            // This cast is unchecked, so the sender must post a List<FactorEntity.DataBean> under
            // this key; any other element type fails with ClassCastException only when the adapter
            // reads an item.
            topAdapter.setDatas((List<FactorEntity.DataBean>) data.getData());
        } else if (key.equals("reset")) {
            topAdapter.removeSelect();
        } else if (key.equals("cache")) {
            topAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
