/*
 * Hosts a web page in a WebView created in code, loading the url extra with the user's token
 * appended as a query value. The same screen offers a share sheet for WeChat, Moments, Weibo, QQ
 * and Qzone, built from the shareParams map. It also shows a pay-method popup that posts an order
 * request for orderId. A JS result parked in LwgkApplication is pushed into the page on resume.
 * Finished downloads are recorded in a per-user SQLite table, and a static instance field exposes
 * the live activity to other code until it is destroyed.
 */
package com.welvirex.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.DeviceUtils;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.lzy.okgo.model.Progress;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class ActiveDetailsActivity extends BaseActivity implements View.OnClickListener, PopupWindow.OnDismissListener, ShareBottomDialog.ShareActionListener {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so a
     * newer instance is not wiped when an older one is destroyed.
     */
    public static ActiveDetailsActivity instance;
    private WebView webView;
    String url;
    String jsCallbackName;
    /**
     * Pay-type codes handed to requestPayOrder and ActivePayCallback; only the Alipay value
     * selects a different endpoint.
     */
    private static final int PAY_TYPE_UNKNOWN = 102;
    private static final int PAY_TYPE_WX = 103;
    private static final int PAY_TYPE_ALIPAY = 104;
    private ImageView shareIcon;
    private DownloadFileDbHelper dbHelper = new DownloadFileDbHelper(this);
    String shareDesc = "";
    private String tokenQuery = "?app=mobile&token=";
    ShareBottomDialog shareHelper;
    LinearLayout rootLayout;
    String title;
    HashMap shareParams;
    private PopupWindow popupWindow;
    String orderId;

    /**
     * Bound to the looper of the thread constructing the activity; its pending messages are
     * dropped in onDestroy.
     */
    Handler handler = new PaymentHandler(this, Looper.myLooper());
    private ProgressDialog progressDialog;

    IWXAPI wxApi;
    /**
     * When true, the next onResume reloads the page once and then clears the flag.
     */
    boolean needReload = false;
    String saveDir;
    String fileName;
    private UMShareListener shareListener = new ActiveDetailsShareResultListener(this);

    /**
     * Calls the page function named by jsCallbackName with a numeric argument, so a name of done
     * and code 1 runs javascript:done(1).
     */
    void callJs(int code) {
        // evaluateJavascript exists from KitKat on; older releases fall back to loading a
        // javascript: URL, which gives no result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + jsCallbackName + "(" + code + ")", new ActiveDetailsJsCallback(this));
        } else {
            webView.loadUrl("javascript:" + jsCallbackName + "(" + code + ")");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_active_details);
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        shareParams = new HashMap();
        initViews();
        loadPage();
    }

    private void loadPage() {
        url = getIntent().getStringExtra("url");
        // Pages whose url contains /book/ get no share icon.
        if (url.contains("/book/")) {
            shareIcon.setVisibility(View.GONE);
        }
        // An empty or missing descc extra falls back to a default share description.
        if (TextUtils.isEmpty(getIntent().getStringExtra("descc"))) {
            shareDesc = "快来看看，有惊喜!";
        } else {
            shareDesc = getIntent().getStringExtra("descc");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String token = new AppPreferences(ActiveDetailsActivity.this).getToken();
        // With no stored token the literal noToken is sent in the token slot, so the page always
        // sees the query key.
        if (TextUtils.isEmpty(token)) {
            webView.loadUrl(url + tokenQuery + "noToken");
        } else {
            webView.loadUrl(url + tokenQuery + token);
        }
        // The client is set after loadUrl is called.
        webView.setWebViewClient(new ActiveWebViewClient(ActiveDetailsActivity.this));
    }


    void prepareShare(String icon) {
        if (icon.isEmpty()) {
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        // The sheet is shown and given this activity as its listener before the params are filled;
        // the share handlers read shareParams only when an option is picked.
        shareHelper = new ShareBottomDialog(this);
        shareHelper.show();
        shareHelper.setOnShareListener(ActiveDetailsActivity.this);
        // The map is filled only when all four values are non-null; otherwise it keeps whatever an
        // earlier share put there, or stays empty.
        if (url != null && title != null && shareDesc != null && icon != null) {
            shareParams.put("url", url);
            shareParams.put("title", title);
            shareParams.put("descc", shareDesc);
            shareParams.put("img", icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State 400 marks a pending result. Switching it to 401 after the call makes the result
        // reach the page only once, however many times the activity resumes.
        if (LwgkApplication.jsCallbackState == 400) {
            callJs(LwgkApplication.jsCallbackCode);
            LwgkApplication.jsCallbackState = 401;
        }
        if (needReload) {
            loadPage();
            needReload = false;
        }
    }

    /**
     * 显示选择支付方式弹窗
     */

    void showPopup(View parent) {
        // Returns early if the popup is already up, so repeated taps do not stack windows.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(this);
        bindPopupClicks(view);
        // Dims the window to half opacity; onDismiss brings it back to full.
        setWindowAlpha(0.5f);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and closes the activity only when there is
        // none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void insertDownloadRecord(String name, String path, int size, String time, String url) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        AppPreferences preferences = new AppPreferences(LwgkApplication.appContext);
        // Each user has a table named downloadfile followed by their user id, so records are kept
        // apart per account.
        String sql = "insert into downloadfile" + preferences.getUserId() + "(name,size,path,time,url) values(?,?,?,?,?)";
        // The size is stored as its string form.
        db.execSQL(sql, new Object[]{name, String.valueOf(size), path, time, url});
    }

    /**
     * 下载数据是否已入库
     *
     * @param name 文件名
     */
    final boolean isDownloaded(String name) {
        // Returns true when at least one row has this name. The cursor is closed on both paths
        // before returning.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        AppPreferences preferences = new AppPreferences(LwgkApplication.appContext);
        String sql = "select name from downloadfile" + preferences.getUserId() + " where name =?";
        Cursor cursor = db.rawQuery(sql, new String[]{name});
        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.activity_active_details);
        shareIcon = (ImageView) findViewById(R.id.activity_cheats_layout_iv);
        shareIcon.setOnClickListener(ActiveDetailsActivity.this);
        progressDialog = new ProgressDialog(this);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        // The WebView is created here and added to the frame, so onDestroy must detach it from
        // that parent before destroying it.
        webView = new WebView(this);
        TextView textView = (TextView) findViewById(R.id.activity_active_details_tv);
        title = getIntent().getStringExtra("title");
        textView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        frameLayout.addView(webView);
        // The chrome client routes page alerts through the custom handler below.
        webView.setWebChromeClient(new JsAlertChromeClient());
    }

    private class JsAlertChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert text becomes a toast, and confirming the result lets the script go on.
            // Returning true tells the WebView the alert is handled, so it shows no dialog of its
            // own.
            showToast(message);
            result.confirm();
            return true;
        }
    }



    public void onBack(View view) {
        onBackPressed();
    }

    public void close(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The three popup ids come from bindPopupClicks; the share icon id is wired in initViews.
        switch (view.getId()) {
            case R.id.tv_wx:
                //微信支付
                requestPayOrder(PAY_TYPE_WX);
                // Dismissing fires onDismiss, which restores the window alpha.
                popupWindow.dismiss();
                break;
            case R.id.tv_alipay:
                //支付宝支付
                requestPayOrder(PAY_TYPE_ALIPAY);
                popupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                //取消
                popupWindow.dismiss();
                break;
            case R.id.activity_cheats_layout_iv:
                // The icon is read from the query parameters of the page url; a url without an
                // icon parameter leaves img as whatever the parser returns for a missing key.
                Map paramsUrl = DeviceUtils.parseQueryParams(url + tokenQuery);
                String icon = (String) paramsUrl.get("icon");
                shareParams.put("url", url);
                shareParams.put("title", title);
                shareParams.put("descc", shareDesc);
                shareParams.put("img", icon);
                shareHelper = new ShareBottomDialog(ActiveDetailsActivity.this);
                shareHelper.show();
                shareHelper.setOnShareListener(ActiveDetailsActivity.this);
                break;
        }
    }

    void requestPayOrder(int payType) {
        // Only PAY_TYPE_ALIPAY picks the Alipay endpoint; every other value, PAY_TYPE_UNKNOWN
        // included, goes to the WeChat one.
        String url;
        if (payType == PAY_TYPE_ALIPAY) {
            //支付宝下单接口
            url = AppConfig.BASE_URL + "pay/payAliyunSX/payApp";
        } else {
            //微信下单接口
            url = AppConfig.BASE_URL + "pay/payWxx/appUnifiedorder";
        }
        // Both endpoints receive the same order-number body built from orderId.
        RequestBody requestBody = RequestBodies.orderNumberBody(orderId);
        HttpClient.getInstance().post(url, new ActivePayCallback(this, payType), requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (webView != null) {
            // Removing the view from its parent before destroy() detaches it from the layout; the
            // field is then nulled so later code sees no WebView.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWeixinSelected() {
        // Each share option follows the same order: check the target app is installed, then check
        // the params map is non-empty, toasting a message when either fails.
        if (UMShareAPI.get(ActiveDetailsActivity.this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            if (shareParams != null && shareParams.size() != 0) {
                ShareBottomDialog.shareWebLink(ActiveDetailsActivity.this, shareParams, SHARE_MEDIA.WEIXIN, shareListener);
            } else {
                showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }

    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(ActiveDetailsActivity.this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (shareParams != null && shareParams.size() != 0) {
                ShareBottomDialog.shareWebLink(ActiveDetailsActivity.this, shareParams, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
            } else {
                showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }

    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(ActiveDetailsActivity.this).isInstall(this, SHARE_MEDIA.SINA)) {
            if (shareParams != null && shareParams.size() != 0) {
                // Weibo uses the default-thumbnail share call, while the other targets use
                // shareWebLink.
                ShareBottomDialog.shareWebWithDefaultThumb(ActiveDetailsActivity.this, shareParams, SHARE_MEDIA.SINA, shareListener);
            } else {
                showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微博再进行分享");
        }

    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(ActiveDetailsActivity.this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareParams != null && shareParams.size() != 0) {
                ShareBottomDialog.shareWebLink(ActiveDetailsActivity.this, shareParams, SHARE_MEDIA.QQ, shareListener);
            } else {
                showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }

    }

    @Override
    public void onQzoneSelected() {
        // Qzone is checked through the QQ install, since it is shared via the QQ app.
        if (UMShareAPI.get(ActiveDetailsActivity.this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareParams != null && shareParams.size() != 0) {
                ShareBottomDialog.shareWebLink(ActiveDetailsActivity.this, shareParams, SHARE_MEDIA.QZONE, shareListener);
            } else {
                showToast("您的网速不给力，星辰学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }

    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    class FileDownloadListener extends com.lzy.okserver.download.DownloadListener {
        /**
         * Explicit handle on the outer activity, kept alongside the implicit one.
         */
        final ActiveDetailsActivity activity = ActiveDetailsActivity.this;

        public FileDownloadListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            hideLoading();
            // The download start shows a two-button dialog pointing the user to their downloads
            // list.
            Dialogs.showTwoButtonDialog(ActiveDetailsActivity.this, "您可以去“我的-我的下载”查看", "朕知道了", "去查看",
                    new DownloadProgressListener(this)).show();
            // Posted on start as well as in onFinish, so listeners on the event bus see this
            // string twice per successful download.
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        /**
         * Every download event hides the loading indicator, so it is cleared whichever way the
         * transfer ends.
         */
        @Override
        public void onProgress(Progress progress) {
            hideLoading();
        }

        @Override
        public void onError(Progress progress) {
            hideLoading();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            hideLoading();
            Date date = new Date();
            // Timestamp such as 2000-01-02 03:04:05, stored with the record as text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String downloadUrl = progress.url;
            // fileName and saveDir are read from the activity fields as they stand when the
            // download finishes. The total size is cast from long to int.
            insertDownloadRecord(fileName, FileUtils.buildFilePath(saveDir, downloadUrl), (int) progress.totalSize, format.format(date), downloadUrl);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {
            hideLoading();
        }
    }

    private void bindPopupClicks(View view) {
        View tvWx = view.findViewById(R.id.tv_wx);
        tvWx.setOnClickListener(this);
        View tvAlipay = view.findViewById(R.id.tv_alipay);
        tvAlipay.setOnClickListener(this);
        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup, and 1 restores
     * it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows that return through this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public boolean isNumeric(String str) {
        // The star allows zero digits, so "123" and the empty string both match, while "12a" does
        // not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

}
