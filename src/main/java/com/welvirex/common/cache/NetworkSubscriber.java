/*
 * Receives the result of a network load and updates the listener and the caches. When fromCache is
 * false, the listener sees the whole sequence: onPlay at the start, then onPause, then on success
 * onStop and onVideoChanged, or on failure onError with a message. When fromCache is true, only
 * onPause reaches the listener, but a successful bean is still written to the primary and
 * secondary caches as writeBack and writeSecondary direct.
 */
package com.welvirex.common.cache;

import android.util.Log;

import com.welvirex.bean.TextBean;
import com.welvirex.common.listeners.PlayerCallbacks;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

class NetworkSubscriber extends Subscriber {
  final TextRepository owner;
  final boolean fromCache;
  final PlayerCallbacks.OnVideoListener listener;
  final boolean writeBack;
  final String key;
  final boolean writeSecondary;


  NetworkSubscriber(TextRepository owner, boolean fromCache, PlayerCallbacks.OnVideoListener listener, boolean writeBack, String key, boolean writeSecondary) {
    this.owner = owner;
    this.fromCache = fromCache;
    this.listener = listener;
    this.writeBack = writeBack;
    this.key = key;
    this.writeSecondary = writeSecondary;
  }

  @Override
  public void onNext(Object o) {
    onNext((TextBean) o);
  }

  @Override
  public void onStart() {
    if (!fromCache) {
      listener.onPlay();
    }
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    listener.onPause();
    if (!fromCache) {
      String error = e.getMessage();
      if (error == null) {
        error = "请求失败，请重试";
      }

      // The exception type outranks the message: a SocketTimeoutException with the text connect
      // timed out still reports the timeout text, and only unlisted types keep their own message
      // or the generic fallback.
      if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
        error = "请求超时，请重试";
      } else if (e instanceof UnknownHostException) {
        error = "网络出错，请重试";
      } else if (e instanceof HttpException) {
        error = "请求出错，请重试";
      } else if (e instanceof ConnectException) {
        error = "连接出错，请重试";
      }
      listener.onError(error);
    }
  }

  public void onNext(TextBean TextBean) {
    listener.onPause();
    if (TextBean != null && TextBean instanceof TextBean) {
      if (!fromCache) {
        listener.onStop();
        listener.onVideoChanged(TextBean);
      }
      if (writeBack) {
        owner.primaryCache.save(key, TextBean);
      }
      if (writeSecondary) {
        owner.secondaryCache.save(key, TextBean);
      }
      Log.e("TBG","从网络获取数据成功！");
    } else {
      if (!fromCache) {
        Log.e("TBGgggggg","从网络获取数据失败！");
        listener.onError("数据请求异常");
      }
    }
  }
}
