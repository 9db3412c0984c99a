/*
 * Fills ChallengeCompetitionActivity's challenge screen from the home response. The JSON is parsed
 * with the activity's Gson into homeBean. The results are written back into activity fields such
 * as act, challengeId, myReward and goods, which other listeners read later. Views still null are
 * looked up and cached on the activity. On code "200" the act's flag picks the not-started,
 * started or ended layout, while other codes and errors show the empty view. Loading is dismissed
 * on every exit except when the activity is finishing.
 */
package com.welvirex.travelTest.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.ActivityHomeBean;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.ToastUtils;

class ChallengeCompetitionCallback implements ResponseCallback {
    final ChallengeCompetitionActivity activity;

    ChallengeCompetitionCallback(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A finishing activity's views are left untouched, and loading is not dismissed on this
        // path.
        if (activity.isFinishing()) {
            return;
        }
        // Each view is looked up only while its field is null and then kept on the activity, so
        // later responses reuse the same reference.
        if (activity.mActivityTime == null){
            activity.mActivityTime = (TextView) activity.findViewById(R.id.mActivity_time);
        }
        if (activity.mChallengeText == null){
            activity.mChallengeText = (TextView) activity.findViewById(R.id.mChallenge_text);
        }

        activity.homeBean = activity.gson.fromJson(result, ActivityHomeBean.class);
        // The result code is compared as the string "200", so a numeric-looking code with other
        // text does not match.
        if (activity.homeBean.getResultCode().equals("200")){
            activity.act = activity.homeBean.getData().getAct();

            if (activity.mNoExaminationData == null){
                activity.mNoExaminationData = (LinearLayout) activity.findViewById(R.id.no_examination_data);
            }
            // The empty view is hidden before act is checked, so a successful reload clears an
            // empty state left by an earlier failure.
            activity.mNoExaminationData.setVisibility(View.GONE);




            // Without an act nothing below can render, so the empty view is shown, loading is
            // dismissed and the method returns.
            if (activity.act == null){
                ToastUtil.showShortToast("数据解析异常");
                activity.mNoExaminationData.setVisibility(View.VISIBLE);
                activity.dismissLoading();
                return;
            }

            // Markup is stripped only when at least one of the four markers is present; otherwise
            // contentText is not set here. For example "<p>a</p><p>b</p>" becomes "a\r\nb\r\n",
            // because each closing tag turns into a line break.
            if (activity.act.content.contains("<p>") ||activity.act.content.contains("</p>") ||activity.act.content.contains("<br/>") ||activity.act.content.contains("&nbsp;")){
                activity.text = activity.act.content.replace("<p>", "");
                activity.text = activity.text.replace("</p>", "\r\n");
                activity.text = activity.text.replace("<br/>", "");
                activity.text = activity.text.replace("&nbsp;", "");

                if (activity.contentText == null){
                    activity.contentText = (TextView) activity.findViewById(R.id.text_content);
                }
                activity.contentText.setText(activity.text);
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // bgColor must be in a form such as "#RRGGBB".
            activity.mToolbarLayout.setBackgroundColor(Color.parseColor(activity.act.getBgColor()));
            if (activity.mChallengeData == null){
                activity.mChallengeData = (TextView) activity.findViewById(R.id.mChallenge_data);
            }
            activity.mChallengeData.setText(""+activity.act.getTitle());
            if (activity.mChallengeLayout == null){
                activity.mChallengeLayout = (RelativeLayout) activity.findViewById(R.id.mChallenge_layout);
            }
            activity.mChallengeLayout.setBackgroundColor(Color.parseColor(activity.act.getBgColor()));
            activity.act.getBgColor();

            // 活动Id
            activity.challengeId = activity.act.getId();
            // 加载背景图
            Glide.with(activity).load(activity.act.getBg())
                    .into(new ChallengeLayoutBackgroundTarget(this, activity.mChallengeHomeLayout));

            // Only flags 0, 1 and 2 are handled; any other flag leaves every state layout as it
            // was.
            if(activity.act.getFlag() == 0){// 未开始
                activity.mNotStartLayout.setVisibility(View.VISIBLE);
                activity.mActivityTime.setText("活动将于"+activity.act.getStartTime()+"开启");
                activity.mChallengeText.setText("挑战");
                activity.mChallengeText.setTextColor(activity.getResources().getColor(R.color.people_text));
                activity.mChallengeText.setEnabled(false);
            }else if(activity.act.getFlag() == 1){// 开始
                activity.mChallengeText.setText("挑战");
                activity.mNotStartLayout.setVisibility(View.GONE);
                activity.mChallengeText.setTextColor(activity.getResources().getColor(R.color.noselect));
                activity.mChallengeText.setEnabled(true);
                activity.mStartLayout.setVisibility(View.VISIBLE);
                activity.mChallengeParticipateNumber.setText(""+activity.act.getTotal());
                // A sort of -1 or lower hides the ranking line. A sort of 3, for example, shows
                // "第3名".
                if (activity.homeBean.getData().getMyRank().getSort() > -1){
                    activity.mChallengeCurrentRanking.setText("您当前排名为：第"+activity.homeBean.getData().getMyRank().getSort()+"名");
                }else {
                    activity.mChallengeCurrentRanking.setVisibility(View.GONE);
                }
            }else if(activity.act.getFlag() == 2){// 结束
                activity.mNotStartLayout.setVisibility(View.GONE);
                activity.mEndLayout.setVisibility(View.VISIBLE);
                activity.mEndNumber.setText(""+activity.act.getTotal());
                activity.mChallengeText.setText("查看排名");
                activity.mChallengeText.setTextColor(activity.getResources().getColor(R.color.noselect));
                activity.mChallengeText.setEnabled(true);
                activity.mChallengePrizeText.setBackgroundResource(R.drawable.prize_name_list);
                activity.mChallengePrizeImg.setVisibility(View.VISIBLE);


                // myReward is kept on the activity for TestimonialClickListener. With status 0,
                // the prize popup opens only while firstLoad is true, and clearing it stops the
                // popup on later reloads.
                activity.myReward = activity.homeBean.getData().getMyReward();
                if (activity.myReward.getStatus() == 0){
                    if (activity.myReward.getStatus() == 0
                            && activity.firstLoad){
                        activity.showPrizePopup();
                        activity.firstLoad = false;
                    }

                }else if (activity.myReward.getStatus() == -1){
                    activity.mChallengePrizeImg.setVisibility(View.VISIBLE);
                }



            }
            // The goods are replaced rather than appended, and both adapters are notified so that
            // each redraws from the refreshed list.
            activity.goods.clear();
            activity.goods.addAll(activity.homeBean.getData().getGoods());
            activity.prizeAdapter.notifyDataSetChanged();
            activity.infiniteAdapter.notifyDataSetChanged();

        } else if (TextUtils.equals("50000048", activity.homeBean.getResultCode())) {
            StatusBarUtil.setStatusBarColorCompat(activity, activity.getResources().getColor(R.color.white));
            if (activity.mNoExaminationData == null){
                activity.mNoExaminationData = (LinearLayout) activity.findViewById(R.id.no_examination_data);
            }
            activity.mNoExaminationData.setVisibility(View.VISIBLE);
        } else {
            // Any other code shows the server's message and falls back to the empty view.
            Toast.makeText(activity, activity.homeBean.getMessage(), Toast.LENGTH_SHORT)
                    .show();
            activity.mNoExaminationData.setVisibility(View.VISIBLE);
        }
        // Reached on every path except the early return for a missing act, which dismisses itself.
        activity.dismissLoading();
    }

    @Override
    public void onError(String errMsg, int errCode) {
        // Loading is dismissed first, so the indicator goes away before the failure toast appears.
        activity.dismissLoading();
        ToastUtils.showToastMessage(activity, "加载失败");
        activity.mNoExaminationData.setVisibility(View.VISIBLE);
    }
}
