package com.velroria.ztl.Model;

/**
 * A web page's request to open a url (bridge codes JL1000, JL1001).
 */
public class BrowserParamEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
