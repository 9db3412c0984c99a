/*
 * Lists the downloaded lessons of one course and lets the user select and delete them. A task
 * belongs to the course when its "id" extra info matches the "cid" intent extra. onCreate binds
 * the views, loads the matching tasks into the tasks list and builds the adapter, which shares
 * that list and reads editMode and selectedPositions to draw the check images. The edit toggle
 * shows the bottom bar, select-all and delete work on positions into tasks, deleting reloads the
 * list from the download manager, and onPause leaves edit mode.
 */
package com.welvirex.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;
import com.baijiayun.download.DownloadTask;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.utils.DownloadUtils;
import com.welvirex.utils.FileUtils;
import com.welvirex.view.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Deprecated
public class DownLoadItemActivity extends BaseActivity implements View.OnClickListener {

    TextView titleView, selectAllView;
    private ListView listView;

    TextView deleteView,editView;
    LinearLayout bottomLayout;
    LinearLayout downloadLayout;
    RelativeLayout backLayout,editLayout;

    // 下载管理器
    private DownloadManager downloadManager;
    // 当前条目对应的实体列表
    List<DownloadTask> tasks = new ArrayList<>();

    TaskAdapter adapter;
    // 当前课程对应的id
    private int courseId;

    /**
     * Read by the adapter in every getView, so a change shows only after notifyDataSetChanged.
     */
    boolean editMode = false;
    // 记录当前的选择
    final List<Integer> selectedPositions = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dawnload);
        bindViews();
        // 课程的ID
        courseId = getIntent().getIntExtra("cid", 0);
        loadCourseTasks();
        bindAdapter();
    }

    /**
     * 绑定适配器
     */

    private void bindAdapter() {
        // The adapter keeps a reference to this same tasks list, so when loadCourseTasks refills
        // it in place the adapter sees the new contents.
        adapter = new TaskAdapter(this, tasks);
        // The title prefers the course's name ("courseName", as setCourseName writes it) and falls
        // back to "name", which must then be non-null.
        Map extraInfo = DownloadUtils.getExtraInfo(tasks.get(0));
        // 当前页面的名称
        if (extraInfo.get("courseName")!=null){
            titleView.setText(extraInfo.get("courseName").toString());
        }else {
            titleView.setText(extraInfo.get("name").toString());

        }
        listView.setAdapter(adapter);
    }

    /**
     * 过滤当前课程的课题项目
     */
    private void loadCourseTasks() {
        // Cleared first so that a reload after deleting does not keep removed or duplicate tasks.
        tasks.clear();
        downloadManager = DownloadService.getDownloadManager(this);
        List<DownloadTask> allTasks = downloadManager.getAllTasks();

        for (DownloadTask task : allTasks) {
            // Every task's "id" extra must parse as an int, or parseInt throws; with courseId 0
            // from a missing "cid" extra, only tasks whose id is 0 match.
            int id = Integer.parseInt(DownloadUtils.getExtraInfoValue(task, "id"));
            if (courseId == id) {
                tasks.add(task);
            }
        }
    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.tv_download);
        this.listView = (ListView) findViewById(R.id.item_dawnload_son);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        downloadLayout = (LinearLayout)findViewById(R.id.ll_download);
        //  全选
        selectAllView = (TextView) findViewById(R.id.all_view);
        // The R.id.yes tag holds the select-all state: 1 means the next tap selects everything,
        // and null means the next tap clears the selection.
        selectAllView.setTag(R.id.yes, 1);
        // 删除
        deleteView = (TextView) findViewById(R.id.delete_view);
        editView = (TextView)findViewById(R.id.fragment_download_eidttex);
        backLayout = (RelativeLayout)findViewById(R.id.fragment_download_layout_back);
        editLayout = (RelativeLayout)findViewById(R.id.rl_edit);
        editLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        listView.setOnItemClickListener(new DownLoadItemClickListener(DownLoadItemActivity.this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_view:
                if (tasks.size() == 0) {
                    return;
                }
                if (selectAllView.getTag(R.id.yes) == null) {
                    selectAllView.setText("全选");
                    deleteView.setText("删除");
                    selectAllView.setTag(R.id.yes, 1);
                    selectedPositions.clear();
                } else {
                    selectedPositions.clear();
                    // Adds every index from 0 to n-1; for example, 3 tasks give positions 0, 1 and
                    // 2, and the delete label then shows a count of 3.
                    for (int i = 0; i < adapter.tasks.size(); i++) {
                        selectedPositions.add(i);
                    }
                    selectAllView.setText("取消全选");
                    deleteView.setText("删除(" + selectedPositions.size() + ")");
                    selectAllView.setTag(R.id.yes, null);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_view:
                if (selectedPositions.size() == 0) {
                    return;
                }
                // Positions index the tasks list as it stood before deleting; the list is reloaded
                // only after the loop ends, so each index still names the task that was selected.
                for (int k = 0; k < selectedPositions.size(); k++) {
                    int current = selectedPositions.get(k);
                    DownloadTask downloadTask = tasks.get(current);
                    downloadManager.deleteTask(downloadTask);
                }
                // After deleting, the selection, editMode, the bottom bar and the edit label all
                // return to the non-editing state, and the adapter redraws from the reloaded list.
                selectedPositions.clear();
                loadCourseTasks();
                editMode = false;
                adapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);
                editView.setText("编辑");
                break;
            case R.id.fragment_download_layout_back:
                 finish();
                 break;
            case R.id.rl_edit:
                // The label and editMode are flipped separately on each tap; delete and onPause
                // reset both together, which keeps them paired.
                if (editView.getText().equals("编辑")){
                    editView.setText("取消");
                }else if (editView.getText().equals("取消")){
                    editView.setText("编辑");
                }
                if (editMode) {
                    bottomLayout.setVisibility(View.GONE);
                    editMode = false;
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    editMode = true;
                }
                break;
        }
    }

    class TaskAdapter extends BaseAdapter {

        Context context;
        List<DownloadTask> tasks;

        TaskAdapter(Context context, List<DownloadTask> tasks) {
            this.context = context;
            this.tasks = tasks;
        }

        @Override
        public int getCount() {
            return tasks.size();
        }

        @Override
        public Object getItem(int position) {
            return tasks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.download_layout_fragment_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // In edit mode each row takes its check image from selectedPositions, and every bound
            // row rewrites the select-all and delete labels from the selection size; for example,
            // 2 of 3 selected gives the plain select-all text and a delete count of 2.
            if (editMode) {
                if (!selectedPositions.contains(position)) {
                    viewHolder.selectImage.setImageDrawable(getResources().getDrawable(R.drawable.d_weixuanzhong));
                } else {
                    viewHolder.selectImage.setImageDrawable(getResources().getDrawable(R.drawable.d_xuanzhong));
                }
                if (selectedPositions.size() == adapter.tasks.size() ){
                    selectAllView.setText("取消全选");
                    deleteView.setText("删除("+selectedPositions.size()+")");
                }
                else {
                    selectAllView.setText("全选");
                    deleteView.setText("删除("+selectedPositions.size()+")");

                }
                viewHolder.selectLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectLayout.setVisibility(View.GONE);
            }
            DownloadTask downloadTask = tasks.get(position);
            // 获取管理信息
            Map extraInfo = DownloadUtils.getExtraInfo(downloadTask);
            // The task's extra info must hold "url", "name" and "teachers", since toString is
            // called on each; Glide loads the cover through a rounded-corners transform.
            com.bumptech.glide.Glide.with(context).load(extraInfo.get("url").toString())
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransform(context, 10)})
                    .into(viewHolder.cover);
            viewHolder.nameView.setText(extraInfo.get("name").toString());
            viewHolder.teacherView.setText(extraInfo.get("teachers").toString());

            // The size label is formatted by FileUtils from the task's total length.
            String size = FileUtils.formatSize(downloadTask.getTotalLength());
            viewHolder.sizeView.setText(size);
            return convertView;
        }

        class ViewHolder {
            ImageView cover;
            TextView nameView;
            TextView teacherView;
            TextView sizeView;
            TextView learnNowView;
            RelativeLayout selectLayout;
            ImageView selectImage;

            public ViewHolder(View view) {
                cover = (ImageView) view.findViewById(R.id.image);
                nameView = (TextView) view.findViewById(R.id.name_view);
                teacherView = (TextView) view.findViewById(R.id.data_view);
                sizeView = (TextView) view.findViewById(R.id.size_view);
                learnNowView = (TextView) view.findViewById(R.id.learn_now);
                selectLayout = (RelativeLayout) view.findViewById(R.id.select_layout);
                selectImage = (ImageView) view.findViewById(R.id.select_image);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag, the bottom bar visibility and the edit label are reset together here.
        editMode = false;
        bottomLayout.setVisibility(View.GONE);
        editView.setText("编辑");
    }
}
