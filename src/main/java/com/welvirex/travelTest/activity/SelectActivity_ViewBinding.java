/*
 * Binds a SelectActivity's views to its fields and wires its two clickable views. The constructor
 * looks up four views by id in a source view, casts each one to the field's type, and sets the
 * fields on the target. It sets a click listener on the scan image and on the "more" text. It
 * keeps both views so that unbind can later detach those listeners. unbind clears every field it
 * set and can run only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  /**
   * Held only so unbind can remove its click listener after the target's field has been nulled.
   */
  private View saoMaImgView;

  private View mTravelMoreImgView;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // With no source given, lookups run against the whole window's decor view, so every bound id
    // must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is missing, so a layout without this view fails right
    // here rather than on a later click.
    view = Utils.findRequiredView(source, R.id.sao_ma_img, "field 'saoMaImg' and method 'OnClick'");
    target.saoMaImg = Utils.castView(view, R.id.sao_ma_img, "field 'saoMaImg'", ImageView.class);
    saoMaImgView = view;
    view.setOnClickListener(new SelectViewBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mTravel_more_img, "field 'mTravelMoreImg' and method 'OnClick'");
    target.mTravelMoreImg = Utils.castView(view, R.id.mTravel_more_img, "field 'mTravelMoreImg'", TextView.class);
    mTravelMoreImgView = view;
    view.setOnClickListener(new SelectViewBindingSecondClickListener(this, target));
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.saoMaImg = null;
    target.mTravelMoreImg = null;
    target.relativeLayout = null;

    saoMaImgView.setOnClickListener(null);
    saoMaImgView = null;
    mTravelMoreImgView.setOnClickListener(null);
    mTravelMoreImgView = null;
  }
}
