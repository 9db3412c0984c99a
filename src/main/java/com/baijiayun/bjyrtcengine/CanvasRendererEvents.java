/*
 * Passes render events for one video canvas on to the adapter's event observer. On the first frame
 * it finds the canvas's uid in adapter.mCanvasMap and the session for the canvas's session type in
 * adapter.mSFUSessionGroup. It notifies the observer only when that session holds the uid. On a
 * size change it reports a quality level and the raw size. The canvas must be entered in
 * mCanvasMap before frames arrive, or the first-frame event is dropped.
 */
package com.baijiayun.bjyrtcengine;

import android.util.Log;

import com.baijiayun.RendererCommon;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.SFUSession;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

class CanvasRendererEvents implements RendererCommon.RendererEvents {
    private static final String TAG = "bjyrtc-BJYRtcAdapter";

    private BJYRtcAdapter adapter;
    private BJYRtcEngine.BJYVideoCanvas canvas;
    CanvasRendererEvents(BJYRtcAdapter adapter_source, BJYRtcEngine.BJYVideoCanvas source_canvas) {
        adapter=adapter_source;
        canvas=source_canvas;
    }
    @Override
    public void onFirstFrameRendered() {
        // A null canvas stops here, before the map lookup and the getSessionType call would use
        // it.
        if (canvas == null ) {
            LogUtil.e(TAG, "canvas is released.");
            return;
        }
        String uid = adapter.mCanvasMap.get(canvas);
        int sessionType = canvas.getSessionType();
        // The session group is keyed by strings, so the integer session type is converted with
        // Enums.SessionIntegerTypeToString first.
        SFUSession session = adapter.mSFUSessionGroup.get(Enums.SessionIntegerTypeToString(sessionType));
        if (session == null) {
            LogUtil.w(TAG, "Session is null.");
            return;
        }
        // A null uid means the canvas has no entry in mCanvasMap; both this case and a user
        // missing from the session end without any observer callback.
        if (uid == null || !session.isContainsUser(uid)) {
            LogUtil.e(TAG, "Session do not contain the uid:[" + uid + "]");
            return;
        }

        if (adapter.mRtcEventObserver != null) {
            LogUtil.i(TAG, "onFirstFrameRendered, uid = " + uid + "session type =" + sessionType);
            adapter.mRtcEventObserver.onFirstFrameAvailable(
                    uid,
                    sessionType);
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        /** 远端视频分辨率回调
         * 把画质等级事件回调给调用方
         */
        if (adapter.mRtcEventObserver != null) {
            String uid = adapter.mCanvasMap.get(canvas);
            Log.d(TAG, "onFrameResolutionChanged, ["+videoWidth + "x" + videoHeight+ ", rotation=" + rotation + ", uid=" + uid + "]");
            // Two observer calls follow in order: first the adapter's level derived from width and
            // height, then the raw width, height and rotation with the session type; uid may be
            // null here.
            adapter.mRtcEventObserver.onVideoResolution(adapter.getVideoLevel(videoWidth, videoHeight),
                    uid);

            // 回调视频宽高、旋转角度、session类型和uid
            adapter.mRtcEventObserver.onFrameResolutionChanged(videoWidth, videoHeight, rotation, canvas.getSessionType(), uid);
        }
    }
}
