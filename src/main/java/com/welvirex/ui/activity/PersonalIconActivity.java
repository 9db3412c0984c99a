/*
 * Lets the user replace their avatar. It shows the current image from the "url" extra and opens a
 * bottom popup for the camera or the gallery. Permission results start the capture or the picker.
 * onActivityResult then sends a picked or captured image into a square crop, and sends the crop to
 * the profile upload endpoint. The photoUri and cropUri fields carry state between these steps, so
 * a capture's result depends on photoUri having been set in the camera permission branch first.
 */
package com.welvirex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.PhotoUtils;
import com.welvirex.utils.RequestBodies;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.RequestBody;

public class PersonalIconActivity extends BaseActivity {

    RoundedImageView iconView;
    PopupWindow popupWindow;
    Uri photoUri;
    private Uri cropUri;
    /**
     * Fixed camera output path on external storage, so each capture overwrites the same file;
     * cropFile below works the same way for the cropped result.
     */
    File photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lwgk_video_downloaded/" +
            "/photo.jpg");

    /**
     * These request codes route the three activity results in onActivityResult, so each must
     * differ from the others.
     */
    private static final int REQUEST_PICK_IMAGE = 0xa0;
    private static final int REQUEST_CAPTURE_IMAGE = 0xa1;
    private static final int REQUEST_CROP_IMAGE = 0xa2;
    private File cropFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lwgk_video_downloaded/" +
            "/crop_photo.jpg");
    //打开外部
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    private static final int REQUEST_STORAGE_PERMISSION = 4;
    /**
     * Passed to the crop together with a 1:1 aspect ratio, so the crop comes back as a 480 by 480
     * square.
     */
    private static final int OUTPUT_WIDTH = 480;
    private static final int OUTPUT_HEIGHT = 480;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_icon);
        iconView = (RoundedImageView)findViewById(R.id.personal_icon);
        // The caller supplies the URL (PersonalSettingActivity passes its stored avatar URL); if
        // Glide cannot load it, the icon_mm drawable is shown instead.
        String avatarUrl=getIntent().getStringExtra("url");
        com.bumptech.glide.Glide.with(this)
                .load(avatarUrl).error(R.drawable.icon_mm)
                .into(iconView);



    }


    public void onMore(View v) {
        showAvatarMenu();
    }
    public void onBack(View v) {
        finish();
    }

    //上传头像按钮点击
    public void onUploadAvatar(View v) {
        showAvatarMenu();

    }


    /**
     * 选择图片
     */
    private void showAvatarMenu() {

        // Returns early so repeated taps on the more or upload buttons do not stack a second popup
        // over the first.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        final View popView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        final TextView tv_camera = (TextView) popView.findViewById(R.id.tv_camera);
        final TextView tv_photo = (TextView) popView.findViewById(R.id.tv_photo);
        final TextView tv_cancel = (TextView) popView.findViewById(R.id.tv_cancel);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在底部显示
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_personal_icon, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is up; the dismiss
        // listener receives the same LayoutParams object so it can restore the window.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PersonalIconPopupDismissListener(this, lp));
        tv_camera.setOnClickListener(new TakePhotoClick(this));
        tv_photo.setOnClickListener(new PickGalleryClick(this));
        tv_cancel.setOnClickListener(new CancelPopupClick(this));


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted case resumes the action the permission was requested for; a denial shows a
        // toast and nothing is launched.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isSdCardMounted()) {
                        photoUri = Uri.fromFile(photoFile);
                        // 版本判断，大于等于7.0使用provider
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(PersonalIconActivity.this,
                                    "com.welvirex.fileprovider",
                                    photoFile);
                        }

                        // photoUri stays in the field so the REQUEST_CAPTURE_IMAGE result can hand
                        // the same image to the crop step.
                        PhotoUtils.takePicture(this, photoUri,
                                REQUEST_CAPTURE_IMAGE);
                    } else {
                        showToast("没有SDCard！！");
                    }
                } else {
                    showToast("请允许打开相机！");
                }
                break;
            case REQUEST_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, REQUEST_PICK_IMAGE);
                } else {

                    showToast("请允许打开操作SDCard！！");
                }
                break;
            default:
                break;
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored; cropUri is rebuilt on every OK result as the file URI of
        // cropFile, which is where the crop writes and where the crop result is read back from.
        if (resultCode == RESULT_OK) {

             cropUri = Uri.fromFile(cropFile);

            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (isSdCardMounted()) {

                        // This local photoUri shadows the field. The picker's URI is turned into a
                        // file path by PhotoUtils.getPath and re-parsed.
                        Uri photoUri = data.getData();
                              photoUri = Uri.parse(    PhotoUtils.getPath(this, photoUri));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file = new File(photoUri.getPath());
                            // File.length() is 0 both for an empty file and for one that does not
                            // exist, so either case stops before cropping.
                            if (file.length() == 0) {
                                showToast("无法获取该文件");
                                return;
                            }
                            photoUri = FileProvider.getUriForFile(PersonalIconActivity.this,
                                    "com.welvirex.fileprovider",
                                    file);

                        }
                        PhotoUtils.cropImageUri(this, photoUri, cropUri,
                                1, 1, OUTPUT_WIDTH, OUTPUT_HEIGHT,
                                REQUEST_CROP_IMAGE);
                    } else {
                        showToast("设备没有SD卡！");
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    // Uses the field photoUri set when the camera was launched, not data from the
                    // result intent.
                    PhotoUtils.cropImageUri(this, photoUri, cropUri,
                            1, 1, OUTPUT_WIDTH, OUTPUT_HEIGHT,
                            REQUEST_CROP_IMAGE);
                    break;
                case REQUEST_CROP_IMAGE:
                    // A null bitmap means the crop file could not be read, so no upload happens.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropUri, this);
                    LogUtils.debug("cropImage==", cropUri + "");
                    if (bitmap == null) {
                        showToast("图片获取失败");
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    //读取图片到ByteArrayOutputStream
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // The upload receives the filesystem path of cropFile, taken from the file
                    // URI, rather than the decoded bitmap.
                    uploadAvatar(PersonalIconActivity.getPathFromUri(this, cropUri));
                    break;
            }
        }
    }
    /**
     * 上传头像
     * */
    private void uploadAvatar(String imageData) {
        // Builds the request body from the image path with RequestBodies.profileImageBody and
        // posts it through the shared HttpClient; UploadAvatarCallback receives this activity to
        // act on the response.
        String url= AppConfig.BASE_URL+"app/user/upload/profile";
        RequestBody body= RequestBodies.profileImageBody(imageData);
        HttpClient.getInstance().post(url,new UploadAvatarCallback(this),body);

    }







    public static String getPathFromUri(Context context, Uri contentUri) {
        if (contentUri == null) {
            return "";
        }
        return contentUri.getPath();
    }


    /**
     * True only for the exact MEDIA_MOUNTED state, so storage mounted read-only counts as not
     * mounted.
     */
    public static boolean isSdCardMounted() {

        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }
}
