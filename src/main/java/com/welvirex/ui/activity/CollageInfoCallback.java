package com.welvirex.ui.activity;

import android.os.Message;

import com.welvirex.bean.CollageBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollageInfoCallback implements ResponseCallback {
   final CollageSuccessActivity activity;

   CollageInfoCallback(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   /**
    * Parse errors are not caught here. A non-"200" code is dropped silently. A 200 result goes to
    * dayHandler as what = 1.
    */
   @Override
   public void onSuccess(String response) {
      CollageBean bean = this.activity.gson.fromJson(response, CollageBean.class);
      if(bean.getResultCode().equals("200")) {
         Message msg = new Message();
         msg.obj = bean;
         msg.what = 1;
         this.activity.dayHandler.sendMessage(msg);
      }

   }

   @Override
   public void onError(String errorMessage, int errorCode) {
      ToastUtils.showToastMessage(this.activity, errorMessage);
   }
}
