/*
 * Links JobFragment to its inflated layout. The constructor looks up four required views and
 * stores them in the fragment's fields. It then finds the six clickable tiles and gives each its
 * own click listener, built with this binding and the fragment. It keeps those six views in fields
 * so unbind can detach the listeners later. unbind works once, because it nulls target before
 * clearing anything else.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  private View randomSelfTestView;

  private View challengeCompetitionView;

  private View energyDrillingMallView;

  private View reloadButtonView;

  private View dryRunView;

  private View realTestLineView;

  @UiThread
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the id is missing from the
    // layout or the view has another type.
    target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // One local is reused for every tile; the copy saved in a field is what unbind later reaches
    // to remove the listener.
    view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "method 'onViewClicked'");
    randomSelfTestView = view;
    view.setOnClickListener(new JobRandomSelfTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "method 'onViewClicked'");
    challengeCompetitionView = view;
    view.setOnClickListener(new JobChallengeCompetitionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "method 'onViewClicked'");
    energyDrillingMallView = view;
    view.setOnClickListener(new JobEnergyDrillingMallClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'onViewClicked'");
    reloadButtonView = view;
    view.setOnClickListener(new JobReloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "method 'onViewClicked'");
    dryRunView = view;
    view.setOnClickListener(new JobDryRunClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rela_test_line, "method 'onViewClicked'");
    realTestLineView = view;
    view.setOnClickListener(new JobRelaTestLineClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    // target is read into a local and the field nulled first, so a second unbind call ends here
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's bound fields so they no longer refer to the old view hierarchy.
    target.mTravelBanner = null;
    target.recyclerView = null;
    target.mNoNetLayout = null;
    target.refreshLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to this binding and the fragment.
    randomSelfTestView.setOnClickListener(null);
    randomSelfTestView = null;
    challengeCompetitionView.setOnClickListener(null);
    challengeCompetitionView = null;
    energyDrillingMallView.setOnClickListener(null);
    energyDrillingMallView = null;
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
    dryRunView.setOnClickListener(null);
    dryRunView = null;
    realTestLineView.setOnClickListener(null);
    realTestLineView = null;
  }
}
