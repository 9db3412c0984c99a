/*
 * Lets the user replace their avatar: a bottom popup offers camera or gallery, missing permissions
 * are requested, the chosen image goes to PhotoUtils for a square 480×480 crop, and the crop is
 * shown, saved and uploaded. Control passes from the popup handlers through
 * onRequestPermissionsResult and onActivityResult, which tell the steps apart by the request-code
 * constants. cameraUri and cropUri carry state across those round trips: each is set before an
 * activity is started and read when its result returns. The cropped file's path is stored under
 * the "usericon" key, which onResume reads to show the current avatar.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.welvirex.travelTest.shenlun.utils.PhotoUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * @Describe: 修改个人头像
 */
public class PersonalIconActivity extends BaseActivity {

    /**
     * Camera, gallery and crop results all arrive in onActivityResult, so these three codes must
     * stay distinct; the two permission codes are matched separately in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 0x0000a1;
    private static final int REQUEST_PICK_IMAGE = 0x0000a0;
    private static final int REQUEST_CROP = 0x0000a2;
    private static final int PERMISSION_CAMERA = 3;
    private static final int PERMISSION_STORAGE = 4;

    /**
     * Pixel size of the cropped output passed to PhotoUtils.cropImage together with a 1:1 aspect
     * ratio.
     */
    private static final int OUTPUT_WIDTH = 480;
    private static final int OUTPUT_HEIGHT = 480;

    @BindView(R.id.personal_icon)
    RoundedImageView personalIcon;

    PopupWindow popupWindow;

    /**
     * The paths are fixed, so each new photo and each new crop overwrite the previous file; both
     * are computed when the activity object is created.
     */
    private File photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/lwsl//photo.jpg");
    private File cropFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/lwsl//crop_photo.jpg");

    /**
     * Set before launching the camera or the cropper and read again when that result arrives,
     * linking each request to its result.
     */
    private Uri cameraUri;
    private Uri cropUri;

    //用户信息，请求时添加token到header中
    private AppPreferences userSession;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_icon;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume; when returning from another activity onActivityResult runs
        // before onResume, so uploadAvatar uses the session from an earlier resume.
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        // Shows the path saved under "usericon" after the last successful crop.
        Glide.with(this)
                .load(SharedPrefs.getString2(this, "usericon", ""))
                .placeholder(R.drawable.icon_mm)
                .into(personalIcon);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        //  返回
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    /**
     * 显示对话框，最下面相机和gallery栏目
     */
    public void onMore(View view) {
        showPopupWindow();
    }

    /**
     * 上传头像
     */
    public void onUploadAvatar(View view) {
        showPopupWindow();
    }

    //  弹出窗口
    private void showPopupWindow() {
        //  如果已显示，直接返回
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        //  如果没有，则初始化PopWindow
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView tvCamera = (TextView) popView.findViewById(R.id.tv_camera);
        TextView tvPhoto = (TextView) popView.findViewById(R.id.tv_photo);
        TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);

