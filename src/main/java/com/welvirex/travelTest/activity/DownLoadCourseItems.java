/*
 * Shows a course's offline videos in two lists, one of tasks still downloading or paused and one
 * of finished tasks. initPlayer fills both lists from the downloader's tasks, filtered by the
 * ExtraInfo JSON each task carries. initViews wires the adapters, tap-to-play, and an edit mode in
 * which rows toggle a pressed flag, a select-all button flips every flag, and the delete label
 * shows how many rows are pressed across both lists. When the downloading adapter calls
 * onItemSelected, that row moves to the finished list. onRestart refreshes the watched time of the
 * last played row from stored preferences, and saveWatchModel refreshes the storage labels after
 * list changes.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.R;
import com.welvirex.bean.ExtraInfo;
import com.welvirex.constants.PrefKeys;
import com.welvirex.live.base.VideoBaseActivity;
import com.welvirex.travelTest.adapter.DownLoadCourseVidoAdapter;
import com.welvirex.travelTest.adapter.DownLoadingItmAdapter;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.CacheManager;
import com.welvirex.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the downloading adapter's ItemSelectListener in initViews, so onItemSelected
 * is the only shown path that moves a row between the two lists.
 */
public class DownLoadCourseItems extends VideoBaseActivity
        implements DownLoadingItmAdapter.ItemSelectListener {


    /**
     * The bound view fields are package-private so that DownLoadCourseItems_ViewBinding, in the
     * same package, can assign them and clear them on unbind.
     */
    @BindView(R.id.fresh_text)
    TextView mTitle;



    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.items_downing)
    View mDownIngView;

    @BindView(R.id.items_downok)
    View mDownOkView;


    @BindView(R.id.bottom_layout)
    LinearLayout mBottom;

    @BindView(R.id.all_view)
    TextView mAllSelect;

    @BindView(R.id.delete_view)
    TextView mDelete;

    @BindView(R.id.eidttex)
    TextView mEdite;

    /**
     * Despite its id, this RecyclerView holds the downloading list through downloadingAdapter.
     */
    @BindView(R.id.recycler_down_ok)
    RecyclerView mDownIng;

    @BindView(R.id.loading_nodata_view)
    View mLoadIngNoDataView;

    @BindView(R.id.load_nodata_view)
    View mLoadOkNodata;

    @BindView(R.id.all_size)
    TextView mAllSize;

    @BindView(R.id.position_size)
    TextView mPositionSize;

    /**
     * Is -1 when the intent has no courseId. initPlayer lists ONE-type videos only when it is -1,
     * and TWO-type videos only when their ExtraInfo course id equals it.
     */
    private int courseId;
    private String courseTitle;

    DownLoadCourseVidoAdapter videoAdapter;
    DownLoadingItmAdapter downloadingAdapter;

    List<DownLoadCourseItemsBeen> downloadingItems = new ArrayList<>();
    List<DownLoadCourseItemsBeen> downloadedItems = new ArrayList<>();

    /**
     * Flipped by the edit button; decides whether tapping a finished row plays it or toggles its
     * selection.
     */
    boolean editMode = false;

    /**
     * Snapshots of the pressed flags, rebuilt on each toggle and only queried with contains(false)
     * to choose the select-all label.
     */
    private List<Boolean> downloadedSelected = new ArrayList<>();
    private List<Boolean> downloadingSelected = new ArrayList<>();

    /**
     * Index in downloadedItems of the row last opened for playback; it starts at 0, so a restart
     * before any tap refreshes the first finished row.
     */
    private int clickedPosition;

	// 代表当前的第几组
	int groupIndex ;

	@Override
    public int getLayoutId() {
        return R.layout.activity_down_load_course_items;
    }

    @Override
    public void initViews() {
        super.initViews();


        mDownIng.setLayoutManager(new LinearLayoutManager(this));
        downloadingAdapter = new DownLoadingItmAdapter(downloadingItems, this);  //下载中的列表adapter
        downloadingAdapter.setItemSelectListener(this);
        mDownIng.setAdapter(downloadingAdapter);


        findViewById(R.id.fresh_back).setOnClickListener(v -> {
            finish();
        });
        // Both extras come from the launching intent; courseId falls back to -1 and courseTitle to
        // null.
        courseId = getIntent().getIntExtra("courseId", -1);
        courseTitle = getIntent().getStringExtra("mTitle");

		groupIndex = getIntent().getIntExtra("groupIndex", -1);  // 获取当前分组的groupIndex

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));    //初始化recycleView设置布局方式

        videoAdapter = new DownLoadCourseVidoAdapter(R.layout.down_loadc_ourse_vido_items, downloadedItems, this);  //点击播放列表
        mRecyclerView.setAdapter(videoAdapter);


        videoAdapter.setOnItemClickListener((adapter, view, position) -> {     //点击播放
            if (!editMode) {	//非编辑模式
				// 跳到播放界面
                if (position >= downloadedItems.size()) return;    //防止数组下标越界

                // Remembered so that onRestart can update this row's watched time when playback
                // returns.
                clickedPosition = position;

                DownloadTask task = downloadedItems.get(position).getTask();

				// The task's extraInfo string is parsed as JSON into ExtraInfo, which supplies
				// every extra passed to the player below.
				ExtraInfo info = JsonStorageUtils.fromJson(task.getVideoDownloadInfo().extraInfo, ExtraInfo.class);

				Intent intent = new Intent();
				intent.setClass(DownLoadCourseItems.this, ScreenPlayActivity.class);
				// modelKey comes from VideoBaseActivity; the download info itself rides along as
				// the main payload.
				intent.putExtra(modelKey, task.getVideoDownloadInfo());


				intent.putExtra("courseId", info.getCourseId());
				intent.putExtra("courseName", info.getCourseName());
				// The vid is sent as a string by concatenating it with "".
				intent.putExtra("vid", info.getVid()+"");
				intent.putExtra("shareJson", info.getShareJson());

				if (info.getVideoType() == ExtraInfo.VideoType.ONE) {
					intent.putExtra("type", 1);    //type: ONE 类型为1，否则为0
				} else {
					intent.putExtra("type", 0);
				}
				startActivity(intent);

			}  else {			//编辑模式
				// In edit mode a tap only flips this row's pressed flag and recomputes the two
				// footer labels.
				DownLoadCourseItemsBeen been = downloadedItems.get(position);
				if (been.isPressed()) {    //如果当前是按下的 那么设置成false,否则设置成true，达到切换点击状态
					been.setPressed(false);
				} else
					{
					been.setPressed(true);
				}
				videoAdapter.notifyDataSetChanged();

				// Both snapshots are rebuilt so the label covers both lists: any unpressed row
				// gives 全选, for example 3 of 4 pressed. With both lists empty, neither contains
				// false, so the label becomes 全部取消.
				downloadedSelected.clear();					//点击了item 后设置为选中状态后   清除旧状态
				for (DownLoadCourseItemsBeen bean : downloadedItems) {
					downloadedSelected.add(bean.isPressed());    //重新填充
				}

                downloadingSelected.clear();
                for (DownLoadCourseItemsBeen bean : downloadingItems) {
                    downloadingSelected.add(bean.isPressed());
                }

                if (downloadedSelected.contains(false) || downloadingSelected.contains(false)) {
                    mAllSelect.setText("全选");   // 如果当前列表item都是选中状态的话  那么按钮的文字就是全部取消   否则就是全选
                } else {
                    mAllSelect.setText("全部取消");
                }

                // The "0" entries are just a counter of pressed rows; for example, 2 pressed
                // finished rows and 1 pressed downloading row give 删除(3).
                List<String> list = new ArrayList<>();
                for (DownLoadCourseItemsBeen bean : downloadedItems) {
                    if (bean.isPressed()) {
                        list.add("0");         //如果当前有item是选中状态的   那么就是向集合中添加数据   全部数据添加完了后 返回选中item的个数了
                    }
                }
                for (DownLoadCourseItemsBeen bean : downloadingItems) {
                    if (bean.isPressed()) {
                        list.add("0");
                    }
                }

                if (list.size() == 0) {
                    mDelete.setText("删除");        //如果选中item的个数为0 那么设置删除text为 删除
                } else {
                    mDelete.setText("删除(" + list.size() + ")");      //不为0 那么默认字符串删除后面加上集合中选中状态的数据个数
                }

                videoAdapter.notifyDataSetChanged();    //适配器更新
            }
        });

        mEdite.setOnClickListener(v -> {             //再编辑和取消之间切换

            // Leaving edit mode (label currently 取消) clears every pressed flag, so selections do
            // not carry into the next edit session.
            if (mEdite.getText().equals("取消")) {    // 如果当前是取消状态  那么所有的item都设置成未选中点击状态
                for (DownLoadCourseItemsBeen been : downloadedItems) {
                    been.setPressed(false);
                }
                for (DownLoadCourseItemsBeen been : downloadingItems) {
                    been.setPressed(false);
                }
            }


            // Entering edit mode sets every row's visual flag, refreshes both adapters, shows the
            // bottom bar and resets select-all to 全选. Leaving clears the flags, hides the bar and
            // restores 编辑.
            editMode = !editMode;
            if (editMode) {      // 根据编辑模式决定文字的状态

                for (DownLoadCourseItemsBeen bean : downloadedItems) {
                    bean.setVisual(true);
                }
                for (DownLoadCourseItemsBeen bean : downloadingItems) {
                    bean.setVisual(true);
                }
                videoAdapter.notifyDataSetChanged();
                downloadingAdapter.notifyDataSetChanged();

                mBottom.setVisibility(View.VISIBLE);
                mEdite.setText("取消");
                mAllSelect.setText("全选");

            } else {             // 非编辑模式  那么按钮的文字就是 编辑

                for (DownLoadCourseItemsBeen bean : downloadedItems) {
                    bean.setVisual(false);
                }
                for (DownLoadCourseItemsBeen bean : downloadingItems) {
                    bean.setVisual(false);
                }
                videoAdapter.notifyDataSetChanged();
                downloadingAdapter.notifyDataSetChanged();

                mBottom.setVisibility(View.GONE);
                mEdite.setText("编辑");
            }




			// 根据选中的item个数更新删除按钮的文字
			List<String> list = new ArrayList<>();
			// Recounted after the toggle; on leaving, the flags were just cleared, so the label
			// returns to plain 删除.
			for (DownLoadCourseItemsBeen bean : downloadedItems) {
				if (bean.isPressed()) {
					list.add("0");
				}
			}
			for (DownLoadCourseItemsBeen bean : downloadingItems) {
				if (bean.isPressed()) {
					list.add("0");
				}
			}
			if (list.size() == 0) {
				mDelete.setText("删除");
			} else {
				mDelete.setText("删除(" + list.size() + ")");
			}
			// Hands the new button text (取消 in edit mode, 编辑 otherwise) to the downloading
			// adapter.
			downloadingAdapter.setEditLabel(mEdite.getText().toString());
        });


        mAllSelect.setOnClickListener((view) -> {

            // The button's trimmed text is the state: 全选 presses every row, and any other text
            // unpresses every row.
            if (TextUtils.equals(mAllSelect.getText().toString().trim(), "全选")) {

                // Every row in both lists becomes pressed, so the count is their combined size;
                // for example, 3 finished and 2 downloading rows give 删除(5).
                int count = downloadedItems.size() + downloadingItems.size();			// 选中数量
				mDelete.setText("删除(" + count + ")");  // 取当前列表的长度

                mAllSelect.setText("全部取消");

                for (DownLoadCourseItemsBeen bean : downloadedItems) {
                    bean.setPressed(true);
                }

                for (DownLoadCourseItemsBeen bean : downloadingItems) {
                    bean.setPressed(true);
                }

                videoAdapter.notifyDataSetChanged();
                downloadingAdapter.notifyDataSetChanged();

            } else {
                mAllSelect.setText("全选");
				mDelete.setText("删除");

				for (DownLoadCourseItemsBeen bean : downloadedItems) {
					bean.setPressed(false);
				}

				for (DownLoadCourseItemsBeen bean : downloadingItems) {
					bean.setPressed(false);
				}

				// Snapshots are reset to one false entry per row in each list.
				downloadedSelected.clear();
				for (int i = 0; i < downloadedItems.size(); i++) {
                    downloadedSelected.add(false);
                }

				downloadingSelected.clear();
				for (int i = 0; i < downloadingItems.size(); i++) {
					downloadingSelected.add(false);
				}

				videoAdapter.notifyDataSetChanged();
				downloadingAdapter.notifyDataSetChanged();

            }
        });



		// 点击条目中的子控件
		videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {

			// A tap on a row's child view toggles the same pressed flag and recomputes both labels
			// like the edit-mode row tap, but does not check editMode.
			DownLoadCourseItemsBeen been = downloadedItems.get(position);
			if (been.isPressed()) {    //如果当前是按下的 那么设置成false,否则设置成true，达到切换点击状态
				been.setPressed(false);
			} else {
				been.setPressed(true);
			}
			videoAdapter.notifyDataSetChanged();

			downloadedSelected.clear();					//点击后  清除旧状态
			for (DownLoadCourseItemsBeen bean : downloadedItems) {
				downloadedSelected.add(bean.isPressed());    //重新填充
			}
			downloadingSelected.clear();
			for (DownLoadCourseItemsBeen bean : downloadingItems) {
				downloadingSelected.add(bean.isPressed());
			}

			if (downloadedSelected.contains(false) || downloadingSelected.contains(false)) {
				mAllSelect.setText("全选");   // 如果当前列表item都是选中状态的话  那么按钮的文字就是全部取消   否则就是全选
			} else {
				mAllSelect.setText("全部取消");
			}

			List<String> list = new ArrayList<>();
			for (DownLoadCourseItemsBeen bean : downloadedItems) {
				if (bean.isPressed()) {
					list.add("0");         //如果当前有item是选中状态的   那么就是向集合中添加数据   全部数据添加完了后 返回选中item的个数了
				}
			}
			for (DownLoadCourseItemsBeen bean : downloadingItems) {
				if (bean.isPressed()) {
					list.add("0");
				}
			}

			if (list.size() == 0) {
				mDelete.setText("删除");        //如果选中item的个数为0 那么设置删除text为 删除
			} else {
				mDelete.setText("删除(" + list.size() + ")");      //不为0 那么默认字符串删除后面加上集合中选中状态的数据个数
			}

		});



		// 下载中列表的条目切换选中状态
		downloadingAdapter.setOnItemChildClickListener(position -> {

			// Ignores positions beyond the current downloading list.
			if (position >= downloadingItems.size()) return;

			DownLoadCourseItemsBeen been = downloadingItems.get(position);
			if (been.isPressed()) {    //如果当前是按下的 那么设置成false,否则设置成true，达到切换点击状态
				been.setPressed(false);
			} else {
				been.setPressed(true);
			}
			downloadingAdapter.notifyDataSetChanged();

			downloadingSelected.clear();					//点击了item 后设置为选中状态后   清除旧状态
			for (DownLoadCourseItemsBeen bean : downloadingItems) {
				downloadingSelected.add(bean.isPressed());    //重新填充
			}
			downloadedSelected.clear();
			for (DownLoadCourseItemsBeen bean : downloadedItems) {
				downloadedSelected.add(bean.isPressed());
			}

			if (downloadedSelected.contains(false) || downloadingSelected.contains(false)) {
				mAllSelect.setText("全选");   // 如果当前列表item都是选中状态的话  那么按钮的文字就是全部取消   否则就是全选
			} else {
				mAllSelect.setText("全部取消");
			}

			List<String> list = new ArrayList<>();
			for (DownLoadCourseItemsBeen bean : downloadedItems) {
				if (bean.isPressed()) {
					list.add("0");         //如果当前有item是选中状态的   那么就是向集合中添加数据   全部数据添加完了后 返回选中item的个数了
				}
			}
			for (DownLoadCourseItemsBeen bean : downloadingItems) {
				if (bean.isPressed()) {
					list.add("0");
				}
			}

			if (list.size() == 0) {
				mDelete.setText("删除");        //如果选中item的个数为0 那么设置删除text为 删除
			} else {
				mDelete.setText("删除(" + list.size() + ")");      //不为0 那么默认字符串删除后面加上集合中选中状态的数据个数
			}

		});


		// Deletion of the pressed rows is handled by a separate listener that receives this
		// activity.
		mDelete.setOnClickListener(new CourseItemsDeleteClickListener(this));

        // On API 23 and above, write-storage permission is requested at runtime if not yet
        // granted; the result returns with request code 10000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10000);
        }

    }

    @Override
    public void onItemSelected(DownLoadCourseItemsBeen been){
        // Callbacks that arrive while the activity is finishing are dropped so no views are
        // touched.
        if(isFinishing())
            return;
        downloadingItems.remove(been);
        downloadedItems.add(been);
        // The row is appended, so its new index is size - 1; the empty placeholders and storage
        // labels are then refreshed for both lists.
        videoAdapter.notifyItemInserted(downloadedItems.size() - 1);
        toggleEmptyView(downloadingItems, mLoadIngNoDataView);
        toggleEmptyView(downloadedItems, mLoadOkNodata);
        saveWatchModel();
    }

    @Override
    protected void initPlayer() {

        super.initPlayer();

        // Each task is sorted by its ExtraInfo type and status. Downloading or Pause go to the
        // downloading list, Finish goes to the finished list, and any other status is not listed.
        for (DownloadTask task : downloader.getAllTasks()) {
            ExtraInfo info = JsonStorageUtils.fromJson(task.getVideoDownloadInfo().extraInfo, ExtraInfo.class);
            // ONE-type rows are titled with the course name; TWO-type rows further down use the
            // sub name.
            if (ExtraInfo.VideoType.ONE == info.getVideoType()) {
                // ONE 类型的视频只在未指定课程时显示
                if (courseId == -1) {
                    DownLoadCourseItemsBeen been = new DownLoadCourseItemsBeen();

                    if (task.getTaskStatus() == TaskStatus.Downloading || task.getTaskStatus() == TaskStatus.Pause) {
                        been.setTitle(info.getCourseName());
                        // formatFileSize output follows the locale, so Chinese unit words are
                        // swapped for MB or GB; for example, "12.3 兆字节" becomes "12.3 MB".
                        String size = Formatter.formatFileSize(this, task.getTotalLength());
                        if (size.contains("兆字节")) {
                            size = size.replace("兆字节", "MB");
                        } else if (size.contains("吉字节")) {
                            size = size.replace("吉字节", "GB");
                        }
                        been.setSize(size);
                        been.setTask(task);
                        downloadingItems.add(been);

                    } else if (task.getTaskStatus() == TaskStatus.Finish) {
                        been.setTitle(info.getCourseName());
                        been.setVid("" + info.getVid());
                        String size = Formatter.formatFileSize(this, task.getTotalLength());
                        if (size.contains("兆字节")) {
                            size = size.replace("兆字节", "MB");
                        } else if (size.contains("吉字节")) {
                            size = size.replace("吉字节", "GB");
                        }
                        been.setSize(size);
                        // The watched time is looked up by vid in the base class's
                        // watchedPositions map; a missing or empty entry counts as 0 seconds,
                        // giving 已观看00:00. The stored value must parse as an integer.
                        size = watchedPositions.get(String.valueOf(info.getVid()));
                        if (size == null || TextUtils.isEmpty(size))
                            size = "0";
                        been.setHaveSee("已观看"+formatDuration(Integer.valueOf(size)));
                        been.setTask(task);
                        been.setVideoDefinition(task.getVideoDownloadInfo().definition);

                        downloadedItems.add(been);
                    }
                }
            } else if (ExtraInfo.VideoType.TWO == info.getVideoType()) {
                // TWO-type tasks are listed only for the course whose id was passed in the intent.
                if (info.getCourseId() == courseId) {
                    DownLoadCourseItemsBeen been = new DownLoadCourseItemsBeen();

                    if (task.getTaskStatus() == TaskStatus.Downloading || task.getTaskStatus() == TaskStatus.Pause) {
                        been.setTitle(info.getSubName());
                        String size = Formatter.formatFileSize(this, task.getTotalLength());
                        if (size.contains("兆字节")) {
                            size = size.replace("兆字节", "MB");
                        } else if (size.contains("吉字节")) {
                            size = size.replace("吉字节", "GB");
                        }
                        been.setSize(size);
                        been.setTask(task);
                        downloadingItems.add(been);

						// 根据状态来选择是 下载中的还是已下载的   状态之前分开   条目都是后面追加的
                    } else if (task.getTaskStatus() == TaskStatus.Finish) {
                            been.setVid("" + info.getVid());
                            been.setTitle(info.getSubName());
                            String size = Formatter.formatFileSize(this, task.getTotalLength());
                            if (size.contains("兆字节")) {
                                size = size.replace("兆字节", "MB");
                            } else if (size.contains("吉字节")) {
                                size = size.replace("吉字节", "GB");
                            }
                            been.setSize(size);
                            size = watchedPositions.get(String.valueOf(info.getVid()));
                            if (size == null || TextUtils.isEmpty(size))
                                size = "0";
                            been.setHaveSee("已观看"+formatDuration(Integer.valueOf(size)));
                            been.setTask(task);
                            been.setVideoDefinition(task.getVideoDownloadInfo().definition);

                            downloadedItems.add(been);
                        }
                }
            }
        }
        // Each placeholder is visible only when its list ended up empty.
        toggleEmptyView(downloadingItems, mLoadIngNoDataView);
        toggleEmptyView(downloadedItems, mLoadOkNodata);

        saveWatchModel();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the watched-position map from the JSON stored under KEY_CURRENT_POSITION; if
        // parsing yields null, an empty map is used so the lookups below still work.
        watchedPositions = JsonStorageUtils.fromJson((String) PreferenceUtils.get(PrefKeys.KEY_CURRENT_POSITION, ""), Map.class);
        if (watchedPositions == null)
            watchedPositions = new HashMap();

        // Guards against the list having shrunk since the row was tapped.
        if (clickedPosition >= downloadedItems.size()) return;

        // Only the last played row is refreshed, using the same vid key and 0 default as
        // initPlayer, and only that row is redrawn.
        String lastPosition = watchedPositions.get(String.valueOf(downloadedItems.get(clickedPosition).getVid()));
        if (lastPosition == null || TextUtils.isEmpty(lastPosition))
            lastPosition = "0";

        downloadedItems.get(clickedPosition).setHaveSee("已观看"+formatDuration(Integer.valueOf(lastPosition)));

        videoAdapter.notifyItemChanged(clickedPosition);
    }


    // 显示可用空间和已下载视频占用的空间
    private void saveWatchModel(){

        // Despite the method name, this only refreshes two labels: free storage, and the size of
        // the video cache directory, both with the same unit swap as the row sizes.
        String size = JsonStorageUtils.getAvailableStorage(this);

        if (size.contains("兆字节")) {
            size = size.replace("兆字节", "MB");
        } else if (size.contains("吉字节")) {
            size = size.replace("吉字节", "GB");
        }

        mAllSize.setText(size);

        size = CacheManager.getInstance().getFormattedSize(new File(CacheManager.getInstance().getVideoDir() + File.separator));

        if (size.contains("兆字节")) {
            size = size.replace("兆字节", "MB");
        } else if (size.contains("吉字节")) {
            size = size.replace("吉字节", "GB");
        }

        mPositionSize.setText(size);

    }


    /**
     * Turns seconds into mm:ss below one hour and hh:mm:ss from one hour, padding each part below
     * 10 with a zero; for example, 9 gives 00:09, 45 gives 00:45 and 75 gives 01:15.
     */
    private String formatDuration(int duration) {
        if (duration < 10) {
            return "00:0"+duration;
        } else if (duration < 60) {
            return "00:"+duration;
        } else if (duration < 3600) {
            int minutes= duration / 60;
            int seconds=duration - minutes*60;
                if(minutes<10){ return  seconds<10?("0" + minutes + ":" + "0" + seconds):("0" + minutes + ":" + seconds);}
                else  {return  seconds<10?(minutes+":" + "0" + seconds):(minutes + ":" + seconds);}
        } else {
            // Splits off whole hours, then minutes and seconds from the remainder; for example,
            // 3725 gives hours 1, rest 125, minutes 2, seconds 5, so 01:02:05. Hours of 10 or more
            // are not padded.
            int hours = duration / 3600;
            int rest = duration - hours*3600;
            int minutes= rest /60;
            int seconds= rest- minutes*60;
            if(hours<10){ return minutes<10?(seconds<10? ("0" + hours + ":0" + minutes+":0" + seconds):("0" + hours + ":0" + minutes+":" + seconds)) : (seconds<10? ("0" + hours + ":" + minutes+":0" + seconds):("0" + hours + ":" + minutes+":" + seconds));}
            else
            { return minutes<10?(seconds<10? (hours+":0" + minutes+":0" + seconds):(hours + ":0" + minutes+":" + seconds)) : (seconds<10? (hours +":" + minutes+":0" + seconds):(hours + ":" + minutes+":" + seconds));}
        }
    }


    /**
     * A null placeholder is ignored; otherwise the placeholder is shown only when the list is
     * empty.
     */
    void toggleEmptyView(List list, View emptyView) {
        if(emptyView ==null)return;
        if (list.size() > 0)
            emptyView.setVisibility(View.GONE);
        else
            emptyView.setVisibility(View.VISIBLE);
    }

}
