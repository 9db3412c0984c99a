/*
 * Lists the locally stored video watch records (VideoWatchModel rows from dbHelper), each with its
 * name and last played position formatted by formatDuration. initPlayer, an override of a
 * VideoBaseActivity hook, loads the records, sets the empty view and installs RecordAdapter.
 * onRestart reloads the records from the database each time the activity comes back. Back, clear
 * and item clicks are handled by separate listener classes that are given this activity.
 */
package com.welvirex.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.bean.VideoWatchModel;
import com.welvirex.live.base.VideoBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WatchRecordActivity extends VideoBaseActivity {
    /**
     * Assigned by WatchRecordActivity_ViewBinding from the listview id.
     */
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    RecordAdapter recordAdapter;
    List<VideoWatchModel> recordList = new ArrayList<>();
    int selectedIndex;

    @Override
    public void initViews() {
        super.initViews();
        // Back and clear buttons are wired here, and their listeners receive this activity.
        findViewById(R.id.fresh_back).setOnClickListener(new WatchRecordBackClickListener(this));
        findViewById(R.id.clear_video).setOnClickListener(new WatchRecordClearClickListener(this));
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        // The empty view's visibility is decided here and again in onRestart after the list
        // is reloaded.
        if (dbHelper.queryAll(VideoWatchModel.class) == null || dbHelper.queryAll(VideoWatchModel.class).size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
        // Appends rather than replaces, so this relies on recordList still being empty when
        // initPlayer runs.
        recordList.addAll(dbHelper.queryAll(VideoWatchModel.class));
        recordAdapter = new RecordAdapter();
        listview.setAdapter(recordAdapter);
        // Item clicks go to WatchRecordItemClickListener, which receives this activity.
        listview.setOnItemClickListener(new WatchRecordItemClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing first keeps the list from holding each record twice after the reload.
        // recordAdapter must already exist, so initPlayer has to have run before any restart.
        recordList.clear();
        recordList.addAll(dbHelper.queryAll(VideoWatchModel.class));
        noDataView.setVisibility(recordList.size() == 0 ? View.VISIBLE : View.GONE);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Reads recordList directly, so changes to that list appear only after notifyDataSetChanged.
     * Positions double as item ids.
     */
    class RecordAdapter extends BaseAdapter {
        /**
         * Kept as a field and overwritten on every getView call, so it only refers to the row
         * being bound at that moment.
         */
        RecordViewHolder holder;

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int i) {
            return recordList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View inflate, ViewGroup viewGroup) {
            // A recycled row reuses the holder stored in its tag; a new row is inflated and tagged
            // with a fresh holder.
            if (inflate == null) {
                inflate = LayoutInflater.from(WatchRecordActivity.this).inflate(R.layout.watch_record_adapter_item, null);
                holder = new RecordViewHolder(inflate);
                inflate.setTag(holder);
            } else {
                holder = (RecordViewHolder) inflate.getTag();
            }
            VideoWatchModel videoWatchModel = recordList.get(i);
            holder.nameView.setText(videoWatchModel.getName());
            holder.contentView.setText("上次播放到  《" + videoWatchModel.getName() + "》");
            // The stored value is treated as seconds by formatDuration; for example, 75 is shown
            // as 01:15.
            long playvideoduration = videoWatchModel.getPlayvideoduration();
            String duration = formatDuration(playvideoduration);
            holder.dataView.setText(duration);
            return inflate;
        }

        /**
         * Caches the three text views of a row so each bind skips repeated findViewById lookups.
         */
        class RecordViewHolder {
            TextView nameView;
            TextView contentView;
            TextView dataView;

            public RecordViewHolder(View inflate) {
                nameView = inflate.findViewById(R.id.name_view);
                contentView = inflate.findViewById(R.id.content_view);
                dataView = inflate.findViewById(R.id.data_view);
            }
        }
    }

    /**
     * Finishes the activity; the View parameter lets it serve as a click handler.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * Formats seconds as mm:ss, or as hh:mm:ss from one hour on.
     */
    public String formatDuration(long duration) {
        // Under 10 seconds, a zero is added in front; for example, 7 gives 00:07.
        if (duration < 10) {
            return "00:" + "0" + duration;
        } else if (duration < 60) {
            // From 10 to 59 seconds, the value follows "00:" directly; for example, 45 gives
            // 00:45.
            return "00:" + duration;
        } else if (duration < 3600) {
            // For example, 605 gives minute 10 and second 5, so the branch below returns 10:05.
            long minute = duration / 60;
            long second = (duration - minute * 60);
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else {
            // For example, 3725 gives hour 1, remainder 125, minute 2 and second 5, so the result
            // is 01:02:05.
            long hour = duration / 3600;
            long allMinute = (duration - hour * 3600);
            long minute = allMinute / 60;
            long second = allMinute - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":" + "0" + minute + ":" + "0" + second;
                    } else {
                        return "0" + hour + ":" + "0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":" + "0" + second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + second;
                    }
                }
            } else {
                // From ten hours on, the hour is printed without padding; for example, 36000 gives
                // 10:00:00.
                if (minute < 10) {
                    if (second < 10) {
                        return hour + ":" + "0" + minute + ":" + "0" + second;
                    } else {
                        return hour + ":" + "0" + minute + ":" + second;
                    }
                } else {
                    if (second < 10) {
                        return hour + ":" + minute + ":" + "0" + second;
                    } else {
                        return hour + ":" + minute + ":" + second;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies this screen's layout, which holds the listview, no_data_view, fresh_back and
        // clear_video ids looked up in this class.
        return R.layout.activity_watch_record;
    }
}
