/*
 * Runs when the guide popup of CauseRandomActivity closes: it restores full window opacity, stores
 * false under a key built from the guide kind and user id, then shows the next tip.
 */
package com.welvirex.cause.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;

class RandomPopupDismissListener implements PopupWindow.OnDismissListener {
    final CauseRandomActivity activity;
    final WindowManager.LayoutParams params;

    RandomPopupDismissListener(CauseRandomActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * Only guide types 0 and 1 write a flag; any other type goes straight to showMuchChoseTip,
     * which runs on every dismiss.
     */
    @Override
    public void onDismiss() {
        //恢复亮度
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
        //判断引导类型
        if (activity.guideType==0){//单选题
            //不再提示
            PreferenceUtils.put("Single"+ UserUtils.getUserId(),false,false);
        }else if (activity.guideType==1){//多选题
            //不再提示
            PreferenceUtils.put("Multiple"+UserUtils.getUserId(),false,false);
        }
        //弹出多选题提示
        activity.showMuchChoseTip();
    }
}
