/*
 * For the R.id.concel button of the confirm dialog, stores the notice's id in the fragment's count
 * field. It then posts an unfavorite request with entity type 3, which a NoticeUnfavoriteCallback
 * handles.
 */
package com.welvirex.ui.fragment;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

/**
 * 取消收藏监听器
 */
class NoticeUnfavoriteClickListener extends ValueChangeListener {
    final NoticeCollectListener listener;
    final int position;

    NoticeUnfavoriteClickListener(NoticeCollectListener noticeCollectListener, int itemPosition) {
        listener = noticeCollectListener;
        position = itemPosition;
    }

    @Override
    public void onValueChanged(int id, int value) {
        super.onValueChanged(id, value);
        if (id == R.id.concel) {
            String addUrl = AppConfig.BASE_URL + "app/favorite/un";
            if (listener.fragment.noticeList != null) {
                listener.fragment.count = listener.fragment.noticeList.get(position).getId();
                RequestBody body = RequestBodies.typeEntityBody(3, listener.fragment.count);
                // The callback is built here, after the id is read, and captures the notice at
                // position right away.
                HttpClient.getInstance().post(addUrl, new NoticeUnfavoriteCallback(this), body);
            }
        }
    }
}
