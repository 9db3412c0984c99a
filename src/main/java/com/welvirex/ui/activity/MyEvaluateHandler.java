/*
 * Applies evaluation data posted by MyEvaluateCallback on the looper passed in. For what 1, a
 * non-empty page replaces the comments when the activity's pageIndex is 1 and is appended
 * otherwise, then the adapter is notified. An empty page on page 1 calls updateEmptyView instead.
 * Null data or a null comment list is ignored.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvirex.bean.MyEvaluateModel;

import java.util.List;

class MyEvaluateHandler extends Handler{

    final MyEvaluateActivity activity;

    MyEvaluateHandler(MyEvaluateActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                MyEvaluateModel.DataBean data = (MyEvaluateModel.DataBean) msg.obj;
                if (data != null) {
                    List<MyEvaluateModel.DataBean.MyCommentsBean> myComments = data.getMyComments();
                    if (myComments != null) {
                        // An empty page returns before any clear, so on later pages the rows
                        // already shown stay; e.g. pageIndex 3 with no results keeps pages 1 and
                        // 2. The page check reads activity.pageIndex when the message is handled.
                        if (myComments.size() == 0) {
                            if (activity.pageIndex == 1) {
                                activity.updateEmptyView(activity.comments);
                            }
                            return;
                        }
                        if (activity.pageIndex == 1) {
                            activity.comments.clear();
                        }
                        activity.comments.addAll(myComments);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
