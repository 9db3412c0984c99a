/*
 * Receives the server reply to a text-recognition request and appends the recognized text to the
 * answer on the current page. Success and error both dismiss the activity's loading dialog, and an
 * error shows a retry toast. The reply is parsed twice with Gson: first as BaseResponse to check
 * the result code, then as PhotoBeen to get the HTML text.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.bean.PhotoBeen;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ExamAnswerOcrCallback extends StringCallback {

    final ExamAnswerActivity activity;

    ExamAnswerOcrCallback(ExamAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "识别失败，请重新尝试", Toast.LENGTH_SHORT).show();
        activity.loadingDialog.dismiss();
    }

    /**
     * A result code other than 200 is dropped without any message; only a null parse shows the
     * data-error toast.
     */
    public void parseResponse(String response, int id) {
        activity.loadingDialog.dismiss();
        Gson gsong = new Gson();
        BaseResponse base = gsong.fromJson(response, BaseResponse.class);
        if (base == null) {
            Toast.makeText(activity, "获取数据异常", Toast.LENGTH_SHORT).show();
        } else {
            if (base.getResultCode() == 200) {
                PhotoBeen result = gsong.fromJson(response, PhotoBeen.class);
                if (result == null) {
                    Toast.makeText(activity, "获取数据异常", Toast.LENGTH_SHORT).show();
                } else {
                    String html = result.getData();
                    String hand = "";
                    if (!TextUtils.isEmpty(html)) {
                        // Each <p> becomes a line break plus an eight-space indent, and closing
                        // tags are left in place. Example: "<p>ab</p><p>cd</p>" gives "\r\n
                        // ab</p>\r\n        cd</p>".
                        hand = html.replaceFirst("<p>", "\r\n        ")
                                .replace("<p>", "\r\n        ");
                    }

                    // append the recognized text to the answer of the current page
                    if (activity.fragments.size() != 0 && activity.fragments.get(activity.currentIndex) != null) {
                        // The text is added after the existing answer rather than replacing it.
                        // get is called without a bounds check, so currentIndex must be a valid
                        // index into fragments.
                        String currentAnswer = activity.fragments.get(activity.currentIndex).getAnswerText();
                        activity.fragments.get(activity.currentIndex).setAnswerText(currentAnswer + hand);
                    }
                }
            }
        }
    }
}
