/*
 * Handles the string reply of a text-recognition upload for CatoryAnswerActivity. Both the success
 * and error paths dismiss the activity's loadingDialog first. On error it logs and shows a retry
 * toast. handleResponse parses the reply twice with Gson: first as BaseResponse for the result
 * code, then as PhotoBeen for the text. That text is appended to the answer box.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.bean.PhotoBeen;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UploadCallback extends StringCallback {
    final CatoryAnswerActivity activity;

    UploadCallback(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Dismissing first ensures the spinner never stays up after a failed request.
        activity.loadingDialog.dismiss();
        Log.e("shibai=====", e.toString());
        Toast.makeText(activity, "识别失败，请重新尝试", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);

        // Gson returns null for an empty reply, which ends here with an error toast.
        if (baseResponse == null) {
            Toast.makeText(activity, "获取数据异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // Any non-200 code returns silently, with no toast.
        if (baseResponse.getResultCode() == 200) {
            PhotoBeen petApiData = gson.fromJson(response, PhotoBeen.class);

            if (petApiData == null) {
                Toast.makeText(activity, "获取数据异常", Toast.LENGTH_SHORT).show();
                return;
            }

            String text = petApiData.getData();

            // Empty or null text leaves the answer box untouched. Each "<p>" becomes a CRLF plus
            // indent, so "<p>a<p>b" turns into two indented lines "a" and "b".
            if (!TextUtils.isEmpty(text)) {
                String excuse = text.replaceFirst("<p>", "\r\n        ")
                        .replace("<p>", "\r\n        ");

                // Text is appended to recognizedText, so repeated uploads accumulate instead of
                // replacing earlier results.
                activity.recognizedText = activity.recognizedText + excuse;

                activity.etUserAnswer.setText(activity.recognizedText);
                // The caret goes to the trimmed length, so any trailing whitespace ends up after
                // the caret.
                activity.etUserAnswer.setSelection(activity.etUserAnswer.getText().toString().trim().length());
            }
        }
    }
}
