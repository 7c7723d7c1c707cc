package com.velroria.ztl.Fragments;

/**
 * First banner page of the Shenzhen component index, laid out like the Shanghai one.
 */
public class SZLeftBannerFragment extends SLeftBannerFragment {

    @Override
    protected String getIndexCode() {
        return "399001.SZ";
    }
}
