/*
 * Shows a download screen as a list of three fixed section rows. onCreateView finds the views by
 * hand, attaches an adapter over sectionItems and registers with EventBus; loadItems then runs on
 * every onResume and whenever the "新的下载完成" string event arrives. loadItems reads the download
 * manager's tasks and two per-user SQLite tables into lists, then rebuilds sectionItems and
 * refreshes the adapter and the empty view. onDestroy unregisters from EventBus and closes any
 * download cursor or database still referenced.
 */
package com.welvirex.travelTest.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;
import com.baijiayun.download.DownloadTask;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.common.database.DownloadFileDbHelper;
import com.welvirex.common.database.UserExaminationDbHelper;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.adapter.DowmLoadItemAdapter;
import com.welvirex.travelTest.been.DownOkFirstBeen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DownLoadFragmentNew extends Fragment {
    RecyclerView recyclerView;
    ImageView noDiamondImage;
    TextView noDiamondText;
    LinearLayout noDataView;
    /**
     * The adapter renders this list instance, so loadItems clears and refills it instead of
     * replacing it.
     */
    List<DownOkFirstBeen> sectionItems = new ArrayList<>();
    private DowmLoadItemAdapter adapter;
    private DownloadManager downloadManager;
    private List<DownloadTask> downloadTasks = new ArrayList<>();
    private List<DownloadFileBean> downloadFiles = new ArrayList<>();
    private List<DownloadFileBean> examFiles = new ArrayList<>();
    private DownloadFileDbHelper downloadFileDbHelper;
    private SQLiteDatabase downloadDatabase;
    private Cursor downloadCursor;
    private UserExaminationDbHelper examDbHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.down_load_new_fragment, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        noDiamondImage = (ImageView) view.findViewById(R.id.no_diamond_image);
        noDiamondText = (TextView) view.findViewById(R.id.no_diamond_text);
        noDataView = (LinearLayout) view.findViewById(R.id.nodata_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DowmLoadItemAdapter(R.layout.down_loade_items, sectionItems);
        recyclerView.setAdapter(adapter);
        // The empty view starts hidden; updateEmptyView decides later from the section count.
        noDataView.setVisibility(View.GONE);
        noDiamondText.setText("还没有下载的内容");
        noDiamondImage.setImageResource(R.mipmap.dowmloadno);
        adapter.setOnItemClickListener(new DownLoadFragmentItemClickListener(this));
        // onCreateView runs again whenever the view is recreated, but unregistering only happens
        // in onDestroy; the check avoids a second register, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItems();
    }

    /**
     * Loads the downloads of each kind, then always yields the same three fixed entries in the same
     * order. So updateEmptyView never shows the empty view from this path.
     */
    private void loadItems() {
        // Clearing first keeps repeated calls, from onResume and from the event handler, from
        // stacking extra rows.
        sectionItems.clear();
        downloadManager = DownloadService.getDownloadManager(getActivity());
        downloadTasks = downloadManager.getAllTasks();
        downloadFileDbHelper = new DownloadFileDbHelper(getActivity());
        loadDownloadFiles();
        loadExamFiles();
        DownOkFirstBeen courseSection = new DownOkFirstBeen();
        courseSection.setName("课程下载");
        sectionItems.add(courseSection);

        DownOkFirstBeen materialSection = new DownOkFirstBeen();
        materialSection.setName("资料下载");
        sectionItems.add(materialSection);

        DownOkFirstBeen paperSection = new DownOkFirstBeen();
        paperSection.setName("试卷下载");
        sectionItems.add(paperSection);
        // The adapter is notified once, after all three rows are in place.
        adapter.notifyDataSetChanged();
        updateEmptyView(sectionItems);
    }


    private void loadExamFiles() {
        examDbHelper = new UserExaminationDbHelper(getActivity());
        SQLiteDatabase readableDatabase = examDbHelper.getReadableDatabase();

        // The table name is the prefix plus the current user id, so each user has a separate
        // table; rows come newest first by the time column.
        String sql = "select * from downexaminationfile" + new AppPreferences(LwgkApplication.context).getUserId() + " order by time desc";
        examFiles.clear();
        Cursor cursor = readableDatabase.rawQuery(sql, null);
        // An empty table leaves examFiles empty; the loop stops as soon as moveToNext returns
        // false.
        while (cursor.moveToNext()) {
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            downloadFileBean.setSize(cursor.getString(cursor.getColumnIndex("size")));
            downloadFileBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
            downloadFileBean.setPath(cursor.getString(cursor.getColumnIndex("path")));
            downloadFileBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            examFiles.add(downloadFileBean);
        }
        // Both the cursor and the database are closed before returning, so nothing from this query
        // stays referenced in fields.
        cursor.close();
        readableDatabase.close();
    }

    private void loadDownloadFiles() {
        // Same per-user naming as the exam table, with the downloadfile prefix and newest first.
        String sql = "select * from downloadfile" + new AppPreferences(LwgkApplication.context).getUserId() + " order by time desc";
        downloadFiles.clear();
        // loadItems sets downloadFileDbHelper before this runs. The cursor and database are kept in
        // fields so that onDestroy can also close them.
        downloadDatabase = downloadFileDbHelper.getReadableDatabase();
        downloadCursor = downloadDatabase.rawQuery(sql, null);
        while (downloadCursor.moveToNext()) {
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setName(downloadCursor.getString(downloadCursor.getColumnIndex("name")));
            downloadFileBean.setSize(downloadCursor.getString(downloadCursor.getColumnIndex("size")));
            downloadFileBean.setTime(downloadCursor.getString(downloadCursor.getColumnIndex("time")));
            downloadFileBean.setPath(downloadCursor.getString(downloadCursor.getColumnIndex("path")));
            downloadFileBean.setUrl(downloadCursor.getString(downloadCursor.getColumnIndex("url")));
            downloadFiles.add(downloadFileBean);
        }
        // Closed on the normal path; the fields keep pointing at these closed objects afterwards.
        downloadCursor.close();
        downloadDatabase.close();
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void getEevenFromeLoading(String message) {
        // Only this exact message triggers a reload; any other String event is ignored.
        if (message.equals("新的下载完成")) {
            loadItems();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes whatever loadDownloadFiles left in the fields.
        if (downloadCursor != null) {
            downloadCursor.close();
        }
        if (downloadDatabase != null) {
            downloadDatabase.close();
        }
    }

    /**
     * Shows the empty view only when the list has no entries and hides it otherwise.
     */
    private void updateEmptyView(List sections) {
        if (sections.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }
}
