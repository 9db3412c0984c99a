/*
 * Hands the SDK task's onFinished and onError straight to the TaskEvents listener supplied at
 * construction, skipping the call when the listener is null. The adapter reference is kept but not
 * used here.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Task.TaskEvents;
import com.baijiayun.bjyrtcsdk.AsyncTaskEvents;

/**
 * 任务完成事件转发
 */
class ForwardingAsyncTaskEvents3 implements AsyncTaskEvents {
    private BJYRtcAdapter adapter;
    private TaskEvents events;
    ForwardingAsyncTaskEvents3(BJYRtcAdapter adapter_source, TaskEvents outTaskEvents) {
        adapter=adapter_source;
        events=outTaskEvents;
    }
    public void onFinished() {
        if( events != null ) {
            events.onFinished();
        }
    }

    public void onError() {
        if( events != null ) {
            events.onError();
        }
    }
}
