/*
 * Shows each string of an update info list as one text row, reusing inflated rows through a holder
 * kept in each view's tag.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.R;

import java.util.ArrayList;

public class UpdateInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;

    public UpdateInfoAdapter(Context context,ArrayList<String> items){
        this.context=context;
        this.items=items;
    }
    @Override
    public int getCount() {
        // The list is read on each call, so it must be non-null, and changes to it need
        // notifyDataSetChanged before they show.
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
        UpdateInfoHolder holder;
        // Only a fresh view is inflated and given a holder; a recycled view already carries its
        // holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_update, null);
            holder = new UpdateInfoHolder(view);
            view.setTag(holder);
        } else {
            holder = (UpdateInfoHolder) view.getTag();
        }
       holder.info.setText(items.get(i));
        return view;
    }
    public static class UpdateInfoHolder{
        TextView info;

        UpdateInfoHolder(View view){
            info=view.findViewById(R.id.tv_update_info);
        }
    }
}
