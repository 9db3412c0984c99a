/*
 * Connects one fragment's layout to its fields and click handling, and later undoes that link. The
 * constructor finds each required view in the given root by resource id and stores it, cast to its
 * expected widget type, in a field of the target fragment. Six of these views also get a listener
 * that sends every tap to the target's single onViewClicked method. unbind then clears the
 * fragment's fields and removes those listeners. Each binding object is meant to be built once and
 * unbound once.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the target and each clickable view, so that unbind can both null the fragment's fields and
 * remove the listeners it set.
 */
public class ShenlunFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared and makes any second unbind call
   * fail.
   */
  private ShenlunFragment target;

  /**
   * The next six fields hold only the views that get a click listener, and the target itself holds
   * no field for the last one.
   */
  private View randomSelfTestLayoutView;

  private View challengeCompetitionLayoutView;

  private View energyDrillingMallLayoutView;

  private View reloadBtnView;

  private View dryRunLayoutView;

  private View shenlunGradeRecodeView;

  /**
   * Must be called on the UI thread with a source root that contains every id below; a missing
   * view throws at once, so the layout and this class must change together.
   */
  @UiThread
  public ShenlunFragment_ViewBinding(final ShenlunFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step, failing with the quoted field name if the id is
    // absent or the view has another type.
    target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
    // The description names both the field and the click method, so an error for a missing id says
    // what depends on that view.
    view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "field 'mRandomSelfTestLayout' and method 'onViewClicked'");
    target.mRandomSelfTestLayout = Utils.castView(view, R.id.mRandom_self_test_Layout, "field 'mRandomSelfTestLayout'", LinearLayout.class);
    randomSelfTestLayoutView = view;
    // Every clickable view sends its taps to the same onViewClicked, so that method has to tell
    // the sources apart by the view's id. The debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
    view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "field 'mChallengeCompetitionLayout' and method 'onViewClicked'");
    target.mChallengeCompetitionLayout = Utils.castView(view, R.id.mChallenge_competition_Layout, "field 'mChallengeCompetitionLayout'", LinearLayout.class);
    challengeCompetitionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
    view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "field 'mEnergyDrillingMallLayout' and method 'onViewClicked'");
    target.mEnergyDrillingMallLayout = Utils.castView(view, R.id.mEnergy_drilling_mall_Layout, "field 'mEnergyDrillingMallLayout'", LinearLayout.class);
    energyDrillingMallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
    target.mSpecialExercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'mSpecialExercisesRecyclerView'", RecyclerView.class);
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwip'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    reloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "field 'mDryRunLayout' and method 'onViewClicked'");
    target.mDryRunLayout = Utils.castView(view, R.id.mDryRun_Layout, "field 'mDryRunLayout'", LinearLayout.class);
    dryRunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
    target.noScrollView = Utils.findRequiredViewAsType(source, R.id.no_scroll_view, "field 'noScrollView'", NestedScrollView.class);
    // This view is looked up only to take clicks, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.shenlun_grade_recode, "method 'onViewClicked'");
    shenlunGradeRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }

      });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenlunFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail later when a listener view that
    // is already null is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be collected while the
    // fragment itself lives on.
    target.mTravelBanner = null;
    target.mRandomSelfTestLayout = null;
    target.mChallengeCompetitionLayout = null;
    target.mEnergyDrillingMallLayout = null;
    target.mSpecialExercisesRecyclerView = null;
    target.mSwip = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mDryRunLayout = null;
    target.noScrollView = null;

    // Removing each anonymous listener breaks its hold on the target, and the view field is then
    // cleared, so a later call cannot reuse it.
    randomSelfTestLayoutView.setOnClickListener(null);
    randomSelfTestLayoutView = null;
    challengeCompetitionLayoutView.setOnClickListener(null);
    challengeCompetitionLayoutView = null;
    energyDrillingMallLayoutView.setOnClickListener(null);
    energyDrillingMallLayoutView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
    dryRunLayoutView.setOnClickListener(null);
    dryRunLayoutView = null;
    shenlunGradeRecodeView.setOnClickListener(null);
    shenlunGradeRecodeView = null;
  }
}
