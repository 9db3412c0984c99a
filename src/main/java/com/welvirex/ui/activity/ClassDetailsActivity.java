/*
 * Runs the course detail screen: it streams a course video, or plays a downloaded copy, above a
 * paged comment list, and lets the user like, favorite, comment, share and download the course.
 * initPlayer reads the intent extras and posts the detail request. The detail response fills
 * courseDetail and the share fields, starts playback and then requests the first page of comments.
 * Every request sets requestType and is wrapped by typed(), so onSuccess can route each response
 * to its own branch. Like, favorite, comment listing and sharpness selection all read
 * courseDetail, so they do nothing, or are blocked, until the detail has loaded.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.cache.sp.SharePreferenceUtil;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.adapter.EvaluationAdapter;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.bean.PingLunBean;
import com.welvirex.bean.PublicBean;
import com.welvirex.bean.ShareBean;
import com.welvirex.bean.VideoSharpness;
import com.welvirex.bean.VideoSharpnessInfoBean;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.common.database.DatabaseHelper;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.live.base.VideoBaseActivity;
import com.welvirex.live.download.VideoDownloadListener;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.VideoItemsSelectAdapter;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.QqUtil;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 课程详情界面
 * <p>
 * 传递String type
 */
public class ClassDetailsActivity extends VideoBaseActivity implements VideoDownloadListener, ShareBottomDialog.ShareActionListener,
        com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {


    /**
     * 底部布局到点赞
     */
    @BindView(R.id.ll_class_detail_bottom)
    LinearLayout bottomLayout;

    /**
     * Bound to the inherited player in initPlayer; its component events are handled there, and
     * onFullscreenChanged sends it a custom event carrying the new fullscreen flag.
     */
    @BindView(R.id.player_list_video)
    BJYVideoView playerView;

    @BindView(R.id.topLayout)
    RelativeLayout mTopView;

    @BindView(R.id.tv_class_title)
    TextView mTitle; //视频课程名称

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;  //刷新


    /**
     * Passed to each share call made from the four platform handlers near the end of the class.
     */
    private UMShareListener shareListener = new ClassDetailsShareListener(this);

    /**
     * Shown by handleCommentsResponse only when the accumulated comment list is still empty after
     * a page has been appended.
     */
    @BindView(R.id.simulation_refresh_nodata)
    LinearLayout mNoData;//暂无测评图标

    /**
     * Holds the like count as text. A successful like strips every "+" and parses the rest as an
     * integer, so the text must be digits apart from plus signs, or Integer.valueOf throws
     * NumberFormatException.
     */
    @BindView(R.id.tv_class_detail_awesome_number)
    TextView tvAwesomeNumber;

    /**
     * Holds the favorite count as text. The favorite response leaves the exact value "9999+"
     * untouched and otherwise parses it as an integer and adds or subtracts one.
     */
    @BindView(R.id.tv_class_detail_like_number)
    TextView tvLikeNumber;

    @BindView(R.id.tv_class_detail_comment_number)
    TextView tvCommentNumber;

    @BindView(R.id.tv_class_detail_saw)
    TextView tvHadSaw;

    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;

    @BindView(R.id.iv_teacher_avatar)
    RoundedImageView ivTeacherAvatar;

    @BindView(R.id.tv_class_detail_desc)
    TextView tvClassDesc;

    /**
     * Its tag is the Integer 1 when favorited and 0 when not, set by the detail handler. The
     * favorite response casts the tag to int to decide the direction, so the tag must be set
     * before any favorite request is sent.
     */
    @BindView(R.id.iv_class_detail_like)
    ImageView ivLike;

    @BindView(R.id.base_view_title)
    TextView mVideoTitle;

    /**
     * Its tag is a Boolean holding the liked state. The click handler reads it to refuse a second
     * like, and a successful like sets it to true.
     */
    @BindView(R.id.iv_class_detail_awesome)
    ImageView ivAwesome;


    /**
     * 评论列表
     */
    @BindView(R.id.class_detail_lv)
    RecyclerView recyclerView;

    /**
     * Comment input; sendComment sends its trimmed text, and a successful post clears it.
     */
    @BindView(R.id.et_class_detail_say)
    EditText etSaySomething;

    @Deprecated
    String lessonType;

    @BindView(R.id.download_layout)
    LinearLayout download_layout;

    /**
     * Sent as the type field of the favorite and unfavorite request bodies.
     */
    int favoriteType = 1;

    DatabaseHelper<VideoWatchModel> watchModelHolder;
    VideoWatchModel watchModel;

    /**
     * 当前请求的接口标识
     */
    private int requestType = 1;

    /**
     * Created in initViews over the comments list; handleCommentsResponse calls
     * notifyDataSetChanged after each append.
     */
    private EvaluationAdapter evaluationAdapter;

    /**
     * Accumulates comment pages in order. It is cleared by onRefresh and after a successful post,
     * and each comment response appends one page to it.
     */
    List<PingLunBean.DataBean> comments = new ArrayList<>();

    String courseName;
    /**
     * These four share fields stay null until a detail response with code "200" fills them. Every
     * share handler checks them and shows a loading toast while they are missing.
     */
    private String sharePicUrl;

    private String shareName;

    private String shareDesc;

    private String shareUrl;

    private Dialog dialog;

    private boolean isLoading = false;

    /**
     * onLoadMore increments the page before requesting. onRefresh and a successful post reset it
     * to 1 and clear the list, while onResume resets it without clearing.
     */
    private int page = 1; //评论当前加载的页数

    View emptyView;

    /**
     * 课程的详情内容实体类
     */
    private XiangQingBean.DataBean courseDetail;

    String extraVideoId;

    String videoToken;

    String videoName;

    long videoTime;

    private boolean isShareReady = false;

    /**
     * Holds the sharpness popup while it is shown; dismissPopup clears it after dismissing.
     */
    private PopupWindow popupWindow;

    /**
     * Read from the "courseId" extra, or -1 if that extra is absent. It is used for the detail
     * request and for posting comments, while like, favorite and comment listing use the id from
     * courseDetail.
     */
    private int courseId; //课程id

    private String itemNumber;

    private SharePreferenceUtil preferences;

    /**
     * 是否收藏
     */
    boolean isFavorite;


    @Override
    public int getLayoutId() {
        return R.layout.activity_class_details;
    }

    @Override
    public void initViews() {
        // Creates the shared-preference helper and the audio manager, then attaches the comment
        // adapter to the list with a vertical linear layout.
        preferences = new SharePreferenceUtil(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        evaluationAdapter = new EvaluationAdapter(this, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(evaluationAdapter);
    }

    /**
     * 音频管理
     */
    private AudioManager audioManager;


    @Override
    public void initData() {
        // A missing "type" extra falls back to "1".
        lessonType = getIntent().getStringExtra("type");
        if (lessonType == null) {
            lessonType = "1";
        }
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_listview_empty, null);
    }

    @Override
    protected void initPlayer() {
        // The base class sets up the player first; it must exist before the view is bound to it
        // and before the detail handler configures playback.
        super.initPlayer();
        playerView.initPlayer(player);
        playerView.setComponentEventListener((event, bundle) -> {
            switch (event) {
                // With fullscreen true, each ternary below yields VISIBLE, so back first restores
                // the list, bottom bar and top bar and forces portrait. It finishes the activity
                // only when not in fullscreen.
                case -80007: //返回按钮
                    if (fullscreen) {
                        mRefresh.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        bottomLayout.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        mTopView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    }
                    finish();
                    break;

                // Both visibility and orientation are chosen against the current state. From
                // fullscreen, the views are shown and portrait is requested; otherwise they are
                // hidden and landscape is requested.
                case -80006: //旋转按钮
                    mRefresh.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                    bottomLayout.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                    mTopView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
                    int originOrientation = fullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    setRequestedOrientation(originOrientation);

                    break;
                case -80020: //我的分享按鈕
                    // The dialog is created on first use and reused. The listener is set again on
                    // every show, and the layout size is swapped for the player's share entry.
                    if (shareHelper == null) {
                        shareHelper = new ShareBottomDialog(ClassDetailsActivity.this);
                    }

                    shareHelper.show();
                    shareHelper.swapLayoutSize();
                    shareHelper.setOnShareListener(this);
                    break;

            }
        });

        //获取Intent传过来的数据
        readIntentExtras();
        // onSuccess picks its handler from requestType, so each request sets it just before
        // posting, and typed() hands that value back to onSuccess with this request's response.
        requestType = 1;
        String url = AppConfig.BASE_URL + "app/microCourse/getMicroCourse";
        // If the intent had no courseId, the request is sent with -1.
        HttpClient.getInstance().post(url, typed(requestType), RequestBodies.idQueryBody(courseId));
    }


    /**
     * 读取界面间跳转传过来的数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        courseId = intent.getIntExtra("courseId", -1);

        // A non-null model here later makes the detail handler play the local download instead of
        // streaming by video id.
        downloadModel = (DownloadModel) getIntent().getSerializableExtra(modelKey);
        extraVideoId = intent.getStringExtra("vId");
        videoToken = intent.getStringExtra("vtk");
        videoName = intent.getStringExtra("vname");
        videoTime = intent.getLongExtra("vtime", -1L);
        courseName = intent.getStringExtra("name");
        itemNumber = intent.getStringExtra("item_nummber");
    }

    @Override
    public void onSuccess(String response) {
        // Checked after the base handler so that no view is touched once the activity is
        // finishing. requestType has already been restored by typed() for this response.
        super.onSuccess(response);
        if (isFinishing()) return;

        //请求课程详情
        if (requestType == 1) {
            handleDetailResponse(response);

        } else if (requestType == 2) {  //获取评论列表
            handleCommentsResponse(response);

        } else if (requestType == 3) {

            // The sharpness popup opens only on result code "200"; any other outcome is silent.
            VideoSharpnessInfoBean list = JsonStorageUtils.fromJson(response, VideoSharpnessInfoBean.class);
            if (list != null) {
                if ("200".equals(list.getResultCode())) {
                    showSharpnessPopup(list.getData());
                }
            }

        } else if (requestType == 4) {  //点赞

            PublicBean bean = JsonStorageUtils.fromJson(response, PublicBean.class);
            if (bean != null) {
                if (bean.getResultCode().equals("200")) {
                    //设置点赞成功
                    ivAwesome.setSelected(true);
                    ivAwesome.setTag(true);
                    // For example, "41" becomes 42, and "99+" becomes "99" after stripping and
                    // then 100.
                    String likeText = tvAwesomeNumber.getText().toString();
                    likeText = likeText.replace("+", "");
                    int likes = Integer.valueOf(likeText);
                    String mLikes = String.valueOf(likes + 1);
                    tvAwesomeNumber.setText("" + mLikes);

                    ToastUtils.showToastResIdOnly(R.string.awesome_success);
                }
            }


        } else if (requestType == 5) { //收藏or取消收藏

            PublicBean bean = JsonStorageUtils.fromJson(response, PublicBean.class);
            if (bean != null) {
                if (bean.getResultCode().equals("200")) {

                    // Tag 1 means the course was favorited, so this success was an unfavorite and
                    // the count drops by one, e.g. "7" becomes "6". Tag 0 means the count rises by
                    // one.
                    String favorites = tvLikeNumber.getText().toString().trim();
                    //取消收藏
                    if ((int) ivLike.getTag() == 1) {
                        isFavorite = false;
                        ivLike.setTag(0);
                        if (favorites.equals("9999+")) {
                            tvLikeNumber.setText("9999+");

                        } else {
                            tvLikeNumber.setText("" + (Integer.valueOf(favorites) - 1));
                        }
                        MobclickAgent.onEvent(this, "everyLessonListCancelCollection");
                        ivLike.setImageResource(R.drawable.shouchang);
                        ToastUtils.showToastText("取消收藏");

                    } else {
                        isFavorite = true;
                        ivLike.setTag(1);

                        if (favorites.equals("9999+")) {
                            tvLikeNumber.setText("9999+");
                        } else {
                            tvLikeNumber.setText("" + (Integer.valueOf(favorites) + 1));
                        }
                        ivLike.setImageResource(R.drawable.select_shouchang);
                        MobclickAgent.onEvent(this, "everyLessonListCancelCollection");
                        ToastUtils.showToastText("收藏成功");
                    }
                    //把修改后的是否收藏的值 回传
                    courseDetail.setIffavorite(isFavorite);
                }
            }

        } else if (requestType == 6) {  //发表评论

            PublicBean bean = JsonStorageUtils.fromJson(response, PublicBean.class);
            if (bean != null) {
                if (bean.getResultCode().equals("200")) {
                    // After a successful post, the input is cleared and the list is rebuilt from
                    // page 1, so the new comment appears in the server's order.
                    etSaySomething.setText("");
                    ToastUtils.showToastResIdOnly(R.string.evaluation_success);
                    page = 1;
                    comments.clear();
                    requestComments();
                }
            }
        }
    }


    private void handleDetailResponse(String response) {
        // Nothing changes unless the parse succeeds and the code is "200"; courseDetail stays null
        // otherwise, which keeps the click actions disabled.
        XiangQingBean bean = JsonStorageUtils.fromJson(response, XiangQingBean.class);
        if (bean != null) {
            if ("200".equals(bean.getResultCode())) {
                courseDetail = bean.getData();

                shareName = courseDetail.getSeoname();
                shareDesc = courseDetail.getRemark();
                shareUrl = courseDetail.getShare();
                sharePicUrl = courseDetail.getPic();
                mVideoTitle.setText(courseDetail.getName());
                videoId = courseDetail.getVid();
                // The local model from the intent takes priority; only without it is the online
                // video set up from the vid and token.
                if (downloadModel == null) {//设置播放信息
                    player.setupOnlineVideoWithId(Long.valueOf(courseDetail.getVid()), courseDetail.getToken());
                } else {
                    player.setupLocalVideoWithDownloadModel(downloadModel);
                }


                //老师头像
                GlideImageLoader.loadCircle(this, courseDetail.getTeachPic(), ivTeacherAvatar);

                tvTeacherName.setText(courseDetail.getTeachName());//主讲名称

                tvHadSaw.setText(String.valueOf(courseDetail.getViews()));// 浏览数量
                tvLikeNumber.setText(courseDetail.getFavorites());//收藏数量

                tvCommentNumber.setText(String.valueOf(courseDetail.getComCount()));//评论数量
                tvAwesomeNumber.setText(courseDetail.getLikes());//点赞数量

                tvClassDesc.setText(courseDetail.getComm());// 介绍的内容

                mTitle.setText(courseDetail.getName());//标题内容

                tvAwesomeNumber.setTag(courseDetail.isIflike());

                tvAwesomeNumber.setSelected(courseDetail.isIflike());


                // The favorite state is mirrored in three places: the isFavorite flag, the icon,
                // and the ivLike tag (1 or 0) that the favorite response reads.
                if (courseDetail.isIffavorite()) {
                    isFavorite = true; //表示已经收藏
                    ivLike.setImageResource(R.drawable.select_shouchang);
                    ivLike.setTag(1);  //1表示已收藏
                } else {
                    isFavorite = false; //表示未收藏
                    ivLike.setTag(0); //0表示否
                    ivLike.setImageResource(R.drawable.shouchang);
                }

                // The tag is the Boolean that the like click checks; the selected state drives the
                // icon color.
                ivAwesome.setTag(courseDetail.isIflike()); //是否已点赞
                ivAwesome.setSelected(courseDetail.isIflike());//点击布局的颜色变化状态 true表示点赞

                //建立ExtraInfo对象
                buildExtraInfo();
                // Comments are requested once a detail response has loaded the course.
                requestComments();
            }
        }
    }


    private void buildExtraInfo() {
        // Replaces the inherited extraInfo with a fresh object describing the loaded course as
        // video type ONE.
        extraInfo = new ExtraInfo();
        extraInfo.setCourseName(courseDetail.getName());
        extraInfo.setCourseId(courseDetail.getId());
        extraInfo.setVid(Long.valueOf(courseDetail.getVid()));
        extraInfo.setVideoType(ExtraInfo.VideoType.ONE);  //类型设置为一代
        extraInfo.setToken(courseDetail.getToken());
    }


    /**
     * 获取课程的评论
     */
    final void requestComments() {
        // Requires courseDetail to be non-null, because the body carries its id together with the
        // current page and type 1.
        requestType = 2;
        String url = AppConfig.BASE_URL + "app/comments/selectAllComments";
        RequestBody body = RequestBodies.typeUuidPageBody(page, 1, courseDetail.getId());

        HttpClient.getInstance().post(url, typed(requestType), body);
        mRefresh.setOnRefreshListener(new ClassDetailsRefreshListener(this));
    }

    private void handleCommentsResponse(String response) {
        // Both refresh and load-more indicators are stopped first, so they end even when the
        // response fails to parse or carries another code.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        PingLunBean bean = JsonStorageUtils.fromJson(response, PingLunBean.class);
        if (bean != null) {
            if ("200".equals(bean.getResultCode())) {

                // Pages are appended in arrival order, e.g. page 2's items follow page 1's.
                comments.addAll(bean.getData());
                // The no-data view appears only when the list is empty after the append. The
                // adapter is refreshed in both cases.
                if (comments.size() == 0) { //表示没有测评
                    mNoData.setVisibility(View.VISIBLE);
                    evaluationAdapter.notifyDataSetChanged();
                } else {
                    mNoData.setVisibility(View.GONE);
                    evaluationAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onError(String msg, int type) {
        super.onError(msg, type);
    }

    /**
     * The activity as callback of one request: its response is read by the branch of the
     * requestType it was sent with, even when a later request has set another one meanwhile.
     */
    private ResponseCallback typed(final int type) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // requestType is written back just before dispatch. For example, if a like (4) is
                // posted and then comments (2) are requested, the like response still restores 4
                // and reaches the like branch. The value is left set afterward, and the error path
                // does not restore it.
                requestType = type;
                ClassDetailsActivity.this.onSuccess(response);
            }

            @Override
            public void onError(String msg, int code) {
                ClassDetailsActivity.this.onError(msg, code);
            }
        };
    }


    @Override
    protected void onFullscreenChanged(boolean isFullscreen) {
        super.onFullscreenChanged(isFullscreen);
        // The cast assumes the player view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView
                .getLayoutParams();
        if (isFullscreen) {//更改为全屏
            mRefresh.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mTopView.setVisibility(View.GONE);
            // In fullscreen, the player fills its parent and every other section is hidden.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // In this branch isFullscreen is false, so all three ternaries yield VISIBLE.
            mRefresh.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
            bottomLayout.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
            mTopView.setVisibility(!isFullscreen ? View.VISIBLE : View.GONE);
            // The height comes from the screen width by integer math: a width of 1080 gives 1080 *
            // 9 / 16 = 607.
            params.width = Utils.getScreenWidthPixels(this);
            //原始视频的长宽比为16:9
            params.height = params.width * 9 / 16;
        }
        playerView.setLayoutParams(params);
        // Tells the player view's components the new fullscreen state.
        playerView.sendCustomEvent(-80006, BundlePool.obtain(isFullscreen));

        LogUtils.log("video", "旋转完毕");
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {  //加载更多
        // The page is advanced before the request, so comments from the next page are appended to
        // the list.
        ++page;
        requestComments();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) { //刷新
        // The list is cleared before the request, so the response rebuilds it from page 1.
        page = 1;
        comments.clear();
        requestComments();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_class_detail_send,
            R.id.iv_class_detail_download, R.id.iv_class_detail_awesome,
            R.id.eidttex,
            R.id.iv_class_detail_like, R.id.activity_cheats_layout_back})
    void OnClick(View v) {
        // The like and favorite actions return early until the detail has loaded, because both
        // read courseDetail.
        switch (v.getId()) {
            case R.id.iv_class_detail_like:  //收藏和取消收藏
                if (courseDetail == null) return;
                // A course id of 0 is treated as not loaded, so no favorite request is sent.
                if (courseDetail.getId() == 0) return;
                toggleFavorite(favoriteType, courseDetail.getId());
                break;

            case R.id.iv_class_detail_awesome://点赞
                if (courseDetail == null) return;
                // The tag is a Boolean; only TRUE blocks the request, so a missing tag still
                // allows a like.
                if (Boolean.TRUE.equals(ivAwesome.getTag())) {  //点赞了,再次点击弹窗
                    ToastUtils.showToastMessage(this, "您已点赞过");
                    return;
                }
                likeCourse();
                break;

            case R.id.iv_class_detail_download://下载 or 缓存
                // An empty stored token sends the user to login instead of starting the download
                // lookup.
                if (TextUtils.isEmpty(new AppPreferences(this).getToken())) {
                    //未登录，跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                downloadVideo();
                break;

            //发表评论
            case R.id.btn_class_detail_send:
                // The keyboard is hidden before the send checks, so it closes even when the text
                // is empty or the network is down.
                hideKeyboard();
                sendComment();
                break;
            case R.id.activity_cheats_layout_back:
                finish();
                break;

            //弹出分享view
            case R.id.eidttex:
                // Unlike the player's share event, this path sets the listener only when the
                // dialog is first created.
                if (shareHelper == null) {
                    shareHelper = new ShareBottomDialog(this);
                    shareHelper.setOnShareListener(this);
                }
                shareHelper.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page is reset without clearing comments, so the next load-more requests page 2 and
        // appends it after what is already listed.
        page = 1;
    }


    /**
     * Created lazily by either share entry and reused afterward.
     */
    ShareBottomDialog shareHelper;

    //点赞的请求值
    public void likeCourse() {
        // Callers must ensure courseDetail is loaded; the click handler does so. The body carries
        // type 1 and the course id.
        requestType = 4;
        RequestBody body = RequestBodies.typeEntityBody(1, courseDetail.getId());
        String url = AppConfig.BASE_URL + "app/like/like";
        HttpClient.getInstance().post(url, typed(requestType), body);
    }


    //获取下载列表
    private void downloadVideo() {
        // Asks for the video's sharpness options by the vid set from the detail response. A "200"
        // reply opens the sharpness popup.
        requestType = 3;
        String url = ApiUrls.baseUrl + "vedio/info?vid=" + videoId;
        HttpClient.getInstance().post(url, typed(requestType), RequestBodies.emptyBody());
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // The network and non-empty trimmed text are checked first, and no request is sent if
        // either fails.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToastResIdOnly(R.string.net_error);
            return;
        }
        String comment = etSaySomething.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToastText("没有输入内容");
            return;
        }
        String url = AppConfig.BASE_URL + "app/comments/addComments";

        // The body uses courseId from the intent, not courseDetail's id.
        RequestBody body = RequestBodies.commentBody(1, comment, courseId);

        requestType = 6;
        HttpClient.getInstance().post(url, typed(requestType), body);

    }

    /**
     * 收藏 or 取消收藏
     *
     * @param type 类型
     * @param uuid 课程ID
     */
    private void toggleFavorite(int type, int uuid) {
        // The endpoint follows courseDetail's favorite flag, which the favorite response updates
        // after each success.
        requestType = 5;

        String url;

        if (courseDetail.isIffavorite()) { //已经收藏，则调用取消收藏的接口
            url = AppConfig.BASE_URL + "app/favorite/un";
        } else {
            url = AppConfig.BASE_URL + "app/favorite/favorite";
        }
        RequestBody body = RequestBodies.typeEntityBody(type, uuid);
        HttpClient.getInstance().post(url, typed(requestType), body);
    }


    private void hideKeyboard() {
        // peekDecorView returns null if the window has no decor yet; then the keyboard is left
        // alone.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void onWeixinSelected() {
        // WeChat sharing needs the client installed and the name, URL and description loaded; no
        // picture is required here.
        boolean havaWeixinClient = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (havaWeixinClient) {
            if (shareName != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(this, shareName, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        // Weibo, QZone and QQ sharing also require the picture URL, which is passed in the map
        // under "img".
        boolean havaWeiboClient = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA);
        if (havaWeiboClient) {
            if (shareName != null && shareUrl != null && shareDesc != null && sharePicUrl != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("title", shareName);
                params.put("url", shareUrl);
                params.put("descc", shareDesc);
                params.put("img", sharePicUrl);
                ShareBottomDialog.shareWebWithDefaultThumb(this, params, SHARE_MEDIA.SINA, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装微博再进行分享");
        }
    }
   @Override
    public void onMomentsSelected() {
        // Moments sharing goes through the WeChat circle channel and has the same requirements as
        // WeChat.
        boolean havePyqClient = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (havePyqClient) {
            if (shareName != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(this, shareName, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE,
                        shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装微信再进行分享");
        }
    }
    @Override
    public void onQzoneSelected() {
        // Either an installed QZone app, as reported by the share SDK, or an installed QQ client
        // lets the QZone share proceed.
        boolean haveQzoneClient = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE);
        boolean haveQqClient = QqUtil.isQqInstalled(this);
        if (haveQzoneClient || haveQqClient) {
            if (shareName != null && shareUrl != null && shareDesc != null && sharePicUrl != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("title", shareName);
                params.put("url", shareUrl);
                params.put("descc", shareDesc);
                params.put("img", sharePicUrl);
                ShareBottomDialog.shareWebLink(this, params, SHARE_MEDIA.QZONE, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        }
    }
    @Override
    public void onQqSelected() {
        // Only the QQ client check applies here.
        boolean haveQqClient = QqUtil.isQqInstalled(this);
        if (haveQqClient) {
            if (shareName != null && shareUrl != null && shareDesc != null && sharePicUrl != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("title", shareName);
                params.put("url", shareUrl);
                params.put("descc", shareDesc);
                params.put("img", sharePicUrl);
                ShareBottomDialog.shareWebLink(this, params, SHARE_MEDIA.QQ, shareListener);
            } else {
                ToastUtils.showToastText("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            ToastUtils.showToastText("请先安装QQ再进行分享");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that shares started in other apps report back to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // The player view is released before the base class tears down the activity.
        playerView.onDestroy();
        super.onDestroy();


    }

    /**
     * Builds a full-screen, focusable popup over a transparent background that lists the sharpness
     * options. Tapping its background dismisses it, and picking an item starts a download. The
     * status bar is tinted while the popup is shown and reset to white when it is dismissed.
     */
    private void showSharpnessPopup(List<VideoSharpness> list) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.video_select_layout, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mylist);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        VideoItemsSelectAdapter straAdapter = new VideoItemsSelectAdapter(R.layout.video_select_text, list);
        recyclerView.setAdapter(straAdapter);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 点击背景关闭弹窗
        contentView.setOnClickListener(view -> ClassDetailsActivity.this.onPopupClicked(view));

        popupWindow.showAtLocation(bottomLayout, Gravity.CENTER, 0, 0);
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#90000000"));

        // The item handler receives the same list the adapter shows, so the position indexes it
        // directly.
        straAdapter.setOnItemClickListener((adapter, view, position) -> ClassDetailsActivity.this.onSharpnessSelected(list, adapter,
                view, position));
        popupWindow.setOnDismissListener(() -> ClassDetailsActivity.this.restoreStatusBarColor());
    }

    private void onPopupClicked(View view) {
        dismissPopup();
    }

    private void onSharpnessSelected(List list, BaseQuickAdapter adapter, View view, int position) {

        // This local extraInfo shadows the inherited field. It also records the playback position
        // held in currentIndex and the share data as JSON.
        VideoSharpness model = (VideoSharpness) list.get(position);
        if (courseDetail != null) {
            ExtraInfo extraInfo = new ExtraInfo();
            extraInfo.setUrl(courseDetail.getPic());
            //课程id
            extraInfo.setId(courseDetail.getId());
            //视频类型
            extraInfo.setVideoType(ExtraInfo.VideoType.ONE);
            extraInfo.setTeachers(courseDetail.getTeachName());
            extraInfo.setCourseId(courseDetail.getId());

            extraInfo.setName(courseDetail.getName());
            extraInfo.setCourseName(courseDetail.getName());
            extraInfo.setToken(courseDetail.getToken());
            //获取断点媒体文件播放时间
            extraInfo.setLastTime(currentIndex);
            extraInfo.setVid(Long.valueOf(courseDetail.getVid()));
            //设置分享信息
            ShareBean shareInfo = new ShareBean();
            shareInfo.setShareName(shareName);
            shareInfo.setShareDesc(shareDesc);
            shareInfo.setShareUrl(shareUrl);
            extraInfo.setShareJson(JsonStorageUtils.toJsonObject(shareInfo));
            // Type numbers 0 to 4 each install one definitions object before downloading; any
            // other number keeps whatever definitions were set before.
            switch (model.getTypeNum()) {
                case 0:
                    setDefinitions(new ClassDetailsHighDefinitionList720P(this));
                    break;
                case 1:
                    setDefinitions(new ClassDetailsVideoDefinitionListHD(this));
                    break;
                case 2:
                    setDefinitions(new ClassDetailsVideoDefinitionListSHD(this));
                    break;
                case 3:
                    setDefinitions(new ClassDetailsVideoDefinitionList720P(this));
                    break;
                case 4:
                    setDefinitions(new ClassDetailsVideoDefinitionList1080P(this));
                    break;
            }
            // Passes this activity as the VideoDownloadListener, whose onTaskReady and onError are
            // implemented below.
            downloadLesson(extraInfo, this);
        }
        // The popup is dismissed whether or not a download was started.
        dismissPopup();
    }


    private void restoreStatusBarColor() {
        // Used as the popup's dismiss listener to reset the status bar.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
    }


    @Override
    public void onTaskReady(DownloadTask task, int downloadType) {
        // 读取下载任务的状态 ，判断任务是不是已经下载完成
        if (task.getTaskStatus() == TaskStatus.Finish) {
            Dialogs.showTwoButtonDialog(this, getString(R.string.video_existence), getString(R.string
                    .download_ok), getString(R.string.download_look), new ClassDetailsDownloadMenuListener(this))
                    .show();
        } else {
            task.start();
            task.setDownloadListener(new ClassDetailsDownloadListener(this));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Download failures are shown as a toast with the exception's message.
        ToastUtils.showToastText(throwable.getMessage());
    }


    // 关闭清晰度选择弹窗
    private void dismissPopup() {
        // The popup is dismissed only while it is showing; dismissing it also runs its dismiss
        // listener, which resets the status bar. The reference is then cleared and the window
        // alpha is set back to 1.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }
}
