/*
 * When an entry in the keyword popup list is tapped, puts that string into the activity's
 * titleView and dismisses the popup.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {
    KeywordItemClickListener(SearchActivity activity, List items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes this list directly, so it must be the list that backs the adapter, in
        // the same order. Each element is cast to String.
        String keyword = (String) items.get(position);
        activity.titleView.setText(keyword);
        activity.popupWindow.dismiss();
    }

    final SearchActivity activity;
    final List items;
}
