/*
 * Shows a finished exercise's score report from the SunmissionBean passed in the "data" intent
 * extra: the user's avatar and nickname, a list of tasks and the diamonds earned. The boolean
 * "flag" extra picks challenge mode, which adds per-digit scrolling numbers and a ranking change,
 * or plain mode, which shows a total-diamonds row. The close and look buttons open
 * FreshenProblemReportActivity and finish this screen. The share button switches the layout to its
 * share look and starts PresentationMessageRunnable on a new thread. The share callbacks send
 * shareBitmap through a Umeng ShareAction only once it is non-null. onDestroy recycles that bitmap
 * and drops pending what-1 messages on handler.
 */
package com.welvirex.travelTest.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.adapter.PresentationAdapter;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.SunmissionBean;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.MultiScrollNumber;
import com.welvirex.utils.CircleTransform;
import com.welvirex.utils.ShareBottomDialog;
import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 成绩发表界面
 */
public class PresentationActivity extends BaseActivity implements ShareBottomDialog.ShareActionListener {

    /**
     * Bound, together with the two buttons, to onViewClicked; it is hidden once share is tapped.
     */
    @BindView(R.id.mPresentation_close_img)
    ImageView mPresentationCloseImg;

    //成绩
    @BindView(R.id.mPresentation_recyclerView)
    RecyclerView mPresentationRecyclerView;

    //累计获得钻石
    @BindView(R.id.mTotal_Diamonds)
    TextView mTotalDiamonds;
    //查看问题报告
    @BindView(R.id.mPresentation_look_btn)
    Button mPresentationLookBtn;
    //分享成绩
    @BindView(R.id.mPresentation_share_btn)
    Button mPresentationShareBtn;
    //背景
    @BindView(R.id.mPresentation_bg)
    RelativeLayout mPresentationBg;
    //按钮栏
    @BindView(R.id.mPresentation_btn_layout)
    LinearLayout mPresentationBtnLayout;

    @BindView(R.id.mHeard_img)
    ImageView mHeardImg;
    @BindView(R.id.mName_text)
    TextView mNameText;
    //分享好友布局
    @BindView(R.id.mFriends_layout)
    LinearLayout mFriendsLayout;
    //累计钻石布局
    @BindView(R.id.mPresentation_total_layout)
    LinearLayout mPresentationTotalLayout;

    /**
     * Hidden until share is tapped, then made visible with mLWGKText.
     */
    @BindView(R.id.mQR_code_img)
    ImageView mQRCodeImg;
    @BindView(R.id.mLWGK_Text)
    TextView mLWGKText;

    //挑战赛 累计获得钻石布局
    @BindView(R.id.mHundred_bit_text)
    MultiScrollNumber mHundredBitText;
    /**
     * The three MultiScrollNumber views show the hundreds, tens and units digit of the stone count
     * in challenge mode only.
     */
    @BindView(R.id.mTen_place_text)
    MultiScrollNumber mTenPlaceText;
    @BindView(R.id.mBit_text)
    MultiScrollNumber mBitText;
    @BindView(R.id.mRanking_text)
    TextView mRankingText;
    @BindView(R.id.mRise_img)
    ImageView mRiseImg;
    @BindView(R.id.mRise_text)
    TextView mRiseText;
    @BindView(R.id.challenge_zuan_layout)
    RelativeLayout challengeZuanLayout;
    @BindView(R.id.mChallenge_fair_text)
    TextView mChallengeFairText;
    /**
     * The rise/decline caption, or "flat" in challenge mode, hidden when there is no previous
     * rank.
     */
    @BindView(R.id.mRise_ranking_text)
    TextView mRiseRankingText;

    //是否为发起挑战 false： 普通题集
    boolean isChallenge;
    //成绩单
    private SunmissionBean sunmissionData;
    //分享
    ShareBottomDialog shareUtils;
    //截图
    Bitmap shareBitmap;
    //分享文本
    String shareText;
    /**
     * Read from the "idiom" extra, defaulting to 0, and only compared with
     * AppConfig.STATE_FINISHED to decide whether to forward that extra.
     */
    private int idiom;

