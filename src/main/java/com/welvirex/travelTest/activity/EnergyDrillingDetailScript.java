/*
 * Shows one mall product's detail and lets the user exchange or download it. initData reads the
 * product id and stock count from the launching Intent and binds the views. Every onResume posts
 * the id to "goods/detail" through ScriptDataCallback. Clicks on the select button branch on the
 * shared fields productType, exchangeId and exchangeStatus; some branches post to "goods/buy" at
 * once and others show a confirm dialog first. The two download listeners write each finished file
 * into a per-user "downloadfile" table through saveDownloadRecord, and isDownloaded reads that
 * same table.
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
import android.widget.TextView;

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
import com.welvirex.ui.activity.LoginActivity;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.RequestBodies;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 钻石商城的详情页面
 */
public class EnergyDrillingDetailScript extends BaseActivity implements View.OnClickListener, com.youth.banner.listener.OnBannerListener {

    /**
     * Required product id. When it is null, initData returns before binding views, so every view
     * field stays null.
     */
    private String productId;
    /**
     * Stock count as a string. Only the exact value "0" disables the select button.
     */
    private String stockNum;
    Banner productBanner;
    TextView productName;
    TextView productChange;
    TextView productPrice;
    TextView productEnergy;
    WebView introWebView;
    Button selectButton;
    private DownloadFileDbHelper dbHelper;
    Dialog downloadDialog;
    Dialog dialog;
    List<String> pathList = new ArrayList<>();
    /**
     * Product kind. onClick acts on "1" (buy directly), "2" (confirm, then exchange) and "3"
     * (download or confirm); while it is empty, clicks do nothing.
     */
    String productType = "";
    /**
     * Id sent to "goods/buy". While it is empty, onClick returns without doing anything.
     */
    String exchangeId = "";//兑换的ID
    String remark = "";
    /**
     * Exchange state for type "1" products. When it equals "1", a click only shows a "can exchange
     * once" toast instead of buying.
     */
    String exchangeStatus = "-1";
    @Override
    public void clearResources() {

    }

