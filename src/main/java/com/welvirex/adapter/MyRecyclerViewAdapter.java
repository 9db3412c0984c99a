/*
 * Renders each MyCollageBean as a selectable option: a label with the group size and price, and a
 * background chosen by the bean's flag.
 */
package com.welvirex.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.bean.MyCollageBean;

import java.util.List;

public class MyRecyclerViewAdapter extends BaseQuickAdapter<MyCollageBean,BaseViewHolder> {

    public MyRecyclerViewAdapter(int layoutResId, @Nullable List<MyCollageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollageBean item) {
        bindItem(helper,item);
    }
    protected void bindItem(BaseViewHolder holder, MyCollageBean item) {
        MyCollageBean data= item;

        // For number 3 and money 9.9, the label reads "3人团/￥9.9".
        holder.setText(R.id.mItem_Text,data.getNumber()+"人"+"团"+"/￥"+data.getMoney()+"");
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.mItem_layout);
        // Both backgrounds are set explicitly, so a recycled row drops the previous item's
        // selection look.
        if (data.isFlag()){
            linearLayout.setBackgroundResource(R.drawable.item_shaper2);
        }else {
            linearLayout.setBackgroundResource(R.drawable.item_shaper);
        }
    }
}
