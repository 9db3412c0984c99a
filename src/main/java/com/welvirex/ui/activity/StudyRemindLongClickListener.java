/*
 * Starts deleting a reminder on long press. It reads the plan id at the pressed row and stores the
 * position in totalPages, where StudyRemindHandler message 9 finds the row to remove. It then
 * shows a confirmation dialog that carries the id.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.utils.Dialogs;

class StudyRemindLongClickListener implements AdapterView.OnItemLongClickListener {
    StudyRemindLongClickListener(StudyRemindActivity activity)
    {
          this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId) {
        int id = this.activity.planList.get(position).getId();
        this.activity.totalPages = position;
        Dialogs.showTwoButtonDialog(this.activity, "确定删除此学习提醒吗?", "确定", "取消", new StudyRemindDeleteListener(this,id)).show();
        // Returning true consumes the long press, so no ordinary item click fires for the same
        // touch.
        return true;
    }

    final StudyRemindActivity activity;
}
