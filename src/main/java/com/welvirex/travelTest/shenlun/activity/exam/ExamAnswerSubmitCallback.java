/*
 * Handles the reply that returns the user's current answers for ExamDetailsActivity and turns it
 * into a hand-in request. On code 200 it stores each answer under its 1-based position in the
 * activity's answerMap. It then builds a JSON array with an id, content and time entry for each
 * question and posts it, with the user token, the elapsed seconds and mocksId, to
 * SAVE_EXAM_ANSWER_URL. ExamSubmitResultCallback receives the outcome of that post, and other
 * result codes show the server message.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ExamAnswerBean;
import com.welvirex.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

// Collects the saved answers into a JSON array and posts them as the hand-in.
class ExamAnswerSubmitCallback extends JsonCallback<BaseResponse<ExamAnswerBean>> {
    final ExamDetailsActivity activity;

    ExamAnswerSubmitCallback(ExamDetailsActivity examDetailsActivity) {
        this.activity = examDetailsActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ExamAnswerBean>> response) {
        BaseResponse<ExamAnswerBean> baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            if (baseResponse != null) {
                List<ExamAnswerBean.ExamAnswerItem> list = baseResponse.getData().getList();
                if (list != null) {
                    int i;
                    for (i = 0; i < list.size(); i++) {
                        // Keys are 1-based strings, so the first question is stored under "1". A
                        // key that already exists is overwritten by the fresh answer.
                        this.activity.answerMap.put(String.valueOf(i + 1), list.get(i).getAnswer());
                    }
                    JsonArray answers = new JsonArray();
                    for (i = 0; i < list.size(); i++) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("id", Integer.valueOf(list.get(i).getId()));
                        // content is read back from answerMap under the key just written, so it
                        // carries the same answer text as list item i.
                        answer.addProperty("content", (String) this.activity.answerMap.get(String.valueOf(i + 1)));
                        answer.addProperty("time", Integer.valueOf(list.get(i).getTime()));
                        answers.add(answer);
                    }
                    LogUtils.log("eeeee----", answers.toString() + "------" + (this.activity.endTime - this.activity.startMillis) + "===" + this.activity.examKey);
                    // The time parameter is nowSeconds minus startSeconds, so startSeconds must be
                    // in epoch seconds. For example, a start of 1000 and a now of 1900 send 900.
                    long nowSeconds = System.currentTimeMillis() / 1000;
                    ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.SAVE_EXAM_ANSWER_URL).tag(this)).headers("token", this.activity.userInfo.getToken())).params("answers", answers.toString(), new boolean[0])).params("time", nowSeconds - this.activity.startSeconds, new boolean[0])).params("mocksId", this.activity.mocksId, new boolean[0])).execute(new ExamSubmitResultCallback(this));
                    return;
                }
                // A null answer list sends nothing and shows no message.
                return;
            }
            return;
        }
        this.activity.showToast(baseResponse.getMessage());
    }

    @Override
    public void onError(Response<BaseResponse<ExamAnswerBean>> response) {
        // Shows the network error and also logs the server message and code whenever a body came
        // back.
        super.onError(response);
        this.activity.showToastResId(R.string.net_error);
        if (response.body() != null) {
            LogUtils.log("eeee-=-", "shibai========2222" + response.body().getMessage() + response.body().getResultCode());
        }
    }
}
