/*
 * Shows the current leaderboard challenge. On every resume, and from the reload button, it checks
 * the network and posts to the acts/index endpoint through HttpClient, handing the response to a
 * callback built with this activity; when offline it shows the no-network layout instead. Prize
 * goods feed a horizontal, endlessly wrapping carousel that initData sets up once. Several click
 * handlers read the shared fields act, homeBean, myReward and challengeId, and return early or
 * show a toast while those are still missing. A share image arrives as bytes over the event bus
 * and opens a bottom dialog, whose platform callbacks share it through the UMeng API once the
 * matching app is installed.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.adapter.PrizeRecyclerViewAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.ActivityHomeBean;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.AnimationTimeUtils;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the carousel's item-change listener in initData and as the share dialog's listener
 * in onMessageEvent, so one object receives both carousel positions and platform choices.
 */
public class ChallengeCompetitionActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener
        , DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    @BindView(R.id.mChallenge_back_img)
    ImageView mChallengeBackImg;
    @BindView(R.id.mChallenge_Past)
    TextView mChallengePast;
    @BindView(R.id.mChallenge_participate_number)
    TextView mChallengeParticipateNumber;
    @BindView(R.id.mChallenge_Current_ranking)
    TextView mChallengeCurrentRanking;
    @BindView(R.id.mChallenge_look_ranking)
    TextView mChallengeLookRanking;
    @BindView(R.id.mChallenge_home_layout)
    RelativeLayout mChallengeHomeLayout;
    @BindView(R.id.mChallenge_prize)
    DiscreteScrollView mChallengePrize;
    @BindView(R.id.mChallenge_text)
    TextView mChallengeText;
    @BindView(R.id.mChallenge_share)
    TextView mChallengeShare;
    @BindView(R.id.mStart_Layout)
    LinearLayout mStartLayout;
    @BindView(R.id.mActivity_time)
    TextView mActivityTime;
    @BindView(R.id.mNot_start_layout)
    LinearLayout mNotStartLayout;
    @BindView(R.id.mEnd_number)
    TextView mEndNumber;
    @BindView(R.id.mEnd_layout)
    LinearLayout mEndLayout;
    @BindView(R.id.mChallenge_view)
    View mChallengeView;
    @BindView(R.id.mChallenge_btn_layout)
    RelativeLayout mChallengeBtnLayout;
    @BindView(R.id.mChallenge_prize_img)
    ImageView mChallengePrizeImg;
    @BindView(R.id.mChallenge_data)
    TextView mChallengeData;
    @BindView(R.id.mChallenge_layout)
    RelativeLayout mChallengeLayout;
    @BindView(R.id.mChallenge_prize_text)
    TextView mChallengePrizeText;
    @BindView(R.id.mReload_btn)
    TextView mReloadBtn;
    @BindView(R.id.mNo_net_layout)
    LinearLayout mNoNetLayout;
    @BindView(R.id.no_examination_data)
    LinearLayout mNoExaminationData;
    RelativeLayout mToolbarLayout;
    /**
     * Sent as the "id" extra to ChallengeDetailsActivity by both the ranking link and the flag-2
     * challenge button. It is an int field, so it reads 0 until assigned.
     */
    int challengeId;
    /**
     * Created empty in initData and passed to PrizeRecyclerViewAdapter, which the infinite
     * carousel wraps.
     */
    List<ActivityHomeBean.DataBean.GoodsBean> goods;
    PrizeRecyclerViewAdapter prizeAdapter;
    /**
     * The carousel is given this wrapper rather than prizeAdapter, so positions it reports are
     * wrapped positions and must be mapped back with getRealPosition, as onCurrentItemChanged
     * does.
     */
    InfiniteScrollAdapter infiniteAdapter;
    PopupWindow endPopup;
    ShareBottomDialog shareDialog;
    /**
     * The user's own result. showPrizePopup picks its content from getId(), where -1 selects the
     * no-prize text, and from getStatus() values 0, 1 or 2.
     */
    ActivityHomeBean.DataBean.MyRewardBean myReward;
    TextView contentText;
    ActivityHomeBean homeBean;
    ActivityHomeBean.DataBean.ActBean act;
    /**
     * Built on the first confirmation request and reused afterwards; each time, only its content
     * view is swapped for the freshly inflated layout.
     */
    PopupWindow answerPopup;
    com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Index of the centred prize within goods, already mapped from the wrapped adapter position;
     * it starts at 0.
     */
    private int currentPosition = 0;
    /**
     * Decoded from the event-bus bytes; all five share callbacks do nothing while it is null.
     */
    private Bitmap shareBitmap;
    boolean firstLoad = true;
    String text = "";

    @Override
    public int getLayoutId() {
        // Sets the status bar colour as a side effect of reporting the layout id.
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.added_color));
        return R.layout.activity_challenge_competition;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to a direct lookup when the bound field has not been assigned yet, so this
        // view is available to later code either way.
        if (mChallengeData == null) {
            mChallengeData = (TextView) findViewById(R.id.mChallenge_data);
        }
        // These two views have no @BindView field, so they are looked up directly from the
        // inflated layout.
        mToolbarLayout = (RelativeLayout) findViewById(R.id.mTollBar_Layout);
        contentText = (TextView) findViewById(R.id.text_content);

        goods = new ArrayList<>();
        // The carousel is configured once: horizontal, reporting centre changes to this activity,
        // and shrinking items away from the centre down to 80% of their size through the scale
        // transformer.
        mChallengePrize.setOrientation(DSVOrientation.HORIZONTAL);
        mChallengePrize.addOnItemChangedListener(this);
        prizeAdapter = new PrizeRecyclerViewAdapter(goods, this);
        infiniteAdapter = InfiniteScrollAdapter.wrap(prizeAdapter);
        mChallengePrize.setAdapter(infiniteAdapter);
        mChallengePrize.setItemTransitionTimeMillis(AnimationTimeUtils.getTransitionTimeMillis());
        mChallengePrize.setItemTransformer(new com.yarolegovich.discretescrollview.transform.ScaleTransformer.Builder().setMinScale(0.8f).build());
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initView() {
        // Runs on every onResume and from the reload button, so the data is requested again each
        // time the screen comes back to the foreground.
        if (isNetworkAvailable()) {
            mNoNetLayout.setVisibility(View.GONE);

            // The request carries an empty form body; the URL alone selects the endpoint.
            FormBody formBody = new FormBody.Builder()
                    .build();
            String url = ApiUrls.baseUrl + "acts/index";
            // The loading indicator is shown before posting, and the callback receives this
            // activity so it can act on the response.
            showLoading();
            HttpClient.getInstance().post(url, new ChallengeCompetitionCallback(this), formBody);
        } else {
            // Offline: only the no-network layout is shown and no request is made. The reload
            // button calls initView again to retry.
            mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

    // 跳到活动详情  或者  进入挑战赛
    @OnClick({R.id.mChallenge_Past, R.id.mChallenge_back_img, R.id.mChallenge_look_ranking, R.id.mChallenge_prize_img
            , R.id.mChallenge_share, R.id.mChallenge_text, R.id.mReload_btn})

    public void onViewClicked(View view) {
        // One handler serves all seven clickable views listed in @OnClick, told apart by view id.
        switch (view.getId()) {
            case R.id.mChallenge_Past:
                // act stays null until home data has been stored, so a tap before loading does
                // nothing.
                if (act == null) {
                    return;
                }
                Intent intent = new Intent(this, PastChallengeActivity.class);
                intent.putExtra("actTitle", act.getTitle());
                startActivity(intent);
                break;
            case R.id.mChallenge_back_img:
                ActivityStack.removeActivity(this);
                finish();
                break;
            case R.id.mChallenge_look_ranking:
                // Unlike the neighbouring cases this one does not wait for loaded data, so a tap
                // before loading sends id 0.
                Intent lookRankingIntent = new Intent(this, ChallengeDetailsActivity.class);
                lookRankingIntent.putExtra("type", 1);
                lookRankingIntent.putExtra("id", challengeId);
                startActivity(lookRankingIntent);
                break;
            case R.id.mChallenge_prize_img:
                if (myReward == null) {
                    return;
                }
                showPrizePopup();
                break;
            case R.id.mChallenge_share:
                // Sharing needs loaded data with at least three goods. For example, two goods
                // shows the failure toast and opens no share screen.
                if (homeBean == null || homeBean.getData().getGoods().size() < 3) {
                    ToastUtils.showToastMessage(this, "分享失败");
                    return;
                }
                // The whole homeBean goes along as the "data" extra, and the share screen is
                // started for a result with request code 1.
                Intent shareIntent = new Intent(this, ChallengeShareActivity.class);
                shareIntent.putExtra("data", homeBean);
                startActivityForResult(shareIntent, 1);
                break;

            case R.id.mChallenge_text:
                if (act == null) {
                    return;
                }
                // Flag 2 opens the ranking details directly. Flag 1 asks for confirmation to spend
                // act.getPrice() energy diamonds. Any other flag does nothing.
                if (act.getFlag() == 2) {
                    Intent rankingIntent = new Intent(this, ChallengeDetailsActivity.class);
                    rankingIntent.putExtra("type", 1);
                    rankingIntent.putExtra("id", challengeId);
                    startActivity(rankingIntent);
                } else if (act.getFlag() == 1) {
                    View v = LayoutInflater.from(this).inflate(R.layout.answer_back_pop_layout, null);
                    TextView mContinueAnswer = (TextView) v.findViewById(R.id.mContinue_answer);
                    TextView mResolveBack = (TextView) v.findViewById(R.id.mResolve_back);
                    TextView mText = (TextView) v.findViewById(R.id.mText);
                    mContinueAnswer.setText("再想想");
                    mResolveBack.setText("挑战");
                    mText.setText("是否消耗" + act.getPrice() + "个能量钻参加打榜挑战赛");
                    // The popup is created only once, but the freshly inflated view replaces its
                    // content each time, so the listeners set below sit on the buttons actually
                    // shown.
                    if (answerPopup == null) {
                        answerPopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    answerPopup.setContentView(v);
                    // A background drawable is set alongside setOutsideTouchable so that touches
                    // outside the popup can dismiss it.
                    answerPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

                    answerPopup.setOutsideTouchable(true);
                    answerPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
                    answerPopup.showAtLocation(mChallengeText, Gravity.CENTER, 0, 0);
                    answerPopup.setFocusable(true);
                    // The window is dimmed to 50% alpha while the popup is up. The dismiss
                    // listener gets the same LayoutParams so it can restore them.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.5f;
                    getWindow().setAttributes(lp);
                    answerPopup.setOnDismissListener(new WindowAlphaResetListener(this, lp));
                    mContinueAnswer.setOnClickListener(new ChallengeMenuDismissClickListener(this));
                    mResolveBack.setOnClickListener(new ChallengeStartClickListener(this));
                }
                break;
            case R.id.mReload_btn:
                initView();
                break;
        }
    }

    /**
     * Builds a full-screen popup describing myReward and dims the window. Every branch reads
     * myReward, so callers must first ensure it is non-null, as the prize-image click does.
     */
    final void showPrizePopup() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.activity_end_pop_layout, null);
        TextView mPrizeTitle = (TextView) popupWindowView.findViewById(R.id.mPrize_title);
        RelativeLayout mReceiveLayout = (RelativeLayout) popupWindowView.findViewById(R.id.mReceive_layout);
        TextView mPrizeRanking = (TextView) popupWindowView.findViewById(R.id.mPrize_ranking);
        ImageView mPrizeImg = (ImageView) popupWindowView.findViewById(R.id.mPrize_img);
        TextView mPrizeName = (TextView) popupWindowView.findViewById(R.id.mPrize_name);
        TextView mReceivePrizeBtn = (TextView) popupWindowView.findViewById(R.id.mReceive_prize_btn);
        LinearLayout mNoReceiveLayout = (LinearLayout) popupWindowView.findViewById(R.id.mNoReceive_layout);
        ImageView mPopupCloseImg = (ImageView) popupWindowView.findViewById(R.id.mPopup_close_img);
        TextView mTextPrize = (TextView) popupWindowView.findViewById(R.id.mText_prize);
        ImageView mNoOneImg = (ImageView) popupWindowView.findViewById(R.id.mNo_one_img);
        //领取奖品
        mReceivePrizeBtn.setOnClickListener(new TestimonialClickListener(this));
        //关闭弹框
        mPopupCloseImg.setOnClickListener(new ChallengeDialogDismissClickListener(this));

        // An id of -1 selects the no-prize text. Otherwise the status decides: 0 shows the prize
        // with an active claim button, 1 shows it with the button disabled, 2 shows the expired
        // text, and any other status changes none of these views.
        if (myReward.getId() != -1) {
            if (myReward.getStatus() == 0) { //获奖了
                // The first-place badge shows only for sort 1. For example, sort 1 shows it with
                // ranking text "NO.1", while sort 3 hides it and shows "NO.3".
                if (myReward.getSort() == 1) {
                    mNoOneImg.setVisibility(View.VISIBLE);
                } else {
                    mNoOneImg.setVisibility(View.GONE);
                }
                mNoReceiveLayout.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mPrizeTitle.setText("恭喜您获奖了~");
                mPrizeRanking.setText("NO." + myReward.getSort());
                com.bumptech.glide.Glide.with(this).load(myReward.getProfile()).into(mPrizeImg);
                mPrizeName.setText(myReward.getName());
            } else if (myReward.getStatus() == 1) { //已领取了奖品
                if (myReward.getSort() == 1) {
                    mNoOneImg.setVisibility(View.VISIBLE);
                } else {
                    mNoOneImg.setVisibility(View.GONE);
                }
                mNoReceiveLayout.setVisibility(View.GONE);
                mReceiveLayout.setVisibility(View.VISIBLE);
                mPrizeTitle.setText("恭喜您获奖了~");
                mPrizeRanking.setText("NO." + myReward.getSort());
                com.bumptech.glide.Glide.with(this).load(myReward.getProfile()).into(mPrizeImg);
                mPrizeName.setText(myReward.getName());
                // Already claimed: same layout as status 0, but the claim button is relabelled,
                // restyled and disabled so it cannot be tapped again.
                mReceivePrizeBtn.setText("已领取");
                mReceivePrizeBtn.setBackgroundResource(R.drawable.hava_receive_prize_btn_bg);
                mReceivePrizeBtn.setEnabled(false);
            } else if (myReward.getStatus() == 2) {//过期了未领取
                mNoReceiveLayout.setVisibility(View.VISIBLE);
                mReceiveLayout.setVisibility(View.GONE);
                mPrizeTitle.setText("很遗憾~");
                mTextPrize.setText("您未在有效期内领取奖品\n请再接再厉不要放弃\n下次挑战赛活动会有更,好的奖品\n等着你哟~");
            }
        } else {
            mNoReceiveLayout.setVisibility(View.VISIBLE);
            mReceiveLayout.setVisibility(View.GONE);
            mPrizeTitle.setText("很遗憾~");
            mTextPrize.setText("您在本期挑战赛未中奖\n请再接再厉不要放弃\n下次挑战赛活动会有更好\n的奖品等着你哟~");
        }

        // A new popup is created on every call and replaces the reference to any earlier one. It
        // is focusable and can be dismissed by touching outside it.
        endPopup = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, false);
        endPopup.setOutsideTouchable(true);
        endPopup.setFocusable(true);
        endPopup.showAtLocation(mChallengeLayout, Gravity.CENTER, 0, 0);
        // Dims the window to 50% and hands the same LayoutParams to the dismiss listener so the
        // alpha can be reset.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        endPopup.setOnDismissListener(new PopupWindowAlphaResetListener(this, lp));
    }

    /**
     * Sticky, main-thread subscription: a byte array posted before this screen registered is still
     * delivered, and the dialog is built on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(byte[] bytes) {
        // Bytes that are not a decodable image give null, in which case no dialog opens. A new
        // dialog is created on each event.
        shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (shareBitmap != null) {
            shareDialog = new ShareBottomDialog(this);
            shareDialog.show();
            shareDialog.setOnShareListener(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder currentItemHolder, int currentPosition) {
        // A negative position is ignored; otherwise the wrapped position is mapped back to an
        // index into goods.
        if (currentPosition >= 0) {
            this.currentPosition = infiniteAdapter.getRealPosition(currentPosition);
        }
    }


    @Override
    public void onWeixinSelected() {
        // Shares only when WeChat is installed and a bitmap exists. The image serves as its own
        // thumbnail, and the result goes to shareListener.
        boolean isInstallWX = UMShareAPI.get(ChallengeCompetitionActivity.this).isInstall(ChallengeCompetitionActivity.this, SHARE_MEDIA.WEIXIN);
        if (isInstallWX) {
            if (shareBitmap != null) {
                UMImage umImage = new UMImage(this, shareBitmap);
                umImage.setThumb(umImage);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umImage).setCallback(shareListener).share();
            }
        } else {
            ToastUtils.showToastMessage(this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        boolean isInstallWB = UMShareAPI.get(ChallengeCompetitionActivity.this).isInstall(ChallengeCompetitionActivity.this, SHARE_MEDIA.SINA);
        if (isInstallWB) {
            if (shareBitmap != null) {
                UMImage umImage = new UMImage(this, shareBitmap);
                umImage.setThumb(umImage);
                String content = "";
                new ShareAction(this).withText(content)
                        .withMedia(umImage)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(this, "请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        // Moments posts through the WeChat app, so the install check is for WEIXIN while the share
        // platform is WEIXIN_CIRCLE.
        boolean isInstallWC = UMShareAPI.get(ChallengeCompetitionActivity.this).isInstall(ChallengeCompetitionActivity.this, SHARE_MEDIA.WEIXIN);
        if (isInstallWC) {
            if (shareBitmap != null) {
                UMImage umImage = new UMImage(this, shareBitmap);
                umImage.setThumb(umImage);
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umImage).setCallback(shareListener).share();
            }
        } else {
            ToastUtils.showToastMessage(this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // Qzone sharing is guarded by the QQ install check rather than a Qzone one.
        boolean isInstallQQ = UMShareAPI.get(ChallengeCompetitionActivity.this).isInstall(ChallengeCompetitionActivity.this, SHARE_MEDIA.QQ);
        if (isInstallQQ) {
            if (shareBitmap != null) {
                UMImage umImage = new UMImage(this, shareBitmap);
                umImage.setThumb(umImage);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(umImage).setCallback(shareListener).share();
            }
        } else {
            ToastUtils.showToastMessage(this, "请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        boolean isInstallQQ = UMShareAPI.get(ChallengeCompetitionActivity.this).isInstall(ChallengeCompetitionActivity.this, SHARE_MEDIA.QQ);
        if (isInstallQQ) {
            if (shareBitmap != null) {
                UMImage umImage = new UMImage(this, shareBitmap);
                umImage.setThumb(umImage);
                // An empty text goes with the image, as in the Weibo share.
                String content = "";
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withText(content).withMedia(umImage).setCallback(shareListener).share();
            }
        } else {
            ToastUtils.showToastMessage(this, "请先安装QQ再进行分");
        }

    }

    /**
     * Created together with the activity, so it exists before any share callback runs; all five
     * share methods pass it as their callback.
     */
    private UMShareListener shareListener = new ChallengeShareListener(this);

    @Override
    public void clearResources() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after creation, which is how the first data request is
        // made at all.
        initView();
    }
}
