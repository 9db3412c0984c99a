/*
 * Applies reminder data to the list on the looper of the thread that constructed this handler.
 * Message 1 carries a page of plans: page 1 first clears the list so a reload replaces it, and
 * later pages append. For example, two pages of 10 leave 20 rows. Message 9 removes one row.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class StudyRemindHandler extends Handler {
    StudyRemindHandler(StudyRemindActivity activity)
    {
         this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 1: {
                if(this.activity.currentPage == 1) {
                    this.activity.planList.clear();
                }

                this.activity.planList.addAll((List)message.obj);
                this.activity.adapter.notifyDataSetChanged();
                break;
            }
            case 9: {
                // totalPages holds the row position that StudyRemindLongClickListener stored, and
                // remove(int) drops that index. A second long press before this message arrives
                // changes which row is removed.
                this.activity.planList.remove(this.activity.totalPages);
                this.activity.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    final StudyRemindActivity activity;
}
