/* Stand-in for OkGo 2.x HttpHeaders (com.lzy.okgo.model.HttpHeaders): header names to values. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
