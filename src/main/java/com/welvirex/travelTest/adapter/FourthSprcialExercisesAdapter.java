/*
 * Binds the fourth, deepest level of the special-exercise list: each ChildrenBean row shows its
 * name, correct/total count, correctness level and a five-icon stone rating, and hides its
 * mThird_view2 view when viewFlag is set. convert only casts the item and hands it to renderItem,
 * which does all the view work through the BaseQuickAdapter holder. The adapter keeps no fields of
 * its own, registers no clicks, and carries nothing from one bind to the next.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;

import java.util.List;

/**
 * 四级布局
 */
public class FourthSprcialExercisesAdapter
        extends BaseQuickAdapter {
    /**
     * Passes the row layout and the item list straight to BaseQuickAdapter, which creates and
     * recycles the holders.
     */
    public FourthSprcialExercisesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a ChildrenBean; anything else throws ClassCastException here before
        // renderItem runs.
        TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean be =
                (TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean) item;
        renderItem(helper, be);
    }

    protected void renderItem(BaseViewHolder helper,
            TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean be) {
        helper.setText(R.id.mFourth_title_text, be.getName());

        // For example, correct 3 and total 8 show as 3/8.
        helper.setText(R.id.mFourth_nummber_text, "" + be.getCorrect() + "/" + be.getTotal());
        // The level text is set exactly as the bean returns it, independently of the stone icons
        // below, which come from getStone.
        helper.setText(R.id.mFourth_process_text, be.getCorrectLevel());
        ImageView mFourth_process_img1 = (ImageView) helper.getView(R.id.mFourth_process_img1);
        ImageView mFourth_process_img2 = (ImageView) helper.getView(R.id.mFourth_process_img2);
        ImageView mFourth_process_img3 = (ImageView) helper.getView(R.id.mFourth_process_img3);
        ImageView mFourth_process_img4 = (ImageView) helper.getView(R.id.mFourth_process_img4);
        ImageView mFourth_process_img5 = (ImageView) helper.getView(R.id.mFourth_process_img5);
        int stone = be.getStone();
        // Stone counts half icons: full icons fill from the left at two points each, with one half
        // icon after them when the value is odd. Stone 4 gives two full and three empty icons;
        // stone 9 gives four full and one half. Values below 0 or above 10 match no case, so a
        // recycled row keeps the rating from its previous bind.
        switch (stone) {
            case 0:
                mFourth_process_img1.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 1:
                mFourth_process_img1.setImageResource(R.drawable.half_icon);
                mFourth_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            // Even values have no half icon: 2 is exactly one full icon.
            case 2:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;

            case 3:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.half_icon);
                mFourth_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 4:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 5:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.half_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 6:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 7:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.half_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 8:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);

                mFourth_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 9:
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.half_icon);
                break;
            case 10:
                // 10 is the only value that fills all five icons.
                mFourth_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFourth_process_img5.setImageResource(R.drawable.diamonds_icon);
                break;
        }

        // Only this view's visibility depends on viewFlag; it is set on both branches because a
        // recycled row may arrive with the view hidden by another item.
        View mThird_view2 = helper.getView(R.id.mThird_view2);

        // viewFlag true hides the view and false shows it; in FirstSpecialExercisesAdapter the
        // last child of each category gets viewFlag true, but that is ChildrenBeanX, a different
        // bean type from the ChildrenBean bound here.
        if (be.isViewFlag()) {
            mThird_view2.setVisibility(View.GONE);
        } else {
            mThird_view2.setVisibility(View.VISIBLE);
        }
    }

}
