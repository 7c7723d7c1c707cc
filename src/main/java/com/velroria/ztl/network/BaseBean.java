package com.velroria.ztl.network;

import okhttp3.Headers;

/**
 * Base of the beans HttpUtils parses a reply into; it also carries how the request went.
 * httpCode is the HTTP status, -999 for a 200 whose body did not parse and -998 for no response.
 */
public class BaseBean {
    public int httpCode;
    public String response;
    public String httpUrl;

    public BaseBean() {
    }

    public BaseBean(int httpCode, String msg, String response, String httpUrl, Headers headers) {
        this.httpCode = httpCode;
        this.response = response;
        this.httpUrl = httpUrl;
    }
}
