/*
 * Toggles the pressed flag on every item in DownLoadingFragmentNew, choosing the direction from
 * the current text of allView and switching that text between two fixed labels.
 */
package com.welvirex.travelTest.fragment;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;

class DownLoadingSelectAllListener implements View.OnClickListener {
    final DownLoadingFragmentNew fragment;

    DownLoadingSelectAllListener(DownLoadingFragmentNew downLoadingFragmentNew) {
        this.fragment = downLoadingFragmentNew;
    }

    @Override
    public void onClick(View view) {
        // The label is trimmed before the comparison. Any text other than the select-all label
        // counts as the deselect case.
        if (TextUtils.equals(this.fragment.allView.getText().toString().trim(), "全选")) {
            this.fragment.allView.setText("取消全选");
            for (DownLoadCourseItemsBeen downLoadCourseItemsBeen : this.fragment.items) {
                downLoadCourseItemsBeen.setPressed(true);
            }
        } else {
            this.fragment.allView.setText("全选");
            for (DownLoadCourseItemsBeen item : this.fragment.items) {
                item.setPressed(false);
            }
        }
        // The adapter is refreshed after every flag has changed, so all rows redraw in a single
        // pass.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
