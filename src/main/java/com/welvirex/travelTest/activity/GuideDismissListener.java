/*
 * Runs when the guide popup closes. It restores full window brightness, then records in
 * preferences that this user has seen the guide for the current guideType. Finally it moves on to
 * the multiple-choice guide through showMuchChoseGuide.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welvirex.utils.UserUtils;

// 引导页PopupWindow关闭
class GuideDismissListener implements PopupWindow.OnDismissListener {
    final IdiomActivity activity;
    final WindowManager.LayoutParams attributes;

    GuideDismissListener(IdiomActivity idiomActivity, WindowManager.LayoutParams layoutParams) {
        activity = idiomActivity;
        attributes = layoutParams;
    }

        @Override
        public void onDismiss() {
            // pop窗口关闭后恢复亮度
            attributes.alpha = 1f;
            activity.getWindow().setAttributes(attributes);

            // 单选多选都需根据pager的事件将引导页弹出改为false，只根据type进行将first改为false
            if (activity.guideType == 0) {
                activity.spUtil.putBoolean("Single" + UserUtils.getUserId(), false);
            } else if (activity.guideType == 1) {
                activity.spUtil.putBoolean("Multiple" + UserUtils.getUserId(), false);
            }

            activity.showMuchChoseGuide();
        }
    }
