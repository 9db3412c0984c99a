/*
 * Follows the share SDK's progress for ExaminationFragment's share. Every callback first dismisses
 * shareDialog. Result, error and cancel also recycle shareBitmap when it is present, show a toast
 * and switch share mode off, so the fragment leaves share mode however the share ends.
 */
package com.welvirex.cause.fragment;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ExaminationShareListener implements UMShareListener {
    final ExaminationFragment fragment;

    ExaminationShareListener(ExaminationFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        //分享开始的回调
        fragment.shareDialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        fragment.shareDialog.dismiss();
        if(fragment.shareBitmap!=null){
            fragment.shareBitmap.recycle();
        }
        ToastUtil.showShortToast( "分享成功");
        fragment.setShareMode(false);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        fragment.shareDialog.dismiss();
        ToastUtil.showShortToast( "分享失败");
        if(fragment.shareBitmap!=null){
            fragment.shareBitmap.recycle();
        }
        fragment.setShareMode(false);
    }

    /**
     * A cancelled share shows the same failure toast as an error.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        fragment.shareDialog.dismiss();
        ToastUtil.showShortToast( "分享失败");
        if(fragment.shareBitmap!=null){
            fragment.shareBitmap.recycle();
        }
        fragment.setShareMode(false);
    }
}
