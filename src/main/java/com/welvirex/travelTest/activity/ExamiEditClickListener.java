/*
 * Toggles the exam download screen's edit mode and refreshes the delete button's count. If the
 * activity's selectedItems list is non-empty, editMode flips, every entry's visual flag follows
 * it, and the bottom bar, edit label and select-all label change to match. An empty list instead
 * shows a toast saying there is no downloaded content. Finally the pressed entries in both lists
 * are counted to label the delete button.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ExamiEditClickListener implements View.OnClickListener {
    final DownLoadExami activity;

    ExamiEditClickListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onClick(View v) {
        // When the edit label reads 取消 (cancel), every selection is cleared before the flip, so
        // leaving edit mode drops all selections.
        if (activity.editView.getText().equals("取消")) {
            for (DownloadFileBean bean : activity.downloadedFiles) {
                bean.setPressed(false);
            }
            for (MaterialLoadingBeen been : activity.loadingFiles) {
                been.setPressed(false);
            }
        }

        // Nothing flips when selectedItems is empty, so edit mode cannot be entered with no
        // content.
        if (activity.selectedItems.size() > 0) {
            activity.editMode = !activity.editMode;
            if (activity.editMode) {
                for (DownloadFileBean bean : activity.downloadedFiles) {
                    bean.setVisual(true);
                }
                for (MaterialLoadingBeen been : activity.loadingFiles) {
                    been.setVisual(true);
                }
                activity.bottomLayout.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.eidttex)).setText("取消");
                activity.allView.setText("全选");
            } else {
                for (DownloadFileBean bean : activity.downloadedFiles) {
                    bean.setVisual(false);
                }
                for (MaterialLoadingBeen been : activity.loadingFiles) {
                    been.setVisual(false);
                }
                activity.bottomLayout.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.eidttex)).setText("编辑");
            }
            activity.materialAdapter.notifyDataSetChanged();
            activity.loadingAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast("暂无下载内容");
        }

        // Each pressed entry adds one element and only the size is used: 3 pressed entries give
        // 删除(3), and 0 gives plain 删除 (delete).
        List<String> items = new ArrayList<>();
        for (DownloadFileBean b : activity.downloadedFiles) {
            if (b.isPressed()) {
                items.add("0");
            }
        }
        for (MaterialLoadingBeen been : activity.loadingFiles) {
            if (been.isPressed()) {
                items.add("0");
            }
        }

        if (items.size() == 0) {
            activity.deleteView.setText("删除");
        } else {
            activity.deleteView.setText("删除(" + items.size() + ")");
        }
    }

}
