package com.velroria.ztl.Model;

/**
 * The live quote as the minute chart takes it: the quote header turned into a minute row, and
 * the previous close the chart measures against (the HK five-day chart replaces it).
 */
public class NowStockInfoForChart {

    private StockMinutesEntity.DataBean data;
    private float PrevClsPx;

    public NowStockInfoForChart(NewMarketDetaiEntity.DataBean quote) {
        data = new StockMinutesEntity.DataBean();
        data.setTrdTm(quote.getTrdTm());
        data.setPrevClsPx(quote.getPrevClsPx());
        data.setLastPx(quote.getLastPx());
        data.setTrdVol(quote.getTrdVol());
        data.setTrdAmt(quote.getTrdAmt());
        PrevClsPx = quote.getPrevClsPx();
    }

    public StockMinutesEntity.DataBean getData() {
        return data;
    }

    public float getPrevClsPx() {
        return PrevClsPx;
    }

    public void setPrevClsPx(float PrevClsPx) {
        this.PrevClsPx = PrevClsPx;
    }
}
