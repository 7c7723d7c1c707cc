package com.velroria.ztl.Model;

/**
 * The stock a web page asks the app to open (bridge code JL0000).
 */
public class MarketForJsEntity {

    private String stock_code;
    private String stock_name;

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }
}
