/*
 * Runs a search for a tapped tag view, using the same title-to-type mapping as
 * SearchKeywordClickListener. It starts SearchDetailsActivity with the trimmed tag text and
 * records the tag in history when it is not already there.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class SearchTagClickListener implements View.OnClickListener {
    SearchTagClickListener(SearchActivity activity, TextView view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked)
    {

        // Types 1 to 3 come from exact title matches, and every other title falls through to type
        // 4.
        if (activity.titleView.getText().toString().equals("每日微课")) {
            activity.searchType = 1;
        } else if (activity.titleView.getText().toString().equals("备考干货")) {
            activity.searchType = 2;
        } else if (activity.titleView.getText().toString().equals("最新公告")) {
            activity.searchType = 3;
        } else {
            activity.searchType = 4;
        }
        Intent intent = new Intent(activity, SearchDetailsActivity.class);
        intent.putExtra("keyword", view.getText().toString().trim());
        intent.putExtra("type", activity.searchType);
        activity.startActivity(intent);

        // The history is shown again only when a new entry is saved, so re-tapping an existing tag
        // leaves it unchanged.
        if (!activity.existsHistory(view.getText().toString())) {
            activity.saveHistory(view.getText().toString());
            activity.showHistory();
        }
    }

    final SearchActivity activity;
    final TextView view;
}
