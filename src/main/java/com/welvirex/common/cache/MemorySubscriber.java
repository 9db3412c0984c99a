/*
 * Handles the memory cache result for one key. A non-null bean is delivered to the listener at
 * once, and if it is expired the repository is also asked to load the next level with all three
 * write flags set. A null result or an error makes the repository try the next level through
 * loadNext instead.
 */
package com.welvirex.common.cache;

import android.util.Log;

import com.welvirex.base.BasePresenter;
import com.welvirex.bean.TextBean;
import com.welvirex.common.listeners.PlayerCallbacks;

import rx.Subscriber;

class MemorySubscriber extends Subscriber {
  //parent
  final TextRepository owner;
  final String key;
  final Class clazz;
  final TextSource source;
  final PlayerCallbacks.OnVideoListener listener;
  final BasePresenter callback;

  MemorySubscriber(TextRepository owner, String key, Class clazz, TextSource source, PlayerCallbacks.OnVideoListener listener, BasePresenter callback) {
    this.owner = owner;
    this.key = key;
    this.clazz = clazz;
    this.source = source;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public void onNext(Object o) {
    onNext((TextBean) o);
  }

  /**
   * Nothing happens on completion; every outcome is decided in onNext or onError.
   */
  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    owner.loadNext(true, key, clazz, source, listener, callback);
  }

  public void onNext(TextBean TextBean) {
    if (TextBean != null && TextBean instanceof TextBean) {
      //已过期：继续向下一级加载
      if (TextBean.isExpire()) {
        owner.loadNextWithWrite(true, true, true, key, clazz, source, listener, callback);
      }
      Log.e("TBG","从内存获取数据成功！");
      listener.onVideoChanged(TextBean);
    } else {
      owner.loadNext(true, key, clazz, source, listener, callback);
    }
  }
}
