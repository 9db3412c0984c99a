/*
 * Handles the reply to an enter-room request and, on success, opens the live room through
 * LiveSDKWithUI. A "200" result needs an 11-character phone from the activity's networkMonitor
 * preferences, otherwise login opens. The display name is the stored user name or a masked phone.
 * The room code from data.code is saved on the activity as pendingSource before entering. Other
 * result codes, transport errors and JSON errors each show a toast.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.live.LiveSDKWithUI;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class EnterRoomCallback implements ResponseCallback {
        final LiveDetailsActivity activity;

        EnterRoomCallback(LiveDetailsActivity act) {
            activity = act;
        }

        @Override
        public void onSuccess(String response) {
            try {
                if (!TextUtils.isEmpty(response)) {
                    JSONObject entity = new JSONObject(response);
                    String code;
                    // cond stays -1 unless resultCode equals "200" exactly, because the equals
                    // check inside the case decides the match. Any other code reaches the default
                    // branch and shows the server message.
                    byte cond = -1;
                    switch ((code = entity.getString("resultCode")).hashCode()) {
                        case 49586:
                            if (code.equals("200")) {
                                cond = 0;
                            }
                            break;

                        default:
                            break;
                    }
                    switch (cond) {
                        case 0:
                            String phone = activity.networkMonitor.getPhone();
                            // A phone that is not 11 characters long sends the user to login, and
                            // nothing is stored.
                            if (phone.length() != 11) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                return;
                            }
                            String username = "";
                            // A failure while reading the user name is logged and leaves the name
                            // empty, so the masked phone is used.
                            try {
                                AppPreferences appPreferences = activity.networkMonitor;
                                username = appPreferences.getUserName();
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                            if (TextUtils.isEmpty(username)) {
                                // Keeps the first three and last four digits; for example
                                // 12345678901 becomes 123****8901. The length check above
                                // guarantees both substrings exist.
                                username = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                            }
                            // getJSONObject and getString throw JSONException when data or code is
                            // missing, which ends in the json_error toast.
                            activity.pendingSource = entity.getJSONObject("data").getString("code");
                            LiveSDKWithUI.enterRoom(activity, activity.courseId, activity.pendingSource, username, activity.networkMonitor.getAvatarUrl(), m->onEnterRoomFailed(m));
                            return;

                        default:
                            ToastUtils.showToastText(entity.getString("message"));
                            return;
                    }
                }
            } catch (JSONException ignore) {
                ToastUtils.showToastResIdOnly(R.string.json_error);
            }
        }

        /**
         * The SDK's reason is ignored and a fixed message is shown.
         */
        private void onEnterRoomFailed(String reason) {
            ToastUtils.showToastMessage(activity, "进入房间失败");
        }

        @Override
        public void onError(String message, int code) {
            ToastUtils.showToastText(message);
        }
    }
