/*
 * Recolors the text of a tapped list row with the textselect color.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.R;

class ItemClickHighlighter implements AdapterView.OnItemClickListener {
  final MoreGfzlActivity activity;

  ItemClickHighlighter(MoreGfzlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    //获取itemLayout
    ViewGroup item = (ViewGroup) view;
    // Assumes each row is a ViewGroup whose first child is a TextView. Nothing here resets rows
    // that were tapped earlier.
    TextView textView = (TextView) item.getChildAt(0);
    textView.setTextColor(activity.getResources().getColor(R.color.textselect));
  }
}
