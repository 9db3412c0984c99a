/*
 * Lists string options as text rows and marks the selected one with the accent text colour and a
 * visible divider. The first selection comes from the constructor's type argument and can be
 * replaced with setSelected, which does not redraw the list itself. Every row gets a fixed 48dp
 * height because rows are inflated without a parent.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.R;

import java.util.List;

public class MultiSelectAdapter extends BaseAdapter {
    private Context context;
    private List<String>items;
    private String selected;
    public MultiSelectAdapter(Context context, List<String> items,String type){
        this.context=context;
        this.items=items;
        this.selected=type;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MultiHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.multi_item, null);
            holder = new MultiHolder(view);
            view.setTag(holder);
        } else {
            holder = (MultiHolder) view.getTag();
        }
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dpToPx(context, 48)));

        // Matching is by text through the null-safe TextUtils.equals, so entries with the same
        // text as the selection are all marked.
        if (TextUtils.equals(selected, items.get(i))){
            holder.text.setTextColor(context.getResources().getColor(R.color.login_bt));
            holder.divider.setVisibility(View.VISIBLE);
        }else {
            holder.text.setTextColor(context.getResources().getColor(R.color.noselect));
            // INVISIBLE rather than GONE keeps the divider's space, so selected and unselected
            // rows have the same layout.
            holder.divider.setVisibility(View.INVISIBLE);
        }
        // A selection equal to the literal label below styles the row that holds that same label.
        if (TextUtils.equals(selected,"所有套卷")&&TextUtils.equals("所有套卷",items.get(i))){
            holder.text.setTextColor(context.getResources().getColor(R.color.login_bt));
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.text.setText(items.get(i));
        return view;
    }
    public void setSelected(String selected){
        this.selected=selected;
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 48dp at density 1.33 is 63.84,
     * plus 0.5 is 64.34, giving 64.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private class MultiHolder{
        TextView text;
        View divider;

        MultiHolder(View view){
            text=view.findViewById(R.id.tv_multi_item);
            divider=view.findViewById(R.id.v_multi);
        }
    }



}
