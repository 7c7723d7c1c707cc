/*
 * Watch-list bean holding a name, an alias and a stocks value, which fastjson reads and writes
 * under the underscore-prefixed keys _name, _alias and _stocks.
 */
package com.velroria.ztl.bean.base;

import com.alibaba.fastjson.annotation.JSONField;

//用户盯盘池
public class UserStockBase {
    private String name;
    private String alias;
    /**
     * The whole stock list is kept as one string; this bean does no splitting.
     */
    private String stocks;

    @JSONField(name = "_name")
    public String getName() {
        return name;
    }

    @JSONField(name = "_name")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "_alias")
    public String getAlias() {
        return alias;
    }

    @JSONField(name = "_alias")
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @JSONField(name = "_stocks")
    public String getStocks() {
        return stocks;
    }

    @JSONField(name = "_stocks")
    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

}
