package com.velroria.ztl.network;

/**
 * HttpUtils calls onSuccess (HTTP 200, parsed into T) or onNetworkError, then onNext.
 */
public interface OKHttpListener<T extends BaseBean> {
    void onSuccess(BaseBean bean, String tag);

    void onNetworkError(BaseBean bean);

    void onNext(BaseBean bean);
}
