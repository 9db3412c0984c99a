/*
 * Shows a paged list of micro-course videos with pull-to-refresh and load-more, and offers
 * web-page sharing to WeChat, Moments, QQ, Qzone and Weibo. onCreate sets the status bar colour
 * and layout, then initViews finds the views, attaches MoreVideoListAdapter over videoList, and
 * calls setupRefresh, which starts an automatic refresh. requestVideos posts the current pageNum
 * with a VideoLoadCallback built from this activity. LwgkApplication.videoScreenState is a shared
 * flag that this activity sets back to 0 on pause, on destroy, and on most resumes. Every share
 * handler needs the share fields to be non-null before it shares anything.
 */
package com.welvirex.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.live.ui.utils.DisplayUtils;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.MoreVideoListAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.MoreVideo;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.common.database.DatabaseHelper;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

public class VideoActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener, CancelAdapt {
    /**
     * Created in onCreate with this activity as its context.
     */
    private SharePreferenceUtil sharePreference;
    SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View noDataView;
    private RelativeLayout titleLayout;
    private BJYVideoView videoView;
    MoreVideoListAdapter videoListAdapter;
    /**
     * The same list instance is handed to the adapter in initViews and to toggleEmptyView's
     * callers through package access.
     */
    List<MoreVideo.DataBean> videoList = new ArrayList<>();
    private LinearLayout headerLayout;
    LinearLayout noNetLayout;
    /**
     * Page number placed in each request body by requestVideos; starts at 1.
     */
    int pageNum = 1;
    ShareBottomDialog shareUtils;
    private PopupWindow popupWindow;
    private ImageView popupTriggerView;
    /**
     * Screen x and y of popupTriggerView, filled once when the popup is first built.
     */
    private int[] popupLocation;
    private int playPosition = -1;
    private long lastPlayTime = 0;
    private String currentVideoId = "";
    private MoreVideo.DataBean currentVideo;
    private int selectedIndex = -1;
    private String shareTitle;
    private String shareUrl;
    private String shareDesc;
    private String shareImage;
    DatabaseHelper<VideoWatchModel> videoDataHolder;
    /**
     * Passed to every share call. VideoShareListener is constructed with this activity.
     */
    private UMShareListener shareListener = new VideoShareListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePreference = new SharePreferenceUtil(this);
        //设置状态栏
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        // The layout must be set before initViews, because its findViewById lookups depend on it.
        setContentView(R.layout.activity_video);
        initViews();
        initExtras();
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.vlistView);
        // The shared title bar text view is given the screen's heading.
        TextView viewById = findViewById(R.id.base_view);
        titleLayout = findViewById(R.id.hand_line);
        viewById.setText("每日微课");
        // The adapter wraps videoList itself, so code that changes that list should notify this
        // adapter afterwards.
        videoListAdapter = new MoreVideoListAdapter(this, videoList);
        listView.setAdapter(videoListAdapter);
        noNetLayout = findViewById(R.id.mNo_net_layout);
        // The reload button inside the no-network layout gets a VideoTabClickListener bound to
        // this activity.
        findViewById(R.id.mReload_btn).setOnClickListener(new VideoTabClickListener(this));
        noDataView = findViewById(R.id.no_data);
        popupTriggerView = findViewById(R.id.show_popupwin);
        // Runs last because setupRefresh uses refreshLayout and immediately triggers a refresh
        // against the adapter set up above.
        setupRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any LwgkApplication.videoScreenState value other than 2 is reset to 0 and pauses the player. A value of
        // 2 is left as is and only redraws the list.
        if (LwgkApplication.videoScreenState != 2) {
            LwgkApplication.videoScreenState = 0;
            if (videoView != null) {
                videoView.pause();
            }
        } else {
            // With state 2, the list is redrawn only when a player view exists; otherwise nothing
            // happens.
            if (videoView != null) {
                videoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The popup is built lazily on the first call with a size of 150 by 100 dp. It does not take
     * focus and does not close on outside touches. Later calls reuse it, so showing it again shows
     * the same window.
     */
    private void showPopup(boolean isShow) {
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.popup_video_layout, null);
            popupWindow = new PopupWindow(inflate, DisplayUtils.dip2px(this, 150), DisplayUtils.dip2px(this, 100));
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            // A transparent ColorDrawable is set as the window background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            //获取触发控件的屏幕坐标
            popupLocation = new int[2];
            // The position is read only once, when the popup is built. If the trigger view moves
            // afterwards, the popup still uses this first position.
            popupTriggerView.getLocationOnScreen(popupLocation);
        }
        if (isShow) {
            // The popup's right edge lines up with the trigger's left edge, at the trigger's top.
            // For example, a trigger at x=900 with a popup 300 px wide gives a popup x of 600.
            popupWindow.showAtLocation(popupTriggerView, Gravity.NO_GRAVITY,
                    popupLocation[0] - popupWindow.getWidth(), popupLocation[1]);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Registers separate refresh and load-more handlers, then calls autoRefresh to start the first
     * load. It needs refreshLayout to be assigned first, as initViews does.
     */
    public void setupRefresh() {
        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new VideoLoadMoreListener(this));
        refreshLayout.autoRefresh();
    }

    /**
     * Posts a page request for more micro-course videos using the pageNum value at call time. type
     * is not read here and is passed unchanged to VideoLoadCallback.
     */
    void requestVideos(int type) {
        String url = AppConfig.BASE_URL + "app/microCourse/more";
        HttpClient.getInstance().post(url, new VideoLoadCallback(this, type), RequestBodies.pageSizeBody(pageNum));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared state flag is reset here only when a player view exists, unlike onDestroy,
        // which always resets it.
        if (videoView != null) {
            videoView.pause();
            LwgkApplication.videoScreenState = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag whether or not a player view exists, then releases the player by
        // pausing it, destroying it and removing its child views.
        LwgkApplication.videoScreenState = 0;
        if (videoView != null) {
            videoView.pause();
            videoView.onDestroy();
            videoView.removeAllViews();
        }
    }

    /**
     * Finishes the activity; the View parameter lets it serve as a click handler.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * Shows the no-data view only when the list is empty and hides it otherwise; the list must not
     * be null.
     */
    void toggleEmptyView(List list) {
        if (list.size() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private void initExtras() {
    }

    /**
     * WeChat share needs the WeChat app installed and a title, URL and description. shareImage is
     * not required here, unlike the QQ, Qzone and Weibo paths. A missing field shows a loading
     * hint instead of sharing.
     */
    @Override
    public void onWeixinSelected() {
        if (UMShareAPI.get(VideoActivity.this).isInstall(VideoActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(VideoActivity.this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
            } else {
                showToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        // Same checks as onWeixinSelected, but the install check and the share target both use
        // WEIXIN_CIRCLE.
        if (UMShareAPI.get(VideoActivity.this).isInstall(VideoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(VideoActivity.this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
            } else {
                showToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Qzone sharing checks that the QQ app is installed and needs all four share fields. They
        // are passed to shareWebLink as a map with the keys title, url, descc and img, with QZONE
        // as the target.
        if (UMShareAPI.get(VideoActivity.this).isInstall(VideoActivity.this, SHARE_MEDIA.QQ)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                Map<String, Object> objects = new HashMap<>();
                objects.put("title", shareTitle);
                objects.put("url", shareUrl);
                objects.put("descc", shareDesc);
                objects.put("img", shareImage);
                ShareBottomDialog.shareWebLink(VideoActivity.this, objects, SHARE_MEDIA.QZONE, shareListener);
            } else {
                showToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        // Same checks and map keys as onQzoneSelected, with QQ as the share target.
        if (UMShareAPI.get(VideoActivity.this).isInstall(VideoActivity.this, SHARE_MEDIA.QQ)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                Map<String, Object> objects = new HashMap<>();
                objects.put("title", shareTitle);
                objects.put("url", shareUrl);
                objects.put("descc", shareDesc);
                objects.put("img", shareImage);
                ShareBottomDialog.shareWebLink(VideoActivity.this, objects, SHARE_MEDIA.QQ, shareListener);
            } else {
                showToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        // Weibo needs the SINA app and all four fields, and goes through shareWebWithDefaultThumb
        // instead of shareWebLink, using the same map keys.
        if (UMShareAPI.get(VideoActivity.this).isInstall(VideoActivity.this, SHARE_MEDIA.SINA)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                Map<String, Object> objects = new HashMap<>();
                objects.put("title", shareTitle);
                objects.put("url", shareUrl);
                objects.put("descc", shareDesc);
                objects.put("img", shareImage);
                ShareBottomDialog.shareWebWithDefaultThumb(VideoActivity.this, objects, SHARE_MEDIA.SINA, shareListener);
            } else {
                showToast("您的网速不给力，示例课堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微博再进行分享");
        }
    }
}
