/*
 * Writes one bean into the disk cache as slot 0 of its key's entry, then flushes the journal and
 * emits that bean once. Any failure is swallowed, and the subscriber then gets neither an item nor
 * completion.
 */
package com.welvirex.common.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.welvirex.bean.TextBean;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

class DiskWriteCall implements Observable.OnSubscribe {
  final TextCache owner;

  final TextBean TextBean;
  final String key;

  DiskWriteCall(TextCache owner, TextBean TextBean, String key) {
    this.owner = owner;
    this.TextBean = TextBean;
    this.key = key;
  }

  @Override
  public void call(Object o) {
    writeToDisk((Subscriber) o);
  }

  public void writeToDisk(Subscriber subscriber) {
    try {
      String json = TextBean.toString();
      DiskLruCache.Editor editor = owner.diskCache.edit(key);
      // edit returns null while another edit of the same key is open; the write is then skipped,
      // but the flush still runs and the bean is still emitted.
      if (editor != null) {
        try {
          editor.set(0, json);
          editor.commit();
        } catch (IOException e) {
          editor.abort();
          throw e;
        }
      }
      owner.diskCache.flush();

      if (!subscriber.isUnsubscribed()) {
        subscriber.onNext(TextBean);
        subscriber.onCompleted();
      }
    } catch (Exception e) {
      //写入失败时不发出任何数据
    }
  }
}
