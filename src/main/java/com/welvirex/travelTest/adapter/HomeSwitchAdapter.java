/*
 * Lists plain strings and highlights the row whose position matches an index loaded from
 * preferences when the adapter is created. BaseQuickAdapter binding runs convert to set each row's
 * text, then onBindViewHolder restyles that row's text color and index_o marker.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

import java.util.List;

public class HomeSwitchAdapter extends BaseQuickAdapter {
    private String unitName = "事业单位";
    /**
     * Loaded once at construction from KEY_SELECT_INDEX, defaulting to 0; nothing in this class
     * updates it later.
     */
    private Integer selectedIndex = (Integer) PreferenceUtils.get(PrefKeys.KEY_SELECT_INDEX, 0);

    public HomeSwitchAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindItemText(helper, (String) o);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The superclass bind calls convert first, so the row text is already set before the
        // styling below.
        super.onBindViewHolder(holder, position);
        getData();
        TextView textView = (TextView) holder.getView(R.id.textname);
        // Both branches set the marker and the color because rows are recycled; with selectedIndex
        // 2, only row 2 gets #333333 and a visible marker.
        if (position == selectedIndex) {
            textView.setTextColor(Color.parseColor("#333333"));
            holder.getView(R.id.index_o).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.index_o).setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }

    protected void bindItemText(BaseViewHolder helper, String text) {
        helper.setText(R.id.textname, text);
    }


    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
