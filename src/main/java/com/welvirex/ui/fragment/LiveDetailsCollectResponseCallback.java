/*
 * Applies the result of a favourite toggle started from LiveDetailsFragment. favoriteRequesting
 * decides the direction: true means the favourite was removed and false means it was added, and
 * isFavorite, the icon and a toast follow. A non-"200" code shows the server message, malformed
 * JSON shows a parse-error toast, and onError shows the network message.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.PublicBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class LiveDetailsCollectResponseCallback implements ResponseCallback {
    final LiveDetailsFragment fragment;

    LiveDetailsCollectResponseCallback(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    //收藏 收藏已取消 收藏成功
    @Override
    public void onSuccess(String response) {
        // An empty body ends the callback with no state change and no toast.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            try {
                PublicBean bean = gson.fromJson(response, PublicBean.class);
                String resultCode = bean.getResultCode();
                if (resultCode.equals("200")) {
                    // For example, favoriteRequesting true with code "200" sets isFavorite to
                    // false and switches back to the shouchang icon.
                    if (fragment.favoriteRequesting) {
                        fragment.isFavorite = false;
                        ToastUtils.showToastMessage(fragment.getActivity(), "收藏已取消");
                        fragment.favoriteView.setImageResource(R.drawable.shouchang);
                    } else {
                        fragment.isFavorite = true;
                        fragment.favoriteView.setImageResource(R.drawable.select_shouchang);
                        ToastUtils.showToastMessage(fragment.getActivity(), "收藏成功");
                    }
                } else {
                    ToastUtils.showToastMessage(fragment.getActivity(), bean.getMessage());
                }
            } catch (JsonSyntaxException e) {
                ToastUtils.showToastResId(fragment.getActivity(), R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String msg, int errorNo) {
        ToastUtils.showToastMessage(fragment.getActivity(), msg);
    }
}
