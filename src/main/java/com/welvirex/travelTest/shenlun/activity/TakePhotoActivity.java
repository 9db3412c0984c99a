package com.welvirex.travelTest.shenlun.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.customview.camera.CameraPreview;
import com.welvirex.travelTest.shenlun.customview.camera.FocusView;
import com.welvirex.travelTest.shenlun.customview.crop.CropImageView;

/**
 * Camera screen for photographing a written answer: a camera preview with a focus marker, and a
 * crop panel for the picture taken.
 */
public class TakePhotoActivity extends BaseActivity {

    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;
    @BindView(R.id.cameraPreview)
    CameraPreview mCameraPreview;
    @BindView(R.id.view_focus)
    FocusView focusView;
    @BindView(R.id.take_photo_layout)
    RelativeLayout mTakePhotoLayout;
    @BindView(R.id.cropper_layout)
    LinearLayout mCropperLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_photo;
    }
}
