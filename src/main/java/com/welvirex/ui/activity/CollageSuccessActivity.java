/*
 * Drives a group-buy team screen: it binds views, reads launch extras, loads the team from the
 * server and offers sharing. onCreate binds the views, builds the list of other teams and reads
 * the id, collage_type, sign and order extras. onResume then posts either an order-based or a
 * team-based request, with a callback object that receives this activity. Days, hours, minutes and
 * seconds are countdown state that tickCountdown steps down one second per call, while
 * scheduleCountdown posts countdownTask on timerHandler. The five share callbacks need the target
 * app installed and the share fields set, and EventBus events can replace collageType between
 * onCreate and onDestroy.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.adapter.CollageMessageAdapter;
import com.welvirex.adapter.MyCollageMessageAdapter;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.CollageBean;
import com.welvirex.bean.EventBusCollage;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.widget.MyPageIndicator;
import com.welvirex.widget.PageGridView;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 拼团页面
 */
public class CollageSuccessActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {
    //拼团中人
    @BindView(R.id.mPeople_Nummber)
    TextView mPeopleNummber;
    //团号
    @BindView(R.id.mGroup_Nummber)
    TextView mGroupNummber;
    //返回图标
    @BindView(R.id.mBack_img)
    ImageView mBackImg;
    //玩法说明图标
    @BindView(R.id.mPlay_Method)
    RelativeLayout mPlayMethod;
    /**
     * onCreate hides this and mLookOrder when collageType is 1, and shows mInvitationText and
     * mAttendImmediately instead; for other types it leaves these views as the layout has them.
     */
    @BindView(R.id.mAgain_Collage)
    TextView mAgainCollage;
    @BindView(R.id.mAttend_Immediately)
    TextView mAttendImmediately;
    @BindView(R.id.mLook_Order)
    TextView mLookOrder;
    @BindView(R.id.mCollage_Back_img)
    RelativeLayout mCollageBackImg;
    @BindView(R.id.mCollage_Share_Layout)
    RelativeLayout mCollageShareLayout;
    /**
     * Paged grid for team members; MyAdapter is a PageGridView paging adapter whose cells are
     * squares of itemSize, a fifth of the screen width.
     */
    @BindView(R.id.mPeople_Recycler)
    PageGridView mPeopleRecycler;

    @BindView(R.id.mDownTime)
    RelativeLayout mDownTime;
    @BindView(R.id.mTime_Layout)
    LinearLayout mTimeLayout;
    //最新拼团广播站
    @BindView(R.id.mXMarqueeView)
    XMarqueeView mXMarqueeView;
    //邀请好友参团（能发起）
    @BindView(R.id.mInvitation_text)
    TextView mInvitationText;
    //其他拼团
    @BindView(R.id.mOther_group)
    RecyclerView mOtherGroup;

    @BindView(R.id.mBar_Text)
    TextView mBarText;

    @BindView(R.id.mNummber)
    LinearLayout mNummber;

    @BindView(R.id.mSign_ing)
    LinearLayout mSignIng;
    @BindView(R.id.mSuccess_Text)
    TextView mSuccessText;
    @BindView(R.id.mSign_success)
    LinearLayout mSignSuccess;
    @BindView(R.id.mSign_fail)
    LinearLayout mSignFail;
    @BindView(R.id.pageindicator)
    MyPageIndicator pageindicator;
    @BindView(R.id.mCollage_hasBuy)
    TextView mCollageHasBuy;


    private GridLayoutManager gridLayoutManager;
    /**
     * Display width in pixels, read once in setupViews.
     */
    private int screenWidth;
    MyCollageMessageAdapter otherGroupAdapter;
    CollageMessageAdapter recommendAdapter;
    CollageMessageAdapter teamAdapter;

