/*
 * Predicate for TextBean streams: isNotExpired returns true only for a non-null bean whose
 * isExpire is false, so a null item counts as expired and yields false.
 */
package com.welvirex.common.cache;

import com.welvirex.bean.TextBean;

import rx.functions.Func1;

class ExpireFilter implements Func1 {
  final TextRepository owner;

  ExpireFilter(TextRepository owner) {
    this.owner = owner;
  }

  @Override
  public Object call(Object o) {
    return isNotExpired((TextBean) o);
  }

  //检查数据是否有效
  public Boolean isNotExpired(TextBean TextBean) {
    if (TextBean != null) {
      TextBean.isExpire();
    }
    return TextBean != null && !TextBean.isExpire();
  }
}
