/*
 * Hosts the four-page home screen and drives its startup network requests and the in-app APK
 * update. initData builds a pager that does not respond to swipes and holds four fragments, wires
 * the bottom tabs, requests permissions, configures a WebView, runs checkLaunchState and registers
 * a connectivity receiver. onNewIntent reuses the same instance to switch page and rerun
 * checkLaunchState. Each request posts to an endpoint and hands the response to a callback object
 * built with this activity. An update download, started from the version dialog or from a network
 * event, reports through ApkDownloadListener into a notification and the dialog's progress views,
 * and ends in installApkOrRequest.
 */
package com.welvirex.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.baijiayun.download.DownloadManager;
import com.flyco.tablayout.CommonTabLayout;
import com.welvirex.R;
import com.welvirex.bean.VersionBean;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.service.BackService;
import com.welvirex.service.NetworReceiver;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.fragment.HomeFragment;
import com.welvirex.travelTest.utils.ControlScrollViewPager;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.ui.fragment.CheatsFragmentTwo;
import com.welvirex.ui.fragment.ListenerFragment;
import com.welvirex.ui.fragment.MoreDialog;
import com.welvirex.ui.fragment.MyFragment;
import com.welvirex.ui.fragment.VersionDialogFragment;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;
import com.welvirex.view.AgreeCenterPopup;
import com.welvirex.view.giftdialog.BaseDialogFragment;
import com.welvirex.widget.LoadingDialogUtils;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the version dialog's listener so that the dialog's update and cancel actions arrive
 * in onUpdateRequested and onUpdateCancelled.
 */
public class HomeActivity extends BaseActivity implements VersionDialogFragment.VersionUpdateListener {

  private LinearLayout linearLayout;

  private ImageView moreIcon;

  /**
   * Package-private latest-version response, so it can be set from outside this class. It stays
   * null until then, and listenerNetwork checks for that.
   */
  VersionBean versionBean;

  /**
   * Views owned by the version dialog and handed over by onUpdateRequested. They are null until
   * then, so the download listener checks them before each use.
   */
  private ProgressBar progressBar;

  private TextView progressText;

  /**
   * True from onStart until onStop. onFinish dismisses the version dialog only while this is true.
   */
  private boolean isStarted;

  private NetworReceiver networkReceiver;

  /**
   * Request code for the install-packages permission. Its result is handled in
   * onRequestPermissionsResult.
   */
  private static final int PERMISSION_REQUEST_CODE = 1000;

  /**
   * Request code for the unknown-sources settings screen. onActivityResult retries the install
   * when that screen returns.
   */
  private static final int REQUEST_INSTALL_CODE = 100;

  /**
   * Created once by checkFloatPermission and then kept, so the prompt is not built again while
   * this field is non-null.
   */
  private Dialog permissionDialog;

  /**
   * Static, so the double-back timing survives a new instance of this activity.
   */
  private static long lastBackPressTime;

  private Dialog tipDialog;

  private Context appContext;

  /**
   * Handles a relaunch of the existing instance. The new intent is stored first so that
   * checkLaunchState reads it. The method then moves, without animation, to the page given by the
   * index extra and checks the matching radio button. The index defaults to 0 and must be 0 to 3,
   * the size of radioIds. For example, index 2 selects the third page and radio_three.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    setStatusBar(getResources().getColor(R.color.white));
    int anInt = intent.getIntExtra("index", 0);
    viewPager.setCurrentItem(anInt,false);
    int[] radioIds = {R.id.radio_one, R.id.radio_two, R.id.radio_three, R.id.radio_mine};
    RadioButton one = findViewById(radioIds[anInt]);
    one.setChecked(true);
    checkLaunchState();
  }

  /**
   * Releases what this activity holds. Each non-null dialog is dismissed and destroyed, and
   * listeners registered on the download task under "tag" are dropped. The loading dialog is
   * closed and the receiver registered in initData is unregistered.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (agreeDialog != null) {
      agreeDialog.dismiss();
      agreeDialog.onDestroy();
    }

    if (updateDialog != null) {
      updateDialog.dismiss();
      updateDialog.onDestroy();
    }

    if (giftDialog != null) {
      giftDialog.dismiss();
      giftDialog.onDestroy();
    }

    if (reportDialog != null) {
      reportDialog.dismiss();
      reportDialog.onDestroy();
    }

    if (noticeDialog != null) {
      noticeDialog.dismiss();
      noticeDialog.onDestroy();
    }

    if (downloadTask != null) {
      downloadTask.unRegister(  "tag" );
    }

    LoadingDialogUtils.dismiss();

    if (networkReceiver != null) {
      unregisterReceiver(networkReceiver);
    }

    if (downloadTask != null) {
      downloadTask.unRegister(  "tag" );
    }
  }

  /**
   * Receives OkDownload events for the APK. It mirrors progress into the notification and, when
   * they are set, into the version dialog's progress bar and text. The tag passed to super is the
   * one onDestroy unregisters.
   */
  private class ApkDownloadListener extends com.lzy.okserver.download.DownloadListener {

