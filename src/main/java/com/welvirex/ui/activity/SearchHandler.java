/*
 * Delivers search data on the looper passed in. Message 1 comes from SearchResultCallback: an
 * empty list toasts that no data was found, and a non-empty list opens SearchDetailsActivity with
 * the list and the current searchType. Message 2 comes from HotKeywordCallback and stores and
 * shows the keyword list. Other codes are ignored.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class SearchHandler extends Handler {
    SearchHandler(SearchActivity activity, Looper looper) {

        super(looper);
             this.activity = activity;

    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 1: {
                ArrayList results = (ArrayList)message.obj;
                if(results.size() == 0) {
                    activity.showToast("没有相关数据");
                }
                else {
                    Intent intent = new Intent(activity, SearchDetailsActivity.class);
                    // The list travels as a Serializable extra, so its elements must be
                    // serializable when the intent is delivered.
                    intent.putExtra("data", results);
                    // searchType is whatever the title listeners last set, because this handler
                    // does not recompute it.
                    intent.putExtra("type", activity.searchType);
                    activity.startActivity(intent);

                }

                break;
            }
            case 2: {
                activity.hotKeywords = (List)message.obj;
                activity.showHotKeywords();
                break;
            }
        }

    }

    final SearchActivity activity;
}
