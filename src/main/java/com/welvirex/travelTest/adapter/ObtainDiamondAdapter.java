/*
 * Binds diamond-earning task rows with an icon, a description, the reward as +stone, a title that
 * may include progress, and the selected state of the obtain_item_button layout. Clicks on that
 * layout are registered as child clicks, so a child-click listener set on the adapter receives
 * them together with the row position.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.travelTest.been.ObtainDiamondBeen;

import java.util.List;

public class ObtainDiamondAdapter extends BaseQuickAdapter {

    private Context context;

    public ObtainDiamondAdapter(int layoutResId, @Nullable List<ObtainDiamondBeen.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindItem(helper, (ObtainDiamondBeen.DataBean) o);
    }

    protected void bindItem(BaseViewHolder helper, ObtainDiamondBeen.DataBean listBean) {
        ImageView imageView = (ImageView) helper.getView(R.id.obtain_item_image);
        TextView title = (TextView) helper.getView(R.id.obtain_item_title);
        TextView system = (TextView) helper.getView(R.id.obtain_item_system);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.obtain_item_button);
        TextView starnumber = (TextView) helper.getView(R.id.obtain_item_star_munber);

        // Uses the context passed to the constructor, and the launcher icon is shown while loading
        // and on error.
        com.bumptech.glide.Glide.with(context).load(listBean.getIcon()).asBitmap().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
        system.setText("" + listBean.getDesc());
        // For example, a stone value of 20 shows as +20.
        starnumber.setText("+" + listBean.getStone());
        helper.addOnClickListener(R.id.obtain_item_button);
        // Status "0" selects the button layout, while any other status, null included, deselects
        // it. Setting it both ways clears any state left from a recycled row.
        if (TextUtils.equals(listBean.getStatus(), "0")) {
            linearLayout.setSelected(true);
        } else {
            linearLayout.setSelected(false);
        }

        // tasks 6 and 7 show their progress (done/total) once started
        if (TextUtils.equals(listBean.getId(), "6") || TextUtils.equals(listBean.getId(), "7")) {
            if (!TextUtils.equals(listBean.getDone(), "0")) {
                title.setText(listBean.getTitle() + "(" + listBean.getDone() + "/" + listBean.getTotal() + ")");
            } else {
                title.setText("" + listBean.getTitle());
            }

        } else {
            title.setText("" + listBean.getTitle());
        }

        // This check runs after the status check, so task id 4 always ends up selected whatever
        // its status.
        if (TextUtils.equals(listBean.getId(), "4")) {
            linearLayout.setSelected(true);
        }

    }


}
