/*
 * Opens OtherDetailsActivity for a tapped notice, sending entityType 3 and the notice's id as
 * entityId.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.ui.activity.OtherDetailsActivity;

class CheatsNoticeItemClickListener implements AdapterView.OnItemClickListener {
  final CheatsFragment fragment;

  CheatsNoticeItemClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterViewParam, View viewParam, int positionParam,
      long idParam) {
    Intent noticeIntent = new Intent(this.fragment.context,OtherDetailsActivity.class);
    noticeIntent.putExtra("entityType",3);
    // The position indexes the fragment's notices list, which must match the order the notice list
    // view displays.
    noticeIntent.putExtra("entityId",this.fragment.notices.get(positionParam).getId());
    this.fragment.startActivity(noticeIntent);
  }
}
