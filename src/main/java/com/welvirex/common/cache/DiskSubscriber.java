/*
 * Receives the disk cache result for one key and decides what the listener sees next. A usable
 * bean goes to the listener and, when writeBack is set, is copied into the repository's
 * primaryCache; an expired bean is still delivered but also starts a load from the next level. A
 * miss or an error falls through to the repository's next level when a TextSource exists, and
 * otherwise ends with an error reported straight to the listener.
 */
package com.welvirex.common.cache;

import android.util.Log;

import com.welvirex.base.BasePresenter;
import com.welvirex.bean.TextBean;
import com.welvirex.common.listeners.PlayerCallbacks;

import rx.Subscriber;

class DiskSubscriber extends Subscriber {
  //parent
  final TextRepository owner;
  final TextSource source;
  final PlayerCallbacks.OnVideoListener listener;
  final boolean writeBack;
  final String key;
  final Class clazz;
  final BasePresenter callback;

  DiskSubscriber(TextRepository owner, TextSource source, PlayerCallbacks.OnVideoListener listener, boolean writeBack, String key, Class clazz, BasePresenter callback) {
    this.owner = owner;
    this.source = source;
    this.listener = listener;
    this.writeBack = writeBack;
    this.key = key;
    this.clazz = clazz;
    this.callback = callback;
  }

  @Override
  public void onNext(Object o) {
    onNext((TextBean) o);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    if (source == null) {
      // Without a source there is no further level, so the exception's message, which may be null,
      // is the final result.
      listener.onError(e.getMessage());
    } else {
      owner.loadNextWithWrite(writeBack, true, false, key, clazz, source, listener, callback);
    }
  }

  @Override
  public void onStart() {

  }

  public void onNext(TextBean TextBean) {
    if (TextBean != null && TextBean instanceof TextBean) {
      //已过期：继续向下一级加载
      if (TextBean.isExpire()) {
        owner.loadNextWithWrite(writeBack, true, true, key, clazz, source, listener, callback);
      }
      listener.onVideoChanged(TextBean);
      Log.e("TBG","从磁盘获取数据成功！");
      //需要写入内存
      if (writeBack) {
        owner.primaryCache.save(key, TextBean);
      }
    } else {
      if (source == null) {
        listener.onError("获取数据为空");
      } else {
        owner.loadNextWithWrite(writeBack, true, false, key, clazz, source, listener, callback);
      }
    }
  }
}
