/*
 * Shows micro-lesson search results in a RecyclerView, using one of two layouts chosen by the type
 * passed to the constructor. getItemViewType returns that type for every position.
 * onCreateMicroViewHolder inflates the layout for it, and MicroViewHolder picks matching view ids
 * from the same type. For type 1, binding shows the creation date, name, favourite state, like and
 * view counts, and a rounded Glide cover watched by a SearchImageListener. For any other type it
 * shows the name, description, views, likes and a FIT_XY cover. Row taps go to a
 * SearchHolderClickListener built with the holder and this adapter.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.R;
import com.welvirex.bean.MicroLessonBean;
import com.welvirex.common.glide.GlideImageLoader;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class SearchDetailsGAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MicroLessonBean> microLessons;
    private LayoutInflater inflater;
    OnMicroItemClickListener itemClickListener;
   /**
    * Fixed after construction: 1 selects the search layout, and any other value selects the
    * alternative layout.
    */
   private int type =0;
    /**
     * microLessons is a raw List, and every element must be a MicroLessonBean or binding throws a
     * ClassCastException.
     */
    public SearchDetailsGAdapter(Context context, List microLessons,int type, OnMicroItemClickListener itemClickListener) {
        this.context = context;
        this.microLessons = microLessons;
        inflater = LayoutInflater.from(context);
        this.type = type;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MicroViewHolder instances.
        onBindMicroViewHolder((MicroViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateMicroViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return microLessons.size();
    }

    @NonNull
    public MicroViewHolder onCreateMicroViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType always equals the adapter's type, so every row uses the same layout.
        if(viewType==1){
             view = inflater.inflate(R.layout.item_miji_micro_search, null, false);
        }else{
             view = inflater.inflate(R.layout.item_miji_gfzl_more, null, false);
        }
        MicroViewHolder holder = new MicroViewHolder(view);


        return holder;
    }

    public void onBindMicroViewHolder(@NonNull MicroViewHolder holder, int position) {
        final MicroLessonBean bean = microLessons.get(position);
        if(type==1){
            holder.titleView.setText(bean.getCreatedate());
            holder.nameView.setText(bean.getName());
            if (bean.isIffavorite()) {
                holder.favoriteIcon.setSelected(true);
            } else {
                holder.favoriteIcon.setSelected(false);
            }
            // Loads the cover with a placeholder and error image and caches the source image on
            // disk. The corners are rounded by 5 dp converted to pixels, and a SearchImageListener
            // gets the load result with this holder.
            com.bumptech.glide.Glide.with(context).load(bean.getPic())
                    .placeholder(R.drawable.glfz_placeholder)
                    .error(R.drawable.glfz_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5.0F))})
                    .listener(new SearchImageListener(SearchDetailsGAdapter.this,holder))
                    .into(holder.coverView);
            // Appending an empty string turns the counts into text, which avoids setText(int)
            // treating the number as a string resource id.
            holder.commentView.setText(bean.getLikes() + "");
            holder.viewCountView.setText(bean.getViews() + "");
        }else{
            holder.titleView.setText(bean.getName());
            holder.nameView.setText(bean.getDescc());
            holder.commentView.setText(bean.getViews());
            holder.viewCountView.setText(bean.getLikes());
            holder.coverView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideImageLoader.loadRounded5(context,bean.getPic(),R.drawable.mrwk_placeholder,holder.coverView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    class MicroViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView nameView;
        TextView commentView;
        TextView viewCountView;
        ImageView coverView;
        ImageView favoriteIcon;

        public MicroViewHolder(View itemView) {
            super(itemView);
            // Each id is chosen from the adapter's type, which has to match the layout inflated in
            // onCreateMicroViewHolder.
            titleView = (TextView) itemView.findViewById(type==1?R.id.item_micro_tv1:R.id.item_miji_gfzl_more_tv1);
            nameView = (TextView) itemView.findViewById(type==1?R.id.item_micro_tv2:R.id.item_miji_gfzl_more_tv2);
            commentView = (TextView) itemView.findViewById(type==1?R.id.item_micro_tv3:R.id.tv_class_detail_comment_number);
            viewCountView = (TextView) itemView.findViewById(type==1?R.id.item_micro_tv4:R.id.item_miji_gfzl_more_tv4);

            coverView = (ImageView) itemView.findViewById(type==1?R.id.item_micro_iv1:R.id.item_miji_gfzl_more_iv);
            favoriteIcon = (ImageView) itemView.findViewById(type==1?R.id.item_micro_iv2:R.id.iv_class_detail_download);

            itemView.setOnClickListener(new SearchHolderClickListener(this,SearchDetailsGAdapter.this));
        }

    }

    public interface OnMicroItemClickListener {
        void OnItemClick(View view, int position);
    }

}
