/*
 * Stand-in for OkGo 2.x PersistentCookieStore (com.lzy.okgo.cookie.store): an okhttp3 CookieJar
 * that keeps cookies per host in SharedPreferences, so they outlive the process. Needs OkGo.init
 * first.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final SharedPreferences prefs = OkGo.getContext().getSharedPreferences("okgo_cookies", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Set<String> kept = new HashSet<>(prefs.getStringSet(url.host(), Collections.<String>emptySet()));
        for (Cookie cookie : cookies) {
            for (Iterator<String> it = kept.iterator(); it.hasNext(); ) {
                if (it.next().startsWith(cookie.name() + "=")) it.remove();
            }
            kept.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), kept).apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String saved : prefs.getStringSet(url.host(), Collections.<String>emptySet())) {
            Cookie cookie = Cookie.parse(url, saved);
            // Expired cookies are skipped on each load but stay in the preferences, unlike the
            // library, which removes them when it finds them expired.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }
}
