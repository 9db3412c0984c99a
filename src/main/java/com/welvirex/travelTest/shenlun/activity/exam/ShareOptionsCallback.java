/*
 * Handles the five share buttons of ExamCorrectInfoActivity. Each handler checks through
 * UMShareAPI that the needed app is installed, then that shareParams holds at least one entry, and
 * only then shares the page, with shareListener reporting the outcome. A missing app gives a toast
 * asking the user to install it first; null or empty shareParams gives a toast saying the share
 * data is still loading.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareOptionsCallback implements ShareHelper.ShareActionListener {
  final ExamCorrectInfoActivity activity;

  ShareOptionsCallback(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onMomentsClick() {
    // Moments sharing checks for the WEIXIN app but sends to WEIXIN_CIRCLE.
    if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
      // A null map and an empty map both count as share data that has not loaded yet.
      if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
        ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.WEIXIN_CIRCLE, this.activity.shareListener);
      } else {
        this.activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
      } 
    } else {
      this.activity.showToast("请先安装微信再进行分享");
    } 
  }
  
  @Override
  public void onQqClick() {
    if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.QQ)) {
      if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
        ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.QQ, this.activity.shareListener);
      } else {
        this.activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
      } 
    } else {
      this.activity.showToast("请先安装QQ再进行分享");
    } 
  }
  
  @Override
  public void onQzoneClick() {
    // Qzone has no install check of its own; it requires the QQ app.
    if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.QQ)) {
      if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
        ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.QZONE, this.activity.shareListener);
      } else {
        this.activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
      } 
    } else {
      this.activity.showToast("请先安装QQ再进行分享");
    } 
  }
  
  @Override
  public void onWeiboClick() {
    if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.SINA)) {
      if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
        // SINA is the only target that uses shareWebPageWithDefaultThumb; every other target goes
        // through shareWebPage.
        ShareHelper.shareWebPageWithDefaultThumb(this.activity, this.activity.shareParams, SHARE_MEDIA.SINA, this.activity.shareListener);
      } else {
        this.activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
      } 
    } else {
      this.activity.showToast("请先安装微博再进行分享");
    } 
  }
  
  @Override
  public void onWeixinClick() {
    if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
      if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
        ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.WEIXIN, this.activity.shareListener);
      } else {
        this.activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
      } 
    } else {
      this.activity.showToast("请先安装微信再进行分享");
    } 
  }
}
