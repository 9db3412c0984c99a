/*
 * Binds one course's download items to rows with a title, a size, a circular progress view, a
 * selection icon and a start/stop control. The editLabel string picks the mode. While it equals
 * its default, tapping the start/stop area pauses the task and tapping the row body does nothing.
 * With any other label, the start/stop area reports its position through ChildClickListener and
 * the row body flips the item's pressed flag. Each bind also hands the task a
 * DownloadProgressListener built from this adapter, the holder, the position and the item.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.R;
import com.welvirex.travelTest.activity.DownLoadCourseItems;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.travelTest.weight.CustomCircleProgressBar;

import java.util.List;

/**
 * Adapter for one course's download items. Binding a row also calls start() on its task, unless
 * the task is paused.
 */
public class DownLoadingItmAdapter extends RecyclerView.Adapter<DownLoadingItmAdapter.ViewHolder>{
    ItemSelectListener itemSelectListener;

    ChildClickListener childClickListener;
    private List<DownLoadCourseItemsBeen> items;
    private LayoutInflater inflater;
    Context context;
    /**
     * The click listeners read this field when tapped, so setEditLabel changes their behaviour at
     * once. The paused-row display in bindItem follows the new value only on the next bind.
     */
    private String editLabel = "编辑";


    /**
     * Takes the course activity type, but only its Context role is used here, for the inflater and
     * for resources.
     */
    public DownLoadingItmAdapter(List<DownLoadCourseItemsBeen> items, DownLoadCourseItems context) {
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public DownLoadingItmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.down_loading_new_loadcourse_items,parent,false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DownLoadingItmAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);

    }
    public void bindItem(@NonNull DownLoadingItmAdapter.ViewHolder holder, final int position) {
        final DownLoadCourseItemsBeen item = items.get(position);
        // The concatenation shows a null title as the text null instead of throwing.
        holder.titleView.setText(""+item.getTitle());
        // Size must not be null. Only the first matching unit word is replaced: 12.5 followed by
        // the megabyte word becomes 12.5MB, and a size holding neither word is shown unchanged.
        String size = item.getSize();
        if(size.contains("兆字节"))
        {
            size=size.replace("兆字节","MB");
        }else if(size.contains("吉字节"))
        {
            size=size.replace("吉字节","GB");
        }
        holder.systemView.setText(""+size);
        if(item.isVisual()){
            holder.selectImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectImage.setVisibility(View.GONE);
        }
        if(item.isPressed()){
            holder.selectImage.setImageResource(R.drawable.adrees_xuanzhong);
        }else{
            holder.selectImage.setImageResource(R.drawable.moren);
        }

        // Binding starts the task before it attaches the progress listener, except a paused task,
        // which stays paused. The listener gets the holder, the position and the item.
        DownloadTask task = item.getTask();
        // Tags the progress view with the task's video id; the task and its video download info
        // must both be non-null.
        holder.progressView.setTag(task.getVideoDownloadInfo().videoId);
        if (task.getTaskStatus() != TaskStatus.Pause) {
            task.start();
        }
        DownloadProgressListener progressListener = new DownloadProgressListener(this, holder, position, item);
        task.setDownloadListener(progressListener);

        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(childClickListener!=null){
                    childClickListener.onItemChildClick(position);
                }
            }
        });
        //注册条目点击事件
        holder.lineBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the default label, each tap inverts pressed and rebinds every row so the
                // selection icon redraws.
                if(!"编辑".equals(editLabel)){
                    item.setPressed(!item.isPressed());
                    notifyDataSetChanged();
                }
            }
        });

        holder.startStopLayout.setOnClickListener(view -> {
            // Default label: pause the task and switch the icon to the begin image directly.
            if (editLabel.equals("编辑")) {
                task.pause();
                holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
            } else if (childClickListener != null) {
                childClickListener.onItemChildClick(position);
            }
        });
        // A paused row shows that it is paused, and tapping it resumes the task.
        if (task.getTaskStatus() == TaskStatus.Pause && editLabel.equals("编辑")) {
            progressListener.onPaused(task);
        }

        // Percent from float division: 50 of 200 bytes gives 0.25 × 100 = 25. A total length of 0
        // gives NaN, which casts to 0, or infinity, which casts to Integer.MAX_VALUE.
        int progress = (int) ((float) task.getDownloadedLength() / (float) task.getTotalLength() * 100);
        holder.progressView.setProgress(progress);
    }

    @Override
    public int getItemCount() {

        return items == null?0:items.size();
    }

    public void setItemSelectListener(ItemSelectListener listener){
        this.itemSelectListener = listener;
    }

    public void setOnItemChildClickListener(ChildClickListener l){
        this.childClickListener = l;
    }

    /**
     * Holds the row's views; rootView keeps the inflated row itself.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView systemView;
        CustomCircleProgressBar progressView;
        ImageView selectImage;
        ImageView startButton;
        TextView speedView;
        ImageView errorImage;
        LinearLayout lineBody;
        LinearLayout startStopLayout;

        View rootView;

        public ViewHolder(View rootView) {
            super(rootView);
            errorImage = (ImageView)rootView.findViewById(R.id.error_image);
            titleView = (TextView) rootView.findViewById(R.id.title);
            systemView = (TextView) rootView.findViewById(R.id.video_sistemy);
            progressView = (CustomCircleProgressBar) rootView.findViewById(R.id.am_progressbar);
            selectImage = (ImageView) rootView.findViewById(R.id.select_image);
            startButton = (ImageView) rootView.findViewById(R.id.start_button);
            speedView = (TextView) rootView.findViewById(R.id.speed);
            startStopLayout = (LinearLayout) rootView.findViewById(R.id.start_stop1);
            lineBody = rootView.findViewById(R.id.line_body);

            this.rootView = rootView;

        }
    }

    public interface ItemSelectListener{
        void onItemSelected(DownLoadCourseItemsBeen data);
    }

    public interface ChildClickListener{
        void onItemChildClick(int position);
    }

    private String getTaskUrl(DownloadTask task) {
        return task.getVideoDownloadInfo().url;
    }
    /**
     * Nothing is rebound here; call notifyDataSetChanged when paused rows must redraw for the new
     * label.
     */
    public void setEditLabel(String l) {
        this.editLabel = l;
    }

}
