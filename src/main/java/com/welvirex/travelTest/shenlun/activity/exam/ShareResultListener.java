/*
 * Reports the outcome of a share started from ExamCorrectInfoActivity, closing shareDialog on
 * every callback.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
  final ExamCorrectInfoActivity activity;

  ShareResultListener(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(SHARE_MEDIA media) {
    // Cancel, error and result each show a toast for cancelled, failed or succeeded before closing
    // the dialog.
    this.activity.showToast("取消分享");
    this.activity.shareDialog.dismiss();
  }
  
  @Override
  public void onError(SHARE_MEDIA media, Throwable throwable) {
    this.activity.showToast("分享失败");
    this.activity.shareDialog.dismiss();
  }
  
  @Override
  public void onResult(SHARE_MEDIA media) {
    this.activity.showToast("分享成功");
    this.activity.shareDialog.dismiss();
  }
  
  @Override
  public void onStart(SHARE_MEDIA media) {
    // onStart closes the dialog as soon as sharing begins, without a toast.
    this.activity.shareDialog.dismiss();
  }
}
