/*
 * Plays one course video locked to landscape, either from a local DownloadModel or online by
 * numeric video id and token. It also offers a share sheet whose title, url and description come
 * from a share string, a share JSON, or a server request. initViews reads the intent and resolves
 * the share fields. initPlayer wires the player's component events and chooses the video source.
 * onSuccess fills the share fields when the request returns. Each ShareBottomDialog callback
 * checks that the target app is installed and the three share fields are set, then shares through
 * the UMeng API.
 */
package com.welvirex.travelTest.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.util.Utils;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.bean.ShareBean;
import com.welvirex.bean.ShareBeanInfo;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.live.base.VideoBaseActivity;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ScreenPlayActivity extends VideoBaseActivity implements com.welvirex.utils.ShareBottomDialog.ShareActionListener {

    /**
     * Read from the intent with -1 as default and used only as request parameters for the
     * share-info call.
     */
    private int courseId;
    private int contentType;
    private String shareJson;
    private ShareBean shareBean;

    String token;

    private String videoName;

    /**
     * Legacy share input, read as four '&'-separated parts in initViews.
     */
    @Deprecated
    private String shareParam;

    /**
     * The three share fields must all be non-null before any share callback proceeds. They may be
     * set by shareParam, then overwritten by shareJson or by the server response.
     */
    private String shareName;
    private String shareUrl;
    private String shareDesc;
    private String shareExtra;

    /**
     * Set when a share starts; none of the code here reads it back or clears it.
     */
    private boolean pendingFlag = false;

    ShareBottomDialog shareDialog;

    /**
     * Only the start callback changes state. Success, failure and cancel are received but ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            pendingFlag = true;
        }

        /**
         * 分享成功的回调
         *
         * @param share_media 平台名称
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        /**
         * 分享失败的回调
         *
         * @param share_media 平台名称
         * @param throwable   错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }


        /**
         * 分享取消的回调
         *
         * @param share_media 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_play;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Passes View.INVISIBLE, whose value is 4, to setSystemUiVisibility, where 4 is read as
        // the SYSTEM_UI_FLAG_FULLSCREEN bit.
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        videoId = getIntent().getStringExtra("vid");
        token = getIntent().getStringExtra("token");
        downloadModel = ((DownloadModel) getIntent().getSerializableExtra(modelKey));
        videoName = getIntent().getStringExtra("name");
        shareParam = getIntent().getStringExtra("share");
        shareJson = getIntent().getStringExtra("shareJson");
        courseId = getIntent().getIntExtra("courseId", -1);
        contentType = getIntent().getIntExtra("type", -1);
        videoView = ((BJYVideoView) findViewById(R.id.player_list_video));
        // Forces landscape; onConfigurationChanged finishes the activity when the orientation
        // becomes anything else.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Only a string with exactly four parts is used. "t&u&d&x" gives name t, url u, desc d and
        // extra x, while "t&u&d" has three parts and leaves every field null.
        if (shareParam != null && shareParam.contains("&")) {
            String[] params = shareParam.split("&");
            if (params.length == 4) {
                shareName = params[0];
                shareUrl = params[1];
                shareDesc = params[2];
                shareExtra = params[3];
            }
        }

        // A parseable shareJson replaces name, desc and url from shareParam. An unparseable one
        // triggers the server request instead, so sharing waits until onSuccess fills shareBean.
        if (null != shareJson) {
            shareBean = JsonStorageUtils.fromJson(shareJson, ShareBean.class);
            if (null == shareBean) {
                requestShareInfo();
            } else {
                shareName = shareBean.getShareName();
                shareDesc = shareBean.getShareDesc();
                shareUrl = shareBean.getShareUrl();
            }
        }
    }

    private void requestShareInfo() {
        String url = AppConfig.BASE_URL + "app/course/getShare";
        // The request uses the courseId and contentType from the intent, which are -1 when the
        // extras are absent.
        RequestBody body = RequestBodies.courseShareBody(courseId, contentType);
        // The activity is passed as callback, so the response arrives in onSuccess or onError.
        HttpClient.getInstance().post(url, this, body);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        // Skips the update when the response arrives after the activity began finishing.
        if (isFinishing()) {
            return;
        }
        ShareBeanInfo info = JsonStorageUtils.fromJson(result, ShareBeanInfo.class);
        // Only resultCode "200" with a non-null data object updates the fields. Any other response
        // leaves shareBean and the fields as they were.
        if (null != info && "200".equals(info.getResultCode())) {
            shareBean = info.getData();
            if (null != shareBean) {
                shareName = shareBean.getShareName();
                shareDesc = shareBean.getShareDesc();
                shareUrl = shareBean.getShareUrl();
            }
        }
    }

    @Override
    public void onError(String message, int code) {
        super.onError(message, code);
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        if (downloadModel == null) {
            // Online playback, with no DownloadModel, has the player's built-in share control
            // hidden.
            videoView.setHideShare(true);
        }
        videoView.initPlayer(player);
        videoView.setComponentEventListener((eventCode, bundle) -> {
            switch (eventCode) {
                // back
                case -80007:
                    // Back from the player's own control first leaves fullscreen by going
                    // portrait, which then reaches onConfigurationChanged. Otherwise it closes the
                    // screen.
                    if (fullscreen) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        finish();
                    }
                    break;
                case -80006:
                    finish();
                    break;
                // share
                case -80020:
                    // The share sheet opens only once shareBean exists, whether from shareJson or
                    // the server response. Share strings from shareParam alone do not enable it
                    // here.
                    if (null == shareBean) {
                        return;
                    }
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showToastResIdOnly(R.string.net_error);
                        return;
                    }
                    // The dialog is created once and reused. swapLayoutSize and the listener are
                    // applied after show on every opening.
                    if (null == shareDialog) {
                        shareDialog = new ShareBottomDialog(this);
                    }
                    shareDialog.show();
                    shareDialog.swapLayoutSize();
                    shareDialog.setOnShareListener(this);
                    break;
            }
        });
        if (downloadModel != null) {
            player.setupLocalVideoWithDownloadModel(downloadModel);
        } else {
            // Long.valueOf requires the "vid" extra to be a decimal number; a non-numeric id
            // throws NumberFormatException.
            player.setupOnlineVideoWithId(Long.valueOf(videoId), token);
            // The watch record of an online video is written from extraInfo.
            setupExtraInfo(videoId, token);
        }
    }

    private void setupExtraInfo(String videoId, String token) {
        extraInfo = new ExtraInfo();
        // Re-reads courseId from the intent instead of using the field; both come from the same
        // extra with the same -1 default.
        int courseId = getIntent().getIntExtra("courseId", -1);
        String courseName = getIntent().getStringExtra("courseName");
        extraInfo.setCourseName(courseName);
        extraInfo.setCourseId(courseId);
        extraInfo.setVideoType(ExtraInfo.VideoType.TWO);
        extraInfo.setToken(token);
        extraInfo.setVid(Long.valueOf(videoId));

    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        super.onFullscreenChanged(fullscreen);
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (fullscreen) {
            playerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            playerParams.width = Utils.getScreenWidthPixels(this);
            // Outside fullscreen the player fills the screen width at a 16:9 ratio with integer
            // division, e.g. width 1080 gives height 9*1080/16 = 607.
            playerParams.height = 9 * playerParams.width / 16;
        }
        videoView.setLayoutParams(playerParams);
        // The new fullscreen flag is pushed into the player's components as custom event -80006,
        // wrapped in a pooled bundle.
        videoView.sendCustomEvent(-80006, BundlePool.obtain(fullscreen));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted as sticky so a subscriber that registers after this screen is gone still receives
        // the activity-name event.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(ActionKeys.SCREEN_PLAY_ACTIVITY_NAME);
    }

    @Override
    public void onBackPressed() {
        // Both exit paths, back and leaving landscape, set LwgkApplication.videoScreenState to 2 before
        // finishing.
        LwgkApplication.videoScreenState = 2;
        finish();
    }

    @Override
    public void onWeixinSelected() {
        // Each share entry first checks that the matching app is installed. Qzone uses the same QQ
        // install check as QQ itself.
        boolean isWeixinAvilible = UMShareAPI.get(ScreenPlayActivity.this).isInstall(ScreenPlayActivity.this, SHARE_MEDIA.WEIXIN);
        if (!isWeixinAvilible) {
            showToast("请先安装微信再进行分享");
            return;
        }
        // Null fields mean the share info has not loaded yet, so the user gets a loading toast
        // instead of an empty share.
        if (null == shareName || null == shareUrl || null == shareDesc) {
            showToast("您的网速不给力，晨光学堂app正在拼命加载分享信息……");
            return;
        }
        ShareBottomDialog.shareWebPage(this, shareName, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
    }

    @Override
    public void onMomentsSelected() {
        boolean isWeixinAvilible = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (!isWeixinAvilible) {
            showToast("请先安装微信再进行分享");
            return;
        }
        if (null == shareName || null == shareUrl || null == shareDesc) {
            showToast("您的网速不给力，晨光学堂app正在拼命加载分享信息……");
            return;
        }
        ShareBottomDialog.shareWebPage(this, shareName, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
    }

    @Override
    public void onQzoneSelected() {
        boolean isQQAvilible = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!isQQAvilible) {
            showToast("请先安装QQ再进行分享");
            return;
        }
        if (null == shareName || null == shareUrl || null == shareDesc) {
            showToast("您的网速不给力，晨光学堂app正在拼命加载分享信息……");
            return;
        }
        // The QQ, Qzone and Weibo paths pass the fields in a map under the keys "title", "url" and
        // "descc". The WeChat paths pass them as separate arguments.
        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("title", shareName);
        urlMap.put("url", shareUrl);
        urlMap.put("descc", shareDesc);
        ShareBottomDialog.shareWebLink(this, urlMap, SHARE_MEDIA.QZONE, shareListener);
    }

    @Override
    public void onQqSelected() {
        boolean isQQAvilible = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (!isQQAvilible) {
            showToast("请先安装QQ再进行分享");
            return;
        }
        if (null == shareName || null == shareUrl || null == shareDesc) {
            showToast("您的网速不给力，晨光学堂app正在拼命加载分享信息……");
            return;
        }
        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("title", shareName);
        urlMap.put("url", shareUrl);
        urlMap.put("descc", shareDesc);
        ShareBottomDialog.shareWebLink(this, urlMap, SHARE_MEDIA.QQ, shareListener);
    }

    @Override
    public void onWeiboSelected() {
        boolean isWeiboAvilible = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (!isWeiboAvilible) {
            showToast("请先安装微博再进行分享");
            return;
        }
        if (null == shareName || null == shareUrl || null == shareDesc) {
            showToast("您的网速不给力，晨光学堂app正在拼命加载分享信息……");
            return;
        }
        Map<String, Object> urlMap = new HashMap<>();
        urlMap.put("title", shareName);
        urlMap.put("url", shareUrl);
        urlMap.put("descc", shareDesc);
        // Weibo uses the default-thumbnail variant of the web share; the QQ and Qzone paths call
        // shareWebLink.
        ShareBottomDialog.shareWebWithDefaultThumb(this, urlMap, SHARE_MEDIA.SINA, shareListener);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The landscape branch is empty. Any other orientation marks videoScreenState as 2 and
        // closes the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else {
            LwgkApplication.videoScreenState = 2;
            ScreenPlayActivity.this.finish();
        }
    }


}
