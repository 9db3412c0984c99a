/*
 * Binds each prize in a challenge's goods list into a row: its name, its number text, a rounded,
 * center-cropped image loaded through Glide, and a background that marks its rank. The background
 * depends on the list size and on where the bound item's number matches among the first three
 * entries. So the top three rows get their own drawables and any later row gets the normal one.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.ChallengeDetailsBean;
import com.welvirex.view.RoundedCornersTransform;

import java.util.List;

public class ChallengePrizeAdapter extends BaseQuickAdapter<ChallengeDetailsBean.DataBean.GoodsBean, BaseViewHolder> {

    public ChallengePrizeAdapter(int layoutResId, @Nullable List<ChallengeDetailsBean.DataBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeDetailsBean.DataBean.GoodsBean item) {
        bindPrize(helper, item);
    }

    protected void bindPrize(BaseViewHolder helper, ChallengeDetailsBean.DataBean.GoodsBean goodsBean){
        helper.setText(R.id.mPrize_name, goodsBean.getName());

        helper.setText(R.id.mPrize_sort_text, goodsBean.getNo());
        ImageView prize_img = helper.getView(R.id.mPrize_img);
        // The image is center-cropped first and then given rounded corners by
        // RoundedCornersTransform before it is placed in the row's ImageView.
        com.bumptech.glide.Glide.with(mContext).load(goodsBean.getProfile()).centerCrop()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransform(mContext, 8)})
                .into(prize_img);
        LinearLayout mPrize_layout = helper.getView(R.id.mPrize_layout);
        // Rank comes from comparing getNo values with the first entries of mData, not from the
        // row's adapter position, so an item whose number repeats an earlier entry takes that
        // earlier entry's rank. With a single prize, that prize always gets the first-place
        // background.
        if (mData.size() == 1){
            mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_one_sort_bg);
        }
        else if (mData.size() == 2){
            if (mData.get(0).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_one_sort_bg);
            }
            else {
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_two_sort_bg);
            }
        }
        else if (mData.size() == 3){
            if (mData.get(0).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_one_sort_bg);
            }
            else  if (mData.get(1).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_two_sort_bg);
            }
            else {
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_three_sort_bg);
            }
        }
        else {
            // With four or more prizes, for example five, the third entry matches mData.get(2) and
            // gets the third-place background, while the fourth and fifth fall through to the
            // normal background.
            if (mData.get(0).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_one_sort_bg);
            }
            else  if (mData.get(1).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_two_sort_bg);
            }
            else  if (mData.get(2).getNo().equals(goodsBean.getNo())){
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_three_sort_bg);
            }
            else {
                mPrize_layout.setBackgroundResource(R.drawable.challenge_prize_normal_bg);
            }
        }


    }
}
