/*
 * Opens the screen for a tapped listener course. Type 2 goes to FacetoFaceActivity with the id,
 * name and share url; any other type goes to LiveDetailsActivity with only the id.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.adapter.ListenerAdapter;
import com.welvirex.bean.ListenerBean;

class ListenerItemClickListener implements ListenerAdapter.OnItemClickListener {
  final ListenerCallback parent;

  ListenerItemClickListener(ListenerCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onItemClick(int pos) {
    // pos is used as an index into listenerItems, which relies on the adapter showing that list in
    // the same order.
    ListenerBean.DataBean itemData = parent.activity.listenerItems.get(pos);
    int id = itemData.getId();
    if (itemData.getType() == 2) {
      Intent intent = new Intent(parent.activity, FacetoFaceActivity.class);
      intent.putExtra("id", id);
      intent.putExtra("name", itemData.getName());
      intent.putExtra("url", itemData.getShareurl());
      parent.activity.startActivity(intent);
    } else {
      //课程详情
      Intent intent = new Intent(parent.activity, LiveDetailsActivity.class);
      intent.putExtra("id", id);
      parent.activity.startActivity(intent);
    }
  }
}
