/*
 * Supplies only its layout resource to BaseFragment and adds no behavior of its own.
 */
package com.velroria.ztl.Fragments;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

public class MyAddNoticeFragment extends BaseFragment {
    @Override
    protected int getContentId() {
        return R.layout.fragment_myaddnotice;
    }
}
