/*
 * Applies study-record updates on the thread that created it, because the default Handler
 * constructor binds to the current thread's looper. What 9 carries a record list from
 * StudyRecordListCallback: page 1 clears records first, and other pages append. What 10, sent by
 * StudyRecordMarkCallback after an item is marked, calls loadRecords again. Other codes are
 * ignored.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bean.MyStudyRecordModel;

import java.util.List;

class MyStudyRecordHandler extends Handler{
    final MyStudyRecordActivity activity;

    MyStudyRecordHandler(MyStudyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 9:
                //加载数据
                if (activity.page == 1) {
                    activity.records.clear();
                }
                List<MyStudyRecordModel.DataBean> beanList = (List<MyStudyRecordModel.DataBean>) msg.obj;
                activity.records.addAll(beanList);
                activity.adapter.notifyDataSetChanged();
                break;
            case 10:
                //再次调用加载网络数据
                activity.loadRecords();
                break;
            default:
                break;
        }
    }
}
