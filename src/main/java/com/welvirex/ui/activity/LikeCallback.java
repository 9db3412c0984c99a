/*
 * Handles the reply to a like request on OtherDetailsActivity and updates the like counter and
 * icon there. The icon's tag holds the liked state: 1 means already liked, any other non-null
 * value means not yet liked, and a null tag stops the update. A successful reply on an unliked
 * item sets the tag to 1, raises the shown count and swaps in the selected icon.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.PublicBean;
import com.welvirex.network.callback.ResponseCallback;

class LikeCallback implements ResponseCallback {
    final OtherDetailsActivity activity;

    LikeCallback(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                PublicBean publicBean = activity.gson.fromJson(json, PublicBean.class);
                if (publicBean.getResultCode().equals("200")) {
                    String praiseCount = activity.praiseCountText.getText().toString().trim();
                    // Returning here skips both the toast and the count update, even though the
                    // server accepted the like.
                    if (activity.praiseIcon.getTag() == null) return;
                    if ((int) activity.praiseIcon.getTag() == 1) {
                        activity.showToast("已经点过赞了");
                    } else {
                        activity.praiseIcon.setTag(1);
                        // The display is capped: "9999" or "9999+" becomes "9999+", while for
                        // example "41" becomes "42".
                        if (!"9999".equals(praiseCount) && !"9999+".equals(praiseCount)) {
                            activity.praiseCountText.setText(String.valueOf(Integer.valueOf(praiseCount) + 1));
                        } else {
                            activity.praiseCountText.setText("9999+");
                        }
                        activity.praiseIcon.setImageResource(R.drawable.select_zan);
                    }
                } else {
                    activity.showToast(publicBean.getMessage());
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String message, int resId) {
        activity.showToast(message);
    }
}