    public ApkDownloadListener(String tag) {
      super(tag);
    }



    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
      // Records the file as soon as a path is reported, so that updateDownloadProgress can build
      // an install intent when the value reaches 100.
      if(progress.filePath != null) {
        apkFile = new File(progress.filePath);
      }

      // fraction runs from 0 to 1. For example, 0.456 times 100 is 45.6, which is truncated to 45
      // percent.
      int value = (int) (progress.fraction * 100);
      updateDownloadProgress(value);

      if(progressBar!=null){
        progressBar.setProgress(value);
      }

      if(progressText!=null){
        progressText.setText("\u5DF2\u5B8C\u6210" + value + "%");
      }
    }

    /**
     * Both failure paths, error and removal, rewrite the same notification with an error title and
     * message.
     */
    @Override
    public void onError(Progress progress) {
      showDownloadError("下载App失败");
    }

    @Override
    public void onFinish(File file, Progress progress) {
      // The finished file replaces any path taken from onProgress before the install starts.
      apkFile = file;
      // A DialogFragment dismissed after its state is saved throws IllegalStateException, so the
      // dialog is only dismissed while the activity is started.
      if (versionDialog != null && isStarted) {
        versionDialog.dismiss();
      }

      // Installs directly or first obtains the install-packages permission, depending on the API
      // level.
      installApkOrRequest();
    }

