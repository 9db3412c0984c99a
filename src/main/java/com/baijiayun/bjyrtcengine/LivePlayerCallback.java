/*
 * Turns live player notifications into adapter actions and observer callbacks. Readiness, errors,
 * camera switches and playback go to adapter.mRtcEventObserver only when it is set. Dispose closes
 * all of the adapter's sessions. A republish request becomes an E20004 error on the "token" event
 * handler, unless an unpublish task is already queued.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.EventHandler.BJYRtcSDKEventHandler;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.LivePlayerObserver;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

class LivePlayerCallback implements LivePlayerObserver {
    private static final String TAG = "bjyrtc-BJYRtcAdapter";

    private BJYRtcAdapter adapter;
    LivePlayerCallback(BJYRtcAdapter adapter_source) {
        adapter=adapter_source;
    }

    @Override
    public void ready() {
        if(adapter.mRtcEventObserver != null){
            adapter.mRtcEventObserver.onEngineReady();
        }
    }

    @Override
    public void dispose() {
        LogUtil.v(TAG, "--== receive LivePlayer dispose notify, close all sessions.");
        adapter.closeSessions();
    }

    @Override
    public void error(Errors errors) {
        if(adapter.mRtcEventObserver != null){
            // The error's local number, message and remote number are copied onto the shared
            // DYNAMIC_ERROR value, which is then passed to onOccurError.
            BJYRtcErrors errorInfo = BJYRtcErrors.DYNAMIC_ERROR;
            errorInfo.setErrCode(errors.num);
            errorInfo.setErrDescription(errors.message);
            errorInfo.setServerErrCode(errors.remoteNum);
            LogUtil.e(TAG, "RtcEventObserver error :" + errorInfo.getErrDescription());
            adapter.mRtcEventObserver.onOccurError(errorInfo);
        }
    }

    @Override
    public void cameraSwitchDone(boolean is_front_camera) {
        if(adapter.mRtcEventObserver != null) {
            // The reported facing is read back from adapter.mLivePlayer.isFrontCamera().
            adapter.mRtcEventObserver.onVideoPreviewStateChanged_BJY(
                    BJYRtcCommon.BJYStateCode.BJY_PREVIEW_AFTER_SWITCH,
                    adapter.mLivePlayer.isFrontCamera());
        }
    }

    @Override
    public void played() {
        if(adapter.mRtcEventObserver!=null){
            adapter.mRtcEventObserver.onVideoPreviewStateChanged_BJY(
                    BJYRtcCommon.BJYStateCode.BJY_PREVIEW_ACCEPTED, 0);
        }
    }

    @Override
    public void republish(boolean forSingleMedia, boolean enableSpeaker, String cameraFacing) {
        /**
         * 判断一下推流是否被unPublish，若是，则取消重新推流
         */
        if (adapter.mTaskQueue != null && adapter.mTaskQueue.containsTask("TaskUnpublish")) {
            LogUtil.w(TAG, "Try to republish but found a Unpublish task in the TaskQueue, discard republish");
            return;
        }

        // No stream is republished here. The E20004 error is raised on the handler registered
        // under "token", and forSingleMedia, enableSpeaker and cameraFacing are not forwarded.
        // With no such handler, nothing happens.
        BJYRtcSDKEventHandler handler = adapter.getEventHandler("token");
        if (handler!=null) {
            LogUtil.w(TAG, "Send 20004 error to observer for republishing");
            handler.error(Errors.E20004);
        }
    }
}
