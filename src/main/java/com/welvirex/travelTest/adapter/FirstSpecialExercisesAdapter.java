/*
 * Binds the first level of the special-exercise list: each CatoryBean row shows its name,
 * correct/total count, correctness level and a five-icon stone rating, and, when the bean's flag
 * is set, an expanded nested RecyclerView of its second-level children. Each bind resets every
 * child's flag to false, marks the last child with viewFlag, and builds a new
 * SecondSpecialExercisesAdapter whose item and child clicks go to
 * FirstSpecialExercisesItemClickListener and FirstSpecialExercisesChildClickListener along with
 * this adapter. Taps on the row's header layout are registered as item-child clicks for whoever
 * listens on this adapter.
 */
package com.welvirex.travelTest.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.welvirex.travelTest.weight.CustomLinearLayoutManager;

import java.util.List;

/**
 * 专项练习一级界面
 */
public class FirstSpecialExercisesAdapter extends BaseQuickAdapter {
    /**
     * childAdapter, arrowImage, childRecyclerView and children are overwritten by every
     * renderCategory call, so after a pass they refer to the adapter, views and children of the
     * most recently bound row, not of any fixed position.
     */
    private SecondSpecialExercisesAdapter childAdapter;
    private ImageView arrowImage;
    private RecyclerView childRecyclerView;
    private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX> children;
    private int unusedCount;
    boolean expanded = false;
    public FirstSpecialExercisesAdapter(int layoutResId,
            @Nullable
                    List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be CatoryBean; any other type fails this cast with ClassCastException before
        // anything is drawn.
        TravelHomeBean.DataBean.CatoryBean be = (TravelHomeBean.DataBean.CatoryBean) item;
        renderCategory(helper, be);
    }

    protected void renderCategory(BaseViewHolder helper, TravelHomeBean.DataBean.CatoryBean be) {

        helper.setText(R.id.mFirst_title_text, be.getName());
        // For example, correct 7 and total 20 show as 7/20.
        helper.setText(R.id.mFirst_nummber_text, "" + be.getCorrect() + "/" + be.getTotal());
        helper.setText(R.id.mFirst_process_text, be.getCorrectLevel());
        ImageView mFirst_process_img1 = (ImageView) helper.getView(R.id.mFirst_process_img1);
        ImageView mFirst_process_img2 = (ImageView) helper.getView(R.id.mFirst_process_img2);
        ImageView mFirst_process_img3 = (ImageView) helper.getView(R.id.mFirst_process_img3);
        ImageView mFirst_process_img4 = (ImageView) helper.getView(R.id.mFirst_process_img4);
        ImageView mFirst_process_img5 = (ImageView) helper.getView(R.id.mFirst_process_img5);
        int stone = be.getStone();
        // Each of the five icons is worth two stone points: stone n gives n / 2 full icons, then
        // one half icon if n is odd, then empty ones. Stone 7 therefore shows three full, one half
        // and one empty icon. Values outside 0 to 10 match no case and leave the icons from the
        // row's previous bind.
        switch (stone) {
            case 0:
                mFirst_process_img1.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 1:
                mFirst_process_img1.setImageResource(R.drawable.half_icon);
                mFirst_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 2:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;

            case 3:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.half_icon);
                mFirst_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 4:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 5:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.half_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 6:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.no_diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 7:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.half_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 8:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);

                mFirst_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.no_diamonds_icon);
                break;
            case 9:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.half_icon);
                break;
            case 10:
                mFirst_process_img1.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img2.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img3.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img4.setImageResource(R.drawable.diamonds_icon);
                mFirst_process_img5.setImageResource(R.drawable.diamonds_icon);
                break;
        }

        arrowImage = (ImageView) helper.getView(R.id.mFirst_img);
        childRecyclerView = (RecyclerView) helper.getView(R.id.mSecond_RecyclerView);

        //绑定事件
        helper.addOnClickListener(R.id.mFirst_layout);
        // The arrow image and the nested list's visibility both follow the bean's flag and are set
        // on every bind, since row views are recycled across categories.
        if (!be.isFlag()) {    //flag标记是否展开，未展开时关闭布局
            arrowImage.setImageResource(R.drawable.first_close_icon);
            childRecyclerView.setVisibility(View.GONE);
        } else {    //展开布局
            arrowImage.setImageResource(R.drawable.first_open_icon);
                 childRecyclerView.setVisibility(View.VISIBLE);}

        // Every bind sets every second-level child's flag to false, so re-binding this row, for
        // example after notifyDataSetChanged, collapses all of its second-level rows.
        children = be.getChildren();
        for (int i = 0; i < children.size(); i++) {
            //二级布局的flag标记，false 收起
            children.get(i).setFlag(false);}
        // Only the last child gets viewFlag set to true; the others are not set to false here, so
        // an earlier true value on them stays.
        if (children.size()>0) {children.get(children.size() - 1).setViewFlag(true);}
        // With children present, a new vertical layout manager with setScrollEnabled(false) and a
        // new SecondSpecialExercisesAdapter over the bean's own children list are created on each
        // bind, replacing what the recycled row held.
        if (be.getChildren().size() > 0) {
            CustomLinearLayoutManager linearLayoutManager =
                    new CustomLinearLayoutManager(
                    mContext);
            linearLayoutManager.setScrollEnabled(false);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            childRecyclerView.setLayoutManager(linearLayoutManager);
            childAdapter =
                    new SecondSpecialExercisesAdapter(R.layout.item_special_exercises_second,
                            be.getChildren());
            childRecyclerView.setAdapter(childAdapter);
            // mFirst_view is shown only when the category has at least one child and hidden
            // otherwise.
            helper.getView(R.id.mFirst_view).setVisibility(View.VISIBLE);
            List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX> childot = be.getChildren();
            // The item listener receives the children list, while the child-click listener
            // receives the whole category bean; both also receive this adapter.
            childAdapter.setOnItemClickListener(
                    new FirstSpecialExercisesItemClickListener(this, childot));
            //定制2级布局子项点击事件
            childAdapter.setOnItemChildClickListener(
                    new FirstSpecialExercisesChildClickListener(this, be));
        } else {
            helper.getView(R.id.mFirst_view).setVisibility(View.GONE);
        }
    }
}