        // Passing true makes the popup focusable, so it takes key and touch input while shown.
        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
                                        //此处getResources().getDrawable(android.R.color.transparent)就是new ColorDrawable(Color.TRANSPARENT)
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));//  背景
        // Together with the background set above, this lets a touch outside the popup dismiss it,
        // which then runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);//屏幕底部
        //  获取要在哪个View上显示
        View vRoot = LayoutInflater.from(this).inflate(R.layout.activity_personal_icon, null);
        popupWindow.showAtLocation(vRoot,
                Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is up; lp is the same attributes
        // object later handed to resetWindowAlpha.
        final WindowManager.LayoutParams lp = PersonalIconActivity.this.getWindow().getAttributes();
        lp.alpha = 0.5f;
        PersonalIconActivity.this.getWindow().setAttributes(lp);
        //底部栏消失的时候，背景颜色消失
        popupWindow.setOnDismissListener(
                () -> resetWindowAlpha(lp));
        tvCamera.setOnClickListener(this::onCameraClick);   //  相机拍照
        tvPhoto.setOnClickListener(this::onGalleryClick);   //  图片库
        tvCancel.setOnClickListener(this::onCancelClick);   //  取消
    }

    /**
     * 底部栏消失的时候，背景颜色消失
     */
    private void resetWindowAlpha(WindowManager.LayoutParams lp) {
        lp.alpha = 1f;//透明度
        getWindow().setAttributes(lp);
    }

    /**
     * 相机拍照
     */
    private void onCameraClick(View v) {
        //首先检查是否授权
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要解释权限

            boolean permission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            // Only the camera permission is checked for the rationale, yet both permissions are
            // requested together under PERMISSION_CAMERA.
            if (permission) {
                showToast("已经拒绝过一次！");
            }
            //申请权限，第一个参数是activity实例，第二个参数可变数组是权限参数，第三个参数是回调
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA);

        } else {
            // External storage must be mounted because photoFile lives there.
            if (tintStatusBar()) {
                cameraUri = Uri.fromFile(photoFile);//获取图片路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android 7.0 a file URI passed to another app throws, so the camera app
                    // gets a content URI from the FileProvider registered under this authority
                    // instead.
                    cameraUri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider", photoFile);
                }
                PhotoUtils.takePhoto(this, cameraUri, REQUEST_CAMERA);//获取相机照片裁剪
            } else {
                showToast("设备没有SD卡！");
            }
        }
        // Runs on every branch, including after a permission request, so the popup is closed
        // before the camera or the permission dialog appears.
        popupWindow.dismiss();//拍照之后，弹窗消失
    }

    private void onGalleryClick(View v) {
        // The gallery needs only read access to storage; a missing grant is requested under
        // PERMISSION_STORAGE and continued in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE);
        } else {
            PhotoUtils.openGallery(this, REQUEST_PICK_IMAGE);//获取图片库照片裁剪
        }
        popupWindow.dismiss();//从图片库里面获取图片照片，弹窗消失
    }

    private void onCancelClick(View v) {
        popupWindow.dismiss();//取消选择，弹窗消失
    }

    //带有回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //权限申请的回调
            case PERMISSION_CAMERA://  拍照
                // Results follow the order of the requested array, so index 0 is CAMERA and index
                // 1 is READ_EXTERNAL_STORAGE; both must be granted, and an empty array from an
                // interrupted request falls through to the refusal toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意,自己可以处理逻辑
                    if (tintStatusBar()) {
                        // Repeats the launch path of onCameraClick, so the URI rules described
                        // there apply here too.
                        cameraUri = Uri.fromFile(photoFile);//获取图片路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraUri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider",photoFile);
                        }
                        //  获取相机照片裁剪
                        PhotoUtils.takePhoto(this, cameraUri, REQUEST_CAMERA);
                    } else {
                        showToast("没有SDCard！！");
                    }
                } else {
                    //用户拒绝
                    showToast("请允许打开相机！");
                }
                break;
            case PERMISSION_STORAGE://  图库
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意,自己可以处理逻辑
                    PhotoUtils.openGallery(this, REQUEST_PICK_IMAGE);//获取图片库照片裁剪
                } else {
                    //用户拒绝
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
        // Cancelled or failed results are ignored, leaving cameraUri and cropUri as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:    //   照片库里面获取图片
                    if (tintStatusBar()) {
                        cropUri = Uri.fromFile(cropFile);//打开后裁剪图片路径
                        // The string from PhotoUtils.getRealPath is parsed; for a plain path
                        // Uri.parse gives no scheme and getPath returns the path unchanged, which
                        // the Android 7.0+ branch wraps in a FileProvider URI for the cropper.
                        String realPathFromURI = PhotoUtils.getRealPath(this, data.getData());
                        Uri uri = Uri.parse(realPathFromURI);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File file = new File(uri.getPath());
                            uri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider", file);
                        }
                        // Arguments 1, 1 set a square aspect ratio; the crop is written to
                        // cropFile through cropUri and comes back as REQUEST_CROP.
                        PhotoUtils.cropImage(this, uri, cropUri, 1, 1, OUTPUT_WIDTH, OUTPUT_HEIGHT, REQUEST_CROP);
                    } else {
                        showToast("设备没有SD卡！");
                    }
                    break;
                case REQUEST_CAMERA:    //  从相机获取图片
                    cropUri = Uri.fromFile(cropFile);
                    // Crops the file the camera wrote through cameraUri, which was set when the
                    // camera was launched.
                    PhotoUtils.cropImage(this, cameraUri, cropUri, 1, 1, OUTPUT_WIDTH, OUTPUT_HEIGHT, REQUEST_CROP);
                    break;
                case REQUEST_CROP:  //  裁剪图片
                    // The camera and gallery paths both end here, since each crop writes to
                    // cropUri.
                    Bitmap bitmap = PhotoUtils.decodeBitmap(cropUri, this);
                    LogUtils.log("cropImage==", cropUri.toString());
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        // cropUri is a file URI, so this resolves to cropFile's path, the same
                        // string that is shown, saved and uploaded.
                        String path = getFilePathFromUri(this, cropUri);
                        Glide.with(this)
                                .load(path)
                                .placeholder(R.drawable.icon_mm)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.welvirex.travelTest.shenlun.utils.AvatarTransformation(this)})
                                .into(personalIcon);
                        //存储卡上的链接地址
                        SharedPrefs.putString2(this, "usericon", path);
                        uploadAvatar(path);
                    }
                    break;
            }
        }
    }

    //上传图片数据
    private void uploadAvatar(String str) {
        File file = new File(str);//上传的是一个file文件
        // Tagged with the activity so that onDestroy's cancelTag aborts the upload if the screen
        // closes first; the token header comes from the session read in onResume.
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.UPLOAD_PROFILE_URL)
                .tag(this)
                .headers("token", userSession.getToken());//  以文件形式上传图片
        // Sends the file as a multipart part named "profile"; PersonalIconSaveCallback receives
        // the response.
        postRequest.params("profile", file)
                .execute(new PersonalIconSaveCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //所有请求得停掉
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * uri解析成String
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // Returns null for a null URI, for schemes other than file and content, and when a content
        // query yields no row or no DATA column.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A URI with no scheme, such as one parsed from a plain path, is treated like a file URI.
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Asks the content provider for the DATA column of the first row; the cursor is closed
            // whether or not a value was found.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 判断设备是否有SDCard
     */
    public static boolean tintStatusBar() {
        // Only MEDIA_MOUNTED counts, so storage that is mounted read-only or absent returns false,
        // and the callers show a toast instead of starting the camera or the crop.
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        return sdCardExist;
    }
}
