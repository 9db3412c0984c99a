/*
 * Connects MoreDialog's annotated fields to views in the inflated layout and puts click listeners
 * on the six tappable views, then undoes both in unbind. The constructor runs when
 * MoreDialog.onCreateView calls ButterKnife.bind, and unbind runs from onDestroyView. Each
 * clickable view is also kept in a private field, so unbind can detach its listener after the
 * dialog's own fields have been cleared.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class MoreDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and uses it to reject a second call.
   */
  private MoreDialog target;

  private View recordView;

  private View wrongView;

  private View videoView;

  private View collectionView;

  private View downloadView;

  private View closeView;

  @UiThread
  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up, cast into the dialog's field,
    // remembered in a private field and given its listener.
    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // Clickable views use findRequiredView plus castView, so the plain View can be stored and
    // wired while the field still receives a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mRecord_Layout, "field 'mRecordLayout' and method 'OnClick'");
    target.mRecordLayout = Utils.castView(view, R.id.mRecord_Layout, "field 'mRecordLayout'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new MoreDialogRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mWrong_Layout, "field 'mWrongLayout' and method 'OnClick'");
    target.mWrongLayout = Utils.castView(view, R.id.mWrong_Layout, "field 'mWrongLayout'", LinearLayout.class);
    wrongView = view;
    view.setOnClickListener(new MoreDialogWrongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mCollection_Layout, "field 'mCollectionLayout' and method 'OnClick'");
    target.mCollectionLayout = Utils.castView(view, R.id.mCollection_Layout, "field 'mCollectionLayout'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new MoreDialogCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDownload_Layout, "field 'mDownloadLayout' and method 'OnClick'");
    target.mDownloadLayout = Utils.castView(view, R.id.mDownload_Layout, "field 'mDownloadLayout'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new MoreDialogDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.anaysc_video_Layout, "field 'anayscVideoLayout' and method 'OnClick'");
    target.anayscVideoLayout = Utils.castView(view, R.id.anaysc_video_Layout, "field 'anayscVideoLayout'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new MoreDialogAnayscVideoClickListener(this, target));
    target.iv_colose = Utils.findRequiredViewAsType(source, R.id.iv_colose, "field 'iv_colose'", ImageView.class);
    // linearLayout1 has no field in the dialog; only closeView keeps it, so that its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.linearLayout1, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new MoreDialogDismissClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDialog target = this.target;
    // A second unbind throws, so bind and unbind must pair one to one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the destroyed view tree.
    target.rl = null;
    target.ivOne = null;
    target.tvOne = null;
    target.ivTwo = null;
    target.tvTwo = null;
    target.ivThree = null;
    target.tvThree = null;
    target.ivFour = null;
    target.tvFour = null;
    target.linearLayout = null;
    target.mRecordLayout = null;
    target.mWrongLayout = null;
    target.mCollectionLayout = null;
    target.mDownloadLayout = null;
    target.anayscVideoLayout = null;
    target.iv_colose = null;

    // Clears each listener, which was built with this binding and the dialog, from its view before
    // the reference itself is dropped.
    recordView.setOnClickListener(null);
    recordView = null;
    wrongView.setOnClickListener(null);
    wrongView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
