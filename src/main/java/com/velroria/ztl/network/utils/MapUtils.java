/*
 * JSON object used to build request parameters. put stores CharSequence values as String and
 * returns this for chaining. getHttpInstance returns one shared instance cleared on every call,
 * while getNewInstance returns a separate one.
 */
package com.velroria.ztl.network.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class MapUtils extends JSONObject implements Serializable {
    private static MapUtils mMap = new MapUtils();

    private MapUtils() {
    }

    @Override
    public MapUtils put(String key, Object value) {
        if (value instanceof CharSequence) {
            super.put(key, value.toString());
        } else {
            super.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        return super.get(key);
    }

    public static MapUtils getNewInstance() {
        return new MapUtils();
    }

    public static MapUtils getHttpInstance() {
        mMap.clear();
        return mMap;
    }
}
