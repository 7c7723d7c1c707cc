/*
 * Wraps the single QuoteBase object under a reply's "Data" key; getData returns null when that key
 * is absent.
 */
package com.velroria.ztl.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.velroria.ztl.bean.base.QuoteBase;
import com.velroria.ztl.network.BaseBean;

public class QuoteBean extends BaseBean {
    private QuoteBase data;

    public QuoteBase getData() {
        return data;
    }

    @JSONField(name = "Data")
    public void setData(QuoteBase data) {
        this.data = data;
    }
}
