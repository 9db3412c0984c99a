/*
 * Shows one row per VideoDownloadTask, with a name, a size or duration line, a progress bar and a
 * state button whose label and click action follow the task's DownloadTask status. Binding fills
 * the row from the current status and then attaches a DownloadTaskListener, which keeps the same
 * row current as start, progress, pause, error and finish events arrive. The progress bar's tag
 * holds the bound task's videoId, and the listener callbacks that update the row compare it first.
 * Finished rows hand playback to an OnPlayLocalVideoListener set through setOnClickItemListener.
 * Older members built on MyDownloadModel and DownloadManager sit beside this task-based path.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.welvirex.R;
import com.welvirex.bean.MyDownloadModel;
import com.welvirex.bean.VideoDownloadTask;
import com.welvirex.common.database.VideoInfoPrefs;
import com.welvirex.live.download.VideoDownloader;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadVideoAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Backs getItemCount and every bind, so a list index equals the adapter position; only the
     * task-based constructor assigns it.
     */
    public List<VideoDownloadTask> tasks;
    @Deprecated
    public List<MyDownloadModel> downloadModels;
    private DownloadManager downloadManager;
    private OnPlayLocalVideoListener clickListener;
    List<VideoDefinition> definitions = new ArrayList<>(Arrays.asList(VideoDefinition.HD, VideoDefinition.SD, VideoDefinition.SHD,
            VideoDefinition._720P, VideoDefinition._1080P));
    private VideoDownloader downloader;

    @Deprecated
    public DownloadVideoAdapter(Context context, List<MyDownloadModel> downloadModels, DownloadManager downloadManager) {
        this.context =context;
        this.downloadModels = downloadModels;
        this.downloadManager = downloadManager;
    }

    /**
     * The list reference is stored as given, so a caller changes that list and then notifies the
     * adapter.
     */
    public DownloadVideoAdapter(Context context,  List<VideoDownloadTask> tasks, VideoDownloader downloader) {
        this.context =context;
        this.tasks = tasks;
        this.downloader = downloader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDownloadViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindDownloadViewHolder((DownloadViewHolder) holder, position);
    }

    /**
     * Inflating against the parent with attachToRoot false gives the row the parent's layout
     * params and leaves attaching to RecyclerView; viewType is ignored because there is one row
     * layout.
     */
    public DownloadViewHolder createDownloadViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.download_adapter_listview_item, parent, false);
        DownloadViewHolder viewHolder = new DownloadViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills the row from the task's current status, then installs a listener so later status
     * changes update this row without a rebind.
     */
    public void bindDownloadViewHolder(DownloadViewHolder holder, final int position) {
        final VideoDownloadTask task = tasks.get(position);
        holder.nameView.setText(task.getVideoName());
        DownloadTask downloadTask = task.getDownloadTask();
        // A task with no DownloadTask shows zero minutes and size and a download label with no
        // click action, and gets neither a progress tag nor a listener.
        if (downloadTask == null) {
            holder.dataView.setText(0+"分钟   "+"0M");
            holder.stateView.setText("下载");
            holder.stateView.setOnClickListener(null);
        } else {
            // Listener callbacks compare this tag with their task's videoId, so a recycled row now
            // showing another task is left alone.
            holder.progressBar.setTag(Long.valueOf(downloadTask.getVideoDownloadInfo().videoId));
            // formatFileSize follows the device locale; under Chinese the megabyte or gigabyte
            // unit name is swapped for MB or GB, at most one swap per string, and smaller units
            // stay as formatted.
            String totalSize = Formatter.formatFileSize(context, downloadTask.getTotalLength());
            if (totalSize.contains("兆字节")) {
                totalSize = totalSize.replace("兆字节", "MB");
            } else if (totalSize.contains("吉字节")) {
                totalSize = totalSize.replace("吉字节", "GB");
            }
            String currentSize = Formatter.formatFileSize(context, downloadTask.getDownloadedLength());
            if (currentSize.contains("兆字节")) {
                currentSize = currentSize.replace("兆字节", "MB");
            } else if (currentSize.contains("吉字节")) {
                currentSize = currentSize.replace("吉字节", "GB");
            }
            long videoDuration = downloadTask.getVideoDuration();
            // Integer division truncates before the minutes label, e.g. 150 becomes 2 and 59
            // becomes 0.
            videoDuration=videoDuration/60;
            // There is no default branch. In Downloading the size text and progress are set here
            // and then kept current by onProgress.
            switch (downloadTask.getTaskStatus()) {
                case New://新创建的任务
                    holder.dataView.setText(videoDuration+"分钟   "+totalSize);
                    holder.stateView.setText("下载");
                    // New, Error and Pause all continue through DownloadTask.start; only
                    // Downloading pauses and only Finish plays.
                    holder.stateView.setOnClickListener(v -> DownloadVideoAdapter.startDownload(downloadTask, v));
                    holder.progressBar.setProgress(0);
                    break;
                case Error://发生错误的任务
                    holder.dataView.setText(videoDuration+"分钟   "+totalSize);
                    holder.stateView.setText("重试");
                    holder.stateView.setOnClickListener(v -> DownloadVideoAdapter.retryDownload(downloadTask, v));
                    // The cast to double keeps a partial download from truncating to 0: 512 of
                    // 2048 bytes gives 0.25 * 100 = 25. A total of 0 with nothing downloaded gives
                    // NaN, which the int cast turns into 0.
                    holder.progressBar.setProgress((int) ((double) downloadTask.getDownloadedLength() / downloadTask.getTotalLength() * 100));
                    break;
                case Pause://暂停
                    // Paused rows show downloaded over total size in place of the duration.
                    holder.dataView.setText(currentSize+"/"+totalSize);
                    holder.stateView.setText("继续");
                    double current = downloadTask.getDownloadedLength();
                    double total = downloadTask.getTotalLength();
                    double percent = current / total * 100;
                    long videoId = (long) holder.progressBar.getTag();
                    if (videoId == downloadTask.getVideoDownloadInfo().videoId) {
                        holder.progressBar.setProgress((int) percent);
                    } else {
                        holder.progressBar.setProgress(0);
                    }

                    holder.stateView.setOnClickListener(v -> DownloadVideoAdapter.resumeDownload(downloadTask, v));
                    break;
                case Downloading://正在下载
                    // Same text format as onProgress writes, so a rebind during a download shows
                    // the same line.
                    holder.dataView.setText("下载中  " + currentSize + "/" + totalSize);
                    holder.progressBar.setProgress((int) ((double) downloadTask.getDownloadedLength() / downloadTask.getTotalLength() * 100));
                    holder.stateView.setText("暂停");
                    holder.stateView.setOnClickListener(v -> DownloadVideoAdapter.pauseDownload(downloadTask, v));
                    break;
                case Finish://完成
                    holder.dataView.setText(videoDuration+"分钟   "+totalSize);
                    holder.stateView.setText("播放");
                    holder.progressBar.setProgress(100);
                    holder.stateView.setOnClickListener(v -> playLocalVideo(downloadTask, v));
                    break;
            }
            // Each bind gives the task a fresh listener tied to this holder, whose callbacks later
            // replace the label and click action set above.
            downloadTask.setDownloadListener(new DownloadTaskListener(context, holder));
        }
    }
    /**
     * Start, retry and resume all call start; they differ only in which button state installs
     * them.
     */
    private static void startDownload(DownloadTask task, View v) {
        task.start();
    }

    private static void retryDownload(DownloadTask task, View v) {
        task.start();
    }

    private static void resumeDownload(DownloadTask task, View v) {
        task.start();
    }

    private static void pauseDownload(DownloadTask task, View v) {
        task.pause();
    }

    private void playLocalVideo(DownloadTask downloadTask, View v) {
        // Without a registered listener a tap on a finished row does nothing.
        if (clickListener == null) {
            return;
        }
        this.clickListener.playLocalVideo(downloadTask);
    }

    /**
     * Hands the state button's clicks to DownloadVideoClickListener, which receives this adapter,
     * the model and the holder.
     */
    @Deprecated
    private void bindModelClick(final DownloadViewHolder holder, final MyDownloadModel model) {
        //设置状态的点击事件
        holder.stateView.setOnClickListener(new DownloadVideoClickListener(this, model, holder));
    }

    /**
     * Counts tasks only; downloadModels contributes no rows.
     */
    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Issues a GET for the model's vid with no parameters; the response goes to
     * DownloadCallbackAdapter, which gets this adapter, the manager, the model, the context and
     * the holder.
     */
    @Deprecated
    private void requestVideoInfo(final DownloadManager downloadManager, final MyDownloadModel model, final Context context, final DownloadViewHolder holder) {
        String videoUrl = ApiUrls.baseUrl + "vedio/info?vid=" + model.getVid();
        HttpClient.getInstance().get(videoUrl, null, new DownloadCallbackAdapter(this, downloadManager, model, context, holder));
    }

    /**
     * Picks a definition index from 0 (SD) to 4 (1080P): LiveDetailsActivity.qualityIndex when
     * supportQuality contains it, otherwise a fallback. The chosen index is saved per vid through
     * AppPreferences, and the list passed on starts with that definition.
     */
    @Deprecated
   final void selectDefinition(List<Integer> supportQuality, DownloadManager downloadManager, MyDownloadModel model, Context context, DownloadViewHolder holder) {
        int index = LiveDetailsActivity.qualityIndex;

        if (supportQuality.contains(index)) {
            index = LiveDetailsActivity.qualityIndex;
        } else {
            // Fallback first takes the highest supported index from 4 down. Below, a result of 1
            // or 0 is replaced by the lowest supported index, e.g. preferred 3 with support [0, 1]
            // finds 1 here, then 0, so SD is chosen; a result of 2 or more is found again
            // unchanged.
            for (int i = 4; i >= 0; i--) {
                if (supportQuality.contains(i)) {
                    index = i;
                    break;
                }
            }
            // If no index from 0 to 4 is supported, every search finds nothing and the preferred
            // index is kept.
            if (index > 2) {
                for (int i = 4; i >= 0; i--) {
                    if (supportQuality.contains(i)) {
                        index = i;
                        break;
                    }
                }
            } else if (index == 2) {
                for (int i = 3; i >= 0; i--) {
                    if (supportQuality.contains(i)) {
                        index = i;
                        break;
                    }
                }
            } else if (index == 1) {
                for (int i = 0; i < 4; i++) {
                    if (supportQuality.contains(i)) {
                        index = i;
                        break;
                    }
                }
            } else if (index == 0) {
                for (int i = 0; i < 4; i++) {
                    if (supportQuality.contains(i)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        List<VideoDefinition> definitions = new ArrayList<>();
        // Only 0 to 4 are mapped; any other index adds no leading definition and saves nothing.
        switch (index) {
            case 0:
                definitions.add(VideoDefinition.SD);
                AppPreferences.saveDefinition(model.getVid() + "", 0);

                break;
            case 1:
                definitions.add(VideoDefinition.HD);
                AppPreferences.saveDefinition(model.getVid() + "", 1);

                break;
            case 2:
                definitions.add(VideoDefinition.SHD);
                AppPreferences.saveDefinition(model.getVid() + "", 2);

                break;
            case 3:
                definitions.add(VideoDefinition._720P);
                AppPreferences.saveDefinition(model.getVid() + "", 3);

                break;
            case 4:
                definitions.add(VideoDefinition._1080P);
                AppPreferences.saveDefinition(model.getVid() + "", 4);

                break;
        }
        // Each definition not yet chosen is appended, so the list holds all five exactly once, the
        // chosen one first, then HD, 1080P, 720P, SHD, SD order for the rest.
        if (!definitions.contains(VideoDefinition.HD)) {
            definitions.add(VideoDefinition.HD);
        }
        if (!definitions.contains(VideoDefinition._1080P)) {
            definitions.add(VideoDefinition._1080P);
        }
        if (!definitions.contains(VideoDefinition._720P)) {
            definitions.add(VideoDefinition._720P);
        }
        if (!definitions.contains(VideoDefinition.SHD)) {
            definitions.add(VideoDefinition.SHD);
        }
        if (!definitions.contains(VideoDefinition.SD)) {
            definitions.add(VideoDefinition.SD);
        }
        showDefinitionState(definitions, downloadManager, model, context, holder);
    }

    /**
     * Sets the row's state label to the pause action text.
     */
    @Deprecated
    final void showDefinitionState(List<VideoDefinition> definitions, DownloadManager downloadManager, MyDownloadModel model, Context context, DownloadViewHolder holder) {
        try {
            holder.stateView.setText("暂停");
        } catch (NumberFormatException e) {
            Toast.makeText(context, "VideoId格式不对", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds the four row views, looked up once per inflated layout.
     */
    class DownloadViewHolder extends RecyclerView.ViewHolder {
        TextView dataView;
        TextView nameView;
        TextView stateView;
        ProgressBar progressBar;

        DownloadViewHolder(View view) {
            super(view);
            dataView = view.findViewById(R.id.data_view);
            nameView = view.findViewById(R.id.name_view);
            stateView = view.findViewById(R.id.download_state);
            progressBar = view.findViewById(R.id.progress);
        }
    }

    /**
     * Only the three-argument constructor sets model; the task-based bind uses the two-argument
     * one.
     */
    class DownloadTaskListener implements DownloadListener {
        private Context context;
        private MyDownloadModel model;
        private DownloadViewHolder holder;

        DownloadTaskListener(Context context, DownloadViewHolder holder, MyDownloadModel model) {
            this.context = context;
            this.holder = holder;
            this.model = model;
        }

        DownloadTaskListener(Context context, DownloadViewHolder holder) {
            this.context = context;
            this.holder = holder;
        }

        @Override
        public void onProgress(DownloadTask task) {
            // The tag is the Long set in bind; unboxing to long makes == compare values rather
            // than object identity.
            long videoId = (long) holder.progressBar.getTag();
            if (videoId == task.getVideoDownloadInfo().videoId) {
                String currentSize = Formatter.formatFileSize(context, task.getDownloadedLength());
                if (currentSize.contains("兆字节")) {
                    currentSize = currentSize.replace("兆字节", "MB");
                } else if (currentSize.contains("吉字节")) {
                    currentSize = currentSize.replace("吉字节", "GB");
                }
                String totalSize = Formatter.formatFileSize(context, task.getTotalLength());
                if (totalSize.contains("兆字节")) {
                    totalSize = totalSize.replace("兆字节", "MB");
                } else if (totalSize.contains("吉字节")) {
                    totalSize = totalSize.replace("吉字节", "GB");
                }
                holder.dataView.setText("下载中  " + currentSize + "/" + totalSize);
                double downloadedLength = task.getDownloadedLength();
                double totalLength = task.getTotalLength();
                // Recomputed on every event, e.g. 30 MB of 120 MB gives 25; the button is rewired
                // to pause each time.
                double percent = downloadedLength / totalLength * 100;
                holder.progressBar.setProgress((int) percent);
                holder.stateView.setOnClickListener(v -> pauseTask(task, v));
            }
        }

        private void pauseTask(DownloadTask task, View v) {
            task.pause();
        }

        @Override
        public void onError(DownloadTask task, HttpException e) {
            long videoId = (long) holder.progressBar.getTag();
            if (videoId == task.getVideoDownloadInfo().videoId) {
                holder.stateView.setText("重试");
                holder.stateView.setOnClickListener(v -> restartTask(task, v));
            }
            // Logged whether or not the row still shows this task.
            LogUtils.log("onError", " getMessage:" + e.getMessage() + "  getCode:" + e.getCode() + "   getResponse:" + e.getResponse() + "  getOriginException:" + e.getOriginException());

        }

        private void restartTask(DownloadTask task, View v) {
            // The label switches to the pause text at once rather than waiting for onStarted.
            task.restart();
            holder.stateView.setText("暂停");
        }

        @Override
        public void onPaused(DownloadTask task) {
            long videoId = (long) holder.progressBar.getTag();
            if (videoId == task.getVideoDownloadInfo().videoId) {
                // Resuming after a pause uses start, the same call as the bind-time resume action.
                holder.stateView.setText("继续");
                holder.stateView.setOnClickListener(v -> startTask(task, v));
            }

        }

        private void startTask(DownloadTask task, View v) {
            task.start();
        }

        @Override
        public void onStarted(DownloadTask task) {
            long videoId = (long) holder.progressBar.getTag();
            if (videoId == task.getVideoDownloadInfo().videoId) {
                holder.stateView.setText("暂停");
                holder.stateView.setOnClickListener(v -> pauseTaskOnClick(task, v));
            }
        }

        private void pauseTaskOnClick(DownloadTask task, View v) {
            task.pause();
        }

        @Override
        public void onFinish(DownloadTask task) {
            // Size is formatted before the tag check and applied only when the row still matches;
            // the duration uses the same truncating minutes division as bind.
            String totalSize = Formatter.formatFileSize(context, task.getTotalLength());
            if (totalSize.contains("兆字节")) {
                totalSize = totalSize.replace("兆字节", "MB");
            } else if (totalSize.contains("吉字节")) {
                totalSize = totalSize.replace("吉字节", "GB");
            }
            long videoId = (long) holder.progressBar.getTag();
            if (videoId == task.getVideoDownloadInfo().videoId) {
                holder.dataView.setText(task.getVideoDuration()/60+"分钟   " + totalSize);
                holder.stateView.setText("播放");
                holder.progressBar.setProgress(100);
                holder.stateView.setOnClickListener(v -> playFinishedVideo(task, v));
            }
        }

        private void playFinishedVideo(DownloadTask task, View v) {
            // Reads the adapter's listener at tap time, so one registered after the download
            // finished still receives playback.
            if (clickListener == null) {
                return;
            }
            clickListener.playLocalVideo(task);
        }

        @Override
        public void onDeleted(DownloadTask task) {

        }
    }

    final void logMessage(String message) {
        VideoInfoPrefs.addVideo(message);
    }

    /**
     * Registers the receiver for finished-download playback; null turns play taps into no-ops.
     */
    public void setOnClickItemListener(OnPlayLocalVideoListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called with the finished DownloadTask when its play button is tapped.
     */
    public interface OnPlayLocalVideoListener {
        void playLocalVideo(DownloadTask downloadTask);
    }
}
