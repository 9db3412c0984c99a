/*
 * Shows downloaded course videos as one row per group, offers an edit mode for selecting rows and
 * deleting their download tasks and files, and displays the size of the video cache and the free
 * storage. initViews builds the adapter over displayList and wires the clicks. initPlayer reads
 * the downloader's tasks, parses each task's extraInfo JSON, groups the entries into displayList,
 * allInfos and courseIds, and then lets updateCourseStats fill in the count and size of each row.
 * Selection is held in each entry's pressed flag and edit mode in its visual flag plus editMode.
 * saveWatchModel deletes the selected groups, and synchronize reacts to DownloadEventBus events by
 * shrinking the affected row.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.bean.DownloadEventBus;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.live.base.VideoBaseActivity;
import com.welvirex.travelTest.adapter.DownLoadCourseAdapter;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadCourse extends VideoBaseActivity {
    /**
     * Row counter that saveWatchModel advances for each row it keeps.
     */
    private int position;
    /**
     * Set in saveWatchModel when the selected row matched at least one task, and reset right after
     * that row is removed, so each row starts the task scan with false.
     */
    private boolean needsRefresh;
    /**
     * One parsed ExtraInfo per kept download task; this is the input to the grouping step in
     * initPlayer.
     */
    private List<ExtraInfo> downloadedInfos = new ArrayList<>();
    /**
     * One representative entry per group. The adapter shows this same list, so every change to it
     * is followed by a notify call.
     */
    List<ExtraInfo> displayList = new ArrayList<>();
    /**
     * Every parsed entry, including the ones not shown as rows; updateCourseStats sums counts and
     * sizes from it.
     */
    private List<ExtraInfo> allInfos = new ArrayList<>();
    /**
     * Course ids whose totals updateCourseStats computes and writes onto the matching rows.
     */
    private List<Integer> courseIds = new ArrayList<>();
    /**
     * Scratch value used only inside collectCourses.
     */
    private int currentCourseId;
    /**
     * Toggled by onEditClick. While true, a row click toggles that row's selection instead of
     * opening it.
     */
    boolean editMode = false;
    /**
     * Rebuilt after each toggle; it holds false exactly when some row is unselected, which picks
     * the select-all label.
     */
    private List<Boolean> pressedStates = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata_view)
    View mNoDataView;
    @BindView(R.id.no_diamond_image)
    ImageView noDiamondImage;
    @BindView(R.id.no_diamond_text)
    TextView noDiamondText;
    @BindView(R.id.position_size)
    TextView mPositionSize;
    @BindView(R.id.all_size)
    TextView mAllSize;
    @BindView(R.id.eidttex)
    TextView mEdite;
    @BindView(R.id.all_view)
    TextView mAllSelect;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottom;
    @BindView(R.id.delete_view)
    TextView mDelete;
    private DownLoadCourseAdapter adapter;
    /**
     * Makes collectCourses add only the first ONE-type entry as a row, so all ONE videos share a
     * single row.
     */
    private boolean oneItemAdded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_down_load_course;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The adapter is created over displayList here but is only attached to the RecyclerView in
     * initPlayer, after the list has been filled. The empty view stays hidden until
     * updateEmptyView decides.
     */
    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.fresh_back).setOnClickListener(this::onBackClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownLoadCourseAdapter(R.layout.down_load_course_items, displayList, this);
        mNoDataView.setVisibility(View.GONE);
        noDiamondText.setText("还没有下载的内容");
        noDiamondImage.setImageResource(R.mipmap.dowmloadno);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mEdite.setOnClickListener(this::onEditClick);
        mAllSelect.setOnClickListener(this::onSelectAllClick);
        mDelete.setOnClickListener(new DownLoadCourseDeleteClickListener(this));

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Outside edit mode, opens DownLoadCourseItems with the row index as groupIndex. ONE rows also
     * get a fixed title, TWO rows get the course name and id, and other types get only the index.
     * In edit mode, the click toggles the row and refreshes both labels instead.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!editMode) {
            Intent intent = new Intent(this, DownLoadCourseItems.class);
            // The bounds check comes before the list read, so a stale position opens nothing.
            if (displayList.size() <= position) {
                return;
            }
            ExtraInfo bean = displayList.get(position);
            intent.putExtra("groupIndex", position);
            switch (bean.getVideoType()) {
                case ONE:
                    intent.putExtra("mTitle", "微课");
                    break;
                case TWO:
                    intent.putExtra("mTitle", bean.getName());
                    intent.putExtra("courseId", bean.getCourseId());
                    break;
                default:
                    break;
            }
            startActivity(intent);
        } else {
            ExtraInfo bean = displayList.get(position);
            if (bean.isPressed()) {
                bean.setPressed(false);
            } else {
                bean.setPressed(true);
            }
            this.adapter.notifyDataSetChanged();
            pressedStates.clear();
            for (ExtraInfo beans : displayList) {
                pressedStates.add(beans.isPressed());
            }
            // The label switches to the cancel-all text only when no row is unselected. For
            // example, with 2 of 3 rows pressed it stays "全选" and the delete label becomes
            // "删除(2)".
            if (pressedStates.contains(false)) {
                mAllSelect.setText("全选");
            } else {
                mAllSelect.setText("全部取消");
            }
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < displayList.size(); i++) {
                if (displayList.get(i).isPressed()) {
                    stringList.add("0");
                }
            }
            if (stringList.size() == 0) {
                mDelete.setText("删除");
            } else {
                mDelete.setText("删除" + "(" + stringList.size() + ")");
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the tapped row's selection in any mode and refreshes the select-all and delete
     * labels, using the same rules as the edit-mode branch of onItemClick.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ExtraInfo bean = displayList.get(position);
        if (bean.isPressed()) {
            bean.setPressed(false);
        } else {
            bean.setPressed(true);
        }
        this.adapter.notifyDataSetChanged();
        pressedStates.clear();
        for (ExtraInfo beans : displayList) {
            pressedStates.add(beans.isPressed());
        }
        if (pressedStates.contains(false)) {
            mAllSelect.setText("全选");
        } else {
            mAllSelect.setText("全部取消");
        }
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < displayList.size(); i++) {
            if (displayList.get(i).isPressed()) {
                stringList.add("0");
            }
        }
        if (stringList.size() == 0) {
            mDelete.setText("删除");
        } else {
            mDelete.setText("删除" + "(" + stringList.size() + ")");
        }
    }

    /**
     * When the label reads "取消" the user is leaving edit mode, so every selection is cleared first
     * and is not carried into the next edit session. On an empty list, edit mode never changes and
     * only a toast is shown.
     */
    private void onEditClick(View v) {
        if (mEdite.getText().equals("取消") && displayList != null && displayList.size() > 0) {
            for (ExtraInfo bean : displayList) {
                bean.setPressed(false);
            }
        }
        if (displayList.size() > 0) {
            editMode = !editMode;
            if (editMode) {
                for (ExtraInfo bean : displayList) {
                    bean.setVisual(true);
                }
                mBottom.setVisibility(View.VISIBLE);
                mEdite.setText("取消");
                mAllSelect.setText("全选");
            } else {
                for (ExtraInfo bean : displayList) {
                    bean.setVisual(false);
                }
                mBottom.setVisibility(View.GONE);
                mEdite.setText("编辑");
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast("你还没有下载的内容");
        }
        // Recomputing the count here makes the delete label read plain "删除" after leaving edit
        // mode, because the selections were just cleared.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < displayList.size(); i++) {
            if (displayList.get(i).isPressed()) {
                stringList.add("0");
            }
        }
        if (stringList.size() == 0) {
            mDelete.setText("删除");
        } else {
            mDelete.setText("删除" + "(" + stringList.size() + ")");
        }
    }

    /**
     * The current label text decides which way to go. For example, "全选" with 5 rows selects all 5
     * and shows "删除(5)"; any other text deselects everything.
     */
    private void onSelectAllClick(View v) {
        if (TextUtils.equals(mAllSelect.getText().toString().trim(), "全选")) {
            int count = displayList.size();
            mAllSelect.setText("全部取消");
            mDelete.setText("删除" + "(" + count + ")");
            for (ExtraInfo bean : displayList) {
                bean.setPressed(true);
            }
        } else {
            mAllSelect.setText("全选");
            mDelete.setText("删除");
            for (ExtraInfo bean : displayList) {
                bean.setPressed(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after the base player setup and uses its downloader to build the list.
     */
    @Override
    protected void initPlayer() {
        super.initPlayer();

        List<DownloadTask> tasks = downloader.getAllTasks();
        for (DownloadTask task : tasks) {
            TaskStatus taskStatus = task.getTaskStatus();
            // Only tasks whose status type is 1, 2 or 4 are listed; tasks in any other status are
            // left out of every list here.
            if (taskStatus.getType() == 1 || taskStatus.getType() == 2 || taskStatus.getType() == 4) {
                ExtraInfo extraInfo = JsonStorageUtils.fromJson(task.getVideoDownloadInfo().extraInfo, ExtraInfo.class);
                // 使用 totalLength 作为当前课程视频的大小
                extraInfo.setCurrentVideoSize(task.getVideoDownloadInfo().totalLength);
                downloadedInfos.add(extraInfo);
            }
        }
        // The stream grouping needs API 24, so older devices use the loop in collectCourses. The
        // stream path groups by getCourseType, while the loop switches on getVideoType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            downloadedInfos.stream().collect(Collectors.groupingBy(ExtraInfo::getCourseType)).forEach((integer, list) -> addCourseGroups(integer, list));
        } else {
            collectCourses(downloadedInfos);
        }
        // Must run after grouping, because it reads courseIds, allInfos and displayList to fill in
        // row totals.
        updateCourseStats();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        updateEmptyView(displayList);

        // The formatted size of the video directory may carry localized unit words; only the first
        // matching unit is swapped for MB or GB before display.
        String position_size = CacheManager.getInstance().getFormattedSize(new File(CacheManager.getInstance().getVideoDir() + File.separator));
        if (position_size.contains("兆字节")) {
            position_size = position_size.replace("兆字节", "MB");
        } else if (position_size.contains("吉字节")) {
            position_size = position_size.replace("吉字节", "GB");
        }
        mPositionSize.setText(position_size);
        String all_size = JsonStorageUtils.getAvailableStorage(this);
        if (all_size.contains("兆字节")) {
            all_size = all_size.replace("兆字节", "MB");
        } else if (all_size.contains("吉字节")) {
            all_size = all_size.replace("吉字节", "GB");
        }
        mAllSize.setText(all_size);
    }

    /**
     * Course type 1 becomes a single row represented by its first entry. Type 2 is split again by
     * course id, with one row per course. Other types add nothing. For example, type 1 [a, b] and
     * type 2 [c(7), d(7), e(9)] give rows a, c and e, in hash-map order.
     */
    private void addCourseGroups(Integer integer, List<ExtraInfo> list) {
        if (integer == 1) {
            ExtraInfo extraInfo = list.get(0);
            courseIds.add(extraInfo.getCourseId());
            allInfos.addAll(list);
            displayList.add(extraInfo);
        } else if (integer == 2) {
            Map<Integer, List<ExtraInfo>> courseIdMap = list.stream().collect(Collectors.groupingBy(ExtraInfo::getCourseId));
            courseIdMap.forEach((courseId, videoTypeList) -> addCourseGroup(courseId, videoTypeList));
        }
    }

    /**
     * The first entry stands for the whole course, while all of its entries go to allInfos for the
     * totals.
     */
    private void addCourseGroup(Integer courseId, List<ExtraInfo> videoTypeList) {
        ExtraInfo info = videoTypeList.get(0);
        courseIds.add(info.getCourseId());
        allInfos.addAll(videoTypeList);
        displayList.add(info);
    }

    /**
     * For each pressed row, scans every task. A ONE row matches every task whose entry is also of
     * type ONE, and a TWO row matches tasks with the same course id. Each match is removed through
     * the iterator, passed to onDownloadFinished, and has its video file deleted.
     */
    final void saveWatchModel() {
        // position tracks the adapter index of the current row and only advances for kept rows.
        // For example, with rows A, B, C where A and C are pressed: A is removed at 0, B stays at
        // 0 and position moves to 1, and C is then removed at 1.
        position = 0;
        Iterator<ExtraInfo> iterator = displayList.iterator();
        while (iterator.hasNext()) {
            ExtraInfo extraInfo = iterator.next();
            if (extraInfo.isPressed()) {
                Iterator<DownloadTask> taskIterator = downloader.getAllTasks().iterator();
                while (taskIterator.hasNext()) {
                    DownloadTask task = taskIterator.next();
                    ExtraInfo extraInfos = JsonStorageUtils.fromJson(task.getVideoDownloadInfo().extraInfo, ExtraInfo.class);
                    if (extraInfo.getVideoType() == ExtraInfo.VideoType.ONE) {
                        if (extraInfo.getVideoType() == extraInfos.getVideoType()) {
                            taskIterator.remove();
                            onDownloadFinished(String.valueOf(extraInfos.getVid()), task);
                            CacheManager.getInstance().deleteFile(new File(task.getVideoFilePath()));
                            needsRefresh = true;
                        }
                    } else if (extraInfo.getVideoType() == ExtraInfo.VideoType.TWO) {
                        if (extraInfo.getCourseId() == extraInfos.getCourseId()) {
                            taskIterator.remove();
                            onDownloadFinished(String.valueOf(extraInfos.getVid()), task);
                            CacheManager.getInstance().deleteFile(new File(task.getVideoFilePath()));
                            needsRefresh = true;
                        }
                    }
                }
                // A pressed row with no matching task is kept and counted like an unselected one.
                if (needsRefresh) {
                    iterator.remove();
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(0, displayList.size());
                    needsRefresh = false;
                    continue;
                }
            }
            position++;
        }
        // Hides the selection UI on the remaining rows after the deletions.
        for (ExtraInfo extraInfo : displayList) {
            extraInfo.setVisual(false);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView(displayList);
    }

    /**
     * Runs on the main thread. The event index is treated as a displayList row and is used only
     * when it is in range and that row still counts more than zero videos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronize(DownloadEventBus event) {
        if (displayList.size() > event.getIndex()) {
            ExtraInfo extraInfo = displayList.get(event.getIndex());
            // For example, a row with number 3 and a 300 MB sum, given a 100 MB task, becomes 2
            // and 200 MB. The row is removed when its number reaches 0.
            if (extraInfo.getNumber() > 0) {
                extraInfo.setNumber(extraInfo.getNumber() - 1);
                // 减去该任务的视频大小
                extraInfo.setVideoSumSize(extraInfo.getVideoSumSize() - event.getDownloadTask().getTotalLength());
                if (extraInfo.getNumber() == 0) {
                    displayList.remove(event.getIndex());
                    adapter.notifyItemRemoved(event.getIndex());
                } else {
                    adapter.notifyItemChanged(event.getIndex());
                }
            }
            updateEmptyView(displayList);
        }
        // The storage labels are refreshed even when the index was out of range.
        String position_size = CacheManager.getInstance().getFormattedSize(new File(CacheManager.getInstance().getVideoDir() + File.separator));
        if (position_size.contains("兆字节")) {
            position_size = position_size.replace("兆字节", "MB");
        } else if (position_size.contains("吉字节")) {
            position_size = position_size.replace("吉字节", "GB");
        }
        mPositionSize.setText(position_size);
        String all_size = JsonStorageUtils.getAvailableStorage(this);
        if (all_size.contains("兆字节")) {
            all_size = all_size.replace("兆字节", "MB");
        } else if (all_size.contains("吉字节")) {
            all_size = all_size.replace("吉字节", "GB");
        }
        mAllSize.setText(all_size);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Loop grouping for devices below API 24. All ONE entries share the first ONE entry's row,
     * while each TWO course id gets a row at its first entry. Because courseIds is shared, a TWO
     * entry whose course id was already recorded from a ONE entry adds no row.
     */
    private void collectCourses(List<ExtraInfo> downloadedInfos) {
        for (ExtraInfo info : downloadedInfos) {
            switch (info.getVideoType()) {
                case ONE:
                    currentCourseId = info.getCourseId();
                    if (!courseIds.contains(currentCourseId)) {
                        courseIds.add(currentCourseId);
                    }
                    if (!oneItemAdded) {
                        displayList.add(info);
                        oneItemAdded = true;
                    }
                    break;
                case TWO:
                    currentCourseId = info.getCourseId();
                    if (!courseIds.contains(currentCourseId)) {
                        courseIds.add(currentCourseId);
                        displayList.add(info);
                    }
                    break;
            }
        }
        allInfos.addAll(downloadedInfos);
    }

    /**
     * For each course id, counts and sums the TWO entries of that course and, separately, all ONE
     * entries across every course. A TWO row with that id gets the course totals, and ONE rows get
     * the ONE totals. For example, ONE videos of 40 MB and 60 MB give the ONE row number 2 and 100
     * MB. With no course ids, no row is updated.
     */
    private void updateCourseStats() {
        for (Integer courseId : courseIds) {
            long currentTotalSize = 0;
            long totalAllVideoSize = 0;
            int currentCourseNumber = 0;
            int totalAllVideoNumber = 0;

            for (ExtraInfo videoInfo : allInfos) {
                if (courseId == videoInfo.getCourseId() && videoInfo.getVideoType() == ExtraInfo.VideoType.TWO) {
                    currentCourseNumber++;
                    currentTotalSize += videoInfo.getCurrentVideoSize();
                }
                if (videoInfo.getVideoType() == ExtraInfo.VideoType.ONE) {
                    totalAllVideoNumber++;
                    totalAllVideoSize += videoInfo.getCurrentVideoSize();
                }
            }
            for (ExtraInfo videoInfo : displayList) {
                if (courseId == videoInfo.getCourseId() && videoInfo.getVideoType() == ExtraInfo.VideoType.TWO) {
                    videoInfo.setNumber(currentCourseNumber);
                    videoInfo.setVideoSumSize(currentTotalSize);
                } else if (videoInfo.getVideoType() == ExtraInfo.VideoType.ONE) {
                    videoInfo.setNumber(totalAllVideoNumber);
                    videoInfo.setVideoSumSize(totalAllVideoSize);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The empty view is shown exactly when the given list has no rows.
     */
    private void updateEmptyView(List<ExtraInfo> list) {
        if (list.size() != 0) {
            mNoDataView.setVisibility(View.GONE);
        } else {
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }
}
