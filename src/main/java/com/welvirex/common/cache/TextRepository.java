/*
 * Loads a keyed bean through memory, then disk, then the TextSource, using one shared instance.
 * load starts at memory; the subscribers call loadNext and loadNextWithWrite to step down a level,
 * passing flags that say which upper levels to fill on the way back. Every subscription is handed
 * to the presenter through addSubscription.
 */
package com.welvirex.common.cache;

import com.welvirex.base.BasePresenter;
import com.welvirex.common.listeners.PlayerCallbacks;

/**
 * 三级缓存：内存 -> 磁盘 -> 网络（TextSource）。
 * Each level's subscriber hands a miss, an error or an expired bean on to the next level.
 */
public class TextRepository {

  private static TextRepository instance;

  //一级缓存：内存
  TextCacheApi primaryCache = MemoryCache.getInstance();

  //二级缓存：磁盘
  TextCacheApi secondaryCache = TextCache.getInstance();

  // MemoryCache.clear and TextCache.clear each clear the other level through this class.
  private boolean clearing;

  /**
   * Synchronized so that two threads cannot each create an instance.
   */
  public static synchronized TextRepository getInstance() {
    if (instance == null) {
      instance = new TextRepository();
    }
    return instance;
  }

  private TextRepository() {

  }

  //从内存开始加载
  public void load(String key, Class clazz, TextSource source, PlayerCallbacks.OnVideoListener listener, BasePresenter callback) {
    callback.addSubscription(primaryCache.load(key, clazz)
        .subscribe(new MemorySubscriber(this, key, clazz, source, listener, callback)));
  }

  //从磁盘加载；writeBack：读到后写入内存
  void loadNext(boolean writeBack, String key, Class clazz, TextSource source, PlayerCallbacks.OnVideoListener listener, BasePresenter callback) {
    callback.addSubscription(secondaryCache.load(key, clazz)
        .subscribe(new DiskSubscriber(this, source, listener, writeBack, key, clazz, callback)));
  }

  //从网络加载；writeBack：写入内存，writeSecondary：写入磁盘，fromCache：已展示缓存数据，静默刷新
  void loadNextWithWrite(boolean writeBack, boolean writeSecondary, boolean fromCache, String key, Class clazz, TextSource source, PlayerCallbacks.OnVideoListener listener, BasePresenter callback) {
    // Unlike the cache levels, the network subscriber gets no presenter or source, as it is the
    // last level.
    callback.addSubscription(source.load(key, clazz)
        .subscribe(new NetworkSubscriber(this, fromCache, listener, writeBack, key, writeSecondary)));
  }

  //清空内存缓存
  public void clearMemory() {
    // Set while a clear runs, so the other level's clear calling back here returns at once instead
    // of the two clears calling each other without end.
    if (clearing) {
      return;
    }
    clearing = true;
    MemoryCache.getInstance().clear();
    clearing = false;
  }

  //清空磁盘缓存
  public void clearDisk() {
    if (clearing) {
      return;
    }
    clearing = true;
    TextCache.getInstance().clear();
    clearing = false;
  }
}
