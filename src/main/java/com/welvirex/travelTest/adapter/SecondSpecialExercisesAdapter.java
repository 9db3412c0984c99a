/*
 * Binds the second level of a three-level practice category tree. Each row shows a category's
 * name, its correct/total count, its level text and a five-icon diamond rating, plus a nested list
 * of third-level children. bindSecond reads the expanded state from item.isFlag() on every bind
 * and shows or hides the child RecyclerView to match. mSecond_layout is registered as a
 * child-click view so the owner receives taps on it. The fields childRecycler, children, expandImg
 * and thirdAdapter are reassigned on each bind and refer to the last bound row.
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

//第二级
public class SecondSpecialExercisesAdapter extends BaseQuickAdapter<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX, BaseViewHolder> {

    private RecyclerView childRecycler;
    private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> children;
    private ImageView expandImg;
    private ThirdSprcialExercisesAdapter thirdAdapter;
    boolean hasPending=false;
    boolean hasSelected=false;
    /**
     * The data list is a raw List, so its element type is not checked at construction.
     */
    public SecondSpecialExercisesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX item) {
        bindSecond(helper,item);
    }

    protected void bindSecond(BaseViewHolder helper, TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX item) {

        helper.setText(R.id.mSecond_title_text,item.getName());
        // For example, correct 7 and total 10 is shown as "7/10".
        helper.setText(R.id.mSecond_nummber_text,item.getCorrect()+"/"+item.getTotal());
        helper.setText(R.id.mSecond_process_text,item.getCorrectLevel());
        ImageView imgview1=(ImageView)helper.getView(R.id.mSecond_process_img1);
        ImageView imgview2=(ImageView)helper.getView(R.id.mSecond_process_img2);
        ImageView imgview3=(ImageView)helper.getView(R.id.mSecond_process_img3);
        ImageView imgview4=(ImageView)helper.getView(R.id.mSecond_process_img4);
        ImageView imgview5=(ImageView)helper.getView(R.id.mSecond_process_img5);

        // The rating runs from 0 to 10 in half-diamond steps over five icons. Each two points fill
        // one icon and an odd remainder adds a half icon; for example, 7 gives three full icons,
        // one half icon and one empty. A value outside 0..10 matches no branch and leaves the
        // icons as they were.
        int stone = item.getStone();
        // The missing braces mean this check guards only the next statement, which hides
        // mSecond_view1. The rating chain below runs on every bind.
        if (mData.size()==0)
            helper.getView(R.id.mSecond_view1).setVisibility(View.GONE);

            if (stone==0){//钻石数量的显示
                imgview1.setImageResource(R.drawable.no_diamonds_icon);
                imgview2.setImageResource(R.drawable.no_diamonds_icon);
                imgview3.setImageResource(R.drawable.no_diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==1){
                imgview1.setImageResource(R.drawable.half_icon);
                imgview2.setImageResource(R.drawable.no_diamonds_icon);
                imgview3.setImageResource(R.drawable.no_diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==2) {
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.no_diamonds_icon);
                imgview3.setImageResource(R.drawable.no_diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==3){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.half_icon);
                imgview3.setImageResource(R.drawable.no_diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==4){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.no_diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==5){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.half_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==6){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.diamonds_icon);
                imgview4.setImageResource(R.drawable.no_diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==7){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.diamonds_icon);
                imgview4.setImageResource(R.drawable.half_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==8){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.diamonds_icon);
                imgview4.setImageResource(R.drawable.diamonds_icon);
                imgview5.setImageResource(R.drawable.no_diamonds_icon);
            }else if (stone==9){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.diamonds_icon);
                imgview4.setImageResource(R.drawable.diamonds_icon);
                imgview5.setImageResource(R.drawable.half_icon);
            }else if (stone == 10 ){
                imgview1.setImageResource(R.drawable.diamonds_icon);
                imgview2.setImageResource(R.drawable.diamonds_icon);
                imgview3.setImageResource(R.drawable.diamonds_icon);
                imgview4.setImageResource(R.drawable.diamonds_icon);
                imgview5.setImageResource(R.drawable.diamonds_icon);
            }
        // These are stored in fields, so after this bind they point at this row until the next row
        // is bound.
        expandImg = helper.getView(R.id.mSecond_img);
        childRecycler=(RecyclerView)helper.getView(R.id.mThird_RecyclerView);

        // Registers mSecond_layout for the library's child-click callback, so the owner handles
        // taps on the row header.
        helper.addOnClickListener(R.id.mSecond_layout);
        children=item.getChildren();

        // Clears flag2 on every child before the third-level adapter binds them.
        for (int i = 0; i < children .size(); i++) {
            children .get(i).setFlag2(false);
        }
        // isFlag true means expanded, which shows the close icon and the child list. False shows
        // the open icon and hides the children.
        if (!item.isFlag()) {
            expandImg.setImageResource(R.drawable.second_open_icon);
            childRecycler.setVisibility(View.GONE);
        } else {
            expandImg.setImageResource(R.drawable.second_close_icon);
            childRecycler.setVisibility(View.VISIBLE);
        }
        // A row with no children gets the unable_expanded icon in place of the open or close icon
        // set above. The icon is enabled here and disabled when children exist.
        if (children.size()==0){
            expandImg.setImageResource(R.drawable.unable_expanded);
            expandImg.setEnabled(true);
        }else
            expandImg.setEnabled(false);

        // Reads back the visibility just set, so the divider rule can tell an expanded row from a
        // collapsed one.
        int visibility = childRecycler.getVisibility();

        // With non-empty data the divider rules below apply; otherwise mSecond_view2 is hidden.
        if (mData.size()>0) {
        // mSecond_view2 is hidden only when the view flag is set and the children are not shown.
        // For example, a flagged row that is expanded keeps its divider.
        if (item.isViewFlag()&&visibility!=View.VISIBLE){
            helper.getView(R.id.mSecond_view2).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.mSecond_view2).setVisibility(View.VISIBLE);
        }
        // When a flagged row has children, its last child also gets the view flag. This local list
        // is the same one held in the children field.
        if (item.isViewFlag()&&children.size()>0){
            List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> children = item.getChildren();
            children.get(children.size()-1).setViewFlag(true);
        }
            // Each bind builds a new non-scrolling vertical layout manager and a new
            // ThirdSprcialExercisesAdapter over this row's children. Clicks go to a
            // CategoryItemClickListener that holds this adapter and the row item.
            if (children.size()>0){

            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setScrollEnabled(false);
            customLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            childRecycler.setLayoutManager(customLinearLayoutManager);


            thirdAdapter = new ThirdSprcialExercisesAdapter(R.layout.item_special_exercises_third, children);

            childRecycler.setAdapter(thirdAdapter);

            thirdAdapter.setOnItemClickListener(new CategoryItemClickListener(this,item));

        }else {
                // A flagged row with no children hides mSecond_view2.
                if (item.isViewFlag())
                    helper.getView(R.id.mSecond_view2).setVisibility(View.GONE);

                }
        }else
            helper.getView(R.id.mSecond_view2).setVisibility(View.GONE);


    }


}
