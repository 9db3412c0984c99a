/*
 * Transformer that, applied with compose, returns the same stream with a ConsumeAction run on
 * every item through doOnNext; the items themselves pass through unchanged.
 */
package com.welvirex.common.cache;

import rx.Observable;

class ConsumeTransformer implements Observable.Transformer {
  final TextRepository owner;
  ConsumeTransformer(TextRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object call(Object o) {
    return attachConsumer((Observable) o);
  }

  //给数据流挂上一个处理每条数据的动作
  public Observable attachConsumer(Observable observable) {
    return observable.doOnNext(new ConsumeAction(this));
  }
}
