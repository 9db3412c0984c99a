/*
 * List adapter that shows each element of items as the text of an item_more_select row, reusing
 * recycled rows through a view-holder tag. Each element is cast to CharSequence when bound, so
 * items must hold strings or other CharSequence values.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.R;

import java.util.List;

class MoreGfzlAdapter extends BaseAdapter {
  final MoreGfzlActivity activity;
  final List items;

  MoreGfzlAdapter(MoreGfzlActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public int getCount() {
    // A null list counts as empty, so the ListView shows no rows.
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The row position itself is returned as the id.
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup parent) {
    TextView textView;
    // A new row is inflated only when no recycled view is given. Its TextView is cached in the tag
    // so later binds skip findViewById.
    if (view == null) {
      view = View.inflate(activity.getApplication(), R.layout.item_more_select, null);
      textView = (TextView) view.findViewById(R.id.item_more_tv);
      view.setTag(textView);
    } else {
      textView = (TextView) view.getTag();
    }
    //绑定数据到View中
    textView.setText((CharSequence) items.get(i));
    return view;
  }
}
