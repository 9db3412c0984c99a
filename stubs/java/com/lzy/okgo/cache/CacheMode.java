// Stand-in for OkGo 3 (com.lzy.okgo) cache.CacheMode. This stand-in keeps no response cache, so
// every mode goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
