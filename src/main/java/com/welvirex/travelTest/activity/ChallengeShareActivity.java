/*
 * Builds a share page from an ActivityHomeBean passed in the "data" extra. It fills the challenge
 * title, a status panel chosen by the act's flag, the sharer's avatar and nickname when a login
 * token exists, and the first three prize entries. All population happens in initData, and
 * initView is empty. A ShareImageSaveThread bound to this activity is started only after every
 * view has been filled.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.travelTest.data.bean.ActivityHomeBean;
import com.welvirex.utils.CircleTransform;

import java.util.List;

/**
 * 分享
 */
public class ChallengeShareActivity extends BaseActivity {


    @BindView(R.id.mChallenge_home_layout)
    RelativeLayout mChallengeHomeLayout;
    @BindView(R.id.mChallenge_data)
    TextView mChallengeData;
    @BindView(R.id.mNot_start_layout)
    LinearLayout mNotStartLayout;
    @BindView(R.id.mStart_Layout)
    LinearLayout mStartLayout;
    @BindView(R.id.mEnd_layout)
    LinearLayout mEndLayout;
    @BindView(R.id.mActivity_time)
    TextView mActivityTime;
    @BindView(R.id.mChallenge_Current_ranking)
    TextView mChallengeCurrentRanking;
    @BindView(R.id.mChallenge_participate_number)
    TextView mChallengeParticipateNumber;
    @BindView(R.id.mEnd_number)
    TextView mEndNumber;
    @BindView(R.id.mHeard_img)
    ImageView mHeardImg;
    @BindView(R.id.mName_text)
    TextView mNameText;
    @BindView(R.id.mFriends_layout)
    LinearLayout mFriendsLayout;
    @BindView(R.id.mNo_one_img)
    ImageView mNoOneImg;
    @BindView(R.id.mPrize_ranking)
    TextView mPrizeRanking;
    @BindView(R.id.mPrize_name)
    TextView mPrizeName;
    @BindView(R.id.mPrize_img)
    ImageView mPrizeImg;
    @BindView(R.id.mPrize_master_name)
    TextView mPrizeMasterName;
    @BindView(R.id.mPrize_ranking2)
    TextView mPrizeRanking2;
    @BindView(R.id.mPrize_name2)
    TextView mPrizeName2;
    @BindView(R.id.mPrize_img2)
    ImageView mPrizeImg2;
    @BindView(R.id.mPrize_master_name2)
    TextView mPrizeMasterName2;
    @BindView(R.id.mPrize_ranking3)
    TextView mPrizeRanking3;
    @BindView(R.id.mPrize_name3)
    TextView mPrizeName3;
    @BindView(R.id.mPrize_img3)
    ImageView mPrizeImg3;
    @BindView(R.id.mPrize_master_name3)
    TextView mPrizeMasterName3;
    @BindView(R.id.mLWGK_Text)
    TextView mLWGKText;
    @BindView(R.id.mQR_code_img)
    ImageView mQRCodeImg;
    @BindView(R.id.mPrize_heard_img)
    ImageView mPrizeHeardImg;
    @BindView(R.id.mPrize_heard_img2)
    ImageView mPrizeHeardImg2;
    @BindView(R.id.mPrize_heard_img3)
    ImageView mPrizeHeardImg3;


