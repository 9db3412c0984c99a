/*
 * Renders filter choices as buttons: the one equal to the stored selection gets the highlight
 * color and shape, the others the plain style. Button clicks go to the adapter's child-click
 * listener.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selectedItem;

    public FilterAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // TextUtils.equals compares by content and accepts null, so while no selection is set, no
        // non-null item is highlighted.
        if (TextUtils.equals(selectedItem, item)) {
            ((Button) helper.getView(R.id.btn_menu_item)).setTextColor(mContext.getResources().getColor(R.color.login_bt));
            helper.getView(R.id.btn_menu_item).setBackgroundResource(R.drawable.menu_shape);
        } else {
            ((Button) helper.getView(R.id.btn_menu_item)).setTextColor(mContext.getResources().getColor(R.color.noselect));
            helper.getView(R.id.btn_menu_item).setBackgroundResource(R.drawable.menu_not_check_shape);
        }
        ((Button) helper.getView(R.id.btn_menu_item)).setText(item);
        // Clicks on the button reach the OnItemChildClickListener set on this adapter, not the
        // item click listener.
        helper.addOnClickListener(R.id.btn_menu_item);
    }


    /**
     * Only stores the value; rows change their look after the caller triggers a rebind, for
     * example with notifyDataSetChanged.
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
