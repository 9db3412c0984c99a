/*
 * Handles the server reply to a group-purchase buy request. It parses the JSON with the activity's
 * Gson. A "200" result opens PayActivity with the order data and the purchase context. Any other
 * code shows the server's message, and a network error shows the error text.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BuyNowBean;
import com.welvirex.network.callback.ResponseCallback;

class CollageBuyNowCallback implements ResponseCallback {
   /**
    * Passed to PayActivity only in negated form, under both the "flag" and "flag2" extras.
    */
   final boolean flag;

   final int type;

   final int externalNo;

   final CollageSuccessActivity activity;

   CollageBuyNowCallback(CollageSuccessActivity activity, boolean flag, int type, int externalNo) {
      this.activity = activity;
      this.flag = flag;
      this.type = type;
      this.externalNo = externalNo;
   }

   @Override
   public void onSuccess(String response) {
      try {
         // A null or empty body is ignored, with no message shown.
         if(!TextUtils.isEmpty(response)) {
            BuyNowBean buyNotBean = this.activity.gson.fromJson(response, BuyNowBean.class);
            if(buyNotBean.getResultCode().equals("200")) {
               BuyNowBean.DataBean bean = buyNotBean.getData();
               Intent intent = new Intent(this.activity,PayActivity.class);
               intent.putExtra("data", bean);
               // courseId and price come from the activity's page and shareExtra fields, which
               // CollageInfoHandler fills from the summary data.
               intent.putExtra("courseId", this.activity.page);
               // Both extras get the negation, so a true flag sends false twice.
               intent.putExtra("flag", !this.flag);
               intent.putExtra("flag2", !this.flag);
               intent.putExtra("type", this.type);
               intent.putExtra("externalno", this.externalNo);
               intent.putExtra("price", this.activity.shareExtra);
               intent.putExtra("collage", true);
               // An isOpen of 0 maps to switch true, and any other value maps to false.
               if(buyNotBean.getIsOpen() == 0) {
                  intent.putExtra("switch", true);
               } else {
                  intent.putExtra("switch", false);
               }

               this.activity.startActivity(intent);
            } else {
               this.activity.showToast(buyNotBean.getMessage());
            }
         }
      } catch (JsonSyntaxException e) {
         // Malformed JSON shows the json_error string rather than propagating the exception.
         this.activity.showToastRes(R.string.json_error);
      }

   }

   @Override
   public void onError(String errorMessage, int errorCode) {
      this.activity.showToast(errorMessage);
   }
}
