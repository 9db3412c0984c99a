/*
 * Reads one key from the memory cache synchronously: a missing or empty string is emitted as a
 * null miss, otherwise the text is parsed with Gson into clazz and emitted, and completion follows
 * either way.
 */
package com.welvirex.common.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvirex.bean.TextBean;

import rx.Observable;
import rx.Subscriber;

class MemoryReadCall implements Observable.OnSubscribe {
  final MemoryCache owner;
  final String key;
  final Class clazz;

  MemoryReadCall(MemoryCache owner, String key, Class clazz) {
    this.owner = owner;
    this.key = key;
    this.clazz = clazz;
  }

  @Override
  public void call(Object o) {
    readFromMemory((Subscriber) o);
  }

  public void readFromMemory(Subscriber subscriber) {
    String json = owner.memCache.get(key);
    if (subscriber.isUnsubscribed()) {
      return;
    }

    if (TextUtils.isEmpty(json)) {
      subscriber.onNext(null);
    } else {
      Gson gson = new Gson();
      // A parse error is not caught here; RxJava's subscribe passes it to the subscriber's
      // onError.
      TextBean TextBean = (TextBean) gson.fromJson(json, clazz);
      subscriber.onNext(TextBean);
    }
    subscriber.onCompleted();
  }
}
