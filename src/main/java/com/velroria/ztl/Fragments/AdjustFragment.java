/*
 * Shows a grid of factor items passed in the "adjust" argument and, through the presenter, opens
 * an adjust dialog when an item is clicked. The fragment listens on the default EventBus from init
 * until onDestroy. A "reset" event clears all selections, while cancelling a dialog clears only
 * the clicked item's selection.
 */
package com.velroria.ztl.Fragments;

import android.view.View;
import android.widget.GridView;

import com.velroria.ztl.Adapter.AdjustAdapter;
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

public class AdjustFragment extends BaseFragment {

	GridView gridView;

	private AdjustAdapter conceptAdapter;
	private MainPresenter mainPresenter;


	@Override
	protected int getContentId() {
		return R.layout.fragment_concent;
	}

	@Override
	protected void init(View view){
		super.init(view);
		// Registered here and unregistered in onDestroy; the two calls must stay paired, or a
		// destroyed fragment would keep receiving events.
		EventBus.getDefault().register(this);
		mainPresenter = new MainPresenterCompl(getContext());
		conceptAdapter = new AdjustAdapter(getContext());
		gridView.setAdapter(conceptAdapter);
		if(getArguments() != null){
			// Expects the argument to hold a serialisable list of FactorEntity.DataBean. Without
			// arguments, setDatas is not called.
			List<FactorEntity.DataBean> factors = (List<FactorEntity.DataBean>) getArguments().getSerializable("adjust");
			conceptAdapter.setDatas(factors);
		}
		conceptAdapter.setDoitemClick(new FactorItemClick() {
			@Override
			public void doItemIdClick(final FactorEntity.DataBean data, final int index) {
				mainPresenter.doShowAdjustDialog(getActivity(), data, new DialogueListener() {
					@Override
					public void actions(Action action, Object object) {
						// Only CANCEL is handled; any other action leaves the selection as it is.
						switch (action){
							case CANCEL:
								conceptAdapter.removeSelect(index);
								break;
						}
					}
				});
			}

			@Override
			public void doItemIdNoClick(String key, int index) {

			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getDatas(EventData data){
		// Runs on the main thread, so the adapter can be changed directly; events with other keys
		// are ignored.
		if(data.getKey().equals("reset")){
			conceptAdapter.removeSelect();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
