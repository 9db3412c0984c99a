/*
 * Receives the dialog's button result. For the R.id.concel button it records the chosen material's
 * id in the fragment's loadState field and posts an unfavorite request with entity type 2, which
 * MaterialsUnfavoriteCallback handles.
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
class MaterialsUnfavoriteClickListener extends ValueChangeListener {
    final MaterialsCollectListener listener;
    final int position;

    MaterialsUnfavoriteClickListener(MaterialsCollectListener materialsCollectListener, int itemPosition) {
        listener = materialsCollectListener;
        position = itemPosition;
    }

    @Override
    public void onValueChanged(int id, int value) {
        super.onValueChanged(id, value);
        if (id == R.id.concel) {
            String addUrl = AppConfig.BASE_URL + "app/favorite/un";
            // A null materials list sends nothing; position must still be in range for get.
            if (listener.fragment.materials != null) {
                listener.fragment.loadState = listener.fragment.materials.get(position).getId();
                RequestBody body = RequestBodies.typeEntityBody(2, listener.fragment.loadState);
                HttpClient.getInstance().post(addUrl, new MaterialsUnfavoriteCallback(this), body);
            }
        }
    }
}
