/*
 * Renders the image cells of a feedback form: each FeedbackDataBean's type picks an add-image tile
 * (1), an empty placeholder tile (2) or a picture loaded from its URL with a close button (3).
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.FeedbackDataBean;
import com.welvirex.travelTest.weight.RoundCornerTransform;

import java.util.List;

/**
 * 意见反馈的适配器
 */
public class FeedbackRecyclerViewAdapter extends BaseQuickAdapter {
    public FeedbackRecyclerViewAdapter(int layoutResId,
            @Nullable
                    List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        FeedbackDataBean be = (FeedbackDataBean) item;
        bindImage(helper, be);
    }

    /**
     * Types other than 1, 2 and 3 change nothing, so a recycled cell keeps whatever its previous
     * bind set.
     */
    protected void bindImage(BaseViewHolder helper, FeedbackDataBean be) {
        ImageView itvHead = (ImageView) helper.getView(R.id.mFeedback_img);
        if (be.getType() == 1) {// 添加图片
            // Clearing Glide's request on the view stops a load started by an earlier type-3 bind
            // of this recycled view from later replacing the static image.
            Glide.clear(itvHead);
            itvHead.setImageResource(R.drawable.feedback_add_img);
            helper.getView(R.id.mFeedback_img_close).setVisibility(View.GONE);
        } else if (be.getType() == 2) {// 空布局
            Glide.clear(itvHead);
            itvHead.setImageResource(R.drawable.feedback_img_bg);
            itvHead.setBackgroundResource(R.drawable.feedback_img_bg);
            helper.getView(R.id.mFeedback_img_close).setVisibility(View.GONE);
        } else if (be.getType() == 3) {// 显示图片

            RoundCornerTransform mRoundCornerTransform =
                    new RoundCornerTransform(mContext, dpToPx(mContext, 10));
            mRoundCornerTransform.setCorners(false, false, false, false);

            Glide.with(mContext)
                    .load(be.getImgUrl())
                    .asBitmap()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(new com.bumptech.glide.load.Transformation[]{mRoundCornerTransform})
                    .into(itvHead);

            helper.getView(R.id.mFeedback_img_close).setVisibility(View.VISIBLE);
            // Registers the close button with BaseQuickAdapter's item-child click handling, so its
            // taps reach the listener set through setOnItemChildClickListener.
            helper.addOnClickListener(R.id.mFeedback_img_close);
        }

    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, so 26 px.
        return (int) (dp * density + 0.5F);
    }
}
