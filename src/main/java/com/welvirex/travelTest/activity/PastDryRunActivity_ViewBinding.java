/*
 * Binds PastDryRunActivity's toolbar, list, refresh layout, no-data and no-network views and
 * reload button by resource id. It also routes the back image's click to the activity and clears
 * every reference on unbind. Binding must run before the activity's initData, because initRecycler
 * dereferences mPastRecyclerView, mRefresh and mReloadBtn, which are set here.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastDryRunActivity_ViewBinding implements Unbinder {
  private PastDryRunActivity target;

  private View pastBackImgView;

  @UiThread
  public PastDryRunActivity_ViewBinding(PastDryRunActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastDryRunActivity_ViewBinding(final PastDryRunActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the back image; every id bound below must
    // likewise exist in the layout.
    view = Utils.findRequiredView(source, R.id.mPast_back_img, "field 'mPastBackImg' and method 'onViewClicked'");
    target.mPastBackImg = Utils.castView(view, R.id.mPast_back_img, "field 'mPastBackImg'", ImageView.class);
    // Retained for unbind, which detaches the listener from this exact view.
    pastBackImgView = view;
    view.setOnClickListener(new PastDryRunViewClickAction(this,target));
    target.mPastTitleText = Utils.findRequiredViewAsType(source, R.id.mPast_title_text, "field 'mPastTitleText'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    target.mPastRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPast_RecyclerView, "field 'mPastRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mDryRunPastNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_Past_noData_layout, "field 'mDryRunPastNoDataLayout'", LinearLayout.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastDryRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw the IllegalStateException above.
    this.target = null;

    target.mPastBackImg = null;
    target.mPastTitleText = null;
    target.mTollBarLayout = null;
    target.mPastRecyclerView = null;
    target.mRefresh = null;
    target.mDryRunPastNoDataLayout = null;
    target.mNoNetLayout = null;
    target.mReloadBtn = null;

    // Detaching the listener removes the view's hold on the click action and on the activity it
    // references.
    pastBackImgView.setOnClickListener(null);
    pastBackImgView = null;

  }
}
