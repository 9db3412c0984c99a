/*
 * Receives the reply to a video-definition query and decides how DownloadVideoAdapter continues. A
 * parsed reply with result code "200" becomes a sorted list of definition ranks, which goes to
 * selectDefinition. A reply that fails to parse, carries another code, or arrives as an error
 * sends the adapter's own definitions list to showDefinitionState instead. On every path, the
 * manager, model, context and view holder given to the constructor are passed through unchanged.
 */
package com.welvirex.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.download.DownloadManager;
import com.welvirex.bean.MyDownloadModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.VidoInfoBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DownloadCallbackAdapter implements ResponseCallback {
    final DownloadVideoAdapter adapter;
    final DownloadManager downloadManager;
    final MyDownloadModel model;
    final Context context;
    final DownloadVideoAdapter.DownloadViewHolder callback;

    DownloadCallbackAdapter(DownloadVideoAdapter adapter, DownloadManager manager, MyDownloadModel model, Context context, DownloadVideoAdapter.DownloadViewHolder callback) {
        this.adapter = adapter;
        this.downloadManager = manager;
        this.model = model;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        VidoInfoBeen myDownloadData = JsonStorageUtils.fromJson(response, VidoInfoBeen.class);
        if (myDownloadData != null) {
            if (TextUtils.equals(myDownloadData.getResultCode(), "200")) {
                List<Integer> urlList = new ArrayList<>();
                List<VidoInfoBeen.DataBean> dataBeanList = myDownloadData.getData();
                // Each known definition string maps to a rank from 0 (low) to 4 (1080p).
                // Unrecognised strings add nothing, and a repeated string adds the same rank
                // again.
                for (int i = 0; i < dataBeanList.size(); i++) {
                    String definition = dataBeanList.get(i).getDefinition();
                    if (TextUtils.equals(definition, "low")) {
                        urlList.add(0);
                    } else if (TextUtils.equals(definition, "std")) {
                        urlList.add(1);
                    } else if (TextUtils.equals(definition, "high")) {
                        urlList.add(2);
                    } else if (TextUtils.equals(definition, "super")) {
                        urlList.add(3);
                    } else if (TextUtils.equals(definition, "1080p")) {
                        urlList.add(4);
                    }
                }

                // Sorting puts the ranks in ascending order whatever the reply order. For example,
                // definitions high, low, 1080p give [2, 0, 4] and become [0, 2, 4].
                Collections.sort(urlList);
                adapter.selectDefinition(urlList,downloadManager,model,context,callback);
            } else {
                adapter.showDefinitionState(adapter.definitions,downloadManager,model,context,callback);
            }
        } else {
            adapter.showDefinitionState(adapter.definitions,downloadManager,model,context,callback);
        }
    }

    @Override
    public void onError(String errMsg, int errCode) {
        adapter.showDefinitionState(adapter.definitions,downloadManager,model,context,callback);
    }
}
