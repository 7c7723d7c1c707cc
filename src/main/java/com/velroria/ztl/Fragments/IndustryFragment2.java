/*
 * Shows three linked grids of industry entries: the first lists the group under key 1 from the
 * "industry" argument, and tapping an item in the first or second grid passes its id, the full
 * list and the next grid and adapter to MainPresenter.doGetIndustry. A cache map, received through
 * an EventBus "cache" event, holds entries keyed by id; tapping a second- or third-grid item
 * removes from it the entries whose id equals the tapped entry's parent_id and hands the rest to
 * the adapter one grid up. "reset" events clear selection in all three adapters.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.velroria.ztl.Adapter.IndustryAdapter;
import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Model.EventData;
import com.velroria.ztl.Model.FactorEntity;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.Util.SortIndustryUtil;
import com.velroria.ztl.page.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//行业
public class IndustryFragment2 extends BaseFragment {
    GridView gridView;
    GridView industry2_gv;
    GridView industry3_gv;
    RelativeLayout second_layout;
    RelativeLayout third_layout;

    private IndustryAdapter industry1Adapter, industry2Adapter, industry3Adapter;
    /**
     * Set only by a "cache" event in getDatas; the second- and third-grid click handlers read it
     * and remove keys from it.
     */
    HashMap<String, FactorEntity.DataBean> cache;
    private MainPresenter mainPresenter;

    @Override
    protected void init(View view) {
        super.init(view);

        mainPresenter = new MainPresenterCompl(getContext());

        EventBus.getDefault().register(this);

        // One adapter per grid; only the first is attached here, while the other two go to
        // doGetIndustry together with their grids.
        industry1Adapter = new IndustryAdapter(getContext());
        industry2Adapter = new IndustryAdapter(getContext());
        industry3Adapter = new IndustryAdapter(getContext());
        gridView.setAdapter(industry1Adapter);
        if (getArguments() != null) {
            List<FactorEntity.DataBean> dataBeen = (List<FactorEntity.DataBean>) getArguments().getSerializable("industry");
            SortIndustryUtil su = new SortIndustryUtil();
            // getSortData groups the flat list into lists keyed by Integer, and the list under key
            // 1 fills the first grid.
            final HashMap<Integer, List<FactorEntity.DataBean>> hm = su.getSortData(dataBeen);
            List<FactorEntity.DataBean> list2 = hm.get(1);
            industry1Adapter.setDatas(list2);
            industry1Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
                @Override
                public void doItemIdClick(String id) {
                    mainPresenter.doGetIndustry(getContext(), dataBeen, industry2Adapter, industry2_gv, id, 2);
                    // A new first-grid choice shows the second layout and hides the third, so a
                    // third grid left from an earlier choice is not left visible.
                    second_layout.setVisibility(View.VISIBLE);

                    third_layout.setVisibility(View.GONE);
                }

                @Override
                public void doItemIdNoClick(String id) {

                }
            });
            industry2Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
                @Override
                public void doItemIdClick(String id) {
                    mainPresenter.doGetIndustry(getContext(), dataBeen, industry3Adapter, industry3_gv, id, 3);
                    third_layout.setVisibility(View.VISIBLE);

                    // Removing through the iterator lets keys be dropped while walking the key set
                    // without ConcurrentModificationException. For example, tapping an entry whose
                    // parent_id is "10" drops the cached entry with id "10".
                    for (Iterator<String> iter = cache.keySet().iterator(); iter.hasNext(); ) {
                        String key = iter.next();
                        if (cache.get(id).getParent_id().equals(cache.get(key).getId())) {
                            iter.remove();
                        }
                    }
                    // With the parent taken out, the first adapter gets the trimmed map and is
                    // redrawn.
                    industry1Adapter.removeCache(cache);
                    industry1Adapter.notifyDataSetChanged();
                }

                @Override
                public void doItemIdNoClick(String id) {
                }
            });
            industry3Adapter.setDoitemClick(new IndustryAdapter.doItemClick() {
                @Override
                public void doItemIdClick(String id) {
                    for (Iterator<String> iter = cache.keySet().iterator(); iter.hasNext(); ) {
                        String key = iter.next();
                        if (cache.get(id).getParent_id().equals(cache.get(key).getId())) {
                            iter.remove();
                        }
                    }
                    // Same parent removal one grid up: the second adapter gets the trimmed map.
                    industry2Adapter.removeCache(cache);
                    industry2Adapter.notifyDataSetChanged();

                }

                @Override
                public void doItemIdNoClick(String id) {
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDatas(EventData eventData) {
        String key = eventData.getKey();
        // A "cache" event replaces the shared map and clears matching selections in all three
        // adapters, though only the first adapter is redrawn here.
        if (key.equals("cache")) {
            cache = (HashMap<String, FactorEntity.DataBean>) eventData.getData();
            industry1Adapter.removeSelected(cache);
            industry2Adapter.removeSelected(cache);
            industry3Adapter.removeSelected(cache);
            industry1Adapter.notifyDataSetChanged();

        } else if (key.equals("reset")) {
            industry1Adapter.removeSelect();
            industry2Adapter.removeSelect();
            industry3Adapter.removeSelect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_industry2;
    }


}
