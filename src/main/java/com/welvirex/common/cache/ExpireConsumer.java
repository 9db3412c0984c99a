/*
 * Action1 that casts each item it is given to TextBean before handing it to consumeBean; an item
 * of any other type throws ClassCastException.
 */
package com.welvirex.common.cache;

import com.welvirex.bean.TextBean;

import rx.functions.Action1;

class ExpireConsumer implements Action1 {
  final TextRepository owner;

  ExpireConsumer(TextRepository owner) {
    this.owner = owner;
  }

  @Override
  public void call(Object o) {
    consumeBean((TextBean) o);
  }

  public void consumeBean(TextBean TextBean) {
  }
}
