/*
 * Opens OtherDetailsActivity for a tapped news item, sending entityType 4 and the item's id as
 * entityId.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvirex.ui.activity.OtherDetailsActivity;

class CheatsNewsItemClickListener implements AdapterView.OnItemClickListener {
  final CheatsFragment fragment;

  CheatsNewsItemClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterViewParam, View viewParam, int positionParam,
      long idParam) {
    Intent newsIntent = new Intent(this.fragment.context,OtherDetailsActivity.class);
    newsIntent.putExtra("entityType",4);
    // The position indexes the fragment's news list, which must match the order the news list view
    // displays.
    newsIntent.putExtra("entityId",this.fragment.news.get(positionParam).getId());
    this.fragment.startActivity(newsIntent);
  }
}
