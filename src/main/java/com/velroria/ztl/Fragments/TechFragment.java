/*
 * Shows the technical factors passed in under the "technology" argument in a grid backed by a
 * ModleAdapter. Their selection is kept in step through EventBus cache and reset events,
 * subscribed in init and unsubscribed in onDestroy.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.GridView;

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

public class TechFragment extends BaseFragment {

    GridView gridView;

    private ModleAdapter conceptAdapter;


    @Override
    protected void init(View mRootView) {
        super.init(mRootView);
        // Events posted before this registration are not received, and registration lasts until
        // onDestroy.
        EventBus.getDefault().register(this);
        conceptAdapter = new ModleAdapter(getActivity());//因子适配器
        gridView.setAdapter(conceptAdapter);

        if (getArguments() != null) {
            // Without arguments the adapter receives no data here.
            List<FactorEntity.DataBean> dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("technology");
            conceptAdapter.setDatas(dataBeen);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_concent;
    }


    //处理缓存选中与重置事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {

        String key = eventData.getKey();
        // A "cache" event's HashMap updates the adapter's selection and is followed by a redraw. A
        // "reset" event clears the selection, and other keys are ignored.
        if (key.equals("cache")) {
            HashMap cachedata = (HashMap) eventData.getData();
            conceptAdapter.removeSelected(cachedata);
            conceptAdapter.notifyDataSetChanged();
        } else if (key.equals("reset")) {
            conceptAdapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
