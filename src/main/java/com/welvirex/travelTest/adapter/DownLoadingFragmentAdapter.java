/*
 * Binds download rows to a RecyclerView list; each row shows an item's title, rounded cover image,
 * file type, size, a selection icon and a status label. A row whose item carries a download task
 * stores the task's url in its holder. The task also gets a DownloadStatusListener built from this
 * adapter, that url and the holder. The holder's updateStatus redraws the icon, speed text,
 * colours and progress from the task's status. The start button acts only on a task in Error
 * status: it restarts the task through toggleTask, attaches a fresh listener and then notifies the
 * ActionListener.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.utils.DensityUtils;
import com.welvirex.utils.FileUtils;

import java.util.List;

public class DownLoadingFragmentAdapter extends RecyclerView.Adapter<DownLoadingFragmentAdapter.ViewHolder>{

    /**
     * Used for Glide image loading and by the inner ViewHolder to read drawables, so it must stay
     * valid while rows are bound.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * Held as passed, not copied; each bind reads it by position, so the caller's changes show
     * after a notify. A null list counts as empty.
     */
    private List<DownLoadCourseItemsBeen> items;

    /**
     * Receives the position of a tapped selection icon; while null, those taps are ignored.
     */
    ChildClickListener childClickListener;

    /**
     * Optional; called only after a task in Error status has been restarted from its start button.
     */
    ActionListener actionListener;

    /**
     * The inflater comes from the context's system service, so the context must not be null.
     */
    public DownLoadingFragmentAdapter(List<DownLoadCourseItemsBeen> items, Context context) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public DownLoadingFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.down_loading_new_fragment_items,parent,false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DownLoadingFragmentAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);

    }

    /**
     * Sets every view of a possibly recycled holder from the item at position and resets the
     * status label to the waiting text each time. The click listeners capture position at bind
     * time, so after the list changes the holder must be rebound before its taps report the right
     * index.
     */
    public void bindItem(@NonNull DownLoadingFragmentAdapter.ViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
        // Loads the item's uri as a bitmap with 5 dp rounded corners, converted to pixels for this
        // screen, and shows the placeholder while loading and on failure.
        com.bumptech.glide.Glide.with(context).load(items.get(position).getUri())
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 5f))})
                .placeholder(R.drawable.glfz_placeholder)
                .error(R.drawable.glfz_placeholder)
                .into(holder.image);
        holder.formatView.setText("文件格式"+items.get(position).getFileType());
        holder.sizeView.setText(items.get(position).getSize());

        // isVisual decides whether the selection icon is shown at all, and isPressed decides which
        // of its two drawables appears; both are set on every bind so a recycled row does not keep
        // another item's state.
        if(items.get(position).isVisual()){
            holder.selectImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectImage.setVisibility(View.GONE);
        }

        if(items.get(position).isPressed()){
            holder.selectImage.setImageResource(R.drawable.d_xuanzhong);
        }else{
            holder.selectImage.setImageResource(R.drawable.d_weixuanzhong);
        }

        holder.speedView.setText("等待中");
        holder.speedView.setTextColor(Color.parseColor("#2A82E4"));

        // A new listener replaces the old one on each bind, so a recycled holder reports only its
        // current position.
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(childClickListener!=null){
                    childClickListener.onItemChildClick(position);
                }
            }
        });

        DownloadTask task = items.get(position).getTask();
        // A material row from the fragment's dataJson has no video task and keeps the waiting label.
        if (task == null) {
            // Clearing the url and the button listener keeps a recycled holder from holding on to
            // the previous row's url and task.
            holder.setUrl(null);
            holder.startButton.setOnClickListener(null);
            return;
        }
        String url = getTaskUrl(task);
        holder.setUrl(url);
        // Each bind hands the task a new listener built from this adapter, the url and the holder
        // that now shows the task.
        task.setDownloadListener(new DownloadStatusListener(this, url, holder));

        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in any status other than Error do nothing. In Error, toggleTask takes its
                // start branch, a new listener is set, and only then is the ActionListener told.
                if(task.getTaskStatus() == TaskStatus.Error) {
                    holder.toggleTask(task);

                    task.setDownloadListener(new DownloadStatusListener(DownLoadingFragmentAdapter.this, url, holder));
                    if (actionListener != null) {
                        actionListener.onAction();
                    }
                }
            }
        });
    }


    /**
     * Reads the url from the task's video download info, which must be non-null here.
     */
    private String getTaskUrl(DownloadTask task) {
        return task.getVideoDownloadInfo().url;
    }

    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }

    public void setActionListener(ActionListener actionListener){
        this.actionListener = actionListener;
    }

    public void setOnItemChildClickListener(ChildClickListener l){
        this.childClickListener = l;
    }

    /**
     * Non-static so it can use the adapter's context for drawables. url holds the url of the task
     * bound to this row, or null when the row has none.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView image;
        TextView formatView;
        TextView sizeView;
        ImageView selectImage;
        ProgressBar progressBar;
        ImageView errorImage;
        ImageView startButton;
        TextView speedView;

        private String url;

        public ViewHolder(View itemView) {
            super(itemView);
            errorImage = (ImageView)itemView.findViewById(R.id.error_image);
            titleView = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            formatView = itemView.findViewById(R.id.format);
            sizeView = itemView.findViewById(R.id.size);
            selectImage = itemView.findViewById(R.id.select_image);
            progressBar = itemView.findViewById(R.id.progress);
            startButton = itemView.findViewById(R.id.start_button);
            speedView = itemView.findViewById(R.id.speed);
        }

        public void setUrl(String url){
            this.url = url;
        }

        public String getUrl(){
            return url;
        }

        /**
         * Maps the task's status to the start icon, the speed label and its colour, and the error
         * marker. New and Downloading also show the current speed with a per-second suffix and set
         * the bar to the downloaded share in percent: 30 of 120 bytes gives 0.25 × 100 = 25. The
         * other statuses leave the bar where it was.
         */
        public void updateStatus(DownloadTask task) {
            TaskStatus status = task.getTaskStatus();
            String stringSpeed;
            switch (status) {
                case New:

                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_start));

                    stringSpeed = FileUtils.formatFileSize(task.getVideoDownloadInfo().speed);
                    speedView.setText(stringSpeed+"/s");
                    speedView.setTextColor(Color.parseColor("#919191"));
                    errorImage.setVisibility(View.GONE);

                    // With a total length of 0, a zero downloaded length gives NaN, which casts to
                    // 0, and a positive one gives infinity, which casts to Integer.MAX_VALUE.
                    progressBar.setProgress((int) ((double) task.getDownloadedLength() / (double) task.getTotalLength() * 100));
                    break;
                case Downloading:
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_start));
                    stringSpeed = FileUtils.formatFileSize(task.getVideoDownloadInfo().speed);
                    speedView.setText(stringSpeed+"/s");
                    speedView.setTextColor(Color.parseColor("#919191"));
                    errorImage.setVisibility(View.GONE);
                    progressBar.setProgress((int) ((double) task.getDownloadedLength() / (double) task.getTotalLength() * 100));
                    break;
                case Pause:
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_stop));
                    speedView.setText("暂停");
                    speedView.setTextColor(Color.parseColor("#2A82E4"));
                    errorImage.setVisibility(View.GONE);
                    break;
                case Finish:
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_stop));
                    speedView.setText("下载完成");
                    speedView.setTextColor(Color.parseColor("#2A82E4"));
                    errorImage.setVisibility(View.GONE);
                    break;
                case Cancel:
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_stop));
                    speedView.setText("下载取消");
                    speedView.setTextColor(Color.parseColor("#2A82E4"));
                    errorImage.setVisibility(View.GONE);
                    break;
                // Error is the only status that uses the red label colour and shows the error
                // image; every other case hides it.
                case Error:
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_stop));
                    speedView.setText("下载异常");
                    speedView.setTextColor(Color.parseColor("#E4245F"));
                    errorImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Moves the task one step and sets the icon the same way updateStatus does. New, Pause,
         * Finish, Cancel and Error call start() and show the start icon; Downloading calls pause()
         * and shows the stop icon. The label and progress are left to updateStatus.
         */
        public void toggleTask(DownloadTask task) {
            TaskStatus status = task.getTaskStatus();
            switch (status) {
                case New:
                    task.start();
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_start));
                    break;
                case Downloading:
                    task.pause();
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_stop));
                    break;
                case Pause:
                case Finish:
                case Cancel:
                case Error:
                    task.start();
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.down_start));
                    break;
            }
        }

    }

    public interface ChildClickListener{
        void onItemChildClick(int position);
    }

    public interface ActionListener{
        void onAction();
    }

}
