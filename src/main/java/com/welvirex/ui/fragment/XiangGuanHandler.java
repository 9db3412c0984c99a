/*
 * Applies related-list results on the handler's looper.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.bean.ListenerBean;

import java.util.List;

class XiangGuanHandler extends Handler {
  final XiangGuanFragment fragment;

  XiangGuanHandler(XiangGuanFragment fragment, Looper headerLooper) {
    super(headerLooper);
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message messageParam) {
    super.handleMessage(messageParam);
    // Only what 3 is handled, as sent by XiangGuanResponseCallback with a list of
    // ListenerBean.DataBean. The data list is replaced wholesale and the adapter redrawn.
    if(messageParam.what == 3){
      fragment.dataList.clear();
      List<ListenerBean.DataBean> list = (List<ListenerBean.DataBean>) messageParam.obj;
      fragment.dataList.addAll(list);
      fragment.adapter.notifyDataSetChanged();
    }
  }
}
