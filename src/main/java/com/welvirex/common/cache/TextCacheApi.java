package com.welvirex.common.cache;

import com.welvirex.bean.TextBean;

import rx.Observable;

/**
 * 缓存接口：读取，写入
 */
public interface TextCacheApi {

  //获取缓存
  <T extends TextBean> Observable<T> load(String url, Class<T> clazz);

  //存储缓存
  <T extends TextBean> void save(String url, T TextBean);

}
