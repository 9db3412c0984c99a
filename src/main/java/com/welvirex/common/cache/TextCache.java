/*
 * Process-wide disk cache over DiskLruCache with one value per key, kept in
 * AppConfig.OKHTTP_CACHE_DIR. Reads and writes run as DiskReadCall and DiskWriteCall on the io
 * scheduler and deliver on the Android main thread. If opening fails, diskCache stays null:
 * getSize returns 0, clear and close do nothing, and the catch blocks in those calls turn reads
 * into misses and drop writes.
 */
package com.welvirex.common.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.welvirex.bean.TextBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.utils.DeviceInfo;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 读写磁盘
 */
public class TextCache implements TextCacheApi {
  private static TextCache instance;

  private String cacheDirPath = AppConfig.OKHTTP_CACHE_DIR;

  DiskLruCache diskCache;

  public static synchronized TextCache getInstance() {
    if (instance == null) {
      instance = new TextCache();
    }
    return instance;
  }

  private TextCache() {
    File cacheDir = new File(AppConfig.OKHTTP_CACHE_DIR);
    if (!cacheDir.exists()) {
      cacheDir.mkdir();
    }

    try {
      // The app version code serves as the cache version, so after an app update DiskLruCache
      // discards the old entries; 50 * 1024 * 1024 caps the cache at 52,428,800 bytes.
      diskCache = DiskLruCache.open(cacheDir, DeviceInfo.getVersionCode(), 1, 50 * 1024 * 1024);
    } catch (Exception e) {
      //打开失败时不使用磁盘缓存
    }
  }

  @Override
  public <T extends TextBean> Observable<T> load(String url, Class<T> beanClass) {
    return Observable
        .create(new DiskReadCall(this, url, beanClass))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  @Override
  public <T extends TextBean> void save(String url, T TextBean) {
    Observable
        .create(new DiskWriteCall(this, TextBean, url))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();
  }

  public int getSize() {
    if (diskCache != null) {
      return (int) diskCache.size();
    } else {
      return 0;
    }
  }

  /**
   * 清空磁盘缓存
   * 清空内存缓存
   */
  public void clear() {
    if (diskCache != null) {
      try {
        diskCache.delete();
        // The singleton is rebuilt so that later getInstance calls get a freshly opened, empty
        // cache.
        instance = new TextCache();
        TextRepository.getInstance().clearMemory();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public void close() {
    if (diskCache != null && !diskCache.isClosed()) {
      try {
        diskCache.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
