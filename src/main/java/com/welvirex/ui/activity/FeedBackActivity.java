/*
 * Collects a feedback or report text plus optional cropped images and posts them to the server.
 * Images come from a bottom popup that offers camera or gallery. Either result is sent to
 * ClipImageActivity for cropping, and the cropped image's resolved path is appended to
 * selectedPaths, the list the grid adapter displays. submitFeedback trims the text and requires at
 * least 10 characters before postFeedback sends the title, the stored token and the path list.
 * Each helper listener is constructed with this activity.
 */
package com.welvirex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.adapter.FeedImageAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.RequestBodies;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    /**
     * The same list instance is handed to FeedImageAdapter, so appending a path and calling
     * notifyDataSetChanged is enough to show it; replacing the list would detach the grid.
     */
    List<String> selectedPaths = new ArrayList<>();
    List<File> selectedFiles = new ArrayList<>();

    GridView imageGridView;
    FeedImageAdapter imageAdapter;
    EditText commentEdit;
    TextView numberView;
    TextWatcher commentWatcher = new InputLengthWatcher(this);
    /**
     * Request codes route results in onActivityResult: camera and gallery results both lead to a
     * crop request, and only a successful crop result adds an image.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_GALLERY = 101;
    private static final int REQUEST_CROP =102;
    private static final int REQUEST_RESERVED_103 =103;
    private static final int REQUEST_RESERVED_104 =104;
    //拍照输出文件
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        //意见反馈
        commentEdit = this.findViewById(R.id.activity_comment_et);
        View commentBtn = this.findViewById(R.id.activity_comment_bt);
        commentBtn.setOnClickListener(new FeedBackAddClickListener(this));
        numberView = this.findViewById(R.id.numberView);
        commentEdit.addTextChangedListener(commentWatcher);

        //图片操作
        imageAdapter = new FeedImageAdapter(this, selectedPaths);
        imageAdapter.setListener(new FeedBackImageListener(this));

        imageGridView = (GridView) findViewById(R.id.gv);
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new FeedBackItemClickListener(this));

        TextView titleView = this.findViewById(R.id.base_view);
        titleView.setText("一键举报反馈");
    }

    /**
     * 提交意见
     */
    final void submitFeedback() {
        AppPreferences appPreferences = new AppPreferences(FeedBackActivity.this);
        // Trimming means whitespace-only input counts as empty, and surrounding spaces do not
        // count toward the 10-character minimum.
        String title = commentEdit.getText().toString().trim();
        String token = appPreferences.getToken();
        //获取选择图片文件
        if (selectedPaths.size() > 0) {
            for (int i = 0;i<selectedPaths.size();i++) {
                selectedFiles.add(new File(selectedPaths.get(i)));
            }
        }
        if (title.equals("")) {
            showToast("问题/举报内容不能为空");
            return;
        }
        // length() counts UTF-16 units, so ten Chinese characters pass while "  abc  " (3 after
        // trimming) is rejected.
        if (title.length() < 10){
            showToast("请填写10字以上的问题/举报内容描述");
            return;
        }

        postFeedback(title, token);
    }
    /**
     * 提交反馈到服务器
     */
    private void postFeedback(String title, String token) {
        // The endpoint path is appended directly to AppConfig.BASE_URL; the reply is handled by
        // FeedBackSubmitCallback, which receives this activity.
        String url = AppConfig.BASE_URL + "app/feedback/addFeedback";
        HttpClient.getInstance().post(url, new FeedBackSubmitCallback(this),
                RequestBodies.feedbackBody(title, token, selectedPaths));
    }

    /**
     * 设置GridView的高度
     */
    public void setGridHeight(GridView gridView) {
        // The cast assumes the grid's adapter is a FeedImageAdapter; a null adapter leaves the
        // height untouched.
        FeedImageAdapter listAdapter = (FeedImageAdapter) gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int columvs = gridView.getNumColumns();
        // Steps one row at a time and measures only the first item of each row, e.g. 7 items in 3
        // columns gives i = 0, 3, 6, so three row heights are summed.
        for (int i = 0; i < listAdapter.getCount(); i = i+columvs) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
            // rather than one bounded by the grid.
            listItem.measure(0, 0);
            //累计每行的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        // Reassigning the layout params makes the grid relayout with the fixed total height.
        gridView.setLayoutParams(params);
    }

    /**
     * 处理标题栏 返回按钮
     * @param view
     */
    public void onBack(View view){
        // Public with a single View parameter, the form an android:onClick layout attribute
        // requires.
        this.finish();
    }



    /**
     * 弹出选择图片来源的pop
     */
    final void showPickerPopup() {
        //第1步导出pop的View，加载视图容器
        View pickerView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView cameraView = pickerView.findViewById(R.id.tv_camera);
        TextView photoView = pickerView.findViewById(R.id.tv_photo);
        TextView cancelView = pickerView.findViewById(R.id.tv_cancel);
        //第2步声明pop, 则width, height是pop的宽度和高度
        PopupWindow picketPopup =  new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT);
        //第3步设置pop的特征
        picketPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //加上使得点击外面的区域消失
        picketPopup.setOutsideTouchable(true);
        //第5部显示在底部
        View rootView = getWindow().getDecorView();
        // Shown at the bottom of the decor view, at full width and wrapped height as set in the
        // constructor.
        picketPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        //使背景变暗
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is open; the same params
        // object goes to WindowAlphaResetListener so dismissal can restore it.
        lp.alpha = 0.5f;
        // Changing alpha on the params has no effect until they are written back with
        // setAttributes.
        this.getWindow().setAttributes(lp);
        //pop消失时背景恢复
        picketPopup.setOnDismissListener(new  WindowAlphaResetListener(this, lp));
        //第6部点击相机、相册、取消的响应

        cameraView.setOnClickListener(new WritePermissionClickListener(this, picketPopup));

        photoView.setOnClickListener(new ReadPermissionClickListener(this, picketPopup));

        // Each option listener is given the popup instance along with this activity.
        cancelView.setOnClickListener(new  DismissPopupClickListener(this, picketPopup));
    }

    /**
     * 选择系统图片并解析
     */
    final void openGallery() {
        // ACTION_PICK on the external images URI returns the chosen image's content URI as the
        // result Intent's data, which REQUEST_GALLERY handling reads.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Wrapping in a chooser asks the user which app to use each time instead of relying on a
        // default.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_GALLERY);
    }

    /**
     * 打开照相机
     */
    final void openCamera() {
        File pPath = Environment.getExternalStorageDirectory();
        File pFile = FileUtils.createDir(pPath.getPath() + "/image/");
        // The output file is kept in a field because the camera result carries no data;
        // onActivityResult reads photoFile to find the image. The name is the current time in
        // milliseconds.
        photoFile = new File(pFile, System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the camera app write access to the content URI so it can store the photo
            // there.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //Android 7.0及以上通过FileProvider提供Uri
            Uri imageUri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            // Before Android 7.0 a plain file URI can be handed to the camera app.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 图片解析结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or any result other than RESULT_OK, is ignored.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // With EXTRA_OUTPUT set, the image is already in photoFile, so its URI is
                    // rebuilt here instead of being read from the result Intent.
                    startCrop(Uri.fromFile(photoFile));
                }
                break;

            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // A null URI from the picker is dropped by startCrop's null check.
                    startCrop(data.getData());
                }
                break;

            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        // The crop result URI is converted to a file path before it is added,
                        // because the adapter and request body work with path strings.
                        String realPath = FileUtils.getRealPath(getApplicationContext(), photoUri);
                        selectedPaths.add(realPath);
                        // The grid is resized before notifyDataSetChanged redraws the items.
                        setGridHeight(imageGridView);
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * 解析图片并启动截图
     * @param uri
     */
    public void startCrop(Uri uri) {
        // Guards against a gallery result without data; no crop screen is opened then.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        // The cropped result returns through onActivityResult as REQUEST_CROP.
        this.startActivityForResult(intent, REQUEST_CROP);
    }


    /**
     * Callback contract for image items; both methods receive the adapter position of the affected
     * image.
     */
    public interface ImageActionListener {
        void onImageRemoved(int position);

        void onImageClicked(int position);
    }

}
