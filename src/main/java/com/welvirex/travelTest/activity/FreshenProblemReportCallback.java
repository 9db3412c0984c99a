/*
 * Fills FreshenProblemReportActivity's report screen from the reply to a report request, which is
 * parsed into FreshenAnswerBeen and kept in activity.freshenAnswer. For result code "200" it reads
 * the data's summer, user, rank, items and catorys sections in that order. It sets labels and
 * visibilities, refills the activity's items and categories lists, and notifies their adapters.
 * The share type chosen here is saved in activity.shareType, which
 * FreshenProblemReportDismissListener reads to restore the same layout after the share dialog
 * closes. Parse failures, non-200 codes, a missing item list and network errors all reveal
 * refreshNoData.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.FreshenAnswerBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class FreshenProblemReportCallback implements ResponseCallback {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportCallback(FreshenProblemReportActivity freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onSuccess(String s) {
        // A reply that arrives after the activity began finishing is dropped before any view is
        // touched.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoading();
        activity.freshenAnswer = JsonStorageUtils.fromJson(s, FreshenAnswerBeen.class);
        if (activity.freshenAnswer == null) {
            activity.refreshNoData.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(activity.freshenAnswer.getResultCode(), "200")) {
            if (activity.freshenAnswer.getData() != null) {
                FreshenAnswerBeen.DataBean.SummerBean summer = activity.freshenAnswer.getData().getSummer();
                if (summer != null) {
                    String correct = summer.getCorrect();
                    activity.reportTextCorrect.setText("" + correct);
                    int actId = summer.getActId();
                    activity.selectedId = actId;
                    String type = summer.getType();
                    // A type "3" summary with notDone "1" is shown as type "2" and sets
                    // challengeTag to "123". shareType then holds "2", so the dismiss listener
                    // also restores the type-2 layout.
                    if (TextUtils.equals(type, "3") && TextUtils
                            .equals(summer.getNotDone(), "1")) {
                        type = "2";
                        activity.challengeTag = "123";
                    }
                    activity.shareType = type;
                    // Types "1" and "2" differ only in the title text: both hide shareHandBottom
                    // and problemSee and show answerRight, while type "3" does the reverse. Any
                    // other type leaves these views as they were.
                    if (TextUtils.equals(type, "1")) {
                        activity.shareTextName.setText("随机自测");
                        activity.shareHandBottom.setVisibility(View.GONE);
                        activity.problemSee.setVisibility(View.GONE);
                        activity.answerRight.setVisibility(View.VISIBLE);
                        activity.freshText.setText("刷题报告");
                    } else if (TextUtils.equals(type, "2")) {
                        activity.shareTextName.setText("专项练习");
                        activity.shareHandBottom.setVisibility(View.GONE);
                        activity.problemSee.setVisibility(View.GONE);
                        activity.answerRight.setVisibility(View.VISIBLE);
                        activity.freshText.setText("刷题报告");
                    } else if (TextUtils.equals(type, "3")) {
                        activity.shareTextName.setText("打榜挑战赛");
                        activity.freshText.setText("打榜报告");
                        activity.answerRight.setVisibility(View.GONE);
                        activity.problemSee.setVisibility(View.VISIBLE);
                        activity.shareHandBottom.setVisibility(View.VISIBLE);

                    }
                    // The diamond text is set for every summary, whatever its type.
                    activity.shareTimeGetZuanshi.setText("本次打榜共获" + summer.getDiamond());
                }
                FreshenAnswerBeen.DataBean.UserBean user = activity.freshenAnswer.getData().getUser();
                if (user != null) {
                    AppPreferences appPreferences = new AppPreferences(activity);
                    int userId = appPreferences.getUserId();
                    // A stored user id of 0 hides the friend line; any other id shows it with the
                    // user's icon and nickname.
                    if (userId == 0) {
                        activity.friendLine.setVisibility(View.GONE);
                    } else {
                        activity.friendLine.setVisibility(View.VISIBLE);
                        // Glide.with rejects a destroyed activity, so the image load is skipped
                        // once the activity is destroyed.
                        if (!activity.isDestroyed()) {
                            com.bumptech.glide.Glide.with(activity).load(user.getIcon()).asBitmap().placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher).into(activity.shareFriendsIcon);
                        }
                        activity.shareFriendsName.setText("" + user.getNickName());
                    }
                }
                FreshenAnswerBeen.DataBean.RankBean rank = activity.freshenAnswer.getData().getRank();
                if (rank != null) {
                    String rankText = rank.getRank();
                    activity.shareRanking.setText(rankText);
                    // The change is turned into text and tested by its characters. For example, -3
                    // contains "-" and shows "下降3名" with the down arrow; 0 hides both rank-change
                    // views; 5 shows "上升5名" with the up arrow.
                    String rankChange = "" + rank.getChangeRank();
                    activity.shareUpRanking.setVisibility(View.VISIBLE);
                    activity.shareUpDown.setVisibility(View.VISIBLE);
                    activity.noUp.setVisibility(View.GONE);
                    if (rankChange.contains("-")) {
                        activity.shareUpRanking.setText("下降" + rankChange.replace("-", "") + "名");
                        activity.shareUpDown.setBackgroundResource(R.mipmap.share_down);
                    } else if (TextUtils.equals("0", rankChange)) {
                        // When the rank did not change, noUp is shown unless preRank is "0".
                        String preRank = rank.getPreRank();
                        if (TextUtils.equals(preRank, "0")) {
                            activity.noUp.setVisibility(View.GONE);
                        } else {
                            activity.noUp.setVisibility(View.VISIBLE);
                        }
                        activity.shareUpRanking.setVisibility(View.GONE);
                        activity.shareUpDown.setVisibility(View.GONE);
                    } else {
                        activity.shareUpRanking.setText("上升" + rankChange + "名");
                        activity.shareUpDown.setBackgroundResource(R.mipmap.share_up);
                    }
                    activity.shareAllTimeGetZuanshi.setText("本期打榜共获" + rank.getTotalDiamond());
                }
                List<FreshenAnswerBeen.DataBean.ItemsBean> items = activity.freshenAnswer.getData().getItems();
                // A missing item list ends the method here, so catorys and the error views are not
                // updated.
                if (items == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    activity.refreshNoData.setVisibility(View.VISIBLE);
                    return;
                }
                // The list is cleared and refilled in place, so activity.items ends up holding
                // exactly the new items.
                if (activity.items.size() != 0) {
                    activity.items.clear();
                }
                activity.items.addAll(items);
                activity.updateEmptyView(activity.items);
                if (activity.answerAdapter != null) {
                    activity.answerAdapter.notifyDataSetChanged();
                }
                List<FreshenAnswerBeen.DataBean.CatorysBean> catorys = activity.freshenAnswer.getData().getCatorys();
                if (catorys != null) {
                    if (activity.categories.size() != 0) {
                        activity.categories.clear();
                    }
                    activity.categories.addAll(catorys);
                    activity.updateEmptyView(activity.categories);
                    if (activity.examinationAdapter != null) {
                        activity.examinationAdapter.notifyDataSetChanged();
                    }
                }
                // With no items the method returns before touching errorProblem and
                // errorMiddleImage, leaving them as they were.
                if (activity.items.size() == 0) {
                    return;
                }
                // The error views are hidden first and shown again only when the summary counts at
                // least one error, so a report with 0 errors never shows them.
                activity.errorProblem.setVisibility(View.GONE);
                activity.errorMiddleImage.setVisibility(View.GONE);
                if (summer != null && summer.getError() > 0) {
                    activity.errorProblem.setVisibility(View.VISIBLE);
                    activity.errorMiddleImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A non-200 code shows the server message and the no-data view; the categories list is
            // passed to updateEmptyView unchanged.
            ToastUtil.showShortToast(activity.freshenAnswer.getMessage());
            activity.refreshNoData.setVisibility(View.VISIBLE);
            activity.updateEmptyView(activity.categories);
        }
    }

    @Override
    public void onError(String s, int i) {
        // Unlike onSuccess, this runs whether or not the activity is finishing.
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
        activity.refreshNoData.setVisibility(View.VISIBLE);
    }
}
