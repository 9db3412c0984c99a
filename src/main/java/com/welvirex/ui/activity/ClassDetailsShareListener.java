/*
 * Share callbacks for the class details screen. Every outcome dismisses the activity's share
 * helper, and result, error and cancel each also show a short fixed toast.
 */
package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ClassDetailsShareListener implements UMShareListener {
    final ClassDetailsActivity activity;

    ClassDetailsShareListener(ClassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // The share panel is closed as soon as sharing starts, before any outcome arrives.
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("\u5206\u4eab\u6210\u529f");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("\u5206\u4eab\u5931\u8d25");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("\u53d6\u6d88\u5206\u4eab");
    }
}
