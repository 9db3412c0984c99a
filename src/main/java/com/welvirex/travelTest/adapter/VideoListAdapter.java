/*
 * RecyclerView adapter for a video list. Each row shows a title and a validity date, and a tap on
 * the row reports its position to an optional ItemClickListener. onCreateViewHolder and
 * onBindViewHolder only delegate to createItemHolder and bindItemHolder, which do the inflating
 * and binding.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.travelTest.been.AnasycVideoListInfo;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter{
    /**
     * Stays null until setItemClickListener is called, and taps are ignored while it is null.
     */
    ItemClickListener itemClickListener;
    public interface ItemClickListener{
        void onItemClick(int position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((VideoViewHolder) holder,position);
    }
    class VideoViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleView;
        private TextView timeView;
        private RelativeLayout itemLayout;

        public VideoViewHolder(View view){
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
            itemLayout = view.findViewById(R.id.item);

        }

    }



    /**
     * videoList is held by reference, so getItemCount follows the caller's list after a notify
     * call.
     */
    private Context context;
    private List<AnasycVideoListInfo.DataBean.ListBean> videoList;

    public VideoListAdapter(Context context, List<AnasycVideoListInfo.DataBean.ListBean> videoList){
        this.context = context;
        this.videoList = videoList;
    }

    @NonNull
    public VideoViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType){
        // The view is inflated with no parent, so the root's layout parameters from XML are not
        // applied and RecyclerView falls back to its layout manager's defaults.
        View itemView = View.inflate(context, R.layout.video_list_item_view, null);
        VideoViewHolder viewHolder = new VideoViewHolder(itemView);
        return viewHolder;

    }
    public void bindItemHolder(@NonNull VideoViewHolder holder, final int position){
         String title;
         // Each <br/> becomes a CRLF, so "A<br/>B" shows A and B on two lines. A null title would
         // throw here.
         if (videoList.get(position).getTitle().contains("<br/>"))
         {
             title = videoList.get(position).getTitle().replaceAll("<br/>", "\r\n");
         }
         else
         {
             title = videoList.get(position).getTitle();
         }

         holder.titleView.setText(title);
         holder.timeView.setText("有效日期："+videoList.get(position).getTime());

         // The bound position is captured, while the listener field is read at tap time, so a
         // listener set after binding still receives taps.
         holder.itemLayout.setOnClickListener(new View.OnClickListener(){

             @Override
             public void onClick(View view)
             {
                 if (itemClickListener != null)
                 {
                     itemClickListener.onItemClick(position);
                 }
             }
         });

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
    /**
     * Passing null stops taps from being reported.
     */
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
