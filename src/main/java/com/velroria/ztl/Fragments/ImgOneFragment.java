/*
 * Displays the fragment_imgone layout; BaseFragment receives only this layout id.
 */
package com.velroria.ztl.Fragments;

import com.velroria.ztl.Base.BaseFragment;
import com.velroria.ztl.page.R;

public class ImgOneFragment extends BaseFragment {
    @Override
    protected int getContentId() {
        return R.layout.fragment_imgone;
    }
}