    @Override
    public void onRemove(Progress progress) {
      showDownloadError("下载App失败");
    }
  }

  @Override
  public int getLayoutId() {
    // Colours the status bar white as a side effect before returning the layout id.
    StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
    return R.layout.activity_home;
  }

  @Override
  public void initTheme() {
  }

  @Override
  public void initView() {
    // the push socket (BackService) runs from Home on, for as long as the app lives
    Intent socketService = new Intent(this, BackService.class);
    // From Android O a service started this way must go through startForegroundService. The
    // service then has to call startForeground soon after it starts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForegroundService(socketService);
    } else {
      startService(socketService);
    }
  }

  private ArrayList<Fragment> fragments;

  private CommonTabLayout tabLayout;

  /**
   * Titles returned by HomePagerAdapter.getPageTitle, indexed in the same order as fragments.
   */
  private String[] tabTitles = new String[] { "刷题", "秘笈", "听课", "我的" };

  private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities;

  ControlScrollViewPager viewPager;

  /**
   * Builds the screen in this order: the pager and its fragments, the tab listeners, the
   * permission request, the WebView settings, then checkLaunchState and the connectivity receiver.
   * appContext is set first because showAgreeDialog reads the window width through it.
   */
  @Override
  public void initData( Bundle savedInstanceState) {
    appContext = this;

    tabEntities = new ArrayList<>();
    fragments = new ArrayList<>();
    viewPager = (ControlScrollViewPager) findViewById(R.id.ctabcontent);
    // Pages change only from the tabs below, which nothing would update on a swipe.
    viewPager.setScanScroll(false);
    // The order of adds fixes the page index used by onNewIntent: 0 is HomeFragment and 3 is
    // MyFragment.
    fragments.add(new HomeFragment());
    fragments.add(new CheatsFragmentTwo());
    fragments.add(new ListenerFragment());
    fragments.add(new MyFragment());

    viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));

    // A limit of 4 keeps up to four pages alive on each side of the current one. With only four
    // pages, none is released when switching.
    viewPager.setOffscreenPageLimit(4);
    moreIcon = findViewById(R.id.iv_more);

    linearLayout = findViewById(R.id.linearLayout);
    linearLayout.setOnClickListener(new MoreDialogClickListener(this));
    View tabOne = findViewById(R.id.radio_one);
    tabOne.setOnClickListener(new HomeTabFirstClickListener(this));
    View tabTwo = findViewById(R.id.radio_two);
    tabTwo.setOnClickListener(new HomeTabSecondClickListener(this));
    View tabThree = findViewById(R.id.radio_three);
    tabThree.setOnClickListener(new HomeTabThirdClickListener(this));
    View tabMine = findViewById(R.id.radio_mine);
    tabMine.setOnClickListener(new HomeTabFourthClickListener(this));

    //权限请求
    requestPermissionsIfNeeded(requestedPermissions);

    //意图的处理
    Intent intent = getIntent();
    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      Uri data = intent.getData();
      if (data != null) {
        String type = data.getQueryParameter("type");
      }
    }

    webView = findViewById(R.id.textWeb);
    // The WebView fills its parent, skips the HTTP cache on each load, and runs JavaScript with
    // DOM storage enabled.
    WebSettings settings = webView.getSettings();
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(params);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Wide viewport together with overview mode scales a page to the view width, while
    // SINGLE_COLUMN lays text out to fit the column.
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);

    checkLaunchState();

    // Listens for CONNECTIVITY_ACTION until onDestroy unregisters it.
    networkReceiver = new NetworReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(networkReceiver, filter);
  }

  /**
   * Stores the more icon's y position in the window, and its width and height, once the window
   * gains focus and layout has given the view real sizes. Despite the key names, the width and
   * height stored are the icon's own.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    int[] location = new int[2];
    moreIcon.getLocationInWindow(location);
    PreferenceUtils.put(PrefKeys.KEY_TV_MORE,  location[1], true);
    PreferenceUtils.put(PrefKeys.KEY_SCREEN_WIDTH,  moreIcon.getWidth(), true);
    PreferenceUtils.put(PrefKeys.KEY_SCREEN_HEIGHT,  moreIcon.getHeight(), true);
  }

  /**
   * Refreshes only the stored y position. Width and height change only on focus changes.
   */
  @Override protected void onResume() {
    super.onResume();
    int[] location = new int[2];
    moreIcon.getLocationInWindow(location);
    PreferenceUtils.put(PrefKeys.KEY_TV_MORE,  location[1], true);
  }

  /**
   * Checks for a new version on every start, not only on creation, and then marks the activity as
   * started for the download listener.
   */
  @Override
  protected void onStart() {
    super.onStart();
    requestLatestVersion();
    isStarted = true;
  }

  @Override protected void onStop() {
    super.onStop();
    isStarted = false;
  }

  //checkVersion
  private void requestLatestVersion() {
    String latestVersionUrl = AppConfig.BASE_URL + "app/version/latestVer";
    RequestBody emptyBody = RequestBodies.emptyBody();
    HttpClient.getInstance().post(latestVersionUrl, new VersionCheckCallback(this), emptyBody);
  }

  /**
   * Chooses the startup requests. A registok extra means only gifts are requested. Otherwise, if
   * the agreement was already shown, only the privacy switch is requested. If not, the report is
   * requested, then unread messages when logged in, and gifts only when there is no token and the
   * gift switch equals 1. For example, with the agreement not shown and a logged-in user holding a
   * token, requestReport and requestUnreadMessages run, and the token check returns before gifts.
   */
  final void checkLaunchState() {
    Intent intent = getIntent();
    if (intent != null && intent.getStringExtra("registok") != null) {
      requestGifts();
      return;
    }

    AppPreferences config  = new AppPreferences(this);
    if(config.isAgreementShown()) {
      requestPrivacySwitch();
      return ;
    } else {
      requestReport();
    }
     if(config.isLoggedIn()){
       requestUnreadMessages();
     }

    if(!TextUtils.isEmpty(new AppPreferences(this).getToken())) {
      return ;
    };

    if(AppPreferences.getGiftSwitch()!=1){
      return;
    };

    requestGifts();
  }

  /**
   * Asks the gifts index endpoint for product id "1".
   */
  final void requestGifts() {
    String giftsUrl = AppConfig.BASE_URL + "app/gifts/index";
    RequestBody giftsBody = RequestBodies.productIdBody("1");
    HttpClient.getInstance().post(giftsUrl, new GiftResultCallback(this), giftsBody);
  }

  /**
   * Posts to msg/read on ApiUrls.baseUrl, which is a different base from the AppConfig.BASE_URL
   * used by the app endpoints.
   */
  final void requestUnreadMessages() {
    RequestBody unreadBody = RequestBodies.emptyBody();
    HttpClient.getInstance().post(ApiUrls.baseUrl + "msg/read", new MessageReadCallback(this),
        unreadBody);
  }

  /**
   * Shows the loading indicator before posting the given id to msg/go.
   */
  final void sendGoMessage(String go) {
    showLoading();
    String sendGoUrl =  ApiUrls.baseUrl  +  "msg/go";
    RequestBody idText = RequestBodies.idTextBody(go);
    HttpClient.getInstance().post(sendGoUrl, new HomeJumpCallback(this), idText);
  }

  final void requestReport() {
    String reportUrl = AppConfig.BASE_URL + "app/version/getReport";
    RequestBody emptyBody = RequestBodies.emptyBody();
    HttpClient.getInstance().post(reportUrl, new ReportResultCallback(this), emptyBody);
  }

  /**
   * Builds and shows the agreement dialog for the given type, with its buttons wired to a
   * PrivacyAgreementCallback.
   */
  final void upLoadReportResult(String type) {
    Dialogs.showAgreementDialog(this, type, new PrivacyAgreementCallback(this)).show();
  }

  /**
   * Reached from checkLaunchState once the agreement has been shown. The response goes to a
   * ReportTypeCallback.
   */
  private void requestPrivacySwitch() {
    String reportUrl = AppConfig.BASE_URL + "app/version/switchPrivacy";
    RequestBody emptyBody = RequestBodies.emptyBody();
    HttpClient.getInstance().post(reportUrl, new ReportTypeCallback(this), emptyBody);
  }

  BaseDialogFragment agreeDialog;

  /**
   * Shows an XPopup agreement card capped at 70 percent of the window width, for example 756 px on
   * a 1080 px window. A tap outside closes it.
   */
  private void showAgreeDialog(String go) {
    new com.lxj.xpopup.XPopup.Builder(this)
        .dismissOnTouchOutside(true)
        .maxWidth((int) (com.lxj.xpopup.util.XPopupUtils.getWindowWidth(appContext) * 0.7f))
        .asCustom(new AgreeCenterPopup(this, go, new PrivacyAgreementCallback(HomeActivity.this)))
        .show()
    ;
  }

  /**
   * Package-private dialog references, null until assigned from outside this class. onDestroy
   * cleans up each non-null one.
   */
  BaseDialogFragment updateDialog;
  BaseDialogFragment giftDialog;
  BaseDialogFragment reportDialog;
  BaseDialogFragment noticeDialog;
  MoreDialog moreDialog;

  /**
   * Shows the report float when overlay permission is granted. Otherwise it shows the two-button
   * permission prompt, only if none was built before.
   */
  final void checkFloatPermission() {
    if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this)) {
      showReportFloat();
    } else if (permissionDialog == null) {    //无权限
      permissionDialog = Dialogs.showTwoButtonDialog(this, "使用浮窗功能，需要您授权悬浮窗权限",
          "取消", "去开启", new FloatPermissionCallback(this));
      permissionDialog.show();
      // Set after show, so a tap outside the prompt no longer cancels it.
      permissionDialog.setCanceledOnTouchOutside(false);
    }
  }

  /**
   * Creates the float tagged ReportFloat once. If a view with that tag already exists, it is only
   * shown again.
   */
  final void showReportFloat() {
    if (com.lzf.easyfloat.EasyFloat.getAppFloatView("ReportFloat") == null) {
      // Starts at the end edge, vertically centred and offset 200 px on the y axis. It can be
      // dragged, and RESULT_SIDE moves it to a side when released.
      com.lzf.easyfloat.EasyFloat.with((Context) this)
          .setLayout(R.layout.report_float_windows_view, new FloatViewInitCallback(this))
          .setShowPattern(ShowPattern.FOREGROUND)
          .setSidePattern(SidePattern.RESULT_SIDE)
          .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 200)
          .setTag("ReportFloat").setDragEnable(true)
          .show();
    } else {
      com.lzf.easyfloat.EasyFloat.showAppFloat("ReportFloat");
    }
  }

  /**
   * Sends the activity id as text to the gift claim endpoint; for example, actId 7 is sent as "7".
   */
  final void claimGift(int actId) {
    String giftUrl = AppConfig.BASE_URL + "app/gifts/got";
    RequestBody actBody = RequestBodies.actIdBody(String.valueOf(actId));
    HttpClient.getInstance().post(giftUrl, new LoadCallback(this), actBody);
  }

  /**
   * Adds the version dialog only once: while versionDialog is non-null, later calls add nothing.
   * versionBean must be non-null here. commitAllowingStateLoss lets the add go through even after
   * the state is saved.
   */
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  final void showVersionDialog(String tag, String title, ArrayList<String> content,
      int isCoerced) {
    Bundle bundle = new Bundle();
    bundle.putString("versionno", tag);
    bundle.putInt("isForbbiden", isCoerced);
    bundle.putString("tip", versionBean.getData().getTip());
    bundle.putSerializable("updateinfo", content);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if(versionDialog==null){
      versionDialog= VersionDialogFragment.newInstance(tag, isCoerced, content, versionBean.getData().getTip());
      versionDialog.setUpdateListener(this);

      transaction.add(versionDialog,"versionUpdate");
      transaction.commitAllowingStateLoss();
    }
  }

  /**
   * Returning from the unknown-sources screen retries the install if installs are now allowed, or
   * on versions before O, which have no such setting.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_INSTALL_CODE && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
        || getPackageManager().canRequestPackageInstalls())) {
      installApk();
    }
  }

  /**
   * Before O, installing from this app needs no runtime grant. From O on,
   * canRequestPackageInstalls decides whether to install or to ask.
   */
  private void installApkOrRequest() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      installApk();
    } else {
      if (getPackageManager().canRequestPackageInstalls()) {
        installApk();
      } else {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, PERMISSION_REQUEST_CODE);
      }
    }
  }

  private void installApk() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri contentUri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider", apkFile);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
    }

    startActivity(intent);
  }

  /**
   * Handles only the install permission request. A grant installs at once. Any other result,
   * including an empty one from a cancelled request, opens this package's unknown-sources settings
   * and comes back through onActivityResult.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSION_REQUEST_CODE) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        //权限请求成功
        installApk();
      } else {
        String packageUrl = "package:" + getPackageName();
        Uri packageUri = Uri.parse(packageUrl);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, REQUEST_INSTALL_CODE);
      }
    }
  }

  //下载
  private NotificationManager notificationManager;
  /**
   * Derived in initNotification. Its hashCode also serves as the notification id, so progress and
   * error updates replace one notification.
   */
  private String channelId;
  private NotificationCompat.Builder notificationBuilder;
  private Notification notification;
  /**
   * downloadApk calls this right after starting the task. Every later progress and error update
   * uses the manager and builder set here. From O the channel is created with low importance, and
   * the hashed id is used as both its id and its name.
   */
  private void initNotification() {
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    channelId = md5Short(channelPrefix + this.getPackageName());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId,channelId,NotificationManager.IMPORTANCE_LOW );
      notificationManager.createNotificationChannel(channel);
    }
    notificationBuilder = new NotificationCompat.Builder(this, channelPrefix);
    notificationBuilder.setContentTitle("\u5B66\u4E60\u52A9\u624B\u66F4\u65B0Apk")  // 标题
        .setSmallIcon(R.mipmap.ic_launcher)
        .setDefaults(android.app.Notification.DEFAULT_LIGHTS)
        .setPriority(android.app.Notification.PRIORITY_MAX)
        .setAutoCancel(true)
        .setOngoing(true)

        .setContentText("\u6B63\u5728\u4E0B\u8F7D\u66F4\u65B0\u201C\u5B66\u4E60\u52A9\u624B")              //提示
        .setChannelId(channelId).setProgress(100, 0, false);
    notification = notificationBuilder.build();
  }

  /**
   * Reuses the progress builder, so the bar from the last progress update stays visible under the
   * error text.
   */
  private void showDownloadError(String msg) {
    notificationBuilder.setContentTitle("更新出现错误");
    notificationBuilder.setContentText(msg);
    notification = notificationBuilder.build();
    notificationManager.notify(channelId.hashCode(), notification);
  }

  /**
   * Below 100, a tap on the notification reopens HomeActivity. At 100, the tap installs apkFile,
   * shared the same way as in installApk. Both PendingIntents state FLAG_IMMUTABLE, as apps
   * targeting Android 12 or later must state mutability.
   */
  private void updateDownloadProgress(int value) {
    notificationBuilder.setProgress(100, value,false);
    notificationBuilder.setContentText("下载进度 「" + value + "%」");
    if (value != 100) {
      Intent intent = new Intent(this, HomeActivity.class);
      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
      notificationBuilder.setContentIntent(pendingIntent);
    } else {
      Intent installIntent = new Intent(Intent.ACTION_VIEW);
      if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.N) {
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri = FileProvider.getUriForFile(this, "com.welvirex.fileprovider", apkFile);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
      }else{
        installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      }
      installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
      notificationBuilder.setContentIntent(pendingIntent);
    }
    notification = notificationBuilder.build();
    notificationManager.notify(channelId.hashCode(), notification);
  }

  // MD5 of the text as upper-case hex, keeping the middle 16 characters
  private String md5Short(String id) {
    MessageDigest m = null;
    try {
      m = MessageDigest.getInstance("MD5");

      m.reset();
      m.update(id.getBytes("UTF-8"));
    } catch (NoSuchAlgorithmException e) {
      System.out.println("NoSuchAlgorithmException caught!");
      // If the MD5 algorithm is missing, the whole process exits with status -1.
      System.exit(-1);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    byte[] bf = m.digest();
    StringBuffer sb = new StringBuffer();
    // Pads one-digit bytes: 0x0A gives "a", which is stored as "0a". A 16-byte digest therefore
    // always yields 32 characters.
    for (int i = 0; i < bf.length; i++) {
      if (Integer.toHexString(0xFF & bf[i]).length() == 1) {
        sb.append("0").append(Integer.toHexString(0xFF & bf[i]));
      } else {
        sb.append(Integer.toHexString(0xFF & bf[i]));
      }
    }
    // Upper-cases the hex, then keeps indexes 8 to 23, dropping the first and last 8 of the 32
    // characters.
    return sb.toString().toUpperCase().substring(8, 24);
  }

  /**
   * Requested together from initData.
   */
  private String[] requestedPermissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.ACCESS_COARSE_LOCATION,
  };

  /**
   * Null as declared. In initNotification, string concatenation renders it as the text "null"
   * before hashing.
   */
  String channelPrefix = null;

  @Override
  public boolean usesEventBus() {
    return true;
  }

  /**
   * EventBus delivers matching String events on the main thread. On the network action, a download
   * starts when the server's version id is above the installed version code. Nothing happens while
   * versionBean is null. For example, installed 12 and server id 13 start downloadApk.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void listenerNetwork(String msg) {
    if (msg.equals(ActionKeys.NETWORK_LISTENER_ACTION)) {

      if(versionBean!=null&&UserUtils.getVersionCode()<versionBean.getData().getId()) {
        downloadApk(versionBean.getData().getFileaddress());
      }
    }
  }

  /**
   * Serves the fixed fragments list. After the first getItem, the FragmentManager keeps each
   * fragment by position.
   */
  private class HomePagerAdapter extends FragmentPagerAdapter {
    public HomePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Returning before super keeps page 0 attached. Other pages are detached by super.
      if(position == 0){
        return;
      }
      super.destroyItem(container, position, object);
    }
  }

  private DownloadManager downloadManager;
  private File apkFile;
  private WebView webView;
  private com.lzy.okserver.download.DownloadTask downloadTask;
  Bitmap bitmap;

  /**
   * Without mounted external storage, it only asks for write permission with code 1002 and stops.
   * Otherwise, a download already saved in OkGo's database for this url is restored and resumed.
   * If none is saved, a new task is created, saved and started. Both kinds of task are registered
   * under "tag".
   */
  private void downloadApk(String url){

    if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
      ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1002);
      return ;
    }

    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded";
    File file = new File(path);
    if (!file.exists()){
      file.mkdir();
    }

    ToastUtil.showShortToast("后台下载安装包，请稍后安装...");
    com.lzy.okserver.OkDownload.getInstance().setFolder(path);
    GetRequest<File> request = com.lzy.okgo.OkGo.<File>get(url);
    Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(url);
    if (progress != null) {
      downloadTask = com.lzy.okserver.OkDownload.restore(progress).register(new ApkDownloadListener("tag"));
      downloadTask.start();
    }

    // A task kept in the field from an earlier call also skips this branch, so no second task is
    // made.
    if(downloadTask==null) {
      downloadTask =
          com.lzy.okserver.OkDownload.request(url, request).save().register(new ApkDownloadListener("tag"));
      downloadTask.start();
    }

    // Sends the user to the notification settings when notifications are off, so that the progress
    // notification can be seen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (!isNotificationEnabled(this)) {
        //引导至开启通知界面
        openNotificationSettings();
      }
    }
    initNotification();
  }

  com.google.gson.Gson gson = new com.google.gson.Gson();
  /**
   * A first press shows a toast and records the time. A press within 2000 ms after that finishes
   * through super. For example, presses at 10,000 and 11,500 ms exit, while presses at 10,000 and
   * 12,500 ms only show the toast again.
   */
  @Override
  public void onBackPressed() {
    if (this instanceof HomeActivity) {
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        ToastUtils.showToastMessage(this, "再按一次退出应用");
        lastBackPressTime = System.currentTimeMillis();
      } else {
        super.onBackPressed();
      }
    }
  }

  VersionDialogFragment versionDialog;

  /**
   * Keeps the dialog's progress views for the download listener and makes them visible. An
   * isForbiden of 0 dismisses the dialog at once; any other value leaves it open to show progress.
   * versionBean must be non-null.
   */
  @Override public void onUpdateRequested(ProgressBar progressBar, TextView progress, int isForbiden) {
    this.progressBar = progressBar;
    this.progressText = progress;
    progressText.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    if(isForbiden == 0 && versionDialog!=null){
      versionDialog.dismiss();
    }
    downloadApk(versionBean.getData().getFileaddress());
  }

  @Override public void onUpdateCancelled() {
    if(versionDialog!=null){
      versionDialog.dismiss();
    }
  }

  /**
   * "[0-9]*" also matches the empty string, so "" returns true, while a sign or a decimal point
   * returns false. A null str throws.
   */
  public boolean isNumeric(String str) {
    Pattern pattern = Pattern.compile("[0-9]*");
    if (!pattern.matcher(str).matches()) {
      return false;
    }
    return true;
  }

  @Override
  public void clearResources() {

  }

  /**
   * Reads the OP_POST_NOTIFICATION op by reflection and asks checkOpNoThrow about this uid and
   * package; MODE_ALLOWED means notifications are enabled. If any reflective step fails, it falls
   * back to areNotificationsEnabled from N on, and returns false before N.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public static boolean isNotificationEnabled(Context context) {
    AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    ApplicationInfo appInfo = context.getApplicationInfo();
    String pkg = context.getApplicationContext().getPackageName();
    int uid = appInfo.uid;

    Class appOpsClass = null;
    try {
      appOpsClass = Class.forName(AppOpsManager.class.getName());
      Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
          Integer.TYPE, Integer.TYPE, String.class);
      Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
      // The field is static, so the argument passed to get is ignored.
      int value = (int) opPostNotificationValue.get(Integer.class);
      return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      NotificationManager manager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      return manager != null && manager.areNotificationsEnabled();
    }
    return false;
  }

  /**
   * From O, the package goes in the extra key that the settings screen documents. From Lollipop up
   * to O, the same screen reads app_package and app_uid. Older versions open the app details page
   * instead.
   */
  private void openNotificationSettings() {
    Intent intent = new Intent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", getPackageName());
      intent.putExtra("app_uid", getApplicationInfo().uid);
    } else {
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", getPackageName(), null));
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * Reapplies AutoSize's density conversion on every call, so each caller gets resources with the
   * adapted density.
   */
  @Override
  public android.content.res.Resources getResources() {
    AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    return super.getResources();
  }
}
