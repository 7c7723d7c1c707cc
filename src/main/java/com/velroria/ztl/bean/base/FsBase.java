/*
 * Plain fastjson bean for one quote: a code, the last and previous close prices, traded volume,
 * traded amount and trade time. Annotations on the accessors map each property to a capitalised
 * JSON key such as ID or LastPx. Ordinal values set the order of serialized keys, with ID first
 * and TrdTm last.
 */
package com.velroria.ztl.bean.base;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class FsBase {

    private String code;

    private float lastPx;
    private float prevClsPx;
    private long trdVol;
    private float trdAmt;
    private Date trdTm;

    @JSONField(name = "ID")
    public String getCode() {
        return code;
    }

    @JSONField(name = "ID", ordinal = 0)
    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Output writes only the date part, while the setter parses a full date and time.
     */
    @JSONField(name = "TrdTm", format = "yyyy/MM/dd", ordinal = 1000)
    public Date getTrdTm() {
        return trdTm;
    }

    @JSONField(name = "TrdTm", format = "yyyy/MM/dd HH:mm:ss", ordinal = 1000)
    public void setTrdTm(Date trdTm) {
        this.trdTm = trdTm;
    }


    @JSONField(name = "LastPx", ordinal = 6)
    public float getLastPx() {
        return lastPx;
    }

    @JSONField(name = "LastPx", ordinal = 6)
    public void setLastPx(float lastPx) {
        this.lastPx = lastPx;
    }

    @JSONField(name = "PrevClsPx")
    public float getPrevClsPx() {
        return prevClsPx;
    }

    @JSONField(name = "PrevClsPx")
    public void setPrevClsPx(float prevClsPx) {
        this.prevClsPx = prevClsPx;
    }


    public long getTrdVol() {
        return trdVol;
    }

    @JSONField(name = "TrdVol", ordinal = 7)
    public void setTrdVol(long trdVol) {
        this.trdVol = trdVol;
    }


    @JSONField(name = "TrdAmt", ordinal = 8)
    public float getTrdAmt() {
        return trdAmt;
    }

    @JSONField(name = "TrdAmt", ordinal = 8)
    public void setTrdAmt(float preTrdAmt) {
        this.trdAmt = preTrdAmt;
    }


}