    Intent intent;
    Bitmap shareBitmap;

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        // Expects the extra to hold a serialized ActivityHomeBean with data, act and goods
        // present, since they are read without checks.
        ActivityHomeBean activityHomeBean = (ActivityHomeBean) intent.getSerializableExtra("data");
        ActivityHomeBean.DataBean.ActBean resultAct = activityHomeBean.getData().getAct();
        List<ActivityHomeBean.DataBean.GoodsBean> goods = activityHomeBean.getData().getGoods();
        mChallengeData.setText("" + resultAct.getTitle());
        // flag 0 reveals the not-started panel with the start time, 1 the running panel with the
        // participant total and rank, and 2 the ended panel with the total. Any other value
        // changes no panel's visibility.
        if (resultAct.getFlag() == 0) {
            mNotStartLayout.setVisibility(View.VISIBLE);
            mActivityTime.setText("活动将于" + resultAct.getStartTime() + "开启");
        } else if (resultAct.getFlag() == 1) {
            mStartLayout.setVisibility(View.VISIBLE);
            mChallengeParticipateNumber.setText("" + resultAct.getTotal());
            // A sort above -1 is shown as the rank, so sort 7 yields the text with 7. A sort of -1
            // or below hides the rank line.
            if (activityHomeBean.getData().getMyRank().getSort() > -1) {
                mChallengeCurrentRanking.setText("您当前排名为：第" + activityHomeBean.getData().getMyRank().getSort() + "名");
            } else {
                mChallengeCurrentRanking.setVisibility(View.GONE);
            }
        } else if (resultAct.getFlag() == 2) {
            mEndLayout.setVisibility(View.VISIBLE);
            mEndNumber.setText("" + resultAct.getTotal());
        }


        ActivityHomeBean.DataBean.ShareInfoBean shareInfo = activityHomeBean.getData().getShareInfo();
        AppPreferences appPreferences = new AppPreferences(this);
        String token = appPreferences.getToken();
        // TextUtils.isEmpty treats both a null and an empty token as logged out, which hides the
        // sharer block.
        if (TextUtils.isEmpty(token)) {
            mFriendsLayout.setVisibility(View.GONE);
        } else {
            mFriendsLayout.setVisibility(View.VISIBLE);
            // The avatar is cropped to a circle by CircleTransform, and icon_mm is shown if
            // loading fails.
            Glide.with(this).load(shareInfo.getIcon())
                    .transform(new BitmapTransformation[]{new CircleTransform(this)})
                    .error(R.drawable.icon_mm).into(mHeardImg);
            mNameText.setText(shareInfo.getNickName());
        }
        // The three prize rows are filled only when at least three goods exist. With fewer, the
        // rows keep their layout defaults, and goods past the third are never shown.
        if (goods.size() >= 3) {

            ActivityHomeBean.DataBean.GoodsBean firstPrize = goods.get(0);
            mPrizeRanking.setText("" + firstPrize.getNo());
            mPrizeName.setText(firstPrize.getName());
            Glide.with(this).load(firstPrize.getProfile()).into(mPrizeImg);
            // Winner avatars fall back to the launcher icon on load failure, unlike the sharer's
            // avatar.
            Glide.with(this).load(firstPrize.getUserPic())
                    .transform(new BitmapTransformation[]{new CircleTransform(this)})
                    .error(R.mipmap.ic_launcher).into(mPrizeHeardImg);
            mPrizeMasterName.setText(firstPrize.getUserName());

            ActivityHomeBean.DataBean.GoodsBean secondPrize = goods.get(1);
            mPrizeRanking2.setText("" + secondPrize.getNo());
            mPrizeName2.setText(secondPrize.getName());
            Glide.with(this).load(secondPrize.getProfile()).into(mPrizeImg2);
            Glide.with(this).load(secondPrize.getUserPic())
                    .transform(new BitmapTransformation[]{new CircleTransform(this)})
                    .error(R.mipmap.ic_launcher).into(mPrizeHeardImg2);
            mPrizeMasterName2.setText(secondPrize.getUserName());

            ActivityHomeBean.DataBean.GoodsBean thirdPrize = goods.get(2);
            mPrizeRanking3.setText("" + thirdPrize.getNo());
            mPrizeName3.setText(thirdPrize.getName());
            Glide.with(this).load(thirdPrize.getProfile()).into(mPrizeImg3);
            Glide.with(this).load(thirdPrize.getUserPic())
                    .transform(new BitmapTransformation[]{new CircleTransform(this)})
                    .error(R.mipmap.ic_launcher).into(mPrizeHeardImg3);
            mPrizeMasterName3.setText(thirdPrize.getUserName());
        }
        // Started last so that the thread runs after all texts, visibilities and image loads have
        // been requested.
        ShareImageSaveThread saveThread = new ShareImageSaveThread(this);
        saveThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_share;
    }

    @Override
    public void initTheme() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void clearResources() {

    }

    @Override
    public boolean usesEventBus() {
        return false;
    }

}
