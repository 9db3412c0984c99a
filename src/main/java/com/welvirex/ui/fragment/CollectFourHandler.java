/*
 * Applies collection list results on the given looper. Message what 1 carries a DataBean holding a
 * page of news items, what 4 is passed to openDetails, and other codes are ignored.
 */
package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.bean.MyCollectModel;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CollectFourHandler extends Handler {
  final CollectFourFragment fragment;

  CollectFourHandler(CollectFourFragment fragment, Looper headerLooper) {
    super(headerLooper);
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message messageParam) {
    super.handleMessage(messageParam);
    switch (messageParam.what) {
      case 1:
        MyCollectModel.DataBean data = (MyCollectModel.DataBean) messageParam.obj;
        List<MyCollectModel.DataBean.NewsBean> list=data.getNews();
        // A null list only refreshes the empty view on page 1 and leaves the items unchanged on
        // later pages.
        if (list==null){
          if (this.fragment.page==1){
            this.fragment.updateEmptyView(this.fragment.items);
          }
          return;
        }
        // Page 1 clears the old items so a refresh replaces them, while later pages append. An
        // empty later page also shows a "no more data" toast.
        if (this.fragment.page==1){
          this.fragment.items.clear();
          this.fragment.adapter.notifyDataSetChanged();
        }
        if (this.fragment.page!=1&&list.size()==0){
          ToastUtils.showToastMessage(this.fragment.getActivity(),"没有更多数据了");
        }
        this.fragment.items.addAll(list);
        this.fragment.adapter.notifyDataSetChanged();
        // The empty view is updated after every append, so it follows the final item count.
        this.fragment.updateEmptyView(this.fragment.items);
        break;
      case 4:
        this.fragment.openDetails(messageParam);
        break;
    }
  }
}