    MyAdapter peopleAdapter;
    /**
     * Member and team lists; teams is the same instance handed to otherGroupAdapter in setupViews,
     * so that adapter reads its rows from it.
     */
    List<CollageBean.DataBean.JoinsBean> joins = new ArrayList<>();
    List<CollageBean.DataBean.TeamsBean> teams = new ArrayList<>();
    List<CollageBean.DataBean.TeamsBean> recommendedTeams = new ArrayList<>();
    List<CollageBean.DataBean.TeamsBean> otherTeams = new ArrayList<>();

    /**
     * teamId comes from the id extra (0 when absent) and goes into both the URL path and the body
     * in loadTeamDetail. orderId comes from the order extra and must be non-null when sign is 1 or
     * 2, because loadOrderTeam calls toString on it. collageType 1 switches the buttons in
     * onCreate and makes the back control ask for confirmation.
     */
    int teamId;
    int selectedTeamId;
    String orderId;
    int collageType;
    int extraCount;
    /**
     * Sent as the only body value in requestActivities.
     */
    int page;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    /**
     * Countdown parts, stepped down by tickCountdown; counting stops once all four are zero or
     * below.
     */
    long days;
    long hours;
    long minutes;
    long seconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_success);
        // Binding must run before setupViews and the visibility changes below, because both read
        // the bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; getType is the subscriber that receives the
        // events.
        EventBus.getDefault().register(this);
        setupViews();
        Intent intent = getIntent();
        // getIntExtra returns 0 for a missing extra, so an absent sign falls to the team-id branch
        // in onResume and an absent id requests team 0.
        teamId = intent.getIntExtra("id", 0);
        collageType = intent.getIntExtra("collage_type", 0);
        signStatus = intent.getIntExtra("sign", 0);
        orderId = intent.getStringExtra("order");
        if (collageType == 1) {
            mInvitationText.setVisibility(View.VISIBLE);
            mAttendImmediately.setVisibility(View.VISIBLE);
            mAgainCollage.setVisibility(View.GONE);
            mLookOrder.setVisibility(View.GONE);
        }

        bindClickListeners();


    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order");
    }

    /**
     * Posts to selectAllActivity with page as the body value; first, start and length only reach
     * CollageBuyNowCallback, not the request.
     */
    void requestActivities(boolean first, int start, int length) {
        String url = AppConfig.BASE_URL + "app/pay/selectAllActivity";
        HttpClient.getInstance().post(url, new CollageBuyNowCallback(this, first, start, length), RequestBodies.courseIdBody(String.valueOf(page)));
    }


    /*拼团成功按钮点击监听*/
    private void bindClickListeners() {
        // Each listener object is given this activity to act on; the other three clickable views
        // go through onViewClicked instead.
        mAttendImmediately.setOnClickListener(new CollageSuccessMoreClickListener(this));
        mInvitationText.setOnClickListener(new CollageSuccessShareClickListener(this));
        mLookOrder.setOnClickListener(new CollageSuccessOrderClickListener(this));
        mAgainCollage.setOnClickListener(new CollageSuccessLiveClickListener(this));
    }

    private void setupViews() {
        // Cells are a fifth of the width so that five fit across. Integer division truncates, so
        // 1080 px gives 216 px cells and 1082 px also gives 216 px.
        itemSize = getResources().getDisplayMetrics().widthPixels / 5;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mOtherGroup.setLayoutManager(layoutManager);
        otherGroupAdapter = new MyCollageMessageAdapter(R.layout.item_collage_message, teams);
        mOtherGroup.setAdapter(otherGroupAdapter);
    }

    private void loadTeamDetail() {
        // teamId is sent twice, in the path and through idParamBody, so team 7 posts to
        // app/gb/team/7 with 7 in the body.
        final String url = AppConfig.BASE_URL + "app/gb/team/" + teamId;
        RequestBody body = RequestBodies.idParamBody(teamId);
        HttpClient.getInstance().post(url, new CollageInfoCallback(this), body);
    }

    private void loadOrderTeam() {
        // The order id alone selects the team here; the body carries 0 as its id.
        final String url = AppConfig.BASE_URL + "app/gb/team/order/" + orderId.toString();
        RequestBody body = RequestBodies.idParamBody(0);
        HttpClient.getInstance().post(url, new CollageJoinCallback(this), body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (signStatus == 2 || signStatus == 1) {
            loadOrderTeam();
        } else if (signStatus == 3) {
            loadTeamDetail();
        } else
            loadTeamDetail();
    }

    /**
     * Paging grid adapter for the member cells that also opens the share dialog when the page
     * changes.
     */
    public class MyAdapter extends PageGridView.PagingAdapter implements PageGridView.OnPageSelectedListener {

        List<CollageBean.DataBean.JoinsBean> items = new ArrayList<>();

        /**
         * Copies the elements into its own list, so later changes to the argument are not seen;
         * setItems, by contrast, keeps the caller's list itself.
         */
        public MyAdapter(List<CollageBean.DataBean.JoinsBean> items) {
            this.items.addAll(items);
        }

        @Override
        public List getItems() {
            return items;
        }

        public void setItems(List<CollageBean.DataBean.JoinsBean> items) {
            this.items = items;
            // Redraws every cell, since the whole list may have been swapped.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MyVH) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }


        public MyVH createItemView(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the view non-null layout
            // params, which are then forced to an itemSize square.
            View v = LayoutInflater.from(CollageSuccessActivity.this).inflate(R.layout.item_collage_people, parent, false);
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            v.setLayoutParams(layoutParams);
            return new MyVH(v);
        }

        public void bindItem(MyVH holder, int position) {
            CollageBean.DataBean.JoinsBean joinsBean = items.get(position);
            holder.nameView.setText(joinsBean.getNickName());
            // A null icon falls back to the bundled icon_mm drawable; any other value is loaded as
            // a circle.
            if (joinsBean.getIcon() != null)
                GlideImageLoader.loadCircle(CollageSuccessActivity.this, joinsBean.getIcon(), holder.avatarView);
            else
                Glide.with(CollageSuccessActivity.this).load(R.drawable.icon_mm).into(holder.avatarView);
            // Role 1 shows roleView. Both branches set visibility because holders are reused, so a
            // badge shown for one member must be hidden again for the next.
            if (joinsBean.role == 1) {
                holder.roleView.setVisibility(View.VISIBLE);
            } else {
                holder.roleView.setVisibility(View.GONE);
            }


        }

        @Override
        public CollageBean.DataBean.JoinsBean createEmptyItem() {
            return new CollageBean.DataBean.JoinsBean("", "", -1);
        }

        @Override
        public void onPageSelected(PageGridView view, int index) {
            if (index >= 1) {
                shareHelper = new ShareBottomDialog(CollageSuccessActivity.this);
                shareHelper.show();
                shareHelper.setOnShareListener(CollageSuccessActivity.this);
            }
        }
    }

    /**
     * Holds the name, avatar and role views, found once in item_collage_people, so that binding a
     * cell does not look them up again.
     */
    public static class MyVH extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public ImageView roleView;


        public MyVH(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.mCollage_name);
            avatarView = itemView.findViewById(R.id.mHeard);
            roleView = itemView.findViewById(R.id.mCollage_prople);
        }
    }

    private int itemSize;
    CollageBean.DataBean.ShareBean shareData;


    /*剩余时间*/
    Handler dayHandler = new CollageInfoHandler(this, Looper.myLooper());

    final void scheduleCountdown() {
        // Removing first keeps at most one pending countdownTask, so repeated calls never make the
        // countdown tick faster; a delay of 0 runs it on the next pass of the looper.
        timerHandler.removeCallbacks(countdownTask);
        timerHandler.postDelayed(countdownTask, 0);
    }

    /**
     * Changes only the four fields and counting; no view is updated here.
     */
    final void tickCountdown() {
        // The countdown stops once all four parts have reached zero. Otherwise each call
        // removes one second and borrows upward: 1 d 0 h 0 m 0 s becomes 0 d 23 h 59 m 59 s.
        if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
            // When every part is at zero the values stay as they are, and only counting is
            // cleared.
            counting = false;
        } else {
            seconds--;
            if (seconds < 0) {
                seconds = 59;
                minutes--;
                if (minutes < 0) {
                    minutes = 59;
                    hours--;
                    if (hours < 0) {
                        // With non-negative parts, the all-zero check above stops the count before
                        // hours could borrow from 0 days.
                        days--;
                        hours = 23;
                    }
                }
            }
        }
    }

    @OnClick({R.id.mPlay_Method, R.id.mCollage_Back_img, R.id.mCollage_Share_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPlay_Method:
                startActivity(new Intent(this, CollageProcessActivity.class));
                break;

            case R.id.mCollage_Back_img:
                // collageType 1 shows a two-button dialog whose outcome
                // CollageSuccessDialogListener handles; any other type closes the screen at once.
                if (collageType == 1) {
                    Dialogs.showTwoButtonDialog(CollageSuccessActivity.this, "您还未参团，参团后人满即可拼团成功", "确定", "取消", new CollageSuccessDialogListener(this)).show();
                } else
                    finish();
                break;
            case R.id.mCollage_Share_Layout:
                // Each click creates a new dialog and replaces the reference in shareHelper.
                shareHelper = new ShareBottomDialog(this);
                shareHelper.show();
                shareHelper.setOnShareListener(this);
                break;
        }

    }


    /*分享*/
    ShareBottomDialog shareHelper;
    /**
     * Share content; each field stays null until assigned, and the share callbacks refuse to share
     * while a required one is null.
     */
    String shareTitle;
    String shareDesc;
    String shareImage;
    String shareUrl;
    String shareExtra;

    @Override
    public void onWeixinSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN, shareListener);
            } else {
                showToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }

    }

    @Override
    public void onMomentsSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null) {
                ShareBottomDialog.shareWebPage(this, shareTitle, shareUrl, shareDesc, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
            } else {
                showToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Qzone checks that the QQ app is installed rather than QZONE, and builds the same map as
        // QQ.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                // The same four keys, with descc spelt as it stands, are built again for QQ and
                // Weibo.
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                map.put("img", shareImage);
                ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QZONE, shareListener);
            } else {
                showToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                map.put("img", shareImage);
                ShareBottomDialog.shareWebLink(this, map, SHARE_MEDIA.QQ, shareListener);
            } else {
                showToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
            if (shareTitle != null && shareUrl != null && shareDesc != null && shareImage != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", shareTitle);
                map.put("url", shareUrl);
                map.put("descc", shareDesc);
                map.put("img", shareImage);
                // Weibo goes through shareWebWithDefaultThumb rather than shareWebLink.
                ShareBottomDialog.shareWebWithDefaultThumb(this, map, SHARE_MEDIA.SINA, shareListener);
            } else {
                showToast("您的网速不给力，示例学堂app正在拼命加载分享信息……");
            }
        } else {
            showToast("请先安装微博再进行分享");
        }
    }

    /*分享回调*/
    private UMShareListener shareListener = new CollageShareListener(this);


    /**
     * Set from the sign extra in onCreate; onResume reads it to pick the loading request.
     */
    private int signStatus;
    /**
     * Starts true; tickCountdown clears it when the count reaches zero, and onDestroy clears it on
     * teardown.
     */
    private boolean counting = true;

    /**
     * scheduleCountdown posts this on timerHandler, and onDestroy removes any pending copy.
     */
    Runnable countdownTask = new CollageCountdownRunnable(this);

    /**
     * Built on the main looper during construction, like dayHandler.
     */
    Handler timerHandler = new CountdownHandler(this, Looper.myLooper());

    @Override
    protected void onDestroy() {
        super.onDestroy();
        counting = false;
        // Removing the pending task stops a queued tick from running against a destroyed activity.
        timerHandler.removeCallbacks(countdownTask);
        // Unregistering releases the bus's reference to this activity and matches the register
        // call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(EventBusCollage event) {
        collageType = event.getType();
    }

}
