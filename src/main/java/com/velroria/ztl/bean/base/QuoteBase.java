/*
 * Real-time quote bean for stocks, futures and indices that adds a name and the open, high and low
 * prices to FsBase. It declares its own private code and trdTm and overrides their accessors, so
 * these two values live in the subclass fields and the matching FsBase fields are never touched;
 * the inherited price and volume properties still use FsBase storage. Ordinals 1 to 4 place Desc,
 * FirstPx, HighPx and LowPx between ID (0) and the inherited LastPx (6), TrdVol (7) and TrdAmt
 * (8).
 */
package com.velroria.ztl.bean.base;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

//股票、期货、指数实时行情
public class QuoteBase extends FsBase {

    // 股票、期货、指数代码
    private String code;


    private String desc;// name

    private float firstPx;

    private float highPx;
    private float lowPx;

    private Date trdTm;//数据时间


    @Override
    @JSONField(name = "ID")
    public String getCode() {
        return code;
    }

    @Override
    @JSONField(name = "ID", ordinal = 0)
    public void setCode(String code) {
        this.code = code;
    }


    // 股票、期货、指数名称
    @JSONField(name = "Desc", ordinal = 1)
    public String getDesc() {
        return desc;
    }

    @JSONField(name = "Desc", ordinal = 1)
    public void setDesc(String desc) {
        this.desc = desc;
    }


    // 开盘价
    @JSONField(name = "FirstPx", ordinal = 2)
    public float getFirstPx() {
        return firstPx;
    }

    @JSONField(name = "FirstPx", ordinal = 2)
    public void setFirstPx(float firstPx) {
        this.firstPx = firstPx;
    }

    // 最高
    @JSONField(name = "HighPx", ordinal = 3)
    public float getHighPx() {
        return highPx;
    }

    @JSONField(name = "HighPx", ordinal = 3)
    public void setHighPx(float highPx) {
        this.highPx = highPx;
    }

    // 最低
    @JSONField(name = "LowPx", ordinal = 4)
    public float getLowPx() {
        return lowPx;
    }

    @JSONField(name = "LowPx", ordinal = 4)
    public void setLowPx(float lowPx) {
        this.lowPx = lowPx;
    }

    /**
     * Same date-only output and date-time input formats as the parent accessors.
     */
    @Override
    @JSONField(name = "TrdTm", format = "yyyy/MM/dd", ordinal = 1000)
    public Date getTrdTm() {
        return trdTm;
    }

    @Override
    @JSONField(name = "TrdTm", format = "yyyy/MM/dd HH:mm:ss", ordinal = 1000)
    public void setTrdTm(Date trdTm) {
        this.trdTm = trdTm;
    }
}