    /**
     * Sets the status bar to white as a side effect before returning the layout id.
     */
    @Override
    public int getLayoutId() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#FFFFFF"));
        return R.layout.activity_energy_drilling_detail_script;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent == null){
            finish();
        }
        productId = intent.getStringExtra("id");
        stockNum = intent.getStringExtra("stockNum");
        // A missing id skips all view binding and the stock check below.
        if(productId==null){
            return;
        }
        findViewById(R.id.fresh_back).setOnClickListener(new ScriptFinishListener(this));
        productBanner = (Banner) findViewById(R.id.god_banner);
        productName = (TextView) findViewById(R.id.product_name);
        productChange = (TextView) findViewById(R.id.product_chenge);
        productPrice = (TextView) findViewById(R.id.product_price);
        productEnergy = (TextView) findViewById(R.id.product_gods);
        introWebView = (WebView) findViewById(R.id.product_interduce);
        selectButton = (Button) findViewById(R.id.select_product);
        // With a null or empty stock count, no click listener is attached, so onClick can never
        // fire from the select button.
        if(!TextUtils.isEmpty(stockNum)){
            // For example, "0" greys the button out and makes it unclickable, while "5" makes it
            // yellow and clickable and attaches this activity as its listener.
            if(stockNum.equals("0")){
                selectButton.setBackground(getResources().getDrawable(R.drawable.shape_shenlun_hui_bg2));
                selectButton.setClickable(false);
            }else{
                selectButton.setBackground(getResources().getDrawable(R.drawable.shape_shenlun_yellow_bg2));
                selectButton.setClickable(true);
                selectButton.setOnClickListener(this);
            }
        }
    }

    /**
     * Creates a fresh DownloadFileDbHelper and re-requests the product on every resume, so the
     * page is refreshed after returning from login or from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dbHelper = new DownloadFileDbHelper(EnergyDrillingDetailScript.this);
        // Clears any loading indicator left from earlier before deciding whether to show a new
        // one.
        dismissLoading();
        if (isNetworkAvailable()) {
            showLoading();
            loadProductDetail();
        } else {
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
    //根据商品的id，查询商品的相关信息
    private void loadProductDetail(){
        String url = ApiUrls.baseUrl + "goods/detail";
        RequestBody body = RequestBodies.idTextBody(productId);
        HttpClient.getInstance().post(url, new ScriptDataCallback(this), body);
    }
    @Override
    public void OnBannerClick(int position) {

    }
    /**
     * Checks run in this order: login token, network, productType, exchangeId. A missing token
     * opens LoginActivity instead of acting.
     */
    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(new AppPreferences(this).getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        if(TextUtils.isEmpty(productType)){
            return;
        }
        if(TextUtils.isEmpty(exchangeId)){
            return;
        }

        // Only the select button is handled here.
        if (v.getId() == R.id.select_product) {
            if(TextUtils.equals(productType,"1")){
                if(TextUtils.equals(exchangeStatus,"1")){
                    ToastUtil.showShortToast("该商品只能兑换一次");
                }else{
                    buyProduct(exchangeId);
                }
            }else if(TextUtils.equals(productType,"2")){//兑换商品
                // The prompt is built from the on-screen texts. For example, energy "20" and name
                // "Pen" give "消耗20能量钻,兑换Pen".
                Dialog dialog = Dialogs.showInfoDialog(this, "提示", "消耗" + productEnergy.getText().toString().trim() + "能量钻,兑换" + productName.getText().toString().trim(), "立即兑换", new ScriptProductExchangeListener(this));
                dialog.show();
            }else if(TextUtils.equals(productType,"3")){//下载的操作
                // For type "3", the button's current label decides the path: "下载" buys directly
                // with no confirmation, and any other label asks first.
                if(TextUtils.equals(selectButton.getText().toString().trim(),"下载")){
                    buyProduct(exchangeId);
                }else{
                    Dialog dialog = Dialogs.showInfoDialog(this, "提示", "消耗" + productEnergy.getText().toString().trim() + "能量钻,兑换" + productName.getText().toString().trim(), "立即兑换", new ScriptDownloadExchangeListener(this));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Checks the network itself, independently of onClick, then posts the id to "goods/buy" with
     * ExchangeDownloadCallback.
     */
    void buyProduct(String id) {
        if (!isNetworkAvailable()) {
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
        showLoading();
        String url = ApiUrls.baseUrl + "goods/buy";
        RequestBody body = RequestBodies.idTextBody(id);
        HttpClient.getInstance().post(url, new ExchangeDownloadCallback(this), body);
    }

    /**
     * Queries the current user's table, whose name is "downloadfile" followed by the user id (user
     * id 42 gives "downloadfile42"). Returns true if at least one row has this name, and closes
     * the cursor and the database on both paths.
     */
    boolean isDownloaded(String tag) {
        dbHelper = new DownloadFileDbHelper(EnergyDrillingDetailScript.this);
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = readableDatabase
                .rawQuery("select name from downloadfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =?", new String[]{tag});
        if (cursor.moveToNext()) {
            cursor.close();
            readableDatabase.close();
            return true;
        } else {
            cursor.close();
            readableDatabase.close();
            return false;
        }
    }

    /**
     * Inserts one row into the current user's download table, storing the size as a string. It
     * does not check for an existing row, so saving the same name twice makes two rows, and it
     * always returns true.
     */
    private boolean saveDownloadRecord(String name, String path, int size, String time, String url) {
        dbHelper = new DownloadFileDbHelper(EnergyDrillingDetailScript.this);
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        writableDatabase.execSQL("insert into downloadfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + "(name,size,path,time,url) values(?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url});
        writableDatabase.close();
        return true;
    }

    /**
     * Banner image loader. It binds Glide to this activity rather than to the passed context, does
     * nothing when the context is null, and swallows any exception, leaving the ImageView as it
     * was.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context != null) {
                try {
                    com.bumptech.glide.Glide.with(EnergyDrillingDetailScript.this)
                            .load(path)
                            .error(R.drawable.glfz_placeholder)
                            .placeholder(R.drawable.glfz_placeholder)
                            .into(imageView);
                } catch (Exception e) {

                }
            }
        }
    }
    @Override
    public boolean usesEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTheme() {

    }

    /**
     * Dialog texts shared by both download listeners and overwritten on every download start.
     */
    String dialogTitle = "";
    String dialogMessage = "";
    String dialogButton = "";
    /**
     * 资料的下载
     */
    class ZiLiaoDownloadListener extends DownloadListener {
        final EnergyDrillingDetailScript detailScript = EnergyDrillingDetailScript.this;
        private DownLoadZiLiaoBeen.DataBean ziLiaoData;
        public ZiLiaoDownloadListener(String tag, DownLoadZiLiaoBeen.DataBean material) {
            super("tag");
            ziLiaoData = material;
        }
        @Override
        public void onStart(Progress progress) {
            dismissLoading();
            dialogTitle = "提示";
            dialogMessage = "请在“我的-我的下载”中查看";
            dialogButton = "去查看";
            // The dialog is created once and then reused. Because downloadDialog is shared with
            // MaterialDownloadListener, whichever listener starts first fixes the dialog's click
            // handler for later downloads.
            if(downloadDialog==null){
                downloadDialog = Dialogs.showInfoDialog(EnergyDrillingDetailScript.this, dialogTitle, dialogMessage, dialogButton, new DetailDownLoadMaterialListener(this));
            }
            downloadDialog.show();
            // "xiazaiOK" is posted both here and in onFinish, so subscribers receive it twice for
            // one completed download.
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        /**
         * Hides the loading indicator on every progress tick.
         */
        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
        }

        /**
         * Stores the name from the bound DataBean, a path built from downloadDir and the download
         * URL, the total size and the local time as "yyyy-MM-dd HH:mm:ss".
         */
        @Override
        public void onFinish(File file, Progress progress) {
            //当文件下载完成的时候，把文件信息保存到本地，参数（哪个用户的，文件的名字，相对路径，创建时间，网络的路径）
            dismissLoading();
            Date date = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String filePath = progress.url;
            // totalSize is cast to int, so files larger than Integer.MAX_VALUE bytes are stored
            // with a wrapped, wrong size.
            saveDownloadRecord(ziLiaoData.getName(), FileUtils.getFilePath(downloadDir, filePath), (int) progress.totalSize, df.format(date), filePath);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();
        }
    }

    /**
     * Base directory used when building the stored path of a finished download. It must be
     * assigned before any download finishes.
     */
    String downloadDir;
    /**
     * Same flow as ZiLiaoDownloadListener, but it takes its name from a CaiLiaoBeen item and
     * builds the shared dialog with DetailZiLiaoMaterialListener.
     */
    class MaterialDownloadListener extends DownloadListener {
        final EnergyDrillingDetailScript detailScript = EnergyDrillingDetailScript.this;

        private CaiLiaoBeen.DataBean material;

        public MaterialDownloadListener(String tag, CaiLiaoBeen.DataBean material) {
            super("tag");
            this.material = material;
        }

        @Override
        public void onStart(Progress progress) {
            dismissLoading();
            dialogTitle = "提示";
            dialogMessage = "请在“我的-我的下载”中查看";
            dialogButton = "去查看";
            if(downloadDialog==null){
                downloadDialog = Dialogs.showInfoDialog(EnergyDrillingDetailScript.this, dialogTitle, dialogMessage, dialogButton, new DetailZiLiaoMaterialListener(this));
            }
            downloadDialog.show();
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
            dismissLoading();
        }

        @Override
        public void onError(Progress progress) {
            dismissLoading();
        }

        /**
         * The saved row uses the same fields and the same int-cast size as
         * ZiLiaoDownloadListener.onFinish.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            //当文件下载完成的时候，把文件信息保存到本地，参数（哪个用户的，文件的名字，相对路径，创建时间，网络的路径）
            dismissLoading();
            Date date = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String filePath = progress.url;
            saveDownloadRecord(material.getName(), FileUtils.getFilePath(downloadDir, filePath), (int) progress.totalSize, df.format(date), filePath);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoading();
        }
    }
}
