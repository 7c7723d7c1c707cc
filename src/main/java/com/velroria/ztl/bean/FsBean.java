/*
 * Wraps the list under a reply's "Data" key; it starts empty, so getData gives an empty list when
 * that key is absent.
 */
package com.velroria.ztl.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.velroria.ztl.bean.base.FsBase;
import com.velroria.ztl.network.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class FsBean extends BaseBean {
    private List<FsBase> data = new ArrayList<>();

    @JSONField(name = "Data")
    public void setData(List<FsBase> data) {
        this.data = data;
    }

    public List<FsBase> getData() {
        return data;
    }
}
