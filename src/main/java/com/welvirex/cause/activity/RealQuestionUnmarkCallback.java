/*
 * Completes an unmark request for one question of RealQuestionActivity. Code 200 shows a toast,
 * sets the sign icon back to its unmarked image and clears mark to 0 on the bean and on the
 * answer-sheet entry at position. Code 105 opens LoginActivity, and any other code does nothing
 * more.
 */
package com.welvirex.cause.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 取消标记请求完成回调
class RealQuestionUnmarkCallback implements ResponseCallback {
    final RealQuestionActivity activity;
    final DryRunAnswerBean.DataBean.PaperBean.ListBean bean;
    final int position;

    RealQuestionUnmarkCallback(RealQuestionActivity activity, DryRunAnswerBean.DataBean.PaperBean.ListBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        // A reply for a finishing activity returns before loading is dismissed.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when resultCode is absent, and the catch below only
            // prints it.
            String resultCode = jsonObject.getString("resultCode");
            if(resultCode.equals("105")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if(resultCode.equals("200")) {
                ToastUtils.showToastMessage(activity, "取消标记");
                activity.mRandomSign.setImageResource(R.drawable.sign_icon);
                // 保存数据
                bean.setMark(0);
                activity.answerSheetHandler.getAnswers().get(position).setMark(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error replies dismiss loading and show the result text verbatim, ignoring resultCode.
     */
    @Override
    public void onError(String result, int resultCode) {
        activity.dismissLoading();
        Toast.makeText(activity,result,Toast.LENGTH_SHORT).show();
    }
}
