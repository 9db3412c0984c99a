/*
 * Lists exam papers and lets each row download its paper file. A long press flips the row's
 * isLongClick flag, which shows or hides its download panel; the download button calls
 * startDownload with the paper's url and title, and both panel buttons hide the panel again.
 * startDownload rejects urls that do not start with http and checks a per-user SQLite table for
 * the title. Otherwise it queues the file through OkDownload with a DownloadCallback, which writes
 * a row into the same table when the file finishes and posts EventBus events. startDownload and
 * the callback share the dialog field.
 */
package com.welvirex.travelTest.adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.constants.ActionKeys;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.been.DownLoadModel;
import com.welvirex.travelTest.been.DryRelaTestInfo;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.FileUtils;
import com.welvirex.utils.PreferenceUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DryRelaTestListAdapter extends RecyclerView.Adapter<DryRelaTestListAdapter.ExamViewHolder>{

    Context context;
    /**
     * Held as passed and must be non-null, since getItemCount reads its size without a check.
     */
    List<DryRelaTestInfo.DataBean.ListBean> examList;

    ClickListener clickListener;
    /**
     * Set by startDownload before it queues a file and read by DownloadCallback.onFinish to build
     * the saved path, so it holds the folder from the latest download attempt.
     */
    private String downloadDir;
    /**
     * Created on first use by isDownloaded or saveDownloadRecord; each of them opens database from
     * it and closes it before returning.
     */
    private UserExaminationDbHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * The dialog last built by startDownload or DownloadCallback.onStart, or null; startDownload
     * dismisses it and drops the reference before building another.
     */
    Dialog dialog;

    public DryRelaTestListAdapter(Context context, List<DryRelaTestInfo.DataBean.ListBean> examList) {
        this.context = context;
        this.examList = examList;
    }

    @NonNull
    @Override
    public DryRelaTestListAdapter.ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters set on the item's root in XML are not
        // applied.
        View view = View.inflate(context, R.layout.dry_rela_test_item, null);
        return new ExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DryRelaTestListAdapter.ExamViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Each listener captures position at bind time. The notifyDataSetChanged calls inside them
     * rebind all rows, so the captured positions stay current.
     */
    public void bindItem(@NonNull DryRelaTestListAdapter.ExamViewHolder holder, final int position) {
        holder.titleView.setText(examList.get(position).getTitle());
        holder.numberView.setText(examList.get(position).getNumber());
        holder.doneView.setText(examList.get(position).getDone());
        holder.timeView.setText(examList.get(position).getExamTime());
        if (examList.get(position).isLongClick()) {
            holder.downLayout.setVisibility(View.VISIBLE);
        } else {
            holder.downLayout.setVisibility(View.GONE);
        }
        //注册点击事件
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        //注册长按监听
        holder.allLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Toggles only this row's panel; other rows keep their own flag. Returning true
                // consumes the long press.
                if (!examList.get(position).isLongClick()) {
                    examList.get(position).setLongClick(true);
                } else {
                    examList.get(position).setLongClick(false);
                }
                notifyDataSetChanged();
                return true;
            }
        });
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues this row's url under its title, then hides the panel and redraws.
                startDownload(examList.get(position).getDownload(), examList.get(position).getTitle());
                examList.get(position).setLongClick(false);
                notifyDataSetChanged();
            }
        });
        //隐藏
        holder.notDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                examList.get(position).setLongClick(false);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    class ExamViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView numberView;
        private TextView doneView;
        private TextView timeView;
        private TextView downButton;
        private TextView notDownButton;
        private RelativeLayout allLayout;
        RelativeLayout downLayout;

        public ExamViewHolder(View itemView) {
            super(itemView);
            allLayout = (RelativeLayout) itemView.findViewById(R.id.all_view);
            downLayout = (RelativeLayout) itemView.findViewById(R.id.down_rela);
            titleView = (TextView) itemView.findViewById(R.id.title);
            numberView = (TextView) itemView.findViewById(R.id.number_all);
            timeView = (TextView) itemView.findViewById(R.id.use_time);
            doneView = (TextView) itemView.findViewById(R.id.has_number);
            downButton = (TextView) itemView.findViewById(R.id.down);
            notDownButton = (TextView) itemView.findViewById(R.id.not_down);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position);
    }


    //下载试卷
    int selectedPosition = -1;

    /**
     * Looks up the title in the current user's downexaminationfile table, whose name ends with the
     * user id. The title is bound as a query argument, and any matching row counts as downloaded.
     * The cursor and database are closed on both paths.
     */
    private boolean isDownloaded(String name) {
        if (dbHelper == null) {
            dbHelper = new UserExaminationDbHelper(context);
        }
        database = dbHelper.getReadableDatabase();
        //查询试卷是否在数据库中
        Cursor cursor = database.rawQuery("select name from downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + " where name =?", new String[]{name});
        if (cursor.moveToNext()) {
            cursor.close();
            database.close();
            return true;
        }
        cursor.close();
        database.close();
        return false;
    }

    /**
     * Has three outcomes. A url that is null, empty or not starting with http gets an info dialog.
     * A title already in the user's table gets the already-downloaded two-button dialog. Otherwise
     * the file is queued and the downloading dialog is shown.
     */
    void startDownload(String mUrl, String name) {
        // Each call builds the dialog that matches its own case.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if ((mUrl == null || (mUrl != null && !mUrl.startsWith("http")) || TextUtils.isEmpty(mUrl))) {
            if (dialog == null) {
                dialog = Dialogs.showInfoDialog(context, "", "此试卷暂不支持下载哦~", "朕知道了", new DryRelaDismissListener(this));
            }
            if (dialog != null) {
                dialog.show();
            }

        } else {
            downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_examination_downloaded/";
            File file = new File(downloadDir);
            if (!file.mkdirs())//如果绝对路径文件中文件夹无法创建
            {
                file.mkdirs();
            }
            if (isDownloaded(name + "") == false) {
                //初始化Download
                OkDownload.getInstance().setFolder(downloadDir);
                OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
                OkDownload.restore(com.lzy.okgo.db.DownloadManager.getInstance().getAll());
                //下载
                GetRequest<File> request = com.lzy.okgo.OkGo.get(mUrl);
                //查询是否已有下载记录
                Progress progress = com.lzy.okgo.db.DownloadManager.getInstance().get(mUrl);
                // An earlier record for the same url is restored with a callback and then removed
                // before the request below starts a new task for that url.
                if (progress != null) {
                    OkDownload.restore(progress).register(new DownloadCallback(name + "123")).remove();
                }
                //开始下载
                DownLoadModel downLoadModel = new DownLoadModel();
                // The extra stores the title and isExmal = 1 with the saved task. The callback tag
                // is the title plus a three-character suffix that onFinish strips.
                downLoadModel.name = name + "";

                downLoadModel.isExmal = 1;
                OkDownload.request(mUrl, request).extra1(downLoadModel).save().register(new DownloadCallback(name + "123")).start();
                if (dialog == null) {
                    dialog = Dialogs.showTwoButtonDialog(context, "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new DryRelaExamLauncherOne(this));
                }
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                if (dialog == null) {
                    dialog = Dialogs.showTwoButtonDialog(context, "试卷已下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new DryRelaExamLauncherTwo(this));
                }
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Per-download listener tagged with the title and its suffix; it uses the adapter's dialog,
     * folder and database through the outer instance.
     */
    class DownloadCallback extends com.lzy.okserver.download.DownloadListener {

        final DryRelaTestListAdapter adapter = DryRelaTestListAdapter.this;
        private String taskName;

        /**
         * The tag also goes to OkDownload's listener base: for the title Paper 7 it is Paper 7123,
         * and onFinish cuts it back to Paper 7.
         */
        public DownloadCallback(String t) {
            super(t);
            taskName = t;
        }

        @Override
        public void onError(Progress progress) {
            // Shows a toast only; no record is written.
            ToastUtil.showShortToast("试卷下载出现异常啦，请您稍后再试～");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Records the finished file with the title taken from the tag and the path built from
            // downloadDir and the url. It also stores progress.totalSize narrowed to int, the
            // finish time as yyyy-MM-dd HH:mm:ss and the url, then posts xiazaiOK.
            Date now = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String mUrl = progress.url;
            //去掉标签末尾的"123"
            saveDownloadRecord(taskName.substring(0, taskName.length() - 3), FileUtils.getFilePath(downloadDir, mUrl), (int) progress.totalSize, df.format(now), mUrl);
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {
            // Builds a downloading dialog only when none is held, shows the held one, and posts
            // the same xiazaiOK event as onFinish.
            if (dialog == null) {
                dialog = Dialogs.showTwoButtonDialog(context, "试卷正在下载，请在我的-我的下载-\n试卷下载中查看试卷", "朕知道了", "去查看", new DryRelaBinderExamLauncher(this));
            }
            if (dialog != null) {
                dialog.show();
            }
            org.greenrobot.eventbus.EventBus.getDefault().post("xiazaiOK");
        }
    }

    /**
     * Inserts one row into the current user's table with bound arguments, storing the size as its
     * decimal text, then posts FILE_DOWNLOAD_ACTION. Returns true whenever the insert completes;
     * an SQL error from execSQL propagates as an exception.
     */
    private boolean saveDownloadRecord(String name, String path, int size, String time, String url) {
        if (dbHelper == null) {
            dbHelper = new UserExaminationDbHelper(context);
        }
        database = dbHelper.getWritableDatabase();
        // Saved settings, with 1, 0 and 1 as the defaults when a key is absent.
        int home = (int) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, Integer.valueOf(1));
        int categoryChild = (int) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, Integer.valueOf(0));
        int detail = (int) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, Integer.valueOf(1));
        //按已保存的设置确定记录类型
        int type = home;
        // Type starts as home and is then overwritten. XINGCE gives 2 when the child category is
        // NONE, else 4. STATE_PAUSED gives 3 for STATE_DEFAULT detail or 5 for STATE_SECONDARY,
        // and otherwise keeps home. STATE_IDLE gives 0, and any other home gives 1.
        if (home == AppConfig.CATEGORY_XINGCE) {
            if (categoryChild == AppConfig.CATEGORY_NONE) {
                type = 2;
            } else {
                type = 4;
            }
        } else if (home == AppConfig.STATE_PAUSED) {
            if (detail == AppConfig.STATE_DEFAULT) {
                type = 3;
            } else if (detail == AppConfig.STATE_SECONDARY) {
                type = 5;
            }
        } else if (home == AppConfig.STATE_IDLE) {
            type = 0;
        } else {
            type = 1;
        }
        database.execSQL("insert into downexaminationfile" + new AppPreferences(LwgkApplication.appContext).getUserId() + "(name,size,path,time,url,type) values(?,?,?,?,?,?)",
                new Object[]{name, String.valueOf(size), path, time, url, type});
        database.close();

        org.greenrobot.eventbus.EventBus.getDefault().post(ActionKeys.FILE_DOWNLOAD_ACTION);
        return true;
    }

}
