/*
 * Reacts to the sharing library's callbacks for AnalysisActivity by closing the activity's share
 * popup at every stage. A toast follows only on a successful share or a cancel, while an error
 * closes the popup with no message.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class AnalysisShareListener implements UMShareListener {
        final AnalysisActivity activity;

        AnalysisShareListener(AnalysisActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            // The popup closes as soon as sharing begins, before any outcome is known.
            activity.shareUtil.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            activity.shareUtil.dismiss();
            ToastUtils.showToastMessage(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            activity.shareUtil.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            activity.shareUtil.dismiss();
            ToastUtils.showToastMessage(activity, "分享取消");
        }
    }
