package com.welvirex.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Shows the captcha that web/user/ProSixtyFour answers with: a base64 image text such as
 * "data:image/png;base64,...". OkHttp calls back on a background thread, so the image is set on
 * the view's thread. A failed request or an undecodable body leaves the image as it was.
 */
final class CaptchaImageCallback implements Callback {
    final ImageView imageView;

    CaptchaImageCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        final Bitmap bitmap = Dialogs.decodeBase64Image(body);
        if (bitmap != null) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(bitmap);
                }
            });
        }
    }
}
