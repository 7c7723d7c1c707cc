package com.velroria.ztl.Fragments;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

/**
 * The information tab's 简介 page: a short introduction to what the app offers, held in its
 * layout. It reads nothing from the server.
 */
public class IntroduceFragment extends BaseFragment {

    @Override
    protected int getContentId() {
        return R.layout.fragment_introduce;
    }
}
