/*
 * Turns the group-info reply into code 1 for the activity's dayHandler, which is the full refresh
 * case in CollageInfoHandler. Request errors show their text as a toast.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonParseException;
import com.welvirex.bean.CollageBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollageInfoCallback implements ResponseCallback {
   final CollageSuccessActivity activity;

   CollageInfoCallback(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   /**
    * Unparseable or empty bodies are dropped. A non-"200" code is dropped silently. A 200 result goes to
    * dayHandler as what = 1.
    */
   @Override
   public void onSuccess(String response) {
      CollageBean bean;
      try {
         bean = this.activity.gson.fromJson(response, CollageBean.class);
      } catch (JsonParseException e) {
         return;
      }
      // Gson returns null for an empty body. Comparing from the constant side keeps a missing
      // result code from throwing.
      if(bean != null && "200".equals(bean.getResultCode())) {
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
