/*
 * Inflates fragment_diagnosis and, when arguments are present, formats the stockcode argument into
 * a similar-K-line chart URL held in a local variable.
 */
package com.velroria.ztl.Fragments;

import android.view.View;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

public class LikeLineFragment extends BaseFragment {


    @Override
    protected void init(View view) {
        super.init(view);
        if(getArguments()!=null){
            String code=getArguments().getString("stockcode");
            String urlString=String.format("https://charts.quotes.example/similarKline/#/similar-Kline/%s?color=stockKing",code);

        }
    }
    @Override
    protected int getContentId() {
        return R.layout.fragment_diagnosis;
    }


}
