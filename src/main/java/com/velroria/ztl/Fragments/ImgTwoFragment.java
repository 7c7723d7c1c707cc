/*
 * Shows the fragment_imgtwo layout with no behaviour beyond what BaseFragment provides.
 */
package com.velroria.ztl.Fragments;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

public class ImgTwoFragment extends BaseFragment{
    @Override
    protected int getContentId() {
        return R.layout.fragment_imgtwo;
    }
}
