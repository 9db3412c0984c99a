/*
 * Shows a list of plain strings as search suggestion rows and colours the row whose text equals
 * the stored keyword. Each getView call looks up the row's TextView afresh and forces a fixed row
 * height.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvirex.R;

import java.util.List;

public class SearchTextAdapter extends BaseAdapter {

    private SearchTextViewHolder holder;
   private Context context;
   private List<String> items;
    String keyword;

    public SearchTextAdapter(Context context, List<String> items,String keyword) {
        this.context = context;
        this.items = items;
        this.keyword=keyword;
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
        // A new holder is made on every bind and never stored on the view, so the findViewById
        // lookup below runs each time.
        holder = new SearchTextViewHolder();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.search_list_itme, null);
        }

        //设置item
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, 76);
        // The height 76 is in pixels, so the row's physical size varies with screen density.
        view.setLayoutParams(param);

        //与关键词相同的项高亮显示
        holder.nameView = (TextView) view.findViewById(R.id.textname);
        // keyword must not be null, and the match is exact and case-sensitive: with keyword
        // "java", the item "Java" stays black.
        if (keyword.equals(items.get(i))){
            holder.nameView.setText(items.get(i));
            holder.nameView.setTextColor(Color.parseColor("#fab96d"));
        }
        else {
            holder.nameView.setText(items.get(i));
            holder.nameView.setTextColor(Color.parseColor("#000000"));
        }


        return view;
    }

    //item样式
    private class SearchTextViewHolder {
        private TextView nameView;
    }
}
