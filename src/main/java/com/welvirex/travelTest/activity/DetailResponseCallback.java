/*
 * Handles the reply to the challenge-details request. It parses the JSON with the activity's gson,
 * refills the prize and ranking lists in place and notifies their adapters, and fills the current
 * user's ranking row. It dismisses the loading indicator on both success and error.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.ChallengeDetailsBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class DetailResponseCallback implements ResponseCallback {
    final ChallengeDetailsActivity activity;

    DetailResponseCallback(ChallengeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ChallengeDetailsBean bean = activity.gson.fromJson(result, ChallengeDetailsBean.class);
        // The result code is compared as the string "200"; any other code shows the server's
        // message as a toast.
        if (bean.getResultCode().equals("200")){

            List<ChallengeDetailsBean.DataBean.GoodsBean> goods = bean.getData().getGoods();
            List<ChallengeDetailsBean.DataBean.RanksBean> ranks = bean.getData().getRanks();
            activity.currentInfo = bean.getData().getCurrent();

            // Each rank row gets the user's own sort value, taken from the currentInfo set just
            // above.
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).setMySort(activity.currentInfo.getSort());
            }


            activity.mChallengeDetailData.setText(bean.getData().getSummer().getTitle());

            activity.prizes.clear();
            activity.prizes.addAll(goods);
            activity.prizeAdapter.notifyDataSetChanged();

            activity.rankList.clear();
            activity.rankList.addAll(ranks);
            activity.rankingAdapter.notifyDataSetChanged();



            // 当自己没有排名时隐藏用户信息
            if (activity.currentInfo.getSort() == -1){
                activity.mRankingMyLayout.setVisibility(View.GONE);
            }else if (activity.currentInfo.getSort() <= 100){
                // Sort -1 hides the row. 1 to 100 shows the number itself, for example 7 shows
                // "7". Above 100 shows the fixed label instead. A value such as 0 leaves the text
                // unchanged.
                activity.mRankingMyText.setText(""+activity.currentInfo.getSort());
            }else if (activity.currentInfo.getSort() > 100){
                activity.mRankingMyText.setText("榜外");
            }

            // An empty or null icon URL falls back to the bundled drawable; otherwise the URL is
            // loaded cropped to a circle.
            if (TextUtils.isEmpty(activity.currentInfo.getIcon())){
                Glide.with(activity).load(Integer.valueOf(R.drawable.icon_mm)).into(activity.mRankingMyImg);
            }else {
                GlideImageLoader.loadCircle(activity, activity.currentInfo.getIcon(), activity.mRankingMyImg);
            }

            activity.mRankingMyName.setText(activity.currentInfo.getNickName());
            activity.mRankingMyData.setText(activity.currentInfo.getTime());
            activity.mTopicMyNumber.setText("已做对"+activity.currentInfo.getCorrect()+"道题");

            // Sort is one-based and myRankPosition is zero-based, so sort 5 gives position 4. Sort
            // -1 or 0 keeps the previous position.
            if (activity.currentInfo.getSort() == 1){
                activity.myRankPosition = 0;
            }else if (activity.currentInfo.getSort() > 1){
                activity.myRankPosition = activity.currentInfo.getSort() - 1;
            }



        }else {
            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        activity.dismissLoading();
    }

    /**
     * A failed request only hides the loading indicator and shows a load-failed toast; the lists
     * keep their old contents.
     */
    @Override
    public void onError(String errMsg, int errCode) {
        activity.dismissLoading();
        ToastUtils.showToastMessage(activity, "加载失败");
    }
}
