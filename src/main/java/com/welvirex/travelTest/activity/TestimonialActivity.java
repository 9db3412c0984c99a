/*
 * Shows a goods detail page. initData reads the "id" extra and wires the views, and initView posts
 * that id to acts/goods/detail with TestimonialLoadCallback. The single action button then drives
 * claiming or downloading through onClick and receiveProduct, where productStatus, receivedFlag,
 * downloadUrl and the button text choose between claiming directly, confirming first, or only
 * showing a toast. Two nested download listeners dismiss the loading dialog on every event and
 * show a shared "check my downloads" dialog when a download starts. When a download finishes they
 * write a row into the per-user downloadfile table, and they post "xiazaiOK" on EventBus at both
 * start and finish.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.been.CaiLiaoBeen;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.RequestBodies;
import com.lzy.okgo.model.Progress;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

public class TestimonialActivity extends BaseActivity implements View.OnClickListener, com.youth.banner.listener.OnBannerListener{
    String savePath;
    String productProfile;
    String productComm;
    String productPrice;
    LinearLayout bottomLine;

    /**
     * Built once by whichever download listener starts first and reused after that, so its button
     * keeps that listener's handler.
     */
    Dialog confirmDialog;

    Banner banner;
    TextView productName;
    WebView  productIntroduce;
    Button selectProductButton;
    TextView productTime;
    TextView productReason;

    private String productId;
    private DownloadFileDbHelper dbHelper;

    List<String> downloadedNames = new ArrayList<>();
    /**
     * onClick does nothing while this is empty, handles "1", "2" and "3", and ignores any other
     * value.
     */
    String productStatus = "";
    /**
     * Must be non-empty for onClick to act, and is handed to receiveProduct.
     */
    String downloadUrl = "";
    //资料的领取情况
    String receivedFlag;
    private Dialog downloadDialog;
    String statusText = "";
    String remark = "";
    String note = "";
    // Content of Dialog
    String dialogTitle = "";
    String dialogMessage = "";
    String dialogButtonText = "";

    /**
     * Besides returning the layout, this sets the status bar color to white each time it is
     * called.
     */
    @Override
    public int getLayoutId() {
        // 状态栏颜色更改为白色
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_testimonial;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The database helper is created before the intent checks, so isDownloaded and
        // saveDownloadRecord can use it.
        dbHelper = new DownloadFileDbHelper(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        productId = intent.getStringExtra("id");

        // Without a product id the screen finishes and returns before any view is looked up, so
        // the button gets no listener.
        if (productId == null) {
            finish();
            return;
        }

        // 关闭当前的界面
        findViewById(R.id.fresh_back).setOnClickListener(new TestimonialCloseListener(this));

        // Banner 控件
        banner = findViewById(R.id.god_banner);
        //商品名称
        productName = findViewById(R.id.product_name);
        //资料介绍
        productIntroduce = findViewById(R.id.product_interduce);
        //下载资料
        selectProductButton = findViewById(R.id.select_product);
        //时间
        productTime = findViewById(R.id.product_time);
        //说明
        productReason = findViewById(R.id.product_reson);
        //底部线颜色的控制
        bottomLine = findViewById(R.id.bottom_line);

        // Clicks on the action button are handled by this activity's onClick.
        selectProductButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Banner taps are accepted but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }
    /*
     * 将图片加载到Banner中
     */
    class GlideImageLoader extends ImageLoader {

        /**
         * Glide shows glfz_placeholder while an image loads and also when loading fails.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.bumptech.glide.Glide.with(context).load(path).error(R.drawable.glfz_placeholder).placeholder(R.drawable.glfz_placeholder).into(imageView);

        }
    }

    @Override
    public void initView() {
        // The detail request is sent only when the network is available. Otherwise a long toast is
        // shown and no request is made.
        if (isNetworkAvailable()) {
            showLoading();
            requestProductDetail();
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }

    /**
     * Function: 获取产品详情
     */
    private void requestProductDetail() {
        // The product id is sent as the body built by RequestBodies.idTextBody, and
        // TestimonialLoadCallback gets the reply together with this activity.
        String url = ApiUrls.baseUrl + "acts/goods/detail";
        //将请求的参数放入OKhttp中添加进Body中,专门解析请求参数，生成网络请求的上传信息Body
        RequestBody requestBody = RequestBodies.idTextBody(productId);

        HttpClient.getInstance().post(url, new TestimonialLoadCallback(this),requestBody);
    }

    /**
     * Function: 点击事件的监听
     */
    @Override
    public void onClick(View v) {
        // The guards run in order: network, then productStatus, then downloadUrl. Any failing
        // guard returns before the view id is checked.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }

        if (TextUtils.isEmpty(productStatus)){
            return;
        }

        if (TextUtils.isEmpty(downloadUrl)){
            return;
        }

        switch (v.getId()) {
            //领取/下载按钮
            case R.id.select_product:
                // Status "1" claims at once without confirmation unless receivedFlag is "1", in
                // which case only a short toast is shown.
                if (TextUtils.equals(productStatus, "1")) {
                    if (TextUtils.equals(receivedFlag, "1")){
                        //已经领过奖了
                        ToastUtil.showShortToast("已经领过奖了");
                    } else {
                        receiveProduct(downloadUrl);
                    }
                } else if (TextUtils.equals(productStatus, "2")) {

                    // Status "2" shows a long toast for an item already received. Otherwise it
                    // asks for confirmation naming the product, and TestimonialRefreshListener
                    // handles the dialog button.
                    if (TextUtils.equals(receivedFlag, "1")){
                        Toast.makeText(this,"您已经领取过了",Toast.LENGTH_LONG).show();
                    } else {
                        //确认是否要进行商品的领取
                        Dialog dialog = Dialogs.showInfoDialog(this, "提示",
                                "是否确认领取" + productName.getText().toString().trim(), "立即领取",
                                new TestimonialRefreshListener(this));
                        dialog.show();
                    }
                } else if(TextUtils.equals(productStatus, "3")){

                    // Status "3" claims directly when the button already reads 下载 (download). Any
                    // other label opens the confirmation dialog with TestimonialRetryListener.
                    if (TextUtils.equals(selectProductButton.getText().toString().trim(), "下载")){
                        receiveProduct(downloadUrl);
                    } else {
                        //确认是否要进行商品的领取
                        Dialog dialog = Dialogs.showInfoDialog(this, "提示",
                                "是否确认领取" + productName.getText().toString().trim(), "立即领取",
                                new TestimonialRetryListener(this));
                        dialog.show();
                    }
                }
                break;
        }
    }


    /**
     * Function: 领取商品
     */
    void receiveProduct(String downUrl) {
        // Checks the network itself, so callers other than onClick get the same guard. It then
        // shows loading and posts the product id to acts/goods/got, with TestimonialActionCallback
        // handling the reply.
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();

        String url = ApiUrls.baseUrl + "acts/goods/got";

        RequestBody requestBody = RequestBodies.idTextBody(productId);

        HttpClient.getInstance().post(url, new TestimonialActionCallback(this),requestBody);
    }

    /**
     * 订阅文件是否已经下载
     */
    boolean isDownloaded(String name) {
        // Looks up the name in the current user's table, named downloadfile plus the user id (for
        // example downloadfile42 for user 42). Any matching row yields true, and the cursor is
        // closed on both paths.
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        int u_id = new AppPreferences(LwgkApplication.appContext).getUserId();
        Cursor cursor = sqLiteDatabase.rawQuery("select " + "name"
                        + " from " + "downloadfile" + u_id + " where name " + "=?",
                new String[]{name});

        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Function:存储下载的记录
     */
    private boolean saveDownloadRecord(String name, String path, int size, String time, String url){

        // Inserts one row into the same per-user table with size stored as text, closes the
        // database, and returns true whenever execSQL does not throw.
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

        int u_id = new AppPreferences(LwgkApplication.appContext).getUserId();

        // 值以参数绑定，避免文件名中的引号破坏语句
        sqLiteDatabase.execSQL("insert into " + "downloadfile" +
                u_id+"(name,size,path,time,url) values(?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url});

        sqLiteDatabase.close();

        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog when the activity is destroyed, so it is not left showing
        // after the screen is gone.
        dismissLoading();
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        // This activity does not register with EventBus, although its download listeners post to
        // it.
        return false;
    }

    @Override
    public void clearResources() {

    }

    /**
     * 资料下载监听
     */
    class ZiLiaoDownloadListener extends com.lzy.okserver.download.DownloadListener {
        /**
         * Supplies the file name saved in the record when the download finishes.
         */
        private DownLoadZiLiaoBeen.DataBean dataBean;
        /**
         * A direct handle on the enclosing activity.
         */
        final TestimonialActivity activity = TestimonialActivity.this;

        public ZiLiaoDownloadListener(String tag, DownLoadZiLiaoBeen.DataBean urlDatas) {
            super("tag");
            this.dataBean = urlDatas;
        }

        @Override
        public void onProgress(Progress progress) {
            // Every download event, progress included, dismisses the loading dialog.
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // 关闭加载弹窗
            dismissLoading();

            //将下载的文件的信息存储在数据库中
            Date date = new Date();
            // The finish time is stored in the yyyy-MM-dd HH:mm:ss format.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String mUrl = progress.url;
            // totalSize is narrowed from long to int for the size column. The path is built from
            // savePath and the download URL.
            saveDownloadRecord(dataBean.getName(), FileUtils.buildFilePath(savePath,mUrl),(int)progress.totalSize,
                    simpleDateFormat.format(date),mUrl);

            // Tells EventBus subscribers that a download changed state. The same event is also
            // posted from onStart.
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();

        }

        @Override
        public void onStart(Progress progress) {
            // 关闭加载弹窗
            dismissLoading();
            //提示到“我的下载”中查看
            dialogTitle = "提示";
            // The dialog texts are overwritten on every start, but only the first start builds
            // confirmDialog from them. Later starts show that same dialog again.
            dialogMessage = "请在“我的-我的下载”中查看";
            dialogButtonText = "去查看";
            if (confirmDialog == null) {
                confirmDialog = Dialogs.showInfoDialog(TestimonialActivity.this, dialogTitle, dialogMessage, dialogButtonText,
                        new TestimonialDownLoadBListener(this));
            }
            confirmDialog.show();

            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }
     }

    /**
     * 材料下载监听
     */
    class CaiLiaoDownloadListener extends com.lzy.okserver.download.DownloadListener {
        /**
         * Supplies the material item's name for the record written in onFinish.
         */
        private CaiLiaoBeen.DataBean dataBean;
        final TestimonialActivity activity = TestimonialActivity.this;

        public CaiLiaoDownloadListener(String tag, CaiLiaoBeen.DataBean urlDatas) {

            super("tag");
            this.dataBean = urlDatas;
        }

        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // 关闭加载弹窗
            dismissLoading();

            //将下载的文件的信息存储在数据库中
            Date date = new Date();
            // Uses the same timestamp format and table layout as ZiLiaoDownloadListener, so both
            // kinds of download appear side by side in the per-user table.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            String mUrl = progress.url;
            saveDownloadRecord(dataBean.getName(), FileUtils.buildFilePath(savePath,mUrl),(int)progress.totalSize,
                    simpleDateFormat.format(date),mUrl);

            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();

        }

        @Override
        public void onStart(Progress progress) {
            // 关闭加载弹窗
            dismissLoading();
            //提示到“我的下载”中查看
            dialogTitle = "提示";
            dialogMessage = "请在“我的-我的下载”中查看";
            dialogButtonText = "去查看";
            if (confirmDialog == null) {
                // TestimonialDownLoadCListener applies only if this listener creates
                // confirmDialog. If a ZiLiao download started first, its dialog and listener are
                // reused.
                confirmDialog = Dialogs.showInfoDialog(TestimonialActivity.this, dialogTitle, dialogMessage, dialogButtonText,
                        new TestimonialDownLoadCListener(this));
            }
            confirmDialog.show();

            // Posted on start as well as on finish.
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }
     }
}