    @Override
    public int getLayoutId() {
        // Setting the dark status bar here is a side effect of asking for the layout id.
        StatusBarUtil.setStatusBarDarkMode(this, true);
        return R.layout.activity_presentation;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public boolean usesEventBus() {
        // Returns false, so this screen asks BaseActivity for no EventBus.
        return false;
    }

    @Override
    public void initView() {

    }

    /**
     * Precondition: the intent must carry a SunmissionBean whose data, user, tasks and, in
     * challenge mode, rank are non-null, since each is dereferenced without checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isChallenge = intent.getBooleanExtra("flag", false);
        sunmissionData = (SunmissionBean) intent.getSerializableExtra("data");
        idiom = intent.getIntExtra("idiom", 0);
        // Both action buttons are made visible here whatever the layout's default.
        mPresentationShareBtn.setVisibility(View.VISIBLE);
        mPresentationLookBtn.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mPresentationRecyclerView.setLayoutManager(linearLayoutManager);

        // Glide loads the avatar URL, shows the launcher icon if loading fails, and crops it to a
        // circle with CircleTransform.
        com.bumptech.glide.Glide.with(this)
                .load(sunmissionData.getData().getUser().getIcon())
                .error(R.mipmap.ic_launcher)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)})
                .into(mHeardImg);
        mNameText.setText(sunmissionData.getData().getUser().getNickName());

        List<SunmissionBean.DataBean.TasksBean> list = sunmissionData.getData().getTasks();
        PresentationAdapter adapter = new PresentationAdapter(R.layout.item_presentation_layout, list);
        mPresentationRecyclerView.setAdapter(adapter);
        // The stone count is prefixed with a plus sign, e.g. stone 35 shows "+35"; the plain-mode
        // row uses this text.
        mTotalDiamonds.setText("+" + sunmissionData.getData().getStone());

        if (isChallenge) {
            mPresentationBg.setBackground(loadBitmapDrawable(R.mipmap.challenge_presentation_bg));
            challengeZuanLayout.setVisibility(View.VISIBLE);
            mPresentationTotalLayout.setVisibility(View.GONE);

            SunmissionBean.DataBean.RankBean rank = sunmissionData.getData().getRank();
            int stone = sunmissionData.getData().getStone();

            // Each view gets a one-element colour array holding the added_color resource id.
            mHundredBitText.setTextColors(new int[]{R.color.added_color});
            mTenPlaceText.setTextColors(new int[]{R.color.added_color});
            mBitText.setTextColors(new int[]{R.color.added_color});

            mHundredBitText.setScrollVelocity(10);
            mHundredBitText.setTextFont("DIN Alternate Bold.ttf");

            mTenPlaceText.setScrollVelocity(10);
            mTenPlaceText.setTextFont("DIN Alternate Bold.ttf");

            mBitText.setScrollVelocity(10);
            mBitText.setTextFont("DIN Alternate Bold.ttf");

            mHundredBitText.setTextSize(40);
            mTenPlaceText.setTextSize(40);
            mBitText.setTextSize(40);

            // Splits stone into decimal digits: stone 257 gives bit 7, ten 5, hundred 2. Only
            // three places are kept, so stone 1257 also shows 2, 5, 7.
            int bit = stone % 10;
            int ten = (stone / 10) % 10;
            int hundred = (stone / 100) % 10;

            if (stone == 0) {
                mHundredBitText.setNumber(0);
                mTenPlaceText.setNumber(0);
                mBitText.setNumber(0);
            } else {
                // Each digit view receives its own digit, so a zero digit still shows 0 and is not
                // hidden.
                if (bit == 0) {
                    mBitText.setNumber(0);
                } else {
                    mBitText.setNumber(bit);
                }
                if (ten == 0) {
                    mTenPlaceText.setNumber(0);
                } else {
                    mTenPlaceText.setNumber(ten);
                }
                if (hundred == 0) {
                    mHundredBitText.setNumber(0);
                } else {
                    mHundredBitText.setNumber(hundred);
                }

            }

            // A preRank of 0 takes the else branch, which hides the change caption, arrow and
            // amount and shows only the current rank. Otherwise the sign of change picks flat,
            // decline or rise.
            if (rank.getPreRank() != 0) {
                if (rank.getChange() == 0) {
                    mChallengeFairText.setVisibility(View.VISIBLE);
                    mRiseRankingText.setText("本次排名和上次持平");
                    mRiseImg.setVisibility(View.GONE);
                    mRiseText.setVisibility(View.GONE);
                    mRankingText.setText("NO." + rank.getNowRank());
                } else if (rank.getChange() < 0) {
                    mChallengeFairText.setVisibility(View.VISIBLE);
                    mRiseRankingText.setText("排名下降");
                    mRiseImg.setImageResource(R.drawable.challenge_decline_img);
                    // Math.abs makes the count positive: a change of -3 shows "3名" beside the
                    // decline arrow.
                    mRiseText.setText(Math.abs(rank.getChange()) + "名");
                    mRankingText.setText("NO." + rank.getNowRank());
                } else if (rank.getChange() > 0) {
                    mChallengeFairText.setVisibility(View.GONE);
                    mRiseRankingText.setText("排名上升");
                    mRiseImg.setImageResource(R.drawable.challenge_rise_img);
                    mRiseText.setText(Math.abs(rank.getChange()) + "名");
                    mRankingText.setText("NO." + rank.getNowRank());
                }
            } else {
                mRiseRankingText.setVisibility(View.GONE);
                mRiseImg.setVisibility(View.GONE);
                mRiseText.setVisibility(View.GONE);
                mRankingText.setText("NO." + rank.getNowRank());
            }

        } else {
            // Plain mode shows the total-diamonds row in place of the challenge digits and
            // ranking.
            mPresentationBg.setBackground(loadBitmapDrawable(R.mipmap.presentation_bg));
            challengeZuanLayout.setVisibility(View.GONE);
            mPresentationTotalLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three ids here must match the listeners wired in PresentationActivity_ViewBinding, which
     * all route to this method.
     */
    @OnClick({R.id.mPresentation_close_img, R.id.mPresentation_look_btn, R.id.mPresentation_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mPresentation_close_img:
                Intent intent = new Intent(PresentationActivity.this, FreshenProblemReportActivity.class);
                // The exercise id is passed as a String under "MID", e.g. 42 becomes "42".
                intent.putExtra("MID", sunmissionData.getData().getExerciseId() + "");
                // The "idiom" extra is forwarded only when it equals STATE_FINISHED; any other
                // value is not passed on.
                if (idiom == AppConfig.STATE_FINISHED) intent.putExtra("idiom", AppConfig.STATE_FINISHED);
                startActivity(intent);
                // Finishing removes this report from the back stack, so Back from the problem
                // report does not return here.
                finish();
                break;
            case R.id.mPresentation_look_btn:
                Intent problemIntent = new Intent(PresentationActivity.this, FreshenProblemReportActivity.class);
                problemIntent.putExtra("MID", sunmissionData.getData().getExerciseId() + "");
                if (idiom == AppConfig.STATE_FINISHED) problemIntent.putExtra("idiom", AppConfig.STATE_FINISHED);
                startActivity(problemIntent);
                finish();
                break;
            // The share branch first hides the close icon and button bar and shows the friends
            // layout, QR code and mLWGKText. It then swaps in the share background and only then
            // starts the runnable.
            case R.id.mPresentation_share_btn:
                mFriendsLayout.setVisibility(View.VISIBLE);
                mPresentationCloseImg.setVisibility(View.GONE);
                mPresentationBtnLayout.setVisibility(View.GONE);
                mQRCodeImg.setVisibility(View.VISIBLE);
                mLWGKText.setVisibility(View.VISIBLE);
                // The new params are built from the base LayoutParams type, which carries over
                // width and height. The top margin of 270 is in raw pixels, not dp.
                RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(challengeZuanLayout.getLayoutParams());
                mLayout.setMargins(0, 270, 0, 0);
                challengeZuanLayout.setLayoutParams(mLayout);
                if (isChallenge) {
                    mPresentationBg.setBackground(loadBitmapDrawable(R.mipmap.challenge_share_presentation_bg));
                } else {
                    mPresentationBg.setBackground(loadBitmapDrawable(R.mipmap.presentation_share_bg));
                }
                // The runnable runs off the main thread; the existing comment on handler covers
                // what happens on message what 1.
                new Thread(new PresentationMessageRunnable(this)).start();
                break;
        }
    }

    @Override
    public void onWeixinSelected() {
        // The app is checked for before sharing. If shareBitmap is still null, for example before
        // the capture has run, the call does nothing and shows no message.
        if (UMShareAPI.get(this).isInstall(PresentationActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (shareBitmap != null) {
                UMImage imageLink = new UMImage(PresentationActivity.this, shareBitmap);
                // The thumbnail is the shared image itself.
                imageLink.setThumb(imageLink);
                new ShareAction(PresentationActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(imageLink)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(PresentationActivity.this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboSelected() {
        // Sends the bitmap to SINA with empty text after checking that SINA is installed.
        if (UMShareAPI.get(this).isInstall(PresentationActivity.this, SHARE_MEDIA.SINA)) {
            if (shareBitmap != null) {
                UMImage imageLink = new UMImage(PresentationActivity.this, shareBitmap);
                imageLink.setThumb(imageLink);
                new ShareAction(PresentationActivity.this)
                        .withText("")
                        .withMedia(imageLink)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(PresentationActivity.this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onMomentsSelected() {
        // The install check is for WEIXIN, while the share goes to WEIXIN_CIRCLE.
        if (UMShareAPI.get(this).isInstall(PresentationActivity.this, SHARE_MEDIA.WEIXIN)) {
            if (shareBitmap != null) {
                UMImage imageLink = new UMImage(PresentationActivity.this, shareBitmap);
                imageLink.setThumb(imageLink);
                new ShareAction(PresentationActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(imageLink)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(PresentationActivity.this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneSelected() {
        // The install check is for QQ, while the share goes to QZONE.
        if (UMShareAPI.get(this).isInstall(PresentationActivity.this, SHARE_MEDIA.QQ)) {
            if (shareBitmap != null) {
                UMImage imageLink = new UMImage(PresentationActivity.this, shareBitmap);
                imageLink.setThumb(imageLink);
                new ShareAction(PresentationActivity.this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(imageLink)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(PresentationActivity.this, "请先安装微信再进行分享");
        }
    }

    @Override
    public void onQqSelected() {
        // Sends the bitmap to QQ with empty text after checking that QQ is installed.
        if (UMShareAPI.get(this).isInstall(PresentationActivity.this, SHARE_MEDIA.QQ)) {
            if (shareBitmap != null) {
                UMImage imageLink = new UMImage(PresentationActivity.this, shareBitmap);
                imageLink.setThumb(imageLink);
                new ShareAction(PresentationActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("")
                        .withMedia(imageLink)
                        .setCallback(shareListener)
                        .share();
            }
        } else {
            ToastUtils.showToastMessage(PresentationActivity.this, "请先安装微信再进行分享");
        }
    }

    // 读取背景
    @SuppressWarnings("deprecation")
    private BitmapDrawable loadBitmapDrawable(int id) {
        // Decodes a raw resource into a drawable for the background. ALPHA_8 is only a preferred
        // pixel config, and inInputShareable and inPurgeable are deprecated flags.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ALPHA_8;
        opt.inInputShareable = true;
        opt.inPurgeable = true;
        InputStream is = getResources().openRawResource(id);
        Bitmap pic;
        try {
            // decodeStream returns null when the data cannot be decoded, and the drawable is then
            // built around a null bitmap.
            pic = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                // The stream is closed in finally even when decoding throws, and an IOException on
                // close is ignored.
                is.close();
            } catch (IOException ignored) {
            }
        }
        return new BitmapDrawable(getResources(), pic);
    }


    /**
     * Captures the screen and opens the share dialog on message what 1 (see PresentationShareHandler).
     */
    Handler handler = new PresentationShareHandler(this);

    /**
     * ==========================================================================
     * Listener
     */
    private UMShareListener shareListener = new PresentationShareListener(this);

    @Override
    protected void onDestroy() {
        // The bitmap is recycled and set to null, so a late share callback sees null and skips
        // sharing rather than using a recycled bitmap.
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (handler != null) {
            // Pending what-1 messages are removed so the capture and share step cannot run after
            // the activity is gone.
            handler.removeMessages(1);
            handler = null;
        }
    }

    /**
     * Left empty: this screen has nothing extra to release here beyond onDestroy.
     */
    @Override
    public void clearResources() {

    }
}
