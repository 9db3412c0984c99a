/*
 * Collects a feedback message and up to three images, then posts them to a server endpoint chosen
 * from stored preferences. onCreate reads three preference values, binds the views with
 * ButterKnife and calls initView, which seeds three image slots in feedbackItems and shows them
 * through a three-column grid adapter. showImageSourceDialog opens a bottom popup whose options
 * get helper listeners, while openCamera and openGallery start the capture or pick for a result.
 * onActivityResult writes the returned path into the first empty slot, re-marks the next empty
 * slot, starts Luban compression and refreshes the grid. The submit button runs submitFeedback,
 * which rejects empty text and then hands off to sendFeedback for the network call.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.FeedbackRecyclerViewAdapter;
import com.welvirex.travelTest.data.bean.FeedbackDataBean;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Read in onCreate from stored preferences with default 0; sendFeedback compares it with
     * AppConfig constants to choose among the endpoints under one platform type.
     */
    protected Integer userRole;
    protected Integer userIdentity;
    /**
     * Read in onCreate with default 1; sendFeedback uses it to choose the endpoint family.
     */
    private Integer platformType;

    @BindView(R.id.mFeedback_edit_text)
    EditText mFeedbackEditText;
    @BindView(R.id.mFeedback_img_recyclerView)
    RecyclerView mFeedbackImgRecyclerView;
    @BindView(R.id.mFeedback_Tips)
    TextView mFeedbackTips;
    @BindView(R.id.mFeedback_comite_btn)
    Button mFeedbackComiteBtn;
    @BindView(R.id.mFeedback_close_img)
    ImageView mFeedbackCloseImg;

    SharePreferenceUtil preferenceUtil;
    /**
     * Cleared in initView and passed as the image list of the request body in sendFeedback.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Request codes matched in onActivityResult to tell a gallery pick from a camera capture.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 101;
    private static final int REQUEST_CODE_CAMERA = 100;
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult, because the
     * camera writes the photo to this file.
     */
    private File cameraFile;
    private PopupWindow popupWindow;
    private Unbinder unbinder;

    // adapter
    private FeedbackRecyclerViewAdapter imageAdapter;
    /**
     * The same list instance is held by imageAdapter, so changing entries here and calling
     * notifyDataSetChanged is how the grid updates; an entry whose imgUrl is empty is a free slot.
     */
    List<FeedbackDataBean> feedbackItems = new ArrayList<>();

    private static final int REQUEST_CODE_103 = 103;
    private static final int REQUEST_CODE_104 = 104;

    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Rebuilt on every submit from the non-empty slot paths.
     */
    ArrayList<String> selectedImageUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Each result is cast to Integer, so the value stored under these keys must be an Integer
        // or null, or the cast throws ClassCastException.
        platformType = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        userRole = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        userIdentity = (Integer) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);

        // Binding must run after setContentView and before initView, because initView uses the
        // bound views; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate failed before binding ran.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * Resets both lists so a repeated call starts again from three empty slots, picks the tip text
     * from login state and connects the text watcher, grid layout and click listeners.
     */
    public void initView(Bundle savedInstanceState) {
        preferenceUtil = new SharePreferenceUtil(this);
        imagePaths.clear();

        // Three slots fill one row of the three-column grid; the first starts as type 1 and the
        // others as type 2, and onActivityResult later changes a filled slot to type 3 and the
        // next empty one to type 1.
        feedbackItems.clear();
        // 初始化一个布局 和 必要的数据
        feedbackItems.add(new FeedbackDataBean("", 1));
        feedbackItems.add(new FeedbackDataBean("", 2));
        feedbackItems.add(new FeedbackDataBean("", 2));

        AppPreferences appPreferences = new AppPreferences(this);
        // Logged-in and logged-out users see different reward tips.
        if (appPreferences.isLoggedIn()) {
            mFeedbackTips.setText("有效反馈可获得能量钻奖励");
        } else {
            mFeedbackTips.setText("注册登录后提交反馈可获能量钻");
        }

        mFeedbackEditText.addTextChangedListener(new FeedbackTextWatcher(this));

        // Three columns, so the three seeded slots sit in a single row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mFeedbackImgRecyclerView.setLayoutManager(manager);
        imageAdapter = new FeedbackRecyclerViewAdapter(R.layout.item_feedback_layout, feedbackItems);
        mFeedbackImgRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new FeedbackItemClickListener(this));


        imageAdapter.setOnItemChildClickListener(new FeedbackItemChildClickListener(this));

    }

    @OnClick({R.id.mFeedback_close_img, R.id.mFeedback_comite_btn})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall to default and do nothing.
        switch (view.getId()) {
            case R.id.mFeedback_close_img:
                onBackPressed();
                break;
            case R.id.mFeedback_comite_btn:
                submitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 102 reaches the caller for both the back key and the close icon, because the
        // close case calls this method.
        setResult(102);
        finish();
    }

    /**
     * Whitespace-only text trims to empty and stops with a toast before any request. Example: slot
     * paths "a.jpg", "" and "" give selectedImageUrls containing only "a.jpg".
     */
    private void submitFeedback() {
        AppPreferences appPreferences = new AppPreferences(this);
        String content = mFeedbackEditText.getText().toString().trim();
        String phone = appPreferences.getPhone();

        if (content.equals("")) {
            ToastUtils.showToastMessage(this, "反馈内容不能为空");
            return;
        }

        selectedImageUrls = new ArrayList<>();
        for (int index = 0; index < feedbackItems.size(); index++) {
            if (!feedbackItems.get(index).getImgUrl().equals("")) {
                selectedImageUrls.add(feedbackItems.get(index).getImgUrl());
            }
        }
        sendFeedback(content, phone);
    }

    /**
     * 发送反馈信息
     */
    private void sendFeedback(String content, String phone) {
        // A missing "qid" extra gives -1, which is sent as the text "-1".
        Intent intent = getIntent();
        int qid = intent.getIntExtra("qid", -1);
        String url = AppConfig.BASE_URL + "app/feedback/xc/addFeedback";
        // The default is the xc endpoint. A platform type of CATEGORY_XINGCE switches to unit when
        // userRole is CATEGORY_NONE and to positionsTest when it is CATEGORY_SHENLUN, and
        // otherwise keeps xc. STATE_PAUSED selects teacherMiddle.
        if (platformType == AppConfig.CATEGORY_XINGCE) {
            if (userRole == AppConfig.CATEGORY_NONE) {
                url = AppConfig.BASE_URL + "app/feedback/unit/addFeedback";
            } else if (userRole == AppConfig.CATEGORY_SHENLUN) {
                url = AppConfig.BASE_URL + "app/feedback/positionsTest/addFeedback";
            }
        } else if (platformType == AppConfig.STATE_PAUSED) {
            url = AppConfig.BASE_URL + "app/feedback/teacherMiddle/addFeedback";
        }

        // The callback gets the original intent, content and phone, and the body carries the
        // content, qid as text and imagePaths.
        HttpClient.getInstance().post(
                url,
                new FeedbackSubmitCallback(this, intent, content, phone),
                RequestBodies.questionFeedbackBody(content, "" + qid, imagePaths)
        );

    }

    /**
     * 选择本地图片|打开相机拍照
     */
    final void showImageSourceDialog() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        // 设置按钮的点击事件
        TextView tv_camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        // Full width, content height and anchored to the bottom of the window; the transparent
        // background together with outside touchability lets a tap outside the popup close it.
        PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.showAtLocation(mFeedbackImgRecyclerView, Gravity.BOTTOM, 0, 0);
        // Each option's listener receives both this activity and the window, so it can act and
        // close the popup.
        tv_camera.setOnClickListener(new FeedbackWriteStorageClickListener(this, window));
        tv_photo.setOnClickListener(new FeedbackReadStorageClickListener(this, window));
        tv_cancel.setOnClickListener(new FeedbackDismissClickListener(this, window));
    }

    final void openCamera() {
        // The photo is stored in an image folder under external storage, named by the current
        // millisecond count plus .jpg, so each capture gets a new file.
        String storePath = Environment.getExternalStorageDirectory().getPath() + "/image/";
        // 创建调用系统相机的Intent
        cameraFile = new File(FileUtils.createDir(storePath), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 区分Android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file URI handed to another app throws FileUriExposedException, so
            // a FileProvider content URI is used with write permission granted to the camera app.
            // The authority string must match a provider declared in the manifest.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider",
                    cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Older versions accept a plain file URI.
            Uri fileUri = Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        }

        // With EXTRA_OUTPUT set, the photo goes to cameraFile instead of coming back in the result
        // intent, which is why the camera branch below reads that file.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }

    /**
     * 从相册中选取照片
     */
    final void openGallery() {
        // Picks from the shared external image store, wrapped in a chooser so the user can select
        // the app.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches follow one flow: resolve a path, store it in the first slot with an empty
        // path as type 3, mark the next still-empty slot as type 1, compress and refresh. Example:
        // slots type 1, 2, 2, all empty, become type 3 with the path, then type 1, then type 2
        // after one image. After three images every slot is type 3 and both loops find nothing.
        // Results other than RESULT_OK change nothing.
        Uri uri;
        String filePath;
        int index;

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Built from cameraFile because the camera wrote there, not into data.
                    uri = Uri.fromFile(cameraFile);
                    if (uri == null) {
                        break;
                    }
                    filePath = FileUtils.getFilePath(getApplicationContext(), uri);
                    // 批量存储图片
                    for (index = 0; index < feedbackItems.size(); index++) {
                        FeedbackDataBean itemValue = feedbackItems.get(index);
                        if (itemValue.getImgUrl().equals("")) {
                            itemValue.setImgUrl(filePath);
                            itemValue.setType(3);
                            break;
                        }
                    }

                    // Runs after the first loop, so it finds the slot following the one just
                    // filled.
                    for (index = 0; index < feedbackItems.size(); index++) {
                        FeedbackDataBean itemValue = feedbackItems.get(index);
                        if (itemValue.getImgUrl().equals("")) {
                            itemValue.setImgUrl("");
                            itemValue.setType(1);
                            break;
                        }
                    }

                    // 使用路径压缩图片
                    top.zibin.luban.Luban.with(this)
                            .load(filePath)
                            .ignoreBy(100)
                            .setCompressListener(new ImageCompressSuccessListener(this)).launch();

                    // Luban compresses asynchronously and skips files under 100 KB, so the grid
                    // refreshes with the original path before ImageCompressSuccessListener is
                    // called.
                    imageAdapter.notifyDataSetChanged();
                }
                break;

            case REQUEST_CODE_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // For a gallery pick, the chosen image's URI arrives in the result intent.
                    uri = data.getData();
                    if (uri == null) {
                        break;
                    }
                    filePath = FileUtils.getFilePath(getApplicationContext(), uri);

                    // 批量存储图片
                    for (index = 0; index < feedbackItems.size(); index++) {
                        FeedbackDataBean itemValue = feedbackItems.get(index);
                        if (itemValue.getImgUrl().equals("")) {
                            itemValue.setImgUrl(filePath);
                            itemValue.setType(3);
                            break;
                        }
                    }

                    for (index = 0; index < feedbackItems.size(); index++) {
                        FeedbackDataBean itemValue = feedbackItems.get(index);
                        if (itemValue.getImgUrl().equals("")) {
                            itemValue.setImgUrl("");
                            itemValue.setType(1);
                            break;
                        }
                    }

                    // 使用路径压缩图片
                    top.zibin.luban.Luban.with(this)
                            .load(filePath)
                            .ignoreBy(100)
                            .setCompressListener(new ImageCompressFallbackListener(this)).launch();

                    // Same as the camera branch, except that compression reports to
                    // ImageCompressFallbackListener.
                    imageAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }
}
