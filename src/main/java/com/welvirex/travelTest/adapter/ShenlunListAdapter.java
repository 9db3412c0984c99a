/*
 * Binds each row of a list of DataBean entries: a name, a "has/total" count, a level text, and a
 * row of five rating icons driven by the bean's stone value. The library adapter calls convert for
 * every row it shows, and convert hands the work to bindItem. Each stone step is half an icon:
 * stone/2 icons are full, stone%2 adds one half icon after them, and the rest are empty.
 */
package com.welvirex.travelTest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.ShenlunListBean;

import java.util.ArrayList;

public class ShenlunListAdapter extends BaseQuickAdapter<ShenlunListBean.DataBean, BaseViewHolder> {

    /**
     * layoutResId is inflated for each row, and data is the initial list of rows, passed straight
     * to the base class.
     */
    public ShenlunListAdapter(int layoutResId, ArrayList<ShenlunListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder parent, ShenlunListBean.DataBean bean) {
        bindItem(parent, bean);
    }

    /**
     * Protected, so a subclass can override the row binding and convert will still call it. All
     * three texts and the five icons are set from the one bean, so each call fully rebinds a
     * recycled row as long as stone is between 0 and 10.
     */
    protected void bindItem(BaseViewHolder parent, ShenlunListBean.DataBean bean) {
        parent.setText(R.id.mFirst_title_text, bean.getName());
        // The count is built by string concatenation, so has 3 and total 20 show as "3/20".
        parent.setText(R.id.mFirst_nummber_text, bean.getHas() + "/" + bean.getTotal());
        parent.setText(R.id.mFirst_process_text, bean.getLevel());
        ImageView dimand1 = parent.getView(R.id.mFirst_process_img1);
        ImageView dimand2 = parent.getView(R.id.mFirst_process_img2);
        ImageView dimand3 = parent.getView(R.id.mFirst_process_img3);
        ImageView dimand4 = parent.getView(R.id.mFirst_process_img4);
        ImageView dimand5 = parent.getView(R.id.mFirst_process_img5);
        // Every branch below writes all five icons, because a recycled row may still carry the
        // icons of an earlier bean. A value outside 0 to 10 matches no branch, and the five icons
        // keep whatever the view showed last.
        int stone = bean.getStone();
        if (stone == 0) {
            dimand1.setImageResource(R.drawable.no_diamonds_icon);
            dimand2.setImageResource(R.drawable.no_diamonds_icon);
            dimand3.setImageResource(R.drawable.no_diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 1) {
            dimand1.setImageResource(R.drawable.half_icon);
            dimand2.setImageResource(R.drawable.no_diamonds_icon);
            dimand3.setImageResource(R.drawable.no_diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 2) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.no_diamonds_icon);
            dimand3.setImageResource(R.drawable.no_diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 3) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.half_icon);
            dimand3.setImageResource(R.drawable.no_diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 4) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.no_diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 5) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.half_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 6) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.diamonds_icon);
            dimand4.setImageResource(R.drawable.no_diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 7) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.diamonds_icon);
            dimand4.setImageResource(R.drawable.half_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 8) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.diamonds_icon);
            dimand4.setImageResource(R.drawable.diamonds_icon);
            dimand5.setImageResource(R.drawable.no_diamonds_icon);
        } else if (stone == 9) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.diamonds_icon);
            dimand4.setImageResource(R.drawable.diamonds_icon);
            dimand5.setImageResource(R.drawable.half_icon);
        } else if (stone == 10) {
            dimand1.setImageResource(R.drawable.diamonds_icon);
            dimand2.setImageResource(R.drawable.diamonds_icon);
            dimand3.setImageResource(R.drawable.diamonds_icon);
            dimand4.setImageResource(R.drawable.diamonds_icon);
            dimand5.setImageResource(R.drawable.diamonds_icon);
        }
    }

}
