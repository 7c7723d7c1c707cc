package com.velroria.ztl.Model;

/**
 * A web page's market switch (bridge code JL0800): "SS" for HS, "HK".
 */
public class ChangeMarketEntity {

    private String mkt;

    public String getMkt() {
        return mkt;
    }
}
