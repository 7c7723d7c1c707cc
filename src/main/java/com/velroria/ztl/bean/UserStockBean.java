/*
 * Holds the groups of saved stocks that UserStocks parses from server replies; unlike the other
 * beans, data has no "Data" key rename.
 */
package com.velroria.ztl.bean;

import com.velroria.ztl.bean.base.UserStockBase;
import com.velroria.ztl.network.BaseBean;

import java.util.List;

public class UserStockBean extends BaseBean {
    private List<UserStockBase> data;

    public List<UserStockBase> getData() {
        return data;
    }

    public void setData(List<UserStockBase> data) {
        this.data = data;
    }
}
