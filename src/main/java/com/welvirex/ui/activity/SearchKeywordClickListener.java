/*
 * Runs a search for a tapped keyword view. The activity's title text picks searchType, the details
 * screen is opened with the trimmed keyword, and the keyword is saved to history if it is new.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class SearchKeywordClickListener implements View.OnClickListener {
    SearchKeywordClickListener(SearchActivity activity, TextView view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked)
    {

                // Three known title strings map to types 1, 2 and 3, and any other title,
                // including an empty one, maps to 4. For example, a title showing the second label
                // gives type 2.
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

                // The history check and save use the untrimmed text, while the intent receives the
                // trimmed text. A keyword with surrounding spaces is therefore stored with those
                // spaces.
                if (!activity.existsHistory(view.getText().toString())) {
                    activity.saveHistory(view.getText().toString());
                    activity.showHistory();
                }
        }
    final SearchActivity activity;
    final TextView view;
}
