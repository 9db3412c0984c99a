/*
 * Handles the avatar upload reply. It parses the body, loads the returned image address into
 * iconView with icon_mm as the error image, saves it as the stored avatar and toasts success. An
 * error reply toasts failure.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.bean.PhotoBeen;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.JsonStorageUtils;

class UploadAvatarCallback implements ResponseCallback {
    final PersonalIconActivity activity;

    UploadAvatarCallback(PersonalIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        PhotoBeen photoBeen = JsonStorageUtils.fromJson(body, PhotoBeen.class);
        // A null parse result ends here with no toast, so the user gets no message.
        if(photoBeen==null){
            return;
        }
        com.bumptech.glide.Glide.with(activity).load(""+photoBeen.getData()).asBitmap()
                .error(R.drawable.icon_mm).into(activity.iconView);

        AppPreferences appPreferences=new AppPreferences(activity);
        appPreferences.setAvatar(""+photoBeen.getData());
        activity.showToast("上传成功");
    }

    @Override
    public void onError(String message, int resultCode) {
        activity.showToast("上传失败");
    }
}
