package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.AllPrizeBean;
import com.welvirex.view.RoundedCornersTransform;

import java.util.List;

/**
 * Binds each AllPrizeBean.DataBean to a prize row. The name, the rank and the comm value fill
 * three text views. The profile image is loaded with Glide, centre-cropped, then rounded by
 * RoundedCornersTransform with a value of 5.
 */
public class AllPrizesAdapter extends BaseQuickAdapter<AllPrizeBean.DataBean,BaseViewHolder> {
    public AllPrizesAdapter(int layoutResId, @Nullable List<AllPrizeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AllPrizeBean.DataBean dataBean) {
        bindPrize(baseViewHolder, dataBean);
    }

    protected void bindPrize(BaseViewHolder holder, AllPrizeBean.DataBean item) {
        holder.setText(R.id.mPrize_name, item.getName());
        holder.setText(R.id.mPrize_ranking, item.getNo());
        holder.setText(R.id.mPrize_price, item.getComm());
        // mContext is the context BaseQuickAdapter holds. into() cancels any earlier Glide request
        // on the same recycled ImageView before starting this one, so a fast scroll cannot show
        // another row's image.
        com.bumptech.glide.Glide.with(mContext).load(item.getProfile()).centerCrop()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransform(mContext, 5)})
                .into((ImageView) holder.getView(R.id.mPrize_img));
    }
}
