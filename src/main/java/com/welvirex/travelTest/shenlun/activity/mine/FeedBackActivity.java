/*
 * Collects written feedback and optional pictures, then posts them to the feedback endpoint.
 * Tapping the picture grid opens a bottom popup. The camera or album choice asks for permission
 * when needed, and onActivityResult appends the resulting file path to picPaths, resizes the grid
 * and refreshes ImagePickerAdapter. Submitting trims the text, requires at least 10 characters,
 * and uploads the text, the stored username as phone and one file per path under the token header.
 * The request is tagged so onDestroy can cancel it.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.adapter.ImagePickerAdapter;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.welvirex.travelTest.shenlun.utils.PathUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    /**
     * The first two codes are passed to startActivityForResult and the last two to
     * requestPermissions; they must stay distinct so the result handlers can tell them apart.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_STORAGE_PERMISSION = 103;
    private static final int REQUEST_CAMERA_PERMISSION = 104;

    @BindView(R.id.activity_feed_back)
    LinearLayout llFeedback;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_comment_et)
    EditText etComment;
    @BindView(R.id.numberView)
    TextView tvTextNumber;
    @BindView(R.id.gv)
    GridView gvPic;

    /**
     * Handed to the adapter in initListeners; after each path is added, the activity calls
     * notifyDataSetChanged.
     */
    List<String> picPaths = new ArrayList<>();
    List<File> picFiles = new ArrayList<>();
    /**
     * Holds the target file between openCamera and the capture result, because the camera writes
     * to this file and returns no path.
     */
    private File photoFile;
    TextWatcher textWatcher = new FeedBackTextWatcher(this);
    ImagePickerAdapter picAdapter;


    private String userToken;

    private AppPreferences userPrefs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initViews() {
        userPrefs = new AppPreferences(this);
        userToken = userPrefs.getToken();

        tvTitle.setText("意见反馈");

    }

    @Override
    public void initListeners() {

        etComment.addTextChangedListener(textWatcher);

        picAdapter = new ImagePickerAdapter(this, picPaths);
        picAdapter.setListener(new FeedBackPhotoListener(this));
        gvPic.setAdapter(picAdapter);
        // Any item position opens the same pick popup.
        gvPic.setOnItemClickListener((parent, view, position, id) -> {
            showPickDialog();
        });
    }

    /**
     * Checks run on the trimmed text. An empty string gets one message, and 1 to 9 characters,
     * e.g. "abc" with length 3, get the other. Only 10 or more characters reach uploadFeedback.
     */
    private void submitFeedback() {
        String content = etComment.getText().toString().trim();
        String phone = SharedPrefs.getString2(this,"username","");
        // picFiles grows on every call, including rejected ones; uploadFeedback builds its own
        // list from picPaths.
        if (picPaths.size() > 0) {
            for (int i = 0; i < picPaths.size(); i++) {
                picFiles.add(new File(picPaths.get(i)));
            }
        }

        if (content.equals("")) {
            showToast("反馈内容不能为空");
            return;
        } else if (content.length() < 10) {
            showToast("请填写10字以上的问题描述");
            return;
        }

        uploadFeedback(content, phone);


    }

    /**
     * Every picture path becomes one File under the single "backfiles" key. The phone value is the
     * stored username, or an empty string if none is stored.
     */
    private void uploadFeedback(String content, String phone) {
        List<File> params =new ArrayList<>();
        for (String path : picPaths){
            params.add(new File(path));
        }

        OkGo.<BaseResponse>post(ApiUrls.ADD_FEEDBACK_URL).tag(this)
                .headers("token",userPrefs.getToken())
                .params("feedback",content)
                .params("phone",phone)
                .addFileParams("backfiles",params)
                .execute(new FeedBackSubmitCallback(this));
    }


    /**
     * Sums the measured height of the first item of each row and sets it as the grid's height, so
     * the grid shows all rows without scrolling inside its parent. A missing adapter leaves the
     * height unchanged.
     */
    public void setGridViewHeight(GridView gridView) {

        // 获取GridView对应的Adapter
        ImagePickerAdapter listAdapter = (ImagePickerAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Despite its name, rows holds the column count and is the loop step. With 5 items and 3
        // columns, items 0 and 3 are measured, which gives two row heights.
        int rows = gridView.getNumColumns();
        int totalHeight = 0;
        // 每行只测量第一个item，行高按该item的高度计算
        for (int i = 0; i < listAdapter.getCount(); i += rows) {
            // 获取GridView的item
            View listItem = listAdapter.getView(i, null, gridView);
            // Zero for both measure specs means UNSPECIFIED, so each item reports its natural
            // height.
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取GridView的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 设置高度
        params.height = totalHeight;
        // 设置参数
        gridView.setLayoutParams(params);
    }

    @OnClick({R.id.rl_back, R.id.activity_comment_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.activity_comment_bt:
                submitFeedback();
                break;
        }
    }

    /**
     * Shows the camera, album and cancel choices as a full-width popup at the bottom of the
     * feedback layout. Each button dismisses it.
     */
    final void showPickDialog() {

        View corver = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView tvCamera = corver.findViewById(R.id.tv_camera);
        TextView tvPhoto = corver.findViewById(R.id.tv_photo);
        TextView tvCancel = corver.findViewById(R.id.tv_cancel);
        PopupWindow popupWindow = new PopupWindow(corver, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(llFeedback, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();
        // Dims the activity to half opacity while the popup is shown; the dismiss listener
        // restores full opacity on every exit path.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(()->{
            layoutParams.alpha = 1.0f;
            getWindow().setAttributes(layoutParams);
        });

        tvCamera.setOnClickListener(v -> {
            // Below Android M the camera permission is granted at install, so the camera opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }else {
                    openCamera();
                }
            }else {
                openCamera();
            }
            popupWindow.dismiss();
        });
        tvPhoto.setOnClickListener(v -> {
            // The storage check runs on every version; if the permission is missing, openAlbum
            // waits for onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            } else {
                openAlbum();
            }
            popupWindow.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    private void openAlbum() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser result arrives as REQUEST_PICK and carries the picked image's Uri.
        startActivityForResult(Intent.createChooser(intentFromGallery, "请选择图片"), REQUEST_PICK);
    }

    private void openCamera() {
        LogUtils.log("paizhao", "aaa");
        // The millisecond timestamp gives each capture its own file name inside the image folder
        // under external storage.
        photoFile = new File(PathUtils.ensureDirectoryExists(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a file Uri cannot be handed to another app, so a FileProvider content
        // Uri is passed along with write permission for the camera app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FeedBackActivity.this, "com.welvirex.fileprovider", photoFile));
        } else
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intentFromCapture, REQUEST_CAPTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK leaves picPaths unchanged.
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    String path = photoFile.getAbsolutePath();

                    picPaths.add(path);
                    // Resizes the grid before notifyDataSetChanged, so the height is measured from
                    // the adapter's current count.
                    setGridViewHeight(gvPic);
                    picAdapter.notifyDataSetChanged();

                    // Asks the media scanner to index the new photo so it appears in the gallery.
                    Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBc.setData(Uri.fromFile(photoFile));
                    sendBroadcast(intentBc);

                }
                break;
            case REQUEST_PICK:  // 直接从相册获取
                if (resultCode == RESULT_OK) {
                    final Uri uri;
                    uri = data.getData();
                    // A result without data Uri is ignored, and nothing is added.
                    if (uri == null) {
                        return;
                    } else {
                        // PathUtils turns the content Uri into a file path, which uploadFeedback
                        // later wraps in a File.
                        String path = PathUtils.getPathFromUri(getApplicationContext(), uri);

                        picPaths.add(path);
                        setGridViewHeight(gvPic);
                        picAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays are returned early, so the index-0 reads below always have an
        // element.
        if (grantResults.length == 0) return;
        if (permissions.length == 0) return;
        // The camera and storage requests are acted on here. A camera denial shows a non-cancelable dialog.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                new AlertDialog.Builder(this).setMessage("请在“设置-应用管理-示例应用-权限”中允许使用拍照权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", new FeedBackPermissionListener(this))
                        .show();
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // A denied storage request does nothing further; the user can tap the album choice
            // again.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the feedback upload if it is still pending when the activity goes away.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Callback pair for a tap on a picture and for deleting the picture at the given position.
     */
    public interface PhotoActionListener {
        void onItemClick(int pos);
        void onDeleteItem(int pos);
    }


}
