/*
 * Shows one course: loads its details by the id from the intent, then sets up the cover or player,
 * the live banner or countdown, and the buy and group-purchase bars, and posts the data on the
 * event bus. Lesson choices arrive as NodesDetails events and lead to online play, limited
 * preview, entering the room, login or payment. The download popup lists lessons from a separate
 * request and merges them with the downloader's existing tasks by video id. Each row's list
 * position equals the id given to its download, so onTaskReady can fill in the right row. Share,
 * comment, quality and countdown state sit in fields shared across these handlers, and the
 * lifecycle methods take and release the wake lock and cancel timers and pending handler posts.
 */
package com.welvirex.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.flyco.tablayout.SlidingTabLayout;
import com.gongwen.marqueen.MarqueeView;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.adapter.ContentPageAdapter;
import com.welvirex.adapter.DownloadVideoAdapter;
import com.welvirex.adapter.MyRecyclerViewAdapter;
import com.welvirex.bean.CourseInfo;
import com.welvirex.bean.CourseInfoBean;
import com.welvirex.bean.CourseNodes;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.bean.GroupPurchaseBean;
import com.welvirex.bean.LiveDetalisFragmentModel;
import com.welvirex.bean.MyCollageBean;
import com.welvirex.bean.NodesDetails;
import com.welvirex.bean.NodesInfo;
import com.welvirex.bean.NodesInfoBean;
import com.welvirex.bean.NodesModel;
import com.welvirex.bean.ShareBean;
import com.welvirex.bean.TeacherBean;
import com.welvirex.bean.VideoDownloadTask;
import com.welvirex.constants.AppConfig;
import com.welvirex.live.base.VideoBaseActivity;
import com.welvirex.live.download.VideoDownloadListener;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.MarqueeTextAdapter;
import com.welvirex.travelTest.been.MarqueeViewBeen;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.weight.ScreenUtils;
import com.welvirex.ui.fragment.CommentFragment;
import com.welvirex.ui.fragment.LiveDetailsFragment;
import com.welvirex.ui.fragment.LiveMuluFragment;
import com.welvirex.ui.fragment.XiangGuanFragment;
import com.welvirex.utils.ImageLoadUtils;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

/**
 * Also serves as the HTTP callback for the download-info request (onSuccess and onError(String,
 * int)), as the downloader's listener (onTaskReady and onError(Throwable)) and as the share
 * dialog's listener for the five share targets.
 */
public class LiveDetailsActivity extends VideoBaseActivity implements VideoDownloadListener, ShareBottomDialog.ShareActionListener {

