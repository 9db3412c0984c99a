/*
 * Binds one of three item kinds into a RecyclerView, picked once by the viewType given to the
 * constructor rather than per position. Type 1 inflates item_miji_micro and shows
 * MoreVideo.DataBean items. Any other type inflates item_miji_hfzl, whose rows type 2 fills from
 * More.DataBean and type 3 from MyCollectModel.DataBean.MaterialsBean. The holder reads the same
 * viewType field to decide which view ids to look up, so the layout and the fields bound agree.
 * Each row's click and long click go to listener objects built from the holder, this adapter and
 * the item view.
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

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.bean.More;
import com.welvirex.bean.MoreVideo;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.utils.DensityUtils;

import java.util.List;

public class MicroAdapter extends RecyclerView.Adapter<MicroAdapter.MicroViewHolder> {

    /**
     * Raw list; its elements are checked with instanceof against the bean class for the adapter's
     * viewType before binding.
     */
    private List items;

    private LayoutInflater inflater;
    private Context context;
    private int viewType;

    public MicroAdapter(Context context, List items, int viewType){
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MicroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // The viewType parameter is not used: getItemViewType defers to the base adapter, which
        // returns 0 for every position, so the field decides the layout.
        if(this.viewType==1){
            v = inflater.inflate(R.layout.item_miji_micro, parent, false);
        }
        else{
            v =  inflater.inflate(R.layout.item_miji_hfzl, parent, false);
        }

        return new MicroViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MicroViewHolder holder, int position) {

        Object item = items.get(position);
        // An item whose class does not match the branch binds nothing, so a recycled holder keeps
        // the text and image of its previous item.
        if(viewType==1){
            if(item instanceof MoreVideo.DataBean){
                MoreVideo.DataBean mItem = (MoreVideo.DataBean) item;
                holder.titleText.setText(mItem.getCreatedate());
                holder.subtitleText.setText(mItem.getName());
                holder.tagText.setText(mItem.getLikes());
                holder.timeText.setText(mItem.getViews());

                // Glide shows glfz_placeholder while loading and on failure, and rounds the cover
                // with a RoundedCornerTransformation whose radius is DensityUtils.dp2px applied to
                // 8.
                Glide.with(context).load(mItem.getPic())
                        .placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                                new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 8.f))})
                        .into(holder.coverImage);
            }

        }
        else if(viewType==2){
            // Types 2 and 3 share the hfzl layout and bind the same four text fields and cover;
            // they differ only in the bean class accepted.
            if(item instanceof More.DataBean){
                More.DataBean mItem = (More.DataBean) item;

                holder.subtitleText.setText(mItem.getName());
                holder.descText.setText(mItem.getDescc());
                holder.commentCountText.setText(mItem.getViews());
                holder.moreText.setText(mItem.getLikes());


                Glide.with(context).load(mItem.getPic())
                        .placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                                new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 8.f))})
                        .into(holder.coverImage);

            }
        }
        else if(viewType==3){
            if(item instanceof MyCollectModel.DataBean.MaterialsBean){
                MyCollectModel.DataBean.MaterialsBean mItem = (MyCollectModel.DataBean.MaterialsBean) item;

                holder.subtitleText.setText(mItem.getName());
                holder.descText.setText(mItem.getDescc());
                holder.commentCountText.setText(mItem.getViews());
                holder.moreText.setText(mItem.getLikes());


                Glide.with(context).load(mItem.getPic())
                        .placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                                new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 8.f))})
                        .into(holder.coverImage);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MicroViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        TextView subtitleText;
        TextView tagText;
        TextView timeText;
        ImageView coverImage;

        TextView descText;
        TextView commentCountText;
        TextView moreText;
        View divider;

        public MicroViewHolder(View itemView) {
            super(itemView);
            // Only the views of the inflated layout are looked up and the rest stay null, so type
            // 1 must not touch descText, commentCountText or moreText, and the other types must
            // not touch titleText, tagText or timeText.
            if(viewType==1){
                this.titleText = (TextView) itemView.findViewById(R.id.item_micro_tv1);
                this.subtitleText = (TextView) itemView.findViewById(R.id.item_micro_tv2);
                this.tagText = (TextView) itemView.findViewById(R.id.item_micro_tv3);
                this.timeText = (TextView) itemView.findViewById(R.id.item_micro_tv4);
                this.coverImage = (ImageView) itemView.findViewById(R.id.item_micro_iv1);
            }
            else{
                this.coverImage = (ImageView) itemView.findViewById(R.id.item_gfzl_iv);
                this.subtitleText =(TextView)  itemView.findViewById(R.id.item_gfzl_tv1);
                this.descText =(TextView)  itemView.findViewById(R.id.item_gfzl_tv2);
                this.commentCountText = (TextView) itemView.findViewById(R.id.tv_class_detail_comment_number);
                this.moreText = (TextView) itemView.findViewById(R.id.item_miji_gfzl_more_tv4);
                this.divider = itemView.findViewById(R.id.mView);
            }

            // Listeners are set once per holder, not on each bind, so they are given the holder
            // and adapter rather than a fixed position.
            itemView.setOnClickListener(new MicroItemClickListener(this,MicroAdapter.this,itemView));
            itemView.setOnLongClickListener(new MicroItemLongClickListener(this,MicroAdapter.this,itemView));
        }
    }

    /**
     * Callback for row taps and long presses, given the tapped view and its position.
     */
    public interface MicroClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Package-private, so it can be read from classes in this package; null until setListener is
     * called.
     */
    MicroClickListener listener;

    public void setListener(MicroClickListener listener) {
        this.listener = listener;
    }

}
