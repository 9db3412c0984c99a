/*
 * Lists unfinished download tasks and downloadable materials parsed from a JSON string in one
 * RecyclerView, with an empty view and an edit mode. onCreateView builds the views. onViewCreated
 * fetches the download manager and sets its target folder, and onResume then rebuilds the rows
 * through loadDownloads, so the manager is in place before its first use. An EventBus string
 * message switches edit mode, which sets each row's visual flag and shows the bottom bar of
 * select-all and delete controls.
 */
package com.welvirex.travelTest.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;
import com.welvirex.R;
import com.welvirex.common.database.VideoInfoPrefs;
import com.welvirex.travelTest.adapter.DownLoadingFragmentAdapter;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.travelTest.been.DownLoadZiLiaoBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.DownloadUtils;
import com.welvirex.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：下载缓存fragment
 */
public class DownLoadingFragmentNew extends Fragment {
    private RecyclerView recyclerView;
    private TextView emptyText;
    private ImageView emptyImage;
    private View emptyView;
    LinearLayout bottomLayout;
    TextView allView;//全选
    private TextView deleteView;//删除
    DownLoadingFragmentAdapter adapter;
    /**
     * Rows for the list: task rows first, then material rows. The list is cleared and rebuilt on
     * every loadDownloads.
     */
    List<DownLoadCourseItemsBeen> items=new ArrayList<>();
    DownloadManager downloadManager;
    /**
     * Flipped by each edit message. While true, each current row's visual flag is set and the
     * bottom bar is shown.
     */
    boolean editing=false;//正在编辑中
    private List<Boolean> selections=new ArrayList<>();//选中状态集合
    /**
     * Materials JSON set through setDataJson. Only loadDownloads reads it, so a new value appears
     * on the next reload, such as the next onResume; an empty value adds no material rows.
     */
    private String dataJson="";//资料json
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.down_loading_new_fragment,null);
        recyclerView=(RecyclerView)view.findViewById(R.id.recycleview);
        emptyImage=(ImageView)view.findViewById(R.id.no_diamond_image);
        emptyText=(TextView)view.findViewById(R.id.no_diamond_text);
        emptyView=view.findViewById(R.id.nodata_view);
        emptyView.setVisibility(View.GONE);
        emptyText.setText("还没有下载的内容");
        emptyImage.setImageResource(R.mipmap.dowmloadno);
        bottomLayout=(LinearLayout)view.findViewById(R.id.bottom_layout);
        allView=(TextView)view.findViewById(R.id.all_view);
        deleteView=(TextView)view.findViewById(R.id.delete_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DownLoadingFragmentAdapter(items, getContext());
        recyclerView.setAdapter(adapter);
        // EventBus register throws when the subscriber is already registered, so this check keeps
        // a recreated view from registering twice. Unregistering happens only in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        allView.setOnClickListener(new DownLoadingSelectAllListener(this));
        deleteView.setOnClickListener(new DownLoadingDeleteListener(this));
        //recycle点击事件
        adapter.setActionListener(new DownLoadingFragmentCompleteListener(this));
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadManager= DownloadService.getDownloadManager(getActivity());
        // The manager's target folder is set to a fixed directory on external storage before
        // onResume first calls loadDownloads.
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath()+"/lwgk_video_downloaded/");
    }
    @Override
    public void onResume() {
        super.onResume();
        loadDownloads();
    }


    /**
     * 读取数据
     */
    final void loadDownloads(){
        //获取本地存储的下载文件列表
        List<DownloadTask> downloadTasks=downloadManager.getAllTasks();
        // Builds the rows in two passes. Each task whose status is not Finish becomes a row with
        // its video id, the name and url from its extra info map, and its total length formatted
        // by FileUtils; then each entry of the parsed materials adds one row.
        VideoInfoPrefs.getVideoList();
        // Clearing first keeps rows from being duplicated when onResume runs again.
        items.clear();
        // With no tasks and no dataJson materials, this returns with the empty view shown.
        if(downloadTasks.size()==0 && TextUtils.isEmpty(dataJson)){
            updateEmptyView(items);
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < downloadTasks.size(); i++) {
            DownLoadCourseItemsBeen downLoadCourseItemsBeen=new DownLoadCourseItemsBeen();
            //只处理未下载完成的任务
            DownloadTask downloadTask=downloadTasks.get(i);
            TaskStatus status=downloadTask.getTaskStatus();
            if(status!=TaskStatus.Finish){
                downLoadCourseItemsBeen.setTask(downloadTask);
                if(downloadTask ==null){
                    updateEmptyView(items);
                    adapter.notifyDataSetChanged();
                    return;
                }
                downLoadCourseItemsBeen.setVid("" + downloadTask.getVideoDownloadInfo().videoId);
                Map map = DownloadUtils.getExtraInfo(downloadTask);
                // A task without extra info gets a row with no title or uri; only its id and size
                // are set.
                if(map!=null){
                    downLoadCourseItemsBeen.setTitle(map.get("name").toString());
                    downLoadCourseItemsBeen.setUri(map.get("url").toString());//下载链接
                }
                downLoadCourseItemsBeen.setSize(FileUtils.formatSize(downloadTask.getTotalLength()));
                items.add(downLoadCourseItemsBeen);
            }
        }
        //下载资料
        if(dataJson!=null && !TextUtils.isEmpty(dataJson)){
            // A string that does not parse to the bean shows a toast and ends the reload here,
            // before the adapter notify and empty-view update at the end.
            DownLoadZiLiaoBeen downLoadZiLiaoBeen = JsonStorageUtils.fromJson(dataJson, DownLoadZiLiaoBeen.class);
            if (downLoadZiLiaoBeen == null) {
                ToastUtil.showShortToast("获取下载文件失败");
                return;
            }
            List<DownLoadZiLiaoBeen.DataBean> downLoadZiLiaoBeenData = downLoadZiLiaoBeen.getData();
            if (downLoadZiLiaoBeenData != null) {
                for (int i = 0; i < downLoadZiLiaoBeenData.size(); i++) {
                    DownLoadCourseItemsBeen downLoadCourseItemsBeen=new DownLoadCourseItemsBeen();
                    String url=downLoadZiLiaoBeenData.get(i).getPath();
                    // A null path, or one of five characters or fewer, gives a row with file type,
                    // size and title set to the unknown text and no uri.
                    if(url!=null && url.length()>5){
                        downLoadCourseItemsBeen.setFileType(url.lastIndexOf(".") >= 0 ? url.substring(url.lastIndexOf(".") , url.length()) : "");//文件后缀名
                        URL downloadUrl=null;
                        try {
                            //创建URL对象
                            downloadUrl = new URL(url);
                        } catch (MalformedURLException e) {
                            // A malformed path leaves the URL null, but the row is still added
                            // with its uri and title.
                            e.printStackTrace();
                        }
                        // The length is asked for on a background thread, as the main thread may
                        // not use the network; the row's size is then filled in on the main thread.
                        final URL lengthUrl = downloadUrl;
                        ThreadUtils.execute(() -> {
                            // This stays 0 when the path is no URL or the connection fails.
                            // getContentLength returns -1 when the length is unknown, and -1/1024
                            // is 0, so these cases show "0KB".
                            int totalSize=0;
                            try {
                                if (lengthUrl != null) {
                                    //利用URL对象打开连接，向服务器发出一个请求
                                    HttpURLConnection  connection = (HttpURLConnection) lengthUrl.openConnection();
                                    //利用服务器返回的信息得到文件的长度
                                    totalSize = connection.getContentLength();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Integer division rounds down: 2,500,000 bytes give 2441KB, and 1,000
                            // bytes give 0KB.
                            String size = totalSize/1024+"KB";
                            // The lambda captures this row object, so the size is set on the same
                            // row even though it arrives after items was filled and the adapter
                            // notified.
                            ThreadUtils.post(() -> {
                                downLoadCourseItemsBeen.setSize(size);//文件大小
                                adapter.notifyDataSetChanged();
                            });
                        });
                        downLoadCourseItemsBeen.setUri(url);
                        downLoadCourseItemsBeen.setTitle(downLoadZiLiaoBeenData.get(i).getName());
                    }else{
                        downLoadCourseItemsBeen.setFileType( "未知");//文件后缀名
                        downLoadCourseItemsBeen.setSize("未知");//文件大小
                        downLoadCourseItemsBeen.setTitle("未知");
                    }
                    items.add(downLoadCourseItemsBeen);
                }
            }
        }
                    // Runs after both passes, so the list and the empty view reflect tasks and
                    // materials together. Material sizes arrive later through their own notify
                    // calls.
                    adapter.notifyDataSetChanged();
                    updateEmptyView(items);
        }
    /**
     * 监听EventBus
     */
    @Subscribe
    public void getEnventBus(String msg){
        // The subscriber receives every String event on the default bus, so any other text is
        // ignored.
        if(!TextUtils.equals(msg,"点击编辑了")){
            return;
        }
        // Each matching message toggles the mode, so two messages return it to normal.
        editing=!editing;
        //开了编辑按钮
        if(editing){
            // Only the rows present now are marked. Rows rebuilt by a later loadDownloads are new
            // objects whose flag is not set here.
            for(DownLoadCourseItemsBeen item:items){
                item.setVisual(true);
            }
            bottomLayout.setVisibility(View.VISIBLE);
        }else{
            for(DownLoadCourseItemsBeen item:items){
                item.setVisual(false);
            }
            bottomLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, and skips unregistering when registration
        // never happened.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    private void updateEmptyView(List<DownLoadCourseItemsBeen> courseItems){
        if(courseItems.size()!=0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置json
     */
    public void setDataJson(String json){
        // Only stores the string; nothing reloads until loadDownloads runs.
        this.dataJson=json;
    }
}
