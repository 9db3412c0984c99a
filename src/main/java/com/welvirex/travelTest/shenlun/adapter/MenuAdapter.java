/*
 * Shows string menu entries as buttons and styles the one that matches the current selection. The
 * caller stores the selection with setSelected and then refreshes the list, since setSelected
 * alone redraws nothing. getView compares each entry to the selection by its text and gives every
 * row a fixed 48dp height.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.welvirex.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private List<String>items;
    private Context context;
    private String selected;
    public MenuAdapter(Context context, List<String> items){
        this.context=context;
        this.items=items;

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
        MenuHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
            holder = new MenuHolder(view);
            view.setTag(holder);
        } else {
            holder = (MenuHolder) view.getTag();
        }
        // Rows inflated without a parent carry no list layout params, so the height is set here on
        // every bind; 48dp is 96 pixels at density 2.0.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dpToPx(context, 48)));

        // TextUtils.equals is null-safe, so a null selection styles no non-null entry as selected
        // and a recycled row always gets one of the two styles.
        if (TextUtils.equals(selected, items.get(i))){
            holder.button.setTextColor(context.getResources().getColor(R.color.login_bt));
            holder.button.setBackgroundResource(R.drawable.menu_shape);
        }else {
            holder.button.setTextColor(context.getResources().getColor(R.color.noselect));
            holder.button.setBackgroundResource(R.drawable.menu_not_check_shape);
        }

        // Each of the two literal labels below gets the selected style whenever both the selection
        // and this row hold that label.
        if (TextUtils.equals(selected,"全部")&&TextUtils.equals("全部",items.get(i))){
            holder.button.setTextColor(context.getResources().getColor(R.color.login_bt));
            holder.button.setBackgroundResource(R.drawable.menu_shape);
        }
        if (TextUtils.equals(selected,"所有年份")&&TextUtils.equals("所有年份",items.get(i))){
            holder.button.setTextColor(context.getResources().getColor(R.color.login_bt));
            holder.button.setBackgroundResource(R.drawable.menu_shape);
        }

        holder.button.setText(items.get(i));
        return view;
    }
    public void setSelected(String selected){
        this.selected=selected;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 48dp at density 1.33
     * is 63.84, plus 0.5 is 64.34, giving 64.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private class MenuHolder{
        Button button;

        MenuHolder(View view){
            button=(Button) view.findViewById(R.id.btn_menu_item);
        }
    }

}
