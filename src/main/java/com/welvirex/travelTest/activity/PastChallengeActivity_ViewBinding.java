/*
 * Binds PastChallengeActivity's views by resource id from a source view, routes clicks on the back
 * image to the activity, and clears those references on unbind. The one-argument constructor
 * searches from the window's decor view, so the content view must already be set.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastChallengeActivity_ViewBinding implements Unbinder {
  private PastChallengeActivity target;

  private View pastBackImgView;

  @UiThread
  public PastChallengeActivity_ViewBinding(PastChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastChallengeActivity_ViewBinding(final PastChallengeActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the error message names this description.
    view = Utils.findRequiredView(source, R.id.mPast_back_img, "field 'mPastBackImg' and method 'onViewClicked'");
    target.mPastBackImg = Utils.castView(view, R.id.mPast_back_img, "field 'mPastBackImg'", ImageView.class);
    // Kept so unbind can detach the click listener from this same view.
    pastBackImgView = view;
    view.setOnClickListener(new PastChallengeViewClickAction(this,target));
    target.mPastRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPast_RecyclerView, "field 'mPastRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mPastTitleText = Utils.findRequiredViewAsType(source, R.id.mPast_title_text, "field 'mPastTitleText'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastChallengeActivity target = this.target;
    // A second unbind fails at once instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPastBackImg = null;
    target.mPastRecyclerView = null;
    target.mRefresh = null;
    target.mPastTitleText = null;
    target.mTollBarLayout = null;

    // Removing the listener drops the view's reference to the click action and, through it, to the
    // binding and the activity.
    pastBackImgView.setOnClickListener(null);
    pastBackImgView = null;

  }
}
