/*
 * Process-wide in-memory cache that keeps each bean as its toString text in a byte-bounded LRU map
 * and parses it back with Gson on load through MemoryReadCall. Unlike the disk cache, load sets no
 * scheduler, so the read runs on whichever thread subscribes.
 */
package com.welvirex.common.cache;

import android.util.LruCache;

import com.welvirex.bean.TextBean;
import com.welvirex.constants.AppConfig;

import rx.Observable;

/**
 * 读写内存：
 */
public class MemoryCache implements TextCacheApi {

  private static MemoryCache instance;

  LruCache<String, String> memCache = new MemoryLruCache(AppConfig.GLIDE_MEMORY_CACHE_SIZE_KB * 1024);


  public static synchronized MemoryCache getInstance() {
    if (instance == null) {
      instance = new MemoryCache();
    }
    return instance;
  }

  private MemoryCache() {

  }

  @Override
  public <T extends TextBean> Observable<T> load(String url, Class<T> clazz) {
    return Observable
        .create(new MemoryReadCall(this, url, clazz));
  }

  @Override
  public <T extends TextBean> void save(String url, T TextBean) {
    if (TextBean != null) {
      memCache.put(url, TextBean.toString());
    }
  }

  /**
   * Because MemoryLruCache measures entries by value bytes, this is the total number of bytes
   * held, not the entry count.
   */
  public int size() {
    if (memCache != null) {
      return memCache.size();
    } else {
      return 0;
    }
  }

  /**
   * 清空内存缓存
   * 清空磁盘缓存
   */
  public void clear() {
    if (memCache != null) {
      for (String key : memCache.snapshot().keySet()) {
        memCache.remove(key);
      }
      TextRepository.getInstance().clearDisk();
    }
  }
}
