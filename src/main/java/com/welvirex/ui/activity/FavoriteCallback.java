/*
 * Handles the reply to a favorite toggle. On "200" it flips the icon tag between 1 and 0, moves
 * the count label by one, and updates the favorited flag, the icon, the toast and an analytics
 * event. A "105" reply sends the user to login, and other codes show the server message. The
 * direction of the toggle comes from the icon's current tag, which CommentListCallback sets, not
 * from the reply.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.PublicBean;
import com.welvirex.network.callback.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

class FavoriteCallback implements ResponseCallback {
    final OtherDetailsActivity activity;

    FavoriteCallback(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The loading indicator is hidden before parsing, so it also clears on an empty body or a
        // JSON error.
        activity.hideLoading();
        if (!TextUtils.isEmpty(result)) {
            try {
                PublicBean bean = activity.gson.fromJson(result, PublicBean.class);
                if (bean.getResultCode().equals("200")) {
                    String strTop = activity.collectionCountText.getText().toString().trim();
                    // A null tag means CommentListCallback has not yet set up the icons, so
                    // nothing changes.
                    if (activity.collectionIcon.getTag() == null) {
                        return;
                    }
                    // Tag 1 means the item was a favorite, so a success here means it was removed.
                    int index = (int) activity.collectionIcon.getTag();
                    if (index == 1) {
                        activity.favorited = false;
                        activity.collectionIcon.setTag(0);
                        // "9999+" cannot be parsed as a number, so the capped label stays as it
                        // is; otherwise "12" becomes "11".
                        if (strTop.equals("9999+")) {
                            activity.collectionCountText.setText("9999+");
                        } else {
                            activity.collectionCountText.setText(String.valueOf(Integer.valueOf(strTop).intValue() - 1));
                        }
                        activity.showToast("收藏已取消");
                        activity.collectionIcon.setImageResource(R.drawable.shouchangtwo);
                        MobclickAgent.onEvent(activity, "aboutMessageCancelCollection");
                    } else {
                        activity.favorited = true;
                        activity.collectionIcon.setTag(1);
                        if (strTop.equals("9999+")) {
                            activity.collectionCountText.setText("9999+");

                        } else {
                            // Example: "12" becomes "13"; a "9999+" label stays unchanged.
                            activity.collectionCountText.setText(String.valueOf(Integer.valueOf(strTop).intValue() + 1));
                        }
                        activity.collectionIcon.setImageResource(R.drawable.select_shouchang);
                        activity.showToast("收藏成功");
                        MobclickAgent.onEvent(activity, "aboutMessageCollection");
                    }
                } else if (bean.getResultCode().equals("105")) {
                    activity.showToast(bean.getMessage());
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.showToast(bean.getMessage());
                }

            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String message, int state) {
        activity.hideLoading();
        activity.showToast(message);
    }
}
