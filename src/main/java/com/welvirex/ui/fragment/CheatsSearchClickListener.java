/*
 * Opens SearchActivity when the search control is tapped. It first records a "search" event
 * through the Umeng MobclickAgent analytics call, so the event is logged before the screen
 * changes.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

class CheatsSearchClickListener implements View.OnClickListener {
  final CheatsFragment fragment;

  CheatsSearchClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View viewParam) {
    MobclickAgent.onEvent(this.fragment.context,"search");
    Intent intent = new Intent(this.fragment.context,SearchActivity.class);
    this.fragment.startActivity(intent);
  }
}
