/*
 * Lists download records restored from OkGo's download database, showing each file's name, date, a
 * status or size label and, in edit mode, a selection mark. Each bound row registers a listener on
 * its DownloadTask. Progress events refresh the row only if it still shows that task, and a
 * finished download reloads the whole list and posts an EventBus string. Callers load data, switch
 * edit mode, set the click listener before rows are tapped, and call removeTaskListeners to detach
 * the listeners.
 */
package com.welvirex.travelTest.shenlun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.DownloadProgress;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyDownloadAdapter extends RecyclerView.Adapter<MyDownloadAdapter.ViewHolder> {


    /**
     * Any other editMode value counts as edit mode and shows the selection icons.
     */
    private static final int NORMAL_MODE = 0;

    private Context context;
    private List<DownloadProgress> dataList;
    private List<DownloadTask> downloadTasks;
    private OnItemClickListener itemClickListener;
    int editMode = NORMAL_MODE;

    public MyDownloadAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DownloadProgress> data, boolean append) {
        // When append is true, dataList must already exist because data is added to it; otherwise
        // the given list is used as is.
        if (!append) {
            dataList = data;
        } else {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<DownloadProgress> getData() {
        // Creates an empty list on first use, so callers can add to it before any setData.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }


    public void reloadFromDatabase() {

        // Needs dataList to be non-null. It is cleared and refilled with one DownloadProgress per
        // stored record, newest first by the date column.
        dataList.clear();
        // OkDownload.restore turns the stored Progress records into tasks.
        downloadTasks = OkDownload.restore(
                DownloadManager.getInstance().query(null, null, null, null, null, "date DESC", null)
        );

        for (DownloadTask task : downloadTasks) {
            DownloadProgress bean = new DownloadProgress();
            bean.setDownloadTask(task);
            dataList.add(bean);
        }
        // Passes the same list back with append false, which only triggers the redraw.
        setData(dataList, false);
    }


    @NonNull
    @Override
    public MyDownloadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cache_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDownloadAdapter.ViewHolder holder, int position) {

        DownloadProgress bean = dataList.get(holder.getAdapterPosition());
        DownloadTask task = bean.getDownloadTask();

        Progress progress = task.progress;
        // progress.date holds milliseconds and is shown to the second in yyyy.MM.dd HH:mm:ss form.
        String text = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(new Date(progress.date));
        holder.tvCacheTime.setText(text);
        holder.tvCacheTitle.setText(progress.fileName);

        // editMode decides whether the selection icon is visible; its image follows the item's
        // select flag.
        if (editMode == NORMAL_MODE) {
            holder.ivSelect.setVisibility(View.GONE);

        } else {
            holder.ivSelect.setVisibility(View.VISIBLE);
            if (bean.isSelect()) {
                holder.ivSelect.setImageResource(R.drawable.iv_cache_checked);
            } else {
                holder.ivSelect.setImageResource(R.drawable.iv_cache_unchecked);
            }
        }

        // The tag pairs this holder with its task, so a listener whose holder has since been
        // rebound to another task sees a different holder tag and skips the update.
        String tag = getTaskTag(task);
      task.register(new DownloadTaskListener(tag, holder));
        holder.setTag(tag);
        holder.setTask(task);

        // Applies the current status at once instead of waiting for the next event; for status 0
        // this starts the task.
        holder.updateProgress(task.progress);
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void onItemClick(ViewHolder holder, View view) {

        // itemClickListener must be set by now; the listener gets the whole list together with the
        // clicked position.
        itemClickListener.onItemClickListener(holder.getAdapterPosition(), dataList);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, List<DownloadProgress> data);
    }

    public void setEditMode(int mode) {

        // Rebinds every row so the selection icons appear or hide.
        this.editMode = mode;
        notifyDataSetChanged();
    }

    public class DownloadTaskListener extends DownloadListener {

        private ViewHolder holder;

        public DownloadTaskListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {

            // only refresh the holder that is still bound to this listener's task
            if (tag == holder.getTag()) {
                holder.updateProgress(progress);
            }

        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Rebuilds the list from the database, so the finished record shows its final state
            // and size.
            reloadFromDatabase();

            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    private String getTaskTag(DownloadTask task) {
        // A progress tag "abc" gives "all_abc"; the same prefix is used when unregistering.
        return "all_" + task.progress.tag;
    }

    public void removeTaskListeners() {
        // Unregisters this adapter's tag from each task known to OkDownload, which undoes the
        // register calls made during binding.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            String tag = getTaskTag(task);
            task.unRegister(tag);
        }
    }

    /**
     * task and tag are set on every bind and read by updateProgress and by the listener's holder
     * check.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private DownloadTask task;
        private String tag;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_cache_size)
        TextView tvCacheSize;
        @BindView(R.id.tv_cache_time)
        TextView tvCacheTime;
        @BindView(R.id.tv_cache_title)
        TextView tvCacheTitle;


        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void updateProgress(Progress progress) {
            // Status 0 starts the task; 1 to 3 show the in-progress text, 4 the failure text and 5
            // the file size.
            switch (progress.status) {
                case 0:

                    task.start();
                    break;
                case 1:
                    tvCacheSize.setText("下载中");
                    break;
                case 2:
                    tvCacheSize.setText("下载中");
                    break;
                case 3:
                    tvCacheSize.setText("下载中");
                    break;
                case 4:
                    tvCacheSize.setText("下载失败");
                    break;
                case 5:

                    // totalSize is first divided by 1024 as a long, dropping the remainder:
                    // 5000000 becomes 4882, then 4882 / 1024 is about 4.767, shown as "4.77M".
                    tvCacheSize.setText(String.format("%.2f", (double) (task.progress.totalSize / 1024) / 1024) + "M");
                    break;
            }
        }

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through MyDownloadAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
