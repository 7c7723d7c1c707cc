/*
 * Shows a grid of style factors passed in through the fragment's "styletype" argument, using a
 * ModleAdapter. It listens on EventBus so the grid's selection marks follow changes made
 * elsewhere: "cache" events pass a map to removeSelected, and "reset" clears all selections.
 */
package com.velroria.ztl.Fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.velroria.ztl.Adapter.ModleAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.page.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StyleFragment extends BaseFragment {

    @BindView(R.id.classify_gv_concept)
    GridView gridView;

    private ModleAdapter conceptAdapter;

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(StyleFragment.this);
        conceptAdapter = new ModleAdapter(getActivity());
        gridView.setAdapter(conceptAdapter);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The list arrives as a Serializable under "styletype". Without arguments the adapter
            // keeps no data and the grid stays empty.
            List<FactorEntity.DataBean> thematics = (List<FactorEntity.DataBean>) arguments.getSerializable("styletype");
            conceptAdapter.setDatas(thematics);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        if (key.equals("cache")) {
            // Here a "cache" event's payload is treated as a HashMap of selections, which the
            // adapter uses to drop its own selection marks before redrawing.
            HashMap hashMap = (HashMap) eventData.getData();
            conceptAdapter.removeSelected(hashMap);
            conceptAdapter.notifyDataSetChanged();
        } else if (key.equals("reset")) {
            // Posted by StockPickerFragment's reset button.
            conceptAdapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
