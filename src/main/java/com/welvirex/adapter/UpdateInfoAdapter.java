/*
 * Displays a list of strings, one per item_update row, in a single TextView. Each inflated row
 * stores its UpdateInfoViewHolder as the view tag, so recycled rows skip the lookup and only get
 * new text.
 */
package com.welvirex.adapter;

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

    public UpdateInfoAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null, since it is read directly with no empty fallback.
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        UpdateInfoViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update, null);
            holder = new UpdateInfoViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (UpdateInfoViewHolder) convertView.getTag();
        }
        holder.infoView.setText(items.get(i));
        return convertView;
    }
    /**
     * A static nested class, so a holder keeps no reference to the adapter instance.
     */
    public static class UpdateInfoViewHolder {
        TextView infoView;
        public UpdateInfoViewHolder(View view){
            infoView=(TextView) view.findViewById(R.id.tv_update_info);
        }
    }
}
