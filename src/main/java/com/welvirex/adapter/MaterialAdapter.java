/*
 * ListView adapter for material items. Each row shows a name, a description and a picture that
 * Glide loads with a placeholder and 5dp rounded corners. Every row except the last shows a
 * divider. Rows are recycled through a MaterialViewHolder stored in the view tag, and a null list
 * counts as zero rows.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.bean.MiJiBean;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class MaterialAdapter extends BaseAdapter {
    List<MiJiBean.DataBean.MaterialsBean> materials;
    Context context;

    public MaterialAdapter(Context context, List<MiJiBean.DataBean.MaterialsBean> materials) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so ListView never calls getItem or getView, and both index
        // the list without their own null check.
        return materials != null ? materials.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return materials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MaterialViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_miji_hfzl, null);
            holder = new MaterialViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MaterialViewHolder) convertView.getTag();
        }

        // Binding is skipped for positions past the end of the list. Such a row keeps whatever a
        // recycled view showed, but its divider is still set below.
        if (materials.size() > position) {
            holder.nameView.setText(materials.get(position).getName());
            holder.descView.setText(materials.get(position).getDescc());

            // Failed loads show the same placeholder drawable as loads in progress, and the corner
            // radius is 5dp converted to pixels by DensityUtils.
            com.bumptech.glide.Glide.with(context)
                    .load(materials.get(position).getPic())
                    .placeholder(R.drawable.glfz_placeholder)
                    .error(R.drawable.glfz_placeholder)
                    .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5.0F)))
                    .into(holder.imageView);
        }

        // The last item has no divider
        if (materials.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            // The divider is set back to visible because a recycled view may come from the former
            // last row, where it was hidden.
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the picture, name, description and divider views found once when a row is inflated.
     */
    class MaterialViewHolder {
        ImageView imageView;
        TextView nameView, descView;
        View divider;

        public MaterialViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.item_gfzl_iv);
            nameView = (TextView) view.findViewById(R.id.item_gfzl_tv1);
            descView = (TextView) view.findViewById(R.id.item_gfzl_tv2);
            divider = view.findViewById(R.id.mView);
        }
    }
}
