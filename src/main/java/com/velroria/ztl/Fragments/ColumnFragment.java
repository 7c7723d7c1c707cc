/*
 * Presents eight entry tiles, each opening either a web page through MainPresenter or another
 * activity. init creates the presenter from the fragment's context and makes this fragment the
 * click listener of every tile, so onClick dispatches on the tapped view's id.
 */
package com.velroria.ztl.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.Presenter.MainPresenter;
import com.velroria.ztl.Presenter.MainPresenterCompl;
import com.velroria.ztl.View.AllSignalActivity;
import com.velroria.ztl.View.ElvesActivity;
import com.velroria.ztl.View.SpecialOrderActivity;
import com.velroria.ztl.View.StockreportActivity;
import com.velroria.ztl.View.YinziActivity;
import com.velroria.ztl.page.R;

public class ColumnFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout layout_dragon;
    LinearLayout layout_diagonse;
    LinearLayout layout_scxh;
    LinearLayout layout_stockreport;
    LinearLayout layout_specialorder;
    LinearLayout layout_factor;
    LinearLayout layout_hotnews;
    LinearLayout layout_elves;
    /**
     * Created in init and used only by onClick for the tiles that open web pages.
     */
    private MainPresenter mainPresenter;

    @Override
    protected int getContentId() {
        return R.layout.item_column2_layout;
    }

    @Override
    protected void init(View view) {
        super.init(view);

        // The presenter must exist before the listeners are set, because a click on any of three
        // tiles calls it.
        mainPresenter = new MainPresenterCompl(getContext());

        layout_dragon.setOnClickListener(this);
        layout_diagonse.setOnClickListener(this);
        layout_stockreport.setOnClickListener(this);
        layout_specialorder.setOnClickListener(this);
        layout_scxh.setOnClickListener(this);
        layout_factor.setOnClickListener(this);
        layout_hotnews.setOnClickListener(this);
        layout_elves.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Three ids open a fixed web address through doGetShowWebview with a null third argument;
        // the other five start an activity with an explicit intent, and any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_dragon://龙虎榜
                String url = "https://h5.quotes.example/top-list/#/";
                mainPresenter.doGetShowWebview(getContext(), url, null);
                break;
            case R.id.layout_diagonse://诊股
                String url2 = "https://h5.quotes.example/docStock-white/#/doc-stock-index";
                mainPresenter.doGetShowWebview(getContext(), url2, null);
                break;
            case R.id.layout_scxh://市场信号
                startActivity(new Intent(getContext(), AllSignalActivity.class));
                break;
            case R.id.layout_stockreport://股票研报
                startActivity(new Intent(getContext(), StockreportActivity.class));
                break;
            case R.id.layout_specialorder://特色指令
                startActivity(new Intent(getContext(), SpecialOrderActivity.class));
                break;
            case R.id.layout_factor://因子
                startActivity(new Intent(getContext(), YinziActivity.class));
                break;
            case R.id.layout_hotnews://热词
                String url3 = "https://h5.quotes.example/news-hotwords-stock/";
                mainPresenter.doGetShowWebview(getContext(), url3, null);
                break;
            case R.id.layout_elves://精灵
                startActivity(new Intent(getContext(), ElvesActivity.class));
                break;
        }
    }
}
