package com.welvirex.travelTest.shenlun.customview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface for the camera preview. The camera is a device this build does not drive: the preview
 * keeps its surface state and reports that no camera is available.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private boolean surfaceReady;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** No camera is driven here, so there is never a preview to take a picture from. */
    public boolean isCameraAvailable() {
        return false;
    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
