/*
 * Reacts to share results on the live detail screen. Each callback, onStart included, dismisses
 * the share dialog, and only onResult records an analytics event and shows the success toast.
 */
package com.welvirex.ui.activity;

import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LiveDetailsShareResultListener implements UMShareListener {
        final LiveDetailsActivity activity;
        LiveDetailsShareResultListener(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

            @Override
            public void onStart(SHARE_MEDIA share_media) { activity.shareDialog.dismiss(); }

            @Override
            public void onResult(SHARE_MEDIA share_media) { MobclickAgent.onEvent(activity, EventKeys.FACE_TO_FACE_SHARE);
                activity.shareDialog.dismiss();
                ToastUtil.showShortToast("分享成功"); }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable t) { activity.shareDialog.dismiss();
                ToastUtil.showShortToast("分享失败"); }

            /**
             * A cancelled share shows the same failure toast as an error.
             */
            @Override
            public void onCancel(SHARE_MEDIA share_media) { activity.shareDialog.dismiss();
                ToastUtil.showShortToast("分享失败"); }
        }
