package com.welvirex.common.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;
import com.welvirex.bean.TextBean;

import rx.Observable;
import rx.Subscriber;

class DiskReadCall implements Observable.OnSubscribe {
  final TextCache owner;
  final String key;
  final Class clazz;

  DiskReadCall(TextCache owner, String key, Class clazz) {
    this.owner = owner;
    this.key = key;
    this.clazz = clazz;
  }

  @Override
  public void call(Object o) {
    readFromDisk((Subscriber) o);
  }

  /**
   * A miss emits null so the subscriber can try the next level. Any exception, including a Gson
   * parse error, is treated as a miss, so onError is never called.
   */
  public void readFromDisk(Subscriber subscriber) {
    try {
      DiskLruCache.Value snapshot = owner.diskCache.get(key);
      // Stops without emitting once the subscriber has unsubscribed.
      if (subscriber.isUnsubscribed()) {
        return;
      }

      if (snapshot != null && snapshot.getString(0) != null) {
        Gson gson = new Gson();
        TextBean TextBean = (TextBean) gson.fromJson(snapshot.getString(0), clazz);
        subscriber.onNext(TextBean);
      } else {
        subscriber.onNext(null);
      }
      subscriber.onCompleted();
    } catch (Exception e) {
      //读取失败时按未命中处理
      if (!subscriber.isUnsubscribed()) {
        subscriber.onNext(null);
        subscriber.onCompleted();
      }
    }
  }
}
