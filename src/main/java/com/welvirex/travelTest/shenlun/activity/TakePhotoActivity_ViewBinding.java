/*
 * Binds the camera preview, focus view, crop view and two layouts of a TakePhotoActivity to its
 * fields by resource id, and nulls those fields again on unbind. Construction looks each view up
 * under a root view and fails if one is missing or of the wrong type. Call unbind once, after
 * which the activity's view fields are null.
 */
package com.welvirex.travelTest.shenlun.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.camera.CameraPreview;
import com.welvirex.travelTest.shenlun.customview.camera.FocusView;
import com.welvirex.travelTest.shenlun.customview.crop.CropImageView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target, View source) {
    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'mCameraPreview'", CameraPreview.class);
    target.focusView = Utils.findRequiredViewAsType(source, R.id.view_focus, "field 'focusView'", FocusView.class);
    target.mTakePhotoLayout = Utils.findRequiredViewAsType(source, R.id.take_photo_layout, "field 'mTakePhotoLayout'", RelativeLayout.class);
    target.mCropperLayout = Utils.findRequiredViewAsType(source, R.id.cropper_layout, "field 'mCropperLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;
    target.mCameraPreview = null;
    target.focusView = null;
    target.mTakePhotoLayout = null;
    target.mCropperLayout = null;
  }
}
