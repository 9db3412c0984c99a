/*
 * Shows a RecyclerView list of material downloads, one row per MaterialLoadingBeen, and keeps each
 * row in step with the bean's okserver DownloadTask. Binding a row fills in the title, type, size
 * and selection icon, and picks a type icon. It paints the row from the bean's stored downState (0
 * waiting, 1 loading, 2 paused, 3 error) and registers a DownloadTaskListener on the task. The
 * listener's callbacks go through ViewHolder.refreshItem, which repaints the row, writes the new
 * state and progress back into the bean, and hands the bean to a runnable on ThreadUtils.
 * updateProgress starts or pauses whatever task currentTask holds, and every bind overwrites that
 * field. When a task finishes, the OnAllDoneListener set through buildTag is told.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.CustomCircleProgressBar;
import com.welvirex.utils.DensityUtils;
import com.lzy.okgo.model.Progress;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class DownLoadIngMaterialAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * While true, a WAITING callback leaves both the row and the bean unchanged; see refreshItem.
     */
    boolean isBusy = false;
    /**
     * The task updateProgress acts on: the row bound most recently, or the row whose start/stop
     * was tapped.
     */
    com.lzy.okserver.download.DownloadTask currentTask;
    /**
     * Rows in list order; the adapter position indexes straight into it, and a null list counts as
     * empty in getItemCount.
     */
    List<MaterialLoadingBeen> items;
    /**
     * Set through buildTag and may be null; every place that calls it checks for null first.
     */
    private OnAllDoneListener doneListener;
    OnItemChildClickListener itemChildClickListener;

    public DownLoadIngMaterialAdapter(List<MaterialLoadingBeen> items, Context context) {
        this.context = context;
        this.items = items;
        // The inflater is taken once from the given context and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params come from it.
        View view = inflater.inflate(R.layout.down_loading_new_fragment_items, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {

        // Appending "" turns a null title into the text "null" instead of throwing.
        holder.titleView.setText(items.get(position).getTitle() + "");

        // Every dot is removed for display, so ".pdf" shows as "pdf". getType must not be null,
        // here and in the switch below, where a null string would throw.
        holder.formatView.setText(items.get(position).getType().replace(".", ""));

        // Bytes to megabytes, e.g. 3,145,728 gives 3.0 and shows "3.00M". Any size under 0.01 MB,
        // including 0, is raised so the row shows "0.01M".
        float fileSize = items.get(position).getTotleSize() / 1024 / 1024.0F;

        if (fileSize < 0.01f) {

            fileSize = 0.01f;
        }
        // The pattern always gives two decimals; DecimalFormat rounds half-even by default, so
        // 1.2345 shows as "1.23".
        DecimalFormat df = new DecimalFormat("0.00");

        String fileSizeString = df.format(fileSize);

        holder.sizeView.setText("文件大小：" + fileSizeString + "M");

        // The selection icon is visible only while the bean is visual, and its drawable follows
        // isPressed.
        if (items.get(position).isVisual()) {
            holder.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectImage.setVisibility(View.GONE);
        }
        if (items.get(position).isPressed()) {
            holder.selectImage.setImageResource(R.drawable.adrees_xuanzhong);
        } else {
            holder.selectImage.setImageResource(R.drawable.moren);
        }
        // This listener and the select-icon listener below are created on each bind and capture
        // the position at bind time.
        holder.childLayout.setOnClickListener(new MaterialItemClickListener(this, position));
        // Only the exact spellings listed match; a type such as ".Pdf" or one not listed starts no
        // Glide load for the thumbnail.
        switch (items.get(position).getType()) {
            case ".doc":
            case ".docx":
            case ".DOC":
            case ".DOCX":
                // Each icon is drawn with 10dp rounded corners, converted to pixels for this
                // context.
                Glide.with(context)
                        .load(R.mipmap.file_doc)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".ppt":
            case ".PPT":
            case ".pptx":
            case ".PPTX":
                Glide.with(context)
                        .load(R.mipmap.file_ppt)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".xls":
            case ".xlsx":
            case ".XLS":
            case ".XLSX":
                Glide.with(context)
                        .load(R.mipmap.file_wps)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".pdf":
            case ".PDF":
                Glide.with(context)
                        .load(R.mipmap.file_pdf)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".zip":
            case ".ZIP":
                Glide.with(context)
                        .load(R.mipmap.file_zip)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".rar":
            case ".RAR":
                Glide.with(context)
                        .load(R.mipmap.file_rar)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".jpg":
            case ".JPG":
            case ".JPEG":
            case ".jpeg":
                Glide.with(context)
                        .load(R.mipmap.file_jpg)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".png":
            case ".PNG":
                Glide.with(context)
                        .load(R.mipmap.file_png)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
            case ".txt":
            case ".TXT":
                Glide.with(context)
                        .load(R.mipmap.file_txt)
                        .transform(new RoundedCornerTransformation(context, DensityUtils.dp2px(context, 10)))
                        .into(holder.thumbnail);
                break;
        }
        holder.selectImage.setOnClickListener(new MaterialPlayClickListener(this, position));
        // The restored task must not be null. Its progress tag, prefixed by buildKey, becomes both
        // the listener tag and the holder key.
        currentTask = items.get(position).getRestore();
        // buildKey makes a new String on every bind, and the listener compares its tag to the
        // holder key by reference. A listener registered by an earlier bind of this holder
        // therefore stops matching once the holder is rebound.
        String tag = buildKey(currentTask);
        currentTask.register(new DownloadTaskListener(tag, holder, items.get(position)));
        holder.setKey(tag);
        holder.setTask(currentTask);
        // fraction runs from 0 to 1; for example 0.456 becomes 45, because the cast truncates.
        holder.progressBar.setProgress((int) (currentTask.progress.fraction * 100));
        // State 1 shows the task's last known speed. Later progress callbacks update it.
        int downState = items.get(position).getDownState();
        // Each branch sets the text, its colour, the start-button icon and the error icon
        // together. Any downState outside 0..3 leaves those views as they were.
        if (downState == 0) {
            holder.speedView.setText("等待中");
            holder.speedView.setTextColor(Color.parseColor("#2A82E4"));
            holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
            holder.errorImage.setVisibility(View.GONE);
        } else if (downState == 1) {
            holder.speedView.setText(String.format("%s/s", Formatter.formatFileSize(context, currentTask.progress.speed)));
            holder.speedView.setTextColor(Color.parseColor("#919191"));
            holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_stop));
            holder.errorImage.setVisibility(View.GONE);
        } else if (downState == 2) {
            holder.speedView.setText("暂停中");
            holder.speedView.setTextColor(Color.parseColor("#2A82E4"));
            holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
            holder.errorImage.setVisibility(View.GONE);
        } else if (downState == 3) {
            holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
            holder.speedView.setText("下载异常");
            holder.speedView.setTextColor(Color.parseColor("#E4245F"));
            holder.errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {return items == null ? 0 : items.size();}

    /**
     * Toggles currentTask according to the status of the given progress. LOADING pauses it; NONE,
     * WAITING, PAUSE and ERROR start it; FINISH only notifies the done listener. The progress is
     * not checked against currentTask, so a PAUSE progress passed while currentTask holds another
     * row's task starts that other task.
     */
    public void updateProgress(Progress progress) {
        switch (progress.status) {
            case Progress.NONE:
                currentTask.start();
                break;
            case Progress.WAITING:
                currentTask.start();
                break;
            case Progress.LOADING:
                currentTask.pause();
                break;
            case Progress.PAUSE:
                currentTask.start();
                break;
            case Progress.ERROR:
                currentTask.start();
                break;
            case Progress.FINISH:
                if (doneListener != null)
                    doneListener.onAllDone();
                break;
            default:
                break;
        }
    }

    /**
     * Holds one row's views plus the key and task from its latest bind. DownloadTaskListener
     * compares its tag against this key.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomCircleProgressBar progressBar;
        TextView titleView;
        ImageView thumbnail;
        TextView formatView;
        TextView sizeView;
        ImageView selectImage;
        LinearLayout childLayout;
        /**
         * 开始停止
         */
        RelativeLayout startStopLayout;
        ImageView startButton;
        TextView speedView;
        /**
         * 下载异常图标
         */
        ImageView errorImage;
        private String key;
        com.lzy.okserver.download.DownloadTask task;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            formatView = (TextView) itemView.findViewById(R.id.format);
            sizeView = (TextView) itemView.findViewById(R.id.size);
            progressBar = (CustomCircleProgressBar) itemView.findViewById(R.id.am_progressbar);
            startButton = (ImageView) itemView.findViewById(R.id.start_button);
            speedView = (TextView) itemView.findViewById(R.id.speed);
            selectImage = (ImageView) itemView.findViewById(R.id.select_image);
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            errorImage = (ImageView) itemView.findViewById(R.id.error_image);
            startStopLayout = (RelativeLayout) itemView.findViewById(R.id.start_stop);
            childLayout = (LinearLayout) itemView.findViewById(R.id.realy_chiled);

            // Attached once, when the holder is created; it receives the holder and the adapter,
            // not a position.
            startStopLayout.setOnClickListener(new MaterialViewHolderClickListener(this, DownLoadIngMaterialAdapter.this));

        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setTask(com.lzy.okserver.download.DownloadTask task) {
            this.task = task;
        }

        /**
         * Every caller passes this same holder, so the bare fields and the holder.x fields name
         * the same views. Each status branch repaints the row, records the state in the bean and
         * queues a runnable with that bean on ThreadUtils.
         */
        public void refreshItem(ViewHolder holder, Progress progress, MaterialLoadingBeen loadingBeen) {
            // The speed is formatted with the platform's size units, and the branches below append
            // "/s".
            String currentSize = Formatter.formatFileSize(context, progress.speed);
            switch (progress.status) {

                // NONE is painted the same as loading and recorded as downState 1.
                case Progress.NONE:
                    holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_stop));
                    holder.speedView.setText(String.format("%s/s", currentSize));
                    holder.speedView.setTextColor(Color.parseColor("#919191"));
                    holder.progressBar.setProgress((int) (progress.fraction * 100));
                    holder.errorImage.setVisibility(View.GONE);
                    loadingBeen.setProgress(progress);
                    loadingBeen.setDownState(1);
                    ThreadUtils.execute(new MaterialTitleSaveRunnable(this, loadingBeen));
                    break;
                case Progress.WAITING:
                    if (!isBusy) {
                        speedView.setText("等待中");
                        speedView.setTextColor(Color.parseColor("#2A82E4"));
                        startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
                        holder.errorImage.setVisibility(View.GONE);
                        loadingBeen.setDownState(0);
                        ThreadUtils.execute(new MaterialTitleClearRunnable(this, loadingBeen));
                    }
                    break;
                case Progress.LOADING:
                    holder.speedView.setText(String.format("%s/s", currentSize));
                    speedView.setTextColor(Color.parseColor("#919191"));
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_stop));
                    holder.progressBar.setProgress((int) (progress.fraction * 100));
                    holder.errorImage.setVisibility(View.GONE);
                    // The progress and state 1 are written to the bean before the runnable is
                    // queued, so the runnable is given the updated bean.
                    loadingBeen.setProgress(progress);
                    loadingBeen.setDownState(1);
                    ThreadUtils.execute(new MaterialTitleVisitedRunnable(this, loadingBeen));
                    break;
                case Progress.PAUSE:
                    speedView.setText("暂停中");
                    speedView.setTextColor(Color.parseColor("#2A82E4"));
                    startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
                    holder.errorImage.setVisibility(View.GONE);
                    loadingBeen.setDownState(2);
                    ThreadUtils.execute(new MaterialTitleStatusRunnable(this, loadingBeen));
                    break;
                case Progress.ERROR:

                    if (loadingBeen.getDownState() == 0) {
                        speedView.setText("等待中");
                        speedView.setTextColor(Color.parseColor("#2A82E4"));
                        startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
                        holder.errorImage.setVisibility(View.GONE);
                        loadingBeen.setDownState(0);
                        ThreadUtils.execute(new MaterialTitleResetRunnable(this, loadingBeen));
                    } else if (loadingBeen.getDownState() == 1 || loadingBeen.getDownState() == 3) {
                        holder.startButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.vido_bigin));
                        holder.speedView.setText("下载异常");
                        holder.speedView.setTextColor(Color.parseColor("#E4245F"));
                        holder.errorImage.setVisibility(View.VISIBLE);
                        loadingBeen.setDownState(3);
                        ThreadUtils.execute(new MaterialTitleDoneRunnable(this, loadingBeen));
                    }
                    break;
                case Progress.FINISH:
                    if (doneListener != null) {
                        doneListener.onAllDone();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One listener per bind, holding that bind's holder and bean. Every callback except onRemove
     * repaints only while its tag is still the holder's current key, as the same String instance.
     */
    private class DownloadTaskListener extends com.lzy.okserver.download.DownloadListener {
        private ViewHolder holder;
        private MaterialLoadingBeen been;

        DownloadTaskListener(Object tag, ViewHolder holder, MaterialLoadingBeen been) {
            super(tag);
            this.holder = holder;
            this.been = been;
        }

        @Override
        public void onStart(Progress progress) {
            // Refreshes only when a network is up; otherwise isNetworkAvailable shows a toast and
            // the row stays as it was.
            if (tag == holder.getKey()) {
                if (isNetworkAvailable()) {
                    holder.refreshItem(holder, progress, been);
                }
            }
            // Posted on every start, even when the tag no longer matches the holder.
            EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {
            if (tag == holder.getKey()) {
                holder.refreshItem(holder, progress, been);
            }
        }

        @Override
        public void onError(Progress progress) {
            if (tag == holder.getKey()) {
                holder.refreshItem(holder, progress, been);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // If progress.status is FINISH, refreshItem has already called onAllDone. The done
            // listener is then not called again here.
            if (tag == holder.getKey()) {
                // For a FINISH status, refreshItem changes no views, so hiding the error icon is
                // the only visual update.
                holder.errorImage.setVisibility(View.GONE);
                holder.refreshItem(holder, progress, been);
            }
            // Also runs when the listener no longer matches and refreshItem was skipped. With a
            // listener set, each onFinish therefore reaches onAllDone exactly once.
            if (doneListener != null && (tag != holder.getKey() || progress.status != Progress.FINISH)) {
                doneListener.onAllDone();
            }
            EventBus.getDefault().post("xiazaiOK");
        }


        @Override
        public void onRemove(Progress progress) {
            // Hidden even when the tag no longer matches, so this acts on whatever row the holder
            // shows now.
            holder.errorImage.setVisibility(View.GONE);
            if (tag == holder.getKey()) {
                holder.refreshItem(holder, progress, been);
            }
        }
    }

    /**
     * Stores the listener told when a task finishes; passing null turns the notices off.
     */
    public void buildTag(OnAllDoneListener doneListener) {
        this.doneListener = doneListener;
    }

    /**
     * A progress tag "abc" gives "2_abc"; the concatenation makes a new instance on each call,
     * which the reference checks in DownloadTaskListener rely on.
     */
    private String buildKey(com.lzy.okserver.download.DownloadTask task) {
        return "2_" + task.progress.tag;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.itemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(int position);
    }

    public interface OnAllDoneListener {
        void onAllDone();
    }

    /**
     * Returns false and shows a short toast when there is no ConnectivityManager, or when no
     * active network is connected or connecting; onStart depends on this.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            return false;
        }
        return true;
    }
}
