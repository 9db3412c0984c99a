/*
 * Supplies list rows for a popup of strings, where each row is 48 dp tall and shows the string
 * plus an indicator icon. A row is highlighted with black text and a visible icon when its string
 * equals selectedValue. Otherwise it shows gray text and the icon is gone. Some header labels in
 * selectedValue, such as "考试地区" or "价格", also highlight the "全部" row, and "考试地区" also highlights
 * "全国", so the default choice shows as selected. Recycled views are reused, but a fresh holder is
 * built on every call.
 */
package com.welvirex.title;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter  {
	private Context context;
	private List<String> items;
	String selectedValue;   //用于被选中的标识

	public PopupListAdapter(Context context, List<String> items , String selectedValue) {
		this.context = context;
		this.items = items;

		this.selectedValue = selectedValue;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Overwritten on every getView call and never attached to the view as a tag, so it only holds
	 * the lookups for the row being built.
	 */
	private ViewHolder holder;

	public View getView(int position, View view, ViewGroup viewGroup) {

		holder = new ViewHolder();

		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.act_item_popu_list, null);
		}

		// Forces every row to 48 dp, converted through dp2px, whatever height the inflated layout
		// declares.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp2px(this.context,48));
		view.setLayoutParams(params);

		holder.nameText = (TextView) view.findViewById(R.id.textname);
		holder.indexIcon = (ImageView) view.findViewById(R.id.index_o);

		// The plain match is applied first; the special-label checks below can only turn a row on,
		// never off.
		if(selectedValue.equals(items.get(position))){
			holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
			holder.indexIcon.setVisibility(View.VISIBLE);
		}else{
			holder.nameText.setTextColor(Color.parseColor("#999999"));
			holder.indexIcon.setVisibility(View.GONE);
		}

		if(selectedValue.equals("考试地区") && items.get(position).equals("全国")){
			holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
			holder.indexIcon.setVisibility(View.VISIBLE);
		}

		// These labels count as "nothing chosen yet", so the "全部" row is marked as the current
		// choice.
		if((selectedValue.equals("考试类别")||selectedValue.equals("考试科目")||selectedValue.equals("考试地区")) && items.get(position).equals("全部")){
			holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
			holder.indexIcon.setVisibility(View.VISIBLE);
		}

		if(selectedValue.equals("价格")  && items.get(position).equals("全部")){
			holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
			holder.indexIcon.setVisibility(View.VISIBLE);
		}

		holder.nameText.setText(items.get(position));

		return view;
	}

	/**
	 * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
	 * pixel: 48 dp at density 2.0 gives 96.5, then 96; at 1.5 it gives 72.5, then 72.
	 */
	public static  int dp2px (Context context,float dpVal)
	{
		return (int)(dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	private class ViewHolder {
		private TextView nameText;
		private ImageView indexIcon;
	}

}
