/*
 * Selects or deselects every entry in both lists, choosing which by the current select-all label.
 * It updates that label and the delete button to match, then redraws both adapters.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

//全选
class ExamiSelectAllClickListener implements View.OnClickListener {
    final DownLoadExami activity;

    ExamiSelectAllClickListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onClick(View v) {
        // The label is trimmed before comparing, so surrounding whitespace does not block the 全选
        // (select all) branch.
        if (TextUtils.equals(activity.allView.getText().toString().trim(), "全选")) {
            // For example, 3 loading and 2 downloaded entries give 删除(5); with both lists empty
            // the label reads 删除(0).
            int itemCount = activity.loadingFiles.size() + activity.downloadedFiles.size();
            activity.allView.setText("全部取消");
            activity.deleteView.setText("删除(" + itemCount + ")");
            for (DownloadFileBean bean : activity.downloadedFiles) {
                bean.setPressed(true);
            }
            for (MaterialLoadingBeen been : activity.loadingFiles) {
                been.setPressed(true);
            }
        } else {
            activity.allView.setText("全选");
            activity.deleteView.setText("删除");
            for (DownloadFileBean bean : activity.downloadedFiles) {
                bean.setPressed(false);
            }
            for (MaterialLoadingBeen been : activity.loadingFiles) {
                been.setPressed(false);
            }

        }

        activity.materialAdapter.notifyDataSetChanged();
        activity.loadingAdapter.notifyDataSetChanged();
    }
}
