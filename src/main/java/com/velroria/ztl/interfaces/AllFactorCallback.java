/*
 * Callback that receives a list of FactorEntity.DataBean items once they are available.
 */
package com.velroria.ztl.interfaces;

import com.velroria.ztl.Model.FactorEntity;

import java.util.List;

public interface AllFactorCallback {
    void callback(List<FactorEntity.DataBean> data);
}
