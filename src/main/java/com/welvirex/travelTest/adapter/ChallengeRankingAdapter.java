/*
 * Binds challenge ranking rows, each of which holds two card layouts and shows only one of them. A
 * sort of 1 shows the first-place card. Other positive sorts show the shared card, with a medal
 * drawable for 2 and 3 or the plain number otherwise, and the row whose sort equals getMySort is
 * highlighted. Both branches load the avatar as a circle through GlideImageLoader, or clear it
 * when no icon is given, and fill in the name, the correct-answer count and the time.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.travelTest.data.bean.ChallengeDetailsBean;

import java.util.List;

public class ChallengeRankingAdapter extends BaseQuickAdapter<ChallengeDetailsBean.DataBean.RanksBean, BaseViewHolder> {

    public ChallengeRankingAdapter(int layoutResId, @Nullable List<ChallengeDetailsBean.DataBean.RanksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChallengeDetailsBean.DataBean.RanksBean item) {
        bindRanking(helper, item);
    }

    protected void bindRanking(BaseViewHolder helper, ChallengeDetailsBean.DataBean.RanksBean ranksBean){
        CardView mRanking_one_layout = helper.getView(R.id.mRanking_one_layout);
        CardView mRanking_other_layout = helper.getView(R.id.mRanking_other_layout);
        // Visibility is set on both cards on every bind because rows are recycled; without this, a
        // view reused from another rank would keep showing the wrong card.
        if (ranksBean.getSort() ==  1 ){
            mRanking_other_layout.setVisibility(View.GONE);
            mRanking_one_layout.setVisibility(View.VISIBLE);
            // Clearing the drawable when the icon is null stops a recycled view from showing the
            // avatar of the user it displayed before.
            if (ranksBean.getIcon() != null) {
                GlideImageLoader.loadCircle(mContext, ranksBean.getIcon(), (ImageView) helper.getView(R.id.mRanking_one_img));
            } else {
                ((ImageView) helper.getView(R.id.mRanking_one_img)).setImageDrawable(null);
            }
            helper.setText(R.id.mRanking_one_name, ranksBean.getNickName());
            helper.setText(R.id.mTopic_number, "已做对"+ranksBean.getCorrect()+"道题");
            helper.setText(R.id.mRanking_one_data, ranksBean.getTime());
        }
        else {
            TextView mRanking_other_text = helper.getView(R.id.mRanking_other_text);
            mRanking_one_layout.setVisibility(View.GONE);
            mRanking_other_layout.setVisibility(View.VISIBLE);
            TextView mRanking_other_data = helper.getView(R.id.mRanking_other_data);
            // For a sort of zero or below, only the card switch above runs; no text, image or
            // color is set on this card.
            if (ranksBean.getSort() > 0){
                if (ranksBean.getSort() == 2){
                    // The text is cleared here and the background is cleared in the numeric case
                    // below, so a recycled view never shows a medal and a number together.
                    mRanking_other_text.setText("");
                    mRanking_other_text.setBackground(mContext.getResources().getDrawable(R.drawable.no_two_img));
                }
                else if (ranksBean.getSort() == 3){
                    mRanking_other_text.setText("");
                    mRanking_other_text.setBackground(mContext.getResources().getDrawable(R.drawable.no_three_img));
                }
                else {
                    mRanking_other_text.setBackground(null);
                    mRanking_other_text.setText(ranksBean.getSort()+"");
                }

                if (ranksBean.getIcon() != null) {
                    GlideImageLoader.loadCircle(mContext, ranksBean.getIcon(), (ImageView) helper.getView(R.id.mRanking_other_img));
                } else {
                    ((ImageView) helper.getView(R.id.mRanking_other_img)).setImageDrawable(null);
                }
                // Matching sort against getMySort marks the current user's own row. For example,
                // sort 5 with mySort 5 gets the added_color background and white time text, while
                // every other row is reset to white with province_line_border text.
                if (ranksBean.getSort() == ranksBean.getMySort()){
                    mRanking_other_layout.setBackgroundColor(mContext.getResources().getColor(R.color.added_color));
                    mRanking_other_data.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                else {
                    mRanking_other_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mRanking_other_data.setTextColor(mContext.getResources().getColor(R.color.province_line_border));
                }

                helper.setText(R.id.mRanking_other_name, ranksBean.getNickName());
                helper.setText(R.id.mTopic_other_number, "已做对"+ranksBean.getCorrect()+"道题");
                helper.setText(R.id.mRanking_other_data, ranksBean.getTime());
            }
        }

    }
}
