/* Stand-in for OkGo 2.x CacheMode (com.lzy.okgo.cache.CacheMode): the modes the project names. */
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE
}
