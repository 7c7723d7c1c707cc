package com.velroria.ztl.Fragments;

/**
 * Second banner page of the Shenzhen component index, laid out like the Shanghai one.
 */
public class SZRightBannerFragment extends SRightBannerFragment {

    @Override
    protected String getIndexCode() {
        return "399001.SZ";
    }
}
