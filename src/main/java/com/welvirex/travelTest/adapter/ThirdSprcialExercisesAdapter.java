/*
 * BaseQuickAdapter for the third level of the training catalogue. Each row shows a category's
 * name, its correct/total count, its correct level and a five-image rating taken from the stone
 * value, and it can show a nested fourth-level list. flag2 decides whether that nested list is
 * shown, viewFlag hides the divider view, and a non-empty child list gets a new
 * FourthSprcialExercisesAdapter on every bind. The fields fourthAdapter, children and expandImage
 * are overwritten on each bind, so they always refer to the row bound most recently.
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
 * <p>特训里面的第三级目录的适配器</p>
 *
 */

public class ThirdSprcialExercisesAdapter extends BaseQuickAdapter {
    private FourthSprcialExercisesAdapter fourthAdapter;
    private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> children;
    private int index;

    private ImageView expandImage;



    /**
     * The caller's layout must contain every mThird_* id and the mFourth_RecyclerView that
     * bindItem looks up.
     */
    public ThirdSprcialExercisesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        // The cast requires every data item to be a ChildrenBean.
        bindItem(helper, (TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean)item);
    }



    protected void bindItem(final BaseViewHolder helper, final TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean item) {
        /***
         * 第三级上面的标题，需要展开就点击上面的图标去展开，后面的图片是未完成的题数和远近程度的深浅
         */
        helper.setText(R.id.mThird_title_text, item.getName());
        // For example, correct 3 and total 10 show as 3/10.
        helper.setText(R.id.mThird_nummber_text, item.getCorrect()+"/"+item.getTotal());

        //文字，掌握程度/未完成的题数
        helper.setText(R.id.mThird_process_text, item.getCorrectLevel());


        //远近的图片，一共分为5个等级
        ImageView imageView1 = helper.getView(R.id.mThird_process_img1);
        ImageView imageView2 = helper.getView(R.id.mThird_process_img2);
        ImageView imageView3 = helper.getView(R.id.mThird_process_img3);
        ImageView imageView4 = helper.getView(R.id.mThird_process_img4);
        ImageView imageView5 = helper.getView(R.id.mThird_process_img5);

//        0 : 无钻 1:半钻  2:1钻 3:1.5钻 4:2钻 5:2.5钻 6:3钻 7:3.5钻 8:4钻 9:4.5钻 10:5钻
        int stone = item.getStone();

        // The rating is stone/2 full diamonds plus a half when stone is odd, with the rest empty;
        // for example, 7 gives three full, one half and one empty. Each of the eleven values sets
        // all five images, which matters for recycled holders. A value outside 0 to 10 matches no
        // branch and keeps the images of the holder's previous item.
        if(0 == stone){
            imageView1.setImageResource(R.drawable.no_diamonds_icon);
            imageView2.setImageResource(R.drawable.no_diamonds_icon);
            imageView3.setImageResource(R.drawable.no_diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(1 == stone){
            imageView1.setImageResource(R.drawable.half_icon);
            imageView2.setImageResource(R.drawable.no_diamonds_icon);
            imageView3.setImageResource(R.drawable.no_diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(2 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.no_diamonds_icon);
            imageView3.setImageResource(R.drawable.no_diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(3 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.half_icon);
            imageView3.setImageResource(R.drawable.no_diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(4 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.no_diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(5 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.half_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(6 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.diamonds_icon);
            imageView4.setImageResource(R.drawable.no_diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(7 == stone){

            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.diamonds_icon);
            imageView4.setImageResource(R.drawable.half_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(8 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.diamonds_icon);
            imageView4.setImageResource(R.drawable.diamonds_icon);
            imageView5.setImageResource(R.drawable.no_diamonds_icon);
        } else if(9 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.diamonds_icon);
            imageView4.setImageResource(R.drawable.diamonds_icon);
            imageView5.setImageResource(R.drawable.half_icon);
        }else if(10 == stone){
            imageView1.setImageResource(R.drawable.diamonds_icon);
            imageView2.setImageResource(R.drawable.diamonds_icon);
            imageView3.setImageResource(R.drawable.diamonds_icon);
            imageView4.setImageResource(R.drawable.diamonds_icon);
            imageView5.setImageResource(R.drawable.diamonds_icon);
        }
        expandImage = helper.getView(R.id.mThird_img);
        final RecyclerView recyclerView = helper.getView(R.id.mFourth_RecyclerView);
        // Registering mThird_layout sends taps on it to the adapter's OnItemChildClickListener
        // instead of the row click listener.
        helper.addOnClickListener(R.id.mThird_layout);


        /*
        这个是全部点击事件类型的
         */
        setOnItemChildClickListener(new ThirdChildToggleClickListener(this) );

        // Both branches set the visibility and the icon, so a recycled row never keeps another
        // item's expansion state.
        if (!item.isFlag2()){
            recyclerView.setVisibility(View.GONE);
            expandImage.setImageResource(R.drawable.third_close_icon);
        }else {
            expandImage.setImageResource(R.drawable.third_open_icon);
            recyclerView.setVisibility(View.VISIBLE);
        }



        // viewFlag removes the trailing divider mThird_view2 from this row.
        if (item.isViewFlag()){
            helper.getView(R.id.mThird_view2).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mThird_view2).setVisibility(View.VISIBLE);
        }

        //这个是child的集合
        children = item.getChildren();


        // The flag is passed down: when this row has viewFlag, its last child gets it too, so the
        // final row at the next depth also drops its divider.
        if (item.isViewFlag()){
            if (children.size()>0){
                List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> childs;
                childs = item.getChildren();
                childs.get(childs.size() - 1).setViewFlag(true);
            }

        }


        // An empty child list replaces the flag2 icon with unable_expanded and leaves the image
        // enabled, while a non-empty list disables it.
        if(children.size() == 0){

            expandImage.setImageResource(R.drawable.unable_expanded);
            expandImage.setEnabled(true);
        } else {
            expandImage.setEnabled(false);
        }

        // A new layout manager and a new fourth-level adapter are built on every bind that has
        // children, with scrolling turned off on the manager.
        if(children.size()>0){
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setScrollEnabled(false);
            customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(customLinearLayoutManager);

            fourthAdapter = new FourthSprcialExercisesAdapter(R.layout.item_special_exercises_fourth,children );
            recyclerView.setAdapter(fourthAdapter);

            /*
            第四级的列表的点击事件的逻辑判断
             */
            fourthAdapter.setOnItemClickListener(new FourthCategoryItemClickListener(this,item));

        } else {
            // A childless row with viewFlag still has its divider hidden.
            if (item.isViewFlag()){
                helper.getView(R.id.mThird_view2).setVisibility(View.GONE);
            }
        }

   }


}