    @BindView(R.id.isliving_layout)
    RelativeLayout isliving_layout;
    @BindView(R.id.tv_enter_room)
    TextView tv_enter_room;
    @BindView(R.id.icon_image)
    ImageView icon_image;
    @BindView(R.id.anim_view)
    ImageView anim_view;
    String sourceFrom;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.shadow_view)
    View shadow_view;

    @BindView(R.id.add_view)
    TextView addView;
    @BindView(R.id.buy_view1)
    TextView buyView;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;
    @BindView(R.id.mAlone_buy_view)
    TextView mAlone_buy_view;
    @BindView(R.id.mAlone_price_view)
    TextView mAlone_price_view;
    @BindView(R.id.mAlone_layout)
    LinearLayout mAlone_layout;
    //拼团
    @BindView(R.id.mCollage_layout)
    LinearLayout mCollage_layout;
    @BindView(R.id.mCollage_price_view)
    TextView mCollage_price_view;
    @BindView(R.id.mCollage_buy_view)
    TextView mCollage_buy_view;
    @BindView(R.id.mCollage_price)
    TextView mCollagePrice;
    @BindView(R.id.mOriginal_price)
    TextView mOriginalPrice;
    @BindView(R.id.marque_line)
    LinearLayout mMarqueLine;
    @BindView(R.id.no_sell_course)
    TextView no_sell_course;
    @BindView(R.id.data_view)
    TextView timeView;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    private TextView qualityLabel;
    private PowerManager.WakeLock wakeLock;
    double price;
    String noSaleDay;
    @BindView(R.id.mCollage_buy_layout)
    LinearLayout mCollage_buy_layout;
    @BindView(R.id.mDown_tv)
    TextView mDownTv;
    @BindView(R.id.mDown_Time)
    RelativeLayout mDownTime;

    private List<NodesModel> nodesList;
    /**
     * Static and assigned in onCreate, so it always refers to the most recently created instance.
     */
    public static LiveDetailsActivity instance;

    @BindView(R.id.tl_tab)
    SlidingTabLayout mTabTl;
    @BindView(R.id.vp_content)
    ViewPager mContentVp;
    @BindView(R.id.tv_livedetail_title)
    TextView tvTitle;

    private ArrayList<Fragment> fragments;
    private ContentPageAdapter pageAdapter;
    private String coverIcon;
    private String courseName;
    private String seoName;
    private String shareUrl;
    private String shareRemark;
    int courseId;
    private int courseType;
    boolean isBought;
    Integer reviewState;

    @BindView(R.id.fab)
    ImageView floatingActionButton;
    String courseContent;
    /**
     * Titles are in the same order as the fragments built in initTabs (details, catalog, comments,
     * related); both go to setViewPager together, so the two lists must stay aligned.
     */
    private String[] tabTitles = {"详情", "目录", "评价", "相关"};
    boolean isFavorite;
    int activityType;
    private CourseInfo courseInfo;
    int isDownloadable;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.live_no_layout)
    LinearLayout countTimeLayout;

    int courseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // initViews has to run before initTabs, because the fragments are built from courseId and
        // courseType, which initViews reads from the intent.
        initViews();
        initTabs();
        initPageListener();
        // qualityIndex is static, so each new screen resets the shared download quality to 2,
        // which updateQualityViews maps to "superHD".
        qualityIndex = 2;
        // Runnables go through delayHandler and postHandler so that onDestroy can drop whatever is
        // still pending in them.
        delayHandler.postDelayed(new CountdownTicker(this), 1000);
        floatingActionButton.setOnClickListener(this::onFabClick);
        tv_live_detail_download.setOnClickListener(this::onDownloadClick);
        postHandler.post(new MarqueeFlipRunnable(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @BindView(R.id.framelayout)
    LinearLayout frameLayout;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    @BindView(R.id.tv_live_detail_download)
    TextView tv_live_detail_download;
    boolean isPendingReload;
    String pendingSource;

    @Override
    public void initViews() {
        super.initViews();

        // When this extra equals "xiangguan", onPause finishes the activity as soon as it is
        // paused.
        sourceFrom = getIntent().getStringExtra("xiangguan");

        image_back.setOnClickListener(this::onBackClick);
        // This background is cast to AnimationDrawable when the course is live, so
        // R.drawable.anim_image has to stay a frame-animation resource.
        anim_view.setBackground(getResources().getDrawable(R.drawable.anim_image));
        findViewById(R.id.go_living).setOnClickListener(this::onGoLivingClick);
        share.setOnClickListener(this::onShareClick);
        // A missing id gives -1 and a missing type gives 1; initData then sends -1 as the course
        // id.
        courseId = getIntent().getIntExtra("id", -1);
        courseType = getIntent().getIntExtra("type", 1);
        // downloadModel, videoIdExtra and videoToken are read only at the end of parseCourseInfo,
        // where they replace the player source set up from the course data.
        downloadModel = (DownloadModel) getIntent().getSerializableExtra(modelKey);
        videoIdExtra = getIntent().getStringExtra("vId");
        videoToken = getIntent().getStringExtra("vtk");
    }

    /**
     * 显示下载
     */
    private void onDownloadClick(View v) {
        onDownloadAll();
    }

    /**
     * 显示评论弹窗
     */
    private void onFabClick(View v) {
        showCommentDialog();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onGoLivingClick(View v) {
        requestStudy();
    }

    private void onShareClick(View v) {
        // Each click builds a new dialog and stores it in shareDialog; the player's share event
        // reuses whatever dialog is stored there.
        shareDialog = new ShareBottomDialog(LiveDetailsActivity.this);
        shareDialog.show();
        shareDialog.setOnShareListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        String url = AppConfig.BASE_URL + "app/course/getCourseV1";
        RequestBody requestBody = RequestBodies.idParamBody(courseId);
        // The course JSON reply goes to LiveInfoCallback, which is given this activity.
        HttpClient.getInstance().post(url, new LiveInfoCallback(this), requestBody);
    }

    /**
     * Any result code other than the string "200", or JSON that does not parse, leaves the screen
     * unchanged; on success every course-dependent view and field is refreshed from the data.
     */
    void parseCourseInfo(String json) {
        CourseInfoBean miaInfoBean = JsonStorageUtils.fromJson(json, CourseInfoBean.class);
        if (miaInfoBean != null && "200".equals(miaInfoBean.getResultCode())) { //200表示成功
            courseInfo = miaInfoBean.getData();
            courseName = courseInfo.getName();
            seoName = courseInfo.getSeoname();
            shareUrl = courseInfo.getShare();
            shareRemark = courseInfo.getRemark();
            isBought = courseInfo.isBuy();
            coverIcon = courseInfo.getIcon();
            reviewState = courseInfo.getReview();
            isDownloadable = courseInfo.getIsDownload();
            tvTitle.setText(courseName);
            courseContent = courseInfo.getContent();
            ImageLoadUtils.getInstance().load(LiveDetailsActivity.this, coverIcon, icon_image, R.drawable.course_detail_placeholder);
            courseStatus = courseInfo.getStatus();

            price = courseInfo.getPrice();
            // The price is shown as the raw double, so 99 shows as "￥ 99.0".
            mAlone_price_view.setText("￥ " + price);
            noSaleDay = courseInfo.getNoSaleDay();
            // Status 1 shows the add-course button. Status 2 hides it and, when noSaleDay is
            // empty, shows the not-on-sale label instead of any buy bar.
            if (courseStatus == 1) {
                //显示加入免费课程
                addView.setVisibility(View.VISIBLE);
                addView.setOnClickListener(LiveDetailsActivity.this::onAddCourseClick);
            } else if (courseStatus == 2) {
                addView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(noSaleDay)) {
                    no_sell_course.setVisibility(View.VISIBLE);
                } else {
                    if (courseStatus == 2) {
                        // For a course on sale that is not bought, the single-price buy bar is
                        // shown while the group-purchase layout and the notice line are hidden.
                        if (!isBought) {
                            mCollage_buy_layout.setVisibility(View.GONE);
                            mMarqueLine.setVisibility(View.GONE);
                            buy_layout.setVisibility(View.VISIBLE);
                            priceView.setText("¥ " + price);
                            buyView.setOnClickListener(LiveDetailsActivity.this::onBuyClick);
                        }
                    } else if (courseStatus == 3) {
                        addView.setVisibility(View.GONE);
                    }
                }
            }
            // A bought course never shows the buy bar, whatever the status branches above set.
            if (isBought) {
                buy_layout.setVisibility(View.GONE);
            }

            isFavorite = courseInfo.isIfFavorite();
            isReserve = courseInfo.getIsReserve();
            activityType = courseInfo.getIsActivity();
            // The same model is rebuilt and posted again in onStart once courseInfo is set.
            LiveDetalisFragmentModel miaScoeInfoFragmentModelMessageBus = new LiveDetalisFragmentModel(
                    courseInfo.getActiveTime(), courseInfo.getName(),
                    courseContent, courseStatus, price, isBought,
                    isFavorite, activityType, courseInfo.getStar(),
                    courseInfo.getRealEnrollment(), noSaleDay
                    , courseInfo.getTeacher());
            EventBus.getDefault().post(miaScoeInfoFragmentModelMessageBus);
            // getIsLiving picks the header: 0 without a token shows the cover, 0 with a token
            // starts online play, 1 shows the live banner and 2 starts the countdown. Other values
            // leave the header as it was inflated.
            if (courseInfo.getIsLiving() == 0) { //点播
                if (courseInfo.getToken() == null || courseInfo.getToken().equals("")) {
                    isliving_layout.setVisibility(View.GONE);
                    shadow_view.setVisibility(View.GONE);
                    icon_image.setVisibility(View.VISIBLE);
                    image_back.setVisibility(View.VISIBLE);
                    share.setVisibility(View.VISIBLE);
                } else {
                    initVideoPlayer();
                    icon_image.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                    // getVid must be a numeric string; otherwise Long.valueOf throws
                    // NumberFormatException.
                    player.setupOnlineVideoWithId(Long.valueOf(courseInfo.getVid()), courseInfo.getToken());
                    setExtraInfo(courseInfo.getVid(), courseInfo.getToken());
                }
            } else if (courseInfo.getIsLiving() == 1) {  //直播中
                //显示直播中的布局
                shadow_view.setVisibility(View.VISIBLE);
                isliving_layout.setVisibility(View.VISIBLE);
                AnimationDrawable background = (AnimationDrawable) anim_view.getBackground();
                // setOneShot(false) makes the frame animation repeat instead of stopping on its
                // last frame.
                background.setOneShot(false);
                background.start();
                icon_image.setVisibility(View.VISIBLE);
                image_back.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
            } else if (courseInfo.getIsLiving() == 2) {  //未开始
                //显示倒计时的布局
                countTimeLayout.setVisibility(View.VISIBLE);
                diffTime = courseInfo.getDiffTime();
                // The old Timer and TimerTask are cancelled and replaced before scheduling,
                // because a cancelled Timer or an already scheduled TimerTask throws
                // IllegalStateException when scheduled again.
                cancelCountdown();
                startCountdown();
                // Multiplying by 1000L does the product in long: 3,000,000 seconds gives
                // 3,000,000,000 ms, which would overflow an int.
                diffMillis = diffTime * 1000L;
                // The task runs at once and then every 1000 ms on the Timer's own thread, not on
                // the UI thread.
                countdownTimer.schedule(countdownTask, 0, 1000);
                tv_enter_room.setOnClickListener(LiveDetailsActivity.this::onEnterRoomClick);
                icon_image.setVisibility(View.VISIBLE);
                image_back.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
            }

            EventBus.getDefault().post(courseInfo);

            //如果下载进来 显示下载的本地视频列表
            if (downloadModel != null) {
                initVideoPlayer();
                mLinear.setVisibility(View.GONE);
                videoId = String.valueOf(downloadModel.videoId);
                player.setupLocalVideoWithDownloadModel(downloadModel);
                setExtraInfo(videoId, courseInfo.getToken());
            }

            // Both extras must be present; when they are, the player switches again, after any
            // local model, to the given video id and token.
            if (videoIdExtra != null && videoToken != null) {
                initVideoPlayer();
                mLinear.setVisibility(View.GONE);
                player.setupOnlineVideoWithId(Long.valueOf(videoIdExtra), videoToken);
                setExtraInfo(videoIdExtra, videoToken);
            }
            //获取课程团购信息
            loadCollageInfo();
        }
    }

    private void onAddCourseClick(View v) {
        // Without a login token the flag makes onResume call initData once the user comes back
        // from LoginActivity.
        if (TextUtils.isEmpty(networkMonitor.getToken())) {
            needReloadAfterLogin = true;
            startActivity(new Intent(LiveDetailsActivity.this, LoginActivity.class));
            return;
        }
        MobclickAgent.onEvent(this, "freelessionAdd");
        addCourse(courseId);
    }

    private void onBuyClick(View v) {
        requestActivityPay(true, 0, 0);
    }

    private void onEnterRoomClick(View v) {
        requestStudy();
    }

    /**
     * Posts the model and the course info again each time the activity starts, as long as a course
     * has loaded; before the first load nothing is posted.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (courseInfo != null) {
            LiveDetalisFragmentModel miaScoeInfoFragmentModelMessageBus = new LiveDetalisFragmentModel(
                    courseInfo.getActiveTime(), courseInfo.getName(),
                    courseContent, courseStatus, price, isBought,
                    isFavorite, activityType, courseInfo.getStar(),
                    courseInfo.getRealEnrollment(), noSaleDay
                    , courseInfo.getTeacher());
            EventBus.getDefault().post(miaScoeInfoFragmentModelMessageBus);
            EventBus.getDefault().post(courseInfo);
        }

    }

    private String videoIdExtra;
    private String videoToken;

    @Override
    protected void initPlayer() {
        super.initPlayer();
    }

    /**
     * Only the first call creates and attaches the video view; later calls keep the existing view
     * and its listener.
     */
    private void initVideoPlayer() {
        if (videoView == null) {
            icon_image.setVisibility(View.GONE);
            videoView = new BJYVideoView(this);
            // The height is 9/16 of the screen width, so 1080 px wide gives 607 px after integer
            // division; large screens use a fixed dimension instead.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDisplayMetrics().widthPixels * 9 / 16);
            if (isLargeScreen()) {
                params.height = (int) getResources().getDimension(R.dimen.dimen_250dp);
            }
            videoView.setLayoutParams(params);
            frameLayout.addView(videoView);
            videoView.initPlayer(player);
            // Codes that are not listed fall to default and do nothing; the existing comments
            // label each handled case.
            videoView.setComponentEventListener((eventCode, bundle) -> {
                switch (eventCode) {
                    case -80020:
                        // 分享
                        if (shareDialog == null) {
                            shareDialog = new ShareBottomDialog(this);
                        }
                        shareDialog.show();
                        shareDialog.swapLayoutSize();
                        shareDialog.setOnShareListener(LiveDetailsActivity.this);
                        break;
                    case -80015:
                        // 试看结束
                        if (trySeeMinutes > 0) {
                            if (player.isPlaying()) {
                                player.pause();
                            }
                            ToastUtils.showToastText("购买课程，观看完整视频！");
                        }
                        break;
                    case -80007:
                        // 返回
                        if (fullscreen) {
                            mContentVp.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                            ll_top.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                            appBarLayout.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            finish();
                        }
                        break;
                    case -80006:
                        // 切换全屏
                        mContentVp.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        ll_top.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        appBarLayout.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * True for LARGE and XLARGE layouts, because the masked size values rise with screen size.
     */
    private boolean isLargeScreen() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        super.onFullscreenChanged(fullscreen);
        // Does nothing until initVideoPlayer has created the view.
        if (videoView == null) return;
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
        if (fullscreen) {
            mContentVp.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);
            tv_live_detail_download.setVisibility(View.GONE);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            tv_live_detail_download.setVisibility(View.GONE);
        } else {
            mContentVp.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            ll_top.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            appBarLayout.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            tv_live_detail_download.setVisibility(View.VISIBLE);
            // Leaving fullscreen sets the width to the screen width and the height to 9/16 of it;
            // 720 px gives 405 px.
            layoutParams.width = Utils.getScreenWidthPixels(this);
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        videoView.setLayoutParams(layoutParams);
        // The new state goes back to the video view under the same code as the toggle case handled
        // in initVideoPlayer.
        videoView.sendCustomEvent(-80006, BundlePool.obtain(fullscreen));
    }

    @BindView(R.id.marquee_view)
    MarqueeView mMarqueeView;

    /**
     * 公告滚动轮播
     */
    private MarqueeTextAdapter marqueeFactory;

    /**
     * Runs only when a new shared notice JSON exists: null or "" (read already) leaves the last
     * notice showing. If the bean, the notify object or the message is missing, flipping stops and
     * the marquee line is hidden.
     */
    final void loadMarquee() {
        String msgJson = LwgkApplication.lastMessage;
        // An empty shared value means no new notice has arrived, so the marquee keeps showing what
        // it already had.
        if (!TextUtils.isEmpty(msgJson)) {
            MarqueeViewBeen viewBeen = JsonStorageUtils.fromJson(msgJson, MarqueeViewBeen.class);
            if (viewBeen == null) {
                mMarqueeView.stopFlipping();
                mMarqueLine.setVisibility(View.GONE);
                return;
            }
            MarqueeViewBeen.XcNotifyBean xcNotify = viewBeen.getXcNotify();
            if (xcNotify == null) {
                mMarqueeView.stopFlipping();
                mMarqueLine.setVisibility(View.GONE);
                return;
            }
            String msg = xcNotify.getMsg();
            if (msg == null) {
                mMarqueeView.stopFlipping();
                mMarqueLine.setVisibility(View.GONE);
                return;
            }
            // The shared notice JSON is emptied once it has been read, so this message is not
            // picked up as-is again; the line keeps showing it until a new one comes.
            LwgkApplication.lastMessage = "";
            // The list is cleared first, so the marquee holds exactly one notice.
            marqueeTexts.clear();
            marqueeTexts.add(msg);
            marqueeFactory = new MarqueeTextAdapter(this);
            marqueeFactory.setData(marqueeTexts);
            mMarqueeView.setMarqueeFactory(marqueeFactory);
            mMarqueeView.startFlipping();
        }
    }

    int collageId = 0;
    int collageTotal;
    @BindView(R.id.mLinear)
    LinearLayout mLinear;
    Timer countdownTimer;
    private TimerTask countdownTask;
    long remainDays;
    long remainHours;
    long remainMinutes;
    long remainSeconds;
    boolean isSellOut;
    List<MyCollageBean> collageList = new ArrayList<>();
    String collageMoney;

    final void loadCollageInfo() {
        // The tiers and the total are cleared before the request, so a failed or slow reply leaves
        // an empty list rather than tiers from an earlier load.
        collageList.clear();
        collageTotal = 0;
        String url = AppConfig.BASE_URL + "app/gb/course/" + courseId;
        // The course id goes both in the URL path and in the request body.
        HttpClient.getInstance().post(url, new LiveDetailsGroupPurchaseCallback(this), RequestBodies.idParamBody(Integer.valueOf(courseId)));
    }


    /**
     * Counts down by one second and borrows across units. For example 1 day 00:00:00 becomes 0
     * days 23:59:59. The count stops at zeros once all four fields have reached zero.
     */
    final void updateCountdown() {
        if (remainDays <= 0 && remainHours <= 0 && remainMinutes <= 0 && remainSeconds <= 0) {
            isCountingDown = false;
            remainDays = 0;
            remainHours = 0;
            remainMinutes = 0;
            remainSeconds = 0;
        } else {
            isCountingDown = true;
            remainSeconds--;
            if (remainSeconds < 0) {
                remainMinutes--;
                remainSeconds = 59;
                if (remainMinutes < 0) {
                    remainMinutes = 59;
                    remainHours--;
                    if (remainHours < 0) {
                        remainDays--;
                        remainHours = 23;
                    }
                }
            }
        }
        // Values under 10 get one leading zero: 7 shows "07", while 123 days shows "123".
        if (remainDays < 10) {
            tvDay.setText("0" + remainDays);
        } else {
            tvDay.setText("" + remainDays);
        }
        if (remainHours < 10) {
            tvHour.setText("0" + remainHours);
        } else {
            tvHour.setText("" + remainHours);
        }
        if (remainMinutes < 10) {
            tvMinute.setText("0" + remainMinutes);
        } else {
            tvMinute.setText("" + remainMinutes);
        }
        if (remainSeconds < 10) {
            tvSecond.setText("0" + remainSeconds);
        } else {
            tvSecond.setText("" + remainSeconds);
        }
    }

    /**
     * Builds a new group-purchase popup on each call and picks a tier. The last tier is the
     * default; any tier whose isFlag is true overrides it, and when several are flagged the last
     * one wins.
     */
    final void showCollagePopup() {


        View contentView =
                LayoutInflater.from(this).inflate(
                        R.layout.item_popupwindow, null);

        popupTitle = (TextView) contentView.findViewById(R.id.title);
        popupType = (TextView) contentView.findViewById(R.id.type);
        popupDot = (TextView) contentView.findViewById(R.id.dot);
        popupRecycler = (RecyclerView) contentView.findViewById(R.id.rv);
        collageHead = (ImageView) contentView.findViewById(R.id.head);
        collageButton = (Button) contentView.findViewById(R.id.mCollage_btn);
        collagePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set so that touches outside the window can dismiss it.
        collagePopup.setBackgroundDrawable(new ColorDrawable(0));
        collagePopup.setOutsideTouchable(true);
        collagePopup.setOnDismissListener(new LiveDetailsPopupDismissListener(this));

        // Course types other than 0, 1 and 3 leave the type label as inflated.
        if (courseType == 0) {
            popupType.setText("课程类型：直播");
        } else if (courseType == 1) {
            popupType.setText("课程类型：视频");
        } else if (courseType == 3) {
            popupType.setText("课程类型：套餐");
        }

        collageButton.setOnClickListener(new CollageJoinClickListener(this));

        //加载图片
        if (courseInfo != null) {
            Glide.with(this).load("" + courseInfo.getIcon())
                    .transform(new BitmapTransformation[]{new BannerCornerTransform(this, 8)})
                    .placeholder(R.drawable.glfz_placeholder).error(R.drawable.glfz_placeholder).into(collageHead);
        }
        // With tiers, the last tier's money and id become the defaults. With none, the title shows
        // a fixed name and collageMoney keeps whatever value it already held.
        if (collageList.size() > 0) {
            collageMoney = collageList.get(collageList.size() - 1).getMoney();
        }
        if (collageList.size() == 0) {
            popupTitle.setText("示例教育");
        } else {
            popupTitle.setText(collageList.get(collageList.size() - 1).getNumber() + "人团" + "/" + "￥" + collageMoney);
            collageId = collageList.get(collageList.size() - 1).getId();
        }

        mCollage_price_view.setText("￥" + collageMoney);

        // Tiers are laid out three to a row.
        popupRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        collageAdapter = new MyRecyclerViewAdapter(R.layout.item_layout, collageList);
        popupRecycler.setAdapter(collageAdapter);
        // When no tier is flagged, selectedCollageIndex keeps its earlier value, which starts at
        // -1.
        for (int i = 0; i < collageList.size(); i++) {
            if (collageList.get(i).isFlag()) {
                selectedCollageIndex = i;
                collageId = collageList.get(i).getId();
                collageMoney = collageList.get(i).getMoney();
                popupTitle.setText(collageList.get(i).getNumber() + "人团" + "/" + "￥" + collageMoney);
                mCollage_price_view.setText("￥" + collageMoney);

            }
        }


        collageAdapter.setOnItemClickListener(new LiveDetailsCollageTierClickListener(this));
    }

    private ImageView collageHead;
    private TextView popupType;
    TextView popupTitle;
    private TextView popupDot;
    private RecyclerView popupRecycler;
    MyRecyclerViewAdapter collageAdapter;
    private Button collageButton;
    PopupWindow collagePopup;
    GroupPurchaseBean.DataBean collageData;
    /**
     * Set by updateCountdown and cleared in onPause and onDestroy.
     */
    boolean isCountingDown = true;

    int diffTime; //用于存储带过来的时间差
    int isReserve;

    int selectedCollageIndex = -1;

    int collageFlag = 0;

    /**
     * Rows of the download popup. Each row's index equals the id passed to downloadLesson for it,
     * and onTaskReady uses that id to fill the row in.
     */
    List<VideoDownloadTask> downloadTasks = new ArrayList<>();

    private int downloadIndex;
    private UMShareListener shareListener = new LiveDetailsShareResultListener(this);
    Dialog commentDialog;
    ShareBottomDialog shareDialog;

    /**
     * Replaces extraInfo for the video now playing. It needs courseInfo to be loaded, and vid must
     * be numeric.
     */
    private void setExtraInfo(String vid, String vtk) {
        extraInfo = new ExtraInfo();
        extraInfo.setCourseName(courseInfo.getName());
        extraInfo.setCourseId(courseInfo.getId());
        extraInfo.setVideoType(ExtraInfo.VideoType.TWO);
        extraInfo.setToken(vtk);
        extraInfo.setVid(Long.valueOf(vid));
    }

    private void initTabs() {
        // The null checks keep existing fragments and the adapter, so repeated calls only rebind
        // them to the pager and the tab bar.
        if (fragments == null) {
            fragments = new ArrayList<>();
            LiveDetailsFragment liveDetailsFragment = LiveDetailsFragment.newInstance(courseId + "", courseType, getIntent().getBooleanExtra("flag", false));
            fragments.add(liveDetailsFragment);
            fragments.add(LiveMuluFragment.newInstance("-1"));
            commentFragment = CommentFragment.newInstance(String.valueOf(courseId), 0);
            fragments.add(commentFragment);
            fragments.add(XiangGuanFragment.newInstance("相关", courseId));
        }
        if (pageAdapter == null) {
            pageAdapter = new ContentPageAdapter(getSupportFragmentManager(), fragments);
        }
        mContentVp.setAdapter(pageAdapter);
        mTabTl.setViewPager(mContentVp, tabTitles, this, fragments);
    }

    private void initPageListener() {
        mContentVp.setOnPageChangeListener(new LiveDetailsPageChangeListener(this));
    }

    CommentFragment commentFragment;

    /**
     * Sends the id as a string body; AddCourseCallback handles the reply.
     */
    void addCourse(int courseId) {

        String url = AppConfig.BASE_URL + "app/addMyCourse/addMyCourse";
        RequestBody requestBody = RequestBodies.idStringBody(String.valueOf(courseId));
        HttpClient.getInstance().post(url, new AddCourseCallback(this), requestBody);

    }

    /**
     * Both buy buttons call this with (true, 0, 0). The extra values carry the group purchase type
     * and id into LiveDetailsBuyNowCallback.
     */
    void requestActivityPay(boolean flag, int collageType, int collageId) {

        String url = AppConfig.BASE_URL + "app/pay/selectAllActivity";
        RequestBody requestBody = RequestBodies.courseIdBody(String.valueOf(courseId));
        HttpClient.getInstance().post(url, new LiveDetailsBuyNowCallback(this, flag, collageType, collageId), requestBody);


    }

    /**
     * Fields that are already null are skipped. Both fields are set to null, so startCountdown
     * always builds fresh objects.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Creates the task and timer but does not schedule them; the caller schedules the task on the
     * new timer.
     */
    private void startCountdown() {
        countdownTask = new CountdownTimerTask(this);
        countdownTimer = new Timer();
    }

    boolean hasDownloadTasks;


    @Subscribe
    public void onEventPlay(NodesDetails nodesDetails) {
        Log.e("shuju===", courseInfo + "----" + (courseInfo != null && courseInfo.isBuy()));
        if (courseInfo != null) {
            if (courseInfo.isBuy()) {
                // Replay values -1 and 1 play online when a token exists, 3 calls requestStudy,
                // and any other value is ignored.
                if (nodesDetails.getIsReplay() == -1 || nodesDetails.getIsReplay() == 1) {
                    if (!TextUtils.isEmpty(nodesDetails.getToken())) {
                        mLinear.setVisibility(View.GONE);
                        initVideoPlayer();
                        videoId = nodesDetails.getVid();
                        setExtraInfo(nodesDetails.getVid(), nodesDetails.getToken());
                        player.setupOnlineVideoWithId(Long.valueOf(nodesDetails.getVid()), nodesDetails.getToken());
                    }
                } else if (nodesDetails.getIsReplay() == 3) {
                    requestStudy();
                }
            } else {

                if (TextUtils.isEmpty(courseInfo.getNoSaleDay())) {
                    ToastUtils.showToastText("该课程已停售");
                } else {
                    if (nodesDetails.getTrySee() == 1) {
                        if (nodesDetails.getIsReplay() == -1 || nodesDetails.getIsReplay() == 1) {
                            // The flag keeps the player at a single playing-time listener, however
                            // many lessons are opened.
                            if (!trySeeListenerAdded) {
                                trySeeListenerAdded = true;
                                player.addOnPlayingTimeChangeListener((position, duration) -> {
                                    // isBought is read on every tick, so the limit stops applying
                                    // once a reload marks the course as bought.
                                    if (!isBought) {
                                        onRotationChanged(position);
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(nodesDetails.getToken())) {
                                // trySeeTime is stored as minutes; onRotationChanged turns it into
                                // a limit of trySeeMinutes * 60.
                                trySeeMinutes = nodesDetails.getTrySeeTime();
                                mLinear.setVisibility(View.GONE);
                                initVideoPlayer();
                                disableController();
                                videoId = nodesDetails.getVid();
                                setExtraInfo(nodesDetails.getVid(), nodesDetails.getToken());
                                player.setupOnlineVideoWithId(Long.valueOf(nodesDetails.getVid()), nodesDetails.getToken());
                            }
                        }
                    } else {
                        // For lessons without trySee, a course priced 0 either opens login or
                        // switches to the first tab with a hint; a priced course starts the pay
                        // request.
                        if (this.courseInfo.getPrice() == 0 || courseInfo.getPrice() == 0 || courseInfo.getPrice() == 0) {
                            if (TextUtils.isEmpty(networkMonitor.getToken())) {
                                startActivity(new Intent(LiveDetailsActivity.this, LoginActivity.class));
                            } else {
                                mTabTl.setCurrentTab(0);
                                ToastUtils.showToastText("请添加到课程");
                            }
                        } else {
                            requestActivityPay(true, 0, 0);
                        }
                    }
                }
            }
        }
    }

    private int trySeeMinutes;
    private boolean trySeeListenerAdded;

    /**
     * Receives the playing position from the listener added in onEventPlay. The base method still
     * runs, and the player pauses once the position reaches trySeeMinutes * 60; 3 minutes gives a
     * limit of 180.
     */
    @Override
    protected void onRotationChanged(int angle) {
        int currentPosition = angle;
        int maxPosition = trySeeMinutes * 60;
        super.onRotationChanged(angle);
        if (currentPosition >= maxPosition) {
            player.pause();
            ToastUtils.showToastText("购买课程，观看完整视频！");
        }

    }

    /**
     * Walks the three nested node levels of courseInfo and adds a row for every lesson with a
     * token. It reuses the downloader's task for the same video id or starts a new download.
     * hasDownloadTasks is set for every chapter walked, even one with no tokens.
     */
    public void prepareDownloadTasks() {
        downloadTasks.clear();
        List<DownloadTask> downloadTaskList = downloader.getAllTasks();
        LongSparseArray<DownloadTask> downloadTaskLongSparseArray = new LongSparseArray<>();
        for (DownloadTask task : downloadTaskList) {
            // Keying existing tasks by videoId makes each lesson lookup a single map get instead
            // of a scan.
            downloadTaskLongSparseArray.put(task.getVideoDownloadInfo().videoId, task);
        }
        final List<CourseNodes> nodes = courseInfo.getNodes();
        if (nodes != null && nodes.size() > 0) {

            for (CourseNodes courseNodes : nodes) {
                List<NodesInfo> nodeList = courseNodes.getNodes();
                if (nodeList != null && nodeList.size() > 0) {
                    for (NodesInfo nodesInfo : nodeList) {
                        List<NodesDetails> detailsList = nodesInfo.getChildren();
                        if (detailsList != null && detailsList.size() > 0) {
                            for (NodesDetails details : detailsList) {
                                if (!TextUtils.isEmpty(details.getToken())) {
                                    VideoDownloadTask videoDownloadTask = new VideoDownloadTask();
                                    // Long.parseLong requires a numeric vid string.
                                    DownloadTask downloadTask = downloadTaskLongSparseArray.get(Long.parseLong(details.getVid()));
                                    videoDownloadTask.setVideoName(courseInfo.getName());
                                    ExtraInfo extraInfo = new ExtraInfo();
                                    extraInfo.setVid(Long.valueOf(details.getVid()));
                                    extraInfo.setUrl(courseInfo.getIcon());
                                    extraInfo.setId(courseId);
                                    extraInfo.setCourseId(courseId);
                                    extraInfo.setVideoType(ExtraInfo.VideoType.TWO);
                                    extraInfo.setToken(details.getToken());
                                    extraInfo.setCourseName(courseInfo.getName());
                                    if (downloadTask == null) {
                                        downloadLesson(extraInfo, this, downloadIndex);
                                    } else {
                                        videoDownloadTask.setDownloadTask(downloadTask);
                                    }
                                    // downloadIndex grows by one for every row added, in step with
                                    // the list.
                                    downloadIndex++;
                                    downloadTasks.add(videoDownloadTask);
                                }
                            }
                        }
                    }
                }
                hasDownloadTasks = true;
            }
        }
    }

    @Override
    public void onTaskReady(DownloadTask task, int id) {
        LogUtils.log("VIDEO", "" + id);
        // id is the index given to downloadLesson, so it must match a row in downloadTasks, and
        // downloadAdapter must already exist when this runs.
        downloadTasks.get(id).setDownloadTask(task);
        downloadAdapter.notifyItemChanged(id);
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.log("VIDEO", "" + t.getMessage());
    }

    public void onDownloadAll() {
        MobclickAgent.onEvent(this, "lessionDetailDownload");
        if (courseInfo == null) {
            return;
        }
        // Once fetched, nodesList is cached; later calls rebuild the rows from it and send no
        // request.
        if (nodesList != null) {
            buildDownloadList();
        } else {
            requestDownloadInfo(courseId, downloadQuality);
        }
    }

    /**
     * Posts with this activity as the callback, so the reply arrives in onSuccess or
     * onError(String, int).
     */
    void requestDownloadInfo(int courseId, String downloadVideoQuality) {
        showLoading();
        String url = AppConfig.BASE_URL + "app/course/getCourseDownload";
        RequestBody requestBody = RequestBodies.categoryTypeBody(courseId, downloadVideoQuality);
        HttpClient.getInstance().post(url, this, requestBody);
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        // Returns before touching any view once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        hideLoading();
        NodesInfoBean nodesInfoBean = JsonStorageUtils.fromJson(json, NodesInfoBean.class);
        // A parse failure or a code other than "200" leaves nodesList and the rows as they were,
        // with the loading indicator already hidden.
        if (nodesInfoBean == null || !"200".equals(nodesInfoBean.getResultCode())) {
            return;
        }
        nodesList = nodesInfoBean.getData();
        buildDownloadList();
    }

    /**
     * Rebuilds the rows from nodesList in order. downloadIndex is reset first, so each row's index
     * matches the id its download reports back.
     */
    private void buildDownloadList() {
        downloadTasks.clear();
        downloadIndex = 0;
        List<DownloadTask> downloadTaskList = downloader.getAllTasks();
        LongSparseArray<DownloadTask> downloadTaskLongSparseArray = new LongSparseArray<>();
        for (DownloadTask task : downloadTaskList) {
            downloadTaskLongSparseArray.put(task.getVideoDownloadInfo().videoId, task);
        }
        // The teacher names are joined with a trailing space, so two teachers give "A B ".
        StringBuilder teachers = new StringBuilder();
        for (TeacherBean teacher : courseInfo.getTeacher()) {
            teachers.append(teacher.getName()).append(" ");
        }
        for (NodesModel nodesModel : nodesList) {
            hasDownloadTasks = true;
            DownloadTask downloadTask = downloadTaskLongSparseArray.get(nodesModel.getVid());
            VideoDownloadTask videoDownloadTask = new VideoDownloadTask();
            final ExtraInfo extraInfo = new ExtraInfo();
            videoDownloadTask.setVideoName(nodesModel.getName());
            extraInfo.setVid(nodesModel.getVid());
            extraInfo.setUrl(courseInfo.getIcon());
            extraInfo.setId(courseId);
            extraInfo.setCourseId(courseId);
            extraInfo.setVideoType(ExtraInfo.VideoType.TWO);
            extraInfo.setToken(nodesModel.getToken());
            extraInfo.setName(nodesModel.getName());
            extraInfo.setSubName(nodesModel.getName());
            extraInfo.setCourseName(courseInfo.getName());
            extraInfo.setTeachers(teachers.toString());
            // Each download carries the course's share title, text and link as JSON inside its
            // extra info.
            ShareBean shareBean = new ShareBean();
            shareBean.setShareName(seoName);
            shareBean.setShareDesc(shareRemark);
            shareBean.setShareUrl(shareUrl);

            extraInfo.setShareJson(JsonStorageUtils.toJsonObject(shareBean));
            if (downloadTask == null) {
                downloadLesson(extraInfo, this, downloadIndex);
            } else { //如果已经存在，只重新创建该任务，确保状态是正确的
                // A task still in state New is deleted and started again under the same index; the
                // row is given the old task object here.
                if (downloadTask.getTaskStatus() == TaskStatus.New) {
                    downloader.deleteTask(downloadTask);
                    downloadLesson(extraInfo, this, downloadIndex);
                }
                videoDownloadTask.setDownloadTask(downloadTask);
            }
            downloadIndex++;
            downloadTasks.add(videoDownloadTask);
        }
        if (hasDownloadTasks) {
            showDownloadPopup(downloadTasks);
        } else {
            ToastUtils.showToastText("没有购买课相关的视频");
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        if (isFinishing()) {
            return;
        }
        hideLoading();
    }

    PopupWindow downloadPopup;
    DownloadVideoAdapter downloadAdapter;

    String downloadQuality = "low";

    /**
     * Shows the rows in a full-size dimmed popup below the cover or the video, then wires up the
     * quality picker and the row click.
     */
    public void showDownloadPopup(List<VideoDownloadTask> downloadTasks) {
        WindowManager wm = getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        View downloadPopupView =
                LayoutInflater.from(this).inflate(
                        R.layout.dialog_download_layout, null);
        downloadPopupView.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.UNSPECIFIED);
        downloadPopup = new PopupWindow(downloadPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        ColorDrawable colorDrawable = new ColorDrawable();
        // #50000000 is black with alpha 0x50, about 31% opaque.
        colorDrawable.setColor(Color.parseColor("#50000000"));
        downloadPopup.setBackgroundDrawable(colorDrawable);
        downloadPopup.setOutsideTouchable(true);

        int[] xy = new int[2];
        // The anchor is the cover image when it is visible; otherwise it is the video view, which
        // must exist by then.
        if (icon_image.getVisibility() == View.VISIBLE) {
            icon_image.getLocationInWindow(xy);
        } else {
            videoView.getLocationInWindow(xy);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            display.getRealSize(new Point());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                // On N_MR1 and later the height is the screen height below the anchor, so 1920 −
                // 600 gives 1320 px; on N alone it stays MATCH_PARENT before the adjustments
                // below.
                downloadPopup.setHeight(outMetrics.heightPixels - xy[1]);
            }
            // Notched screens get the status bar height added, and when hasNavigationBar returns
            // false the navigation bar height is added as well.
            if (ScreenUtils.hasNotch(this)) {
                downloadPopup.setHeight(downloadPopup.getHeight() + ScreenUtils.getStatusBarHeight(this));
            }
            if (!ScreenUtils.hasNavigationBar(this, getWindow())) {
                downloadPopup.setHeight(downloadPopup.getHeight() + ScreenUtils.getNavigationBarHeight(this));
            }
            downloadPopup.showAsDropDown(icon_image.getVisibility() == View.VISIBLE ? icon_image : videoView, 0, 0, Gravity.BOTTOM);
        } else {
            // Before N the popup drops below the header with its default size.
            downloadPopup.showAsDropDown(ll_top);
        }
        RelativeLayout linearLayout = (RelativeLayout) downloadPopupView.findViewById(R.id.layout);
        RecyclerView recyclerView = (RecyclerView) downloadPopupView.findViewById(R.id.activity_simple_download_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View downloadOptionsPopupView = LayoutInflater.from(this).inflate(R.layout.video_select_items_layout, null);
        PopupWindow downloadOptionsPopup = new PopupWindow(downloadOptionsPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        qualityLabel = (TextView) downloadPopupView.findViewById(R.id.video_see_size);
        View qualitySelectLayout = downloadPopupView.findViewById(R.id.video_see_select);
        TextView qualityNormalTextView = (TextView) downloadOptionsPopupView.findViewById(R.id.two);
        TextView qualityHighTextView = (TextView) downloadOptionsPopupView.findViewById(R.id.three);
        TextView qualitySuperTextView = (TextView) downloadOptionsPopupView.findViewById(R.id.four);

        ImageView downloadNormalSelectImgView = (ImageView) downloadOptionsPopupView.findViewById(R.id.iv_two);
        ImageView downloadHighSelectImgView = (ImageView) downloadOptionsPopupView.findViewById(R.id.iv_three);
        ImageView downloadSuperSelectImgView = (ImageView) downloadOptionsPopupView.findViewById(R.id.iv_four);

        // The option popup and its six views go to each listener, and all of them work on the
        // static qualityIndex; updateQualityViews first shows the current choice.
        qualitySelectLayout.setOnClickListener(new DefinitionPopupShowListener(this, downloadOptionsPopup,
                qualityNormalTextView, qualityHighTextView, qualitySuperTextView,
                downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView));
        downloadOptionsPopupView.setOnClickListener(new DefinitionPopupDismissListener(this, downloadOptionsPopup,
                qualityNormalTextView, qualityHighTextView, qualitySuperTextView,
                downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView));
        updateQualityViews(qualityNormalTextView, qualityHighTextView, qualitySuperTextView, downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView);
        qualityNormalTextView.setOnClickListener(new DefinitionModeZeroListener(this, qualityNormalTextView, qualityHighTextView, qualitySuperTextView,
                downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView, downloadOptionsPopup));
        qualityHighTextView.setOnClickListener(new DefinitionModeOneListener(this, qualityNormalTextView, qualityHighTextView, qualitySuperTextView,
                downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView, downloadOptionsPopup));
        qualitySuperTextView.setOnClickListener(new DefinitionOptionClickListener(this, qualityNormalTextView, qualityHighTextView, qualitySuperTextView,
                downloadNormalSelectImgView, downloadHighSelectImgView, downloadSuperSelectImgView, downloadOptionsPopup));


        downloadAdapter = new DownloadVideoAdapter(this, downloadTasks, downloader);
        // Clicking a row plays that task's local file through playDownloadedTask.
        downloadAdapter.setOnClickItemListener(this::playDownloadedTask);
        recyclerView.setAdapter(downloadAdapter);
        linearLayout.setOnClickListener(new ClosePopupClickListener(this));
    }

    /**
     * Switches the player to the downloaded file, sets extra info from the task's own video id and
     * token, and closes the download popup.
     */
    private void playDownloadedTask(DownloadTask downloadTask) {
        mLinear.setVisibility(View.GONE);
        initVideoPlayer();
        videoId = String.valueOf(downloadTask.getVideoDownloadInfo().videoId);
        player.setupLocalVideoWithDownloadModel(downloadTask.getVideoDownloadInfo());
        setExtraInfo(videoId, downloadTask.getVideoDownloadInfo().videoToken);
        downloadPopup.dismiss();
    }

    /**
     * Resets all three labels to the plain colour and hides every tick, then highlights the entry
     * for qualityIndex and sets downloadQuality, so 1 gives "high". qualityLabel must already be
     * bound by showDownloadPopup, and selectImages needs an element at qualityIndex, which means
     * three images for index 2.
     */
    void updateQualityViews(TextView normal, TextView high, TextView superHd, ImageView... selectImages) {
        normal.setTextColor(getResources().getColor(R.color.app_one));
        high.setTextColor(getResources().getColor(R.color.app_one));
        superHd.setTextColor(getResources().getColor(R.color.app_one));
        for (int i = 0; i < selectImages.length; i++) {
            selectImages[i].setVisibility(View.INVISIBLE);
        }
        if (qualityIndex == 0) {
            qualityLabel.setText("标清");
            downloadQuality = "low";
            normal.setTextColor(getResources().getColor(R.color.video_down_type_color));
            qualityLabel.setTextColor(Color.parseColor("#54C1F8"));
        } else if (qualityIndex == 1) {
            qualityLabel.setText("高清");
            downloadQuality = "high";
            high.setTextColor(getResources().getColor(R.color.video_down_type_color));
            qualityLabel.setTextColor(Color.parseColor("#54C1F8"));
        } else if (qualityIndex == 2) {
            qualityLabel.setText("超清");
            downloadQuality = "superHD";
            superHd.setTextColor(getResources().getColor(R.color.video_down_type_color));
            qualityLabel.setTextColor(Color.parseColor("#54C1F8"));
        }
        selectImages[qualityIndex].setVisibility(View.VISIBLE);
    }

    public void dismissDownloadPopup() {
        if (downloadPopup != null && downloadPopup.isShowing()) {
            downloadPopup.dismiss();
        }
    }

    /**
     * 显示评论框
     */
    private void showCommentDialog() {
        // Requires a login token and a bought course; otherwise it opens login or shows a toast
        // and returns.
        if (TextUtils.isEmpty(networkMonitor.getToken())) {
            startActivity(new Intent(LiveDetailsActivity.this, LoginActivity.class));
            return;
        }
        boolean isbuy = isBought;
        if (!isbuy) {
            ToastUtils.showToastText("购买课程后才可评价哦");
            return;
        }
        // A one-element array lets the rating listener and the submit listener created here share
        // one value they can change; it starts at 5.
        final int[] flag = {5};
        commentDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pinglun_layout, null);
        EditText editText = (EditText) view.findViewById(R.id.edittext);
        TextView tijiao = (TextView) view.findViewById(R.id.tijiao);
        RatingBar startRating = (RatingBar) view.findViewById(R.id.start_raing);
        // A reviewState of 1 hides the rating bar.
        if (reviewState == 1) {
            startRating.setVisibility(View.GONE);
        }
        startRating.setOnRatingBarChangeListener(new RatingChangeListener(this, startRating, flag));
        tijiao.setOnClickListener(new CommentSubmitClickListener(this, flag, editText));

        commentDialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is canceled when touched outside the window's bounds. If setting to true, the dialog is set to be cancelable if not already set.
        commentDialog.setCancelable(true); // Sets whether this dialog is cancelable with the BACK key.
        commentDialog.setContentView(view);

        commentDialog.getWindow().setGravity(Gravity.CENTER);

        commentDialog.show();


    }

    /**
     * Posts the course id to the study endpoint, and EnterRoomCallback handles the reply. Used by
     * the live banner, the countdown's enter button and lessons whose replay value is 3.
     */
    private void requestStudy() {
        String url = AppConfig.BASE_URL + "app/course/study";
        RequestBody requestBody = RequestBodies.idParamBody(courseId);
        HttpClient.getInstance().post(url, new EnterRoomCallback(this), requestBody);
    }

    @Subscribe
    public void onEnventPay(String eventPay) {
        if (eventPay.equals("支付宝支付成功")) {
            initData();
        }
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Reads the TabLayout's private mTabStrip field by reflection and gives every tab equal weight
     * with the given dp margins. 10 dp at density 3.0 becomes 30 px. The field must exist under
     * that name in the support library in use.
     */
    public void setTabIndicatorPadding(TabLayout layout, int leftPaddingDP,
                                       int rightPaddingDP) {
        Class tabLayoutClass = layout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(layout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, leftPaddingDP, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, rightPaddingDP, Resources
                        .getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    boolean needReloadAfterLogin = false;

    @Override
    protected void onResume() {
        // Reloads the course after a login started from the add button, refreshes the
        // group-purchase info every time, and takes a wake lock that onPause releases.
        super.onResume();
        if (needReloadAfterLogin) {
            initData();
            needReloadAfterLogin = false;
        }
        loadCollageInfo();
        acquireWakeLock();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
        wakeLock.acquire();
    }

    /**
     * Countdown length in milliseconds, set from diffTime in parseCourseInfo.
     */
    long diffMillis = 0;
    long lastTick = 0;
    Handler delayHandler = new UpdateHandler(this);

    Handler refreshHandler = new LiveCountdownHandler(this);
    Handler postHandler = new Handler();

    @Override
    protected void onPause() {
        super.onPause();
        // A screen opened with the "xiangguan" extra closes as soon as it is paused.
        if (sourceFrom != null) {
            if (sourceFrom.equals("xiangguan")) {
                finish();
            }
        }
        // Clearing the flag on pause is undone by the next updateCountdown tick that still has
        // time left.
        isCountingDown = false;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The video view is released before super.onDestroy runs.
        if (videoView != null) {
            videoView.onDestroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isCountingDown = false;
        // Timers are cancelled and every pending message is removed from the three handlers, so no
        // callback reaches views after destruction.
        cancelCountdown();
        refreshHandler.removeCallbacksAndMessages(null);
        postHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        if (sourceFrom != null) {
            if (sourceFrom.equals("xiangguan")) {
                finish();
            }
        }
        // Dropping the fragments, adapter and pager references lets them be collected together
        // with the activity.
        fragments = null;
        pageAdapter = null;
        mContentVp = null;

    }


    /**
     * Reused by loadMarquee, which leaves exactly one message in it after each new notice.
     */
    private List<String> marqueeTexts = new ArrayList<>();

    /**
     * Shares the course page to WeChat only when the client is installed and seoName, shareUrl and
     * shareRemark are all set. Before the course loads they are null, so a loading toast is shown
     * instead.
     */
    @Override
    public void onWeixinSelected() {
        UMShareAPI umShareAPI = UMShareAPI.get(LiveDetailsActivity.this);
        boolean result = umShareAPI.isInstall(LiveDetailsActivity.this, SHARE_MEDIA.WEIXIN);
        if (result) {
            if (seoName != null && shareUrl != null && shareRemark != null) {
                ShareBottomDialog.shareWebPage(LiveDetailsActivity.this, seoName, shareUrl, shareRemark, SHARE_MEDIA.WEIXIN, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }


        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }
    }

    /**
     * Same checks as the WeChat case, with the Moments target.
     */
    @Override
    public void onMomentsSelected() {
        UMShareAPI umShareAPI = UMShareAPI.get(LiveDetailsActivity.this);
        boolean result = umShareAPI.isInstall(LiveDetailsActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (result) {
            if (seoName != null && shareUrl != null && shareRemark != null) {
                ShareBottomDialog.shareWebPage(LiveDetailsActivity.this, seoName, shareUrl, shareRemark, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        UMShareAPI umShareAPI = UMShareAPI.get(LiveDetailsActivity.this);
        boolean result = umShareAPI.isInstall(LiveDetailsActivity.this, SHARE_MEDIA.QQ);
        if (result) {
            if (seoName != null && shareUrl != null && shareRemark != null && coverIcon != null) {
                //将准备分享到qq空间的信息，用map存储
                Map<String, Object> keyMap = new HashMap<>();
                keyMap.put("title", seoName);
                keyMap.put("url", shareUrl);
                keyMap.put("descc", shareRemark);
                keyMap.put("img", coverIcon);
                ShareBottomDialog.shareWebLink(LiveDetailsActivity.this, keyMap, SHARE_MEDIA.QZONE, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        UMShareAPI umShareAPI = UMShareAPI.get(LiveDetailsActivity.this);
        boolean result = umShareAPI.isInstall(LiveDetailsActivity.this, SHARE_MEDIA.QQ);
        if (result) {
            if (seoName != null && shareUrl != null && shareRemark != null && coverIcon != null) {
                Map<String, Object> keyMap = new HashMap<>();
                keyMap.put("title", seoName);
                keyMap.put("url", shareUrl);
                keyMap.put("descc", shareRemark);
                keyMap.put("img", coverIcon);
                ShareBottomDialog.shareWebLink(LiveDetailsActivity.this, keyMap, SHARE_MEDIA.QQ, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        UMShareAPI umShareAPI = UMShareAPI.get(LiveDetailsActivity.this);
        boolean result = umShareAPI.isInstall(LiveDetailsActivity.this, SHARE_MEDIA.SINA);
        if (result) {
            if (seoName != null && shareUrl != null && shareRemark != null && coverIcon != null) {
                Map<String, Object> keyMap = new HashMap<>();
                keyMap.put("title", seoName);
                keyMap.put("url", shareUrl);
                keyMap.put("descc", shareRemark);
                keyMap.put("img", coverIcon);
                ShareBottomDialog.shareWebWithDefaultThumb(LiveDetailsActivity.this, keyMap, SHARE_MEDIA.SINA, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装微博再进行分享");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(LiveDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the alpha of the whole window, from 0 for fully transparent to 1 for opaque; 0.5 draws
     * it half transparent.
     */
    public void setWindowAlpha(
            float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    public static final int REQUEST_CODE = 0x11;
    /**
     * Static and shared by every instance and by the quality listeners; updateQualityViews maps 0,
     * 1 and 2 to "low", "high" and "superHD".
     */
    public static int qualityIndex = 2;
}
