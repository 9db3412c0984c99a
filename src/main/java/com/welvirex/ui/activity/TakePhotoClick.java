/*
 * Starts the camera for a new avatar with request code 161, but only when camera and storage read
 * permissions are granted and storage is mounted. Otherwise it toasts about the missing SD card or
 * requests both permissions under code 3, toasting first if camera was refused before. The popup
 * is dismissed on every path.
 */
package com.welvirex.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.welvirex.utils.PhotoUtils;

class TakePhotoClick implements View.OnClickListener {
    final PersonalIconActivity activity;

    TakePhotoClick(PersonalIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (PersonalIconActivity.isSdCardMounted()) {
                //指定调用相机拍照后照片的存储路径
                activity.photoUri = Uri.fromFile(activity.photoFile);
                // On Android 7.0 and later, passing a file URI to another app throws
                // FileUriExposedException, so a FileProvider content URI replaces it. Its
                // authority must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    activity.photoUri = FileProvider.getUriForFile(activity,
                            "com.welvirex.fileprovider", activity.photoFile);
                }
                PhotoUtils.takePhoto(activity, activity.photoUri, 161);
            } else {
                activity.showToast("设备没有SD卡！");
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                activity.showToast("已经拒绝过一次！");
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
        }
        activity.popupWindow.dismiss();
    }
}
