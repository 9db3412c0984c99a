/*
 * Opens a screen for a tapped group-buy order, chosen by its gbStatus. Statuses 0 and 2 open
 * CollageSuccessActivity with sign 2, and statuses 1, 3 and 4 open OrderDetailsActivity with type
 * equal to the status. Every branch passes the order number as "order", and any other status opens
 * nothing.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.CollageOrderBean;
import com.welvirex.ui.activity.CollageSuccessActivity;
import com.welvirex.ui.activity.OrderDetailsActivity;

class CollageOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final CollageFragment fragment;

  CollageOrderItemClickListener(CollageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapterParam, View viewParam,
      int positionParam) {
    Intent intent;
    // The position indexes fragment.orders, which must match the order the adapter shows.
    CollageOrderBean.DataBean.OrderBean orderBean = this.fragment.orders.get(positionParam);
    int gbStatus = orderBean.getGbStatus();
    // Logs the status and order number at error level on every tap.
    Log.e("zhuangtai===",gbStatus+"======"+orderBean.getOrderNumber());
    //按拼团状态打开对应页面
    if(orderBean.getGbStatus() == 0){
      String order = orderBean.getOrderNumber();
      intent = new Intent(this.fragment.getContext(),CollageSuccessActivity.class);
      intent.putExtra("sign",2);
      intent.putExtra("order",order);
      this.fragment.startActivity(intent);
    }else if(gbStatus == 1){
      String order = orderBean.getOrderNumber();
      intent = new Intent(this.fragment.getContext(),OrderDetailsActivity.class);
      intent.putExtra("type",1);
      intent.putExtra("order",order);
      this.fragment.startActivity(intent);
    }else if(gbStatus == 2){
      String order = orderBean.getOrderNumber();
      intent = new Intent(this.fragment.getContext(),CollageSuccessActivity.class);
      intent.putExtra("sign",2);
      intent.putExtra("order",order);
      this.fragment.startActivity(intent);
    }else if(gbStatus == 3){
      String order = orderBean.getOrderNumber();
      intent = new Intent(this.fragment.getContext(),OrderDetailsActivity.class);
      intent.putExtra("type",3);
      intent.putExtra("order",order);
      this.fragment.startActivity(intent);
    }else if(gbStatus == 4){
      String order = orderBean.getOrderNumber();
      intent = new Intent(this.fragment.getContext(),OrderDetailsActivity.class);
      intent.putExtra("type",4);
      intent.putExtra("order",order);
      this.fragment.startActivity(intent);
    }
  }
}
