/*
 * Lists text size options and shows a check icon on the row at the selected index.
 * setSelectedIndex stores the index and refreshes the list itself, and getView compares each
 * position with it.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;

public class TextSizeAdapter extends BaseAdapter {
    private String [] items;
    private Context context;
    /**
     * Starts at 0 so the first option is checked before any call; an index outside the array
     * checks no row.
     */
    private int selectedIndex= 0;

    public TextSizeAdapter(Context context, String[] items) {
        this.items = items;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array gives an empty list rather than an exception here.
        if (items == null){
            return 0;
        }
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        TextSizeHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_text_change, null);
            holder = new TextSizeHolder(view);
            view.setTag(holder);
        } else {
            holder = (TextSizeHolder) view.getTag();
        }
        holder.text.setText(items[position]);
        if (selectedIndex == position){
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else {
            // GONE is set on every other row, because a recycled row may still show the icon from
            // its earlier position.
            holder.checkIcon.setVisibility(View.GONE);
        }
        return view;
    }
    class TextSizeHolder{
        TextView text;
        ImageView checkIcon;

        public TextSizeHolder(View view) {
            text=view.findViewById(R.id.tv_text_size);
            checkIcon=view.findViewById(R.id.chose_icon);
        }
    }
}
