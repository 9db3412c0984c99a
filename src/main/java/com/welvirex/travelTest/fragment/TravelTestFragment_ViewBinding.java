/*
 * Binds TravelTestFragment's views. The constructor finds each required view in the inflated
 * layout, casts it into the fragment's field and wires the three clickable views to onViewClicked
 * through debouncing listeners. unbind() undoes this once by nulling those fields and removing the
 * listeners, and a second call throws.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;

public class TravelTestFragment_ViewBinding implements Unbinder {
  private TravelTestFragment target;

  /**
   * The three clickable views are kept here only so unbind() can clear their listeners.
   */
  private View moreImgView;

  private View switchImgView;

  private View reloadBtnView;

  /**
   * Must run on the UI thread. The target's view fields are valid only after this constructor
   * returns, and a missing id or wrong view type throws before binding ends.
   */
  @UiThread
  public TravelTestFragment_ViewBinding(final TravelTestFragment target, View source) {
    this.target = target;

    View view;
    // A view with no click handler is found and cast in one step and needs no field of its own
    // here.
    target.mTravelTitleText = Utils.findRequiredViewAsType(source, R.id.mTravel_title_text, "field 'mTravelTitleText'", TextView.class);
    // findRequiredView throws if the id is absent from the layout. Clickable views are kept in
    // fields of their own so unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.mTravel_more_img, "field 'mTravelMoreImg' and method 'onViewClicked'");
    target.mTravelMoreImg = Utils.castView(view, R.id.mTravel_more_img, "field 'mTravelMoreImg'", ImageView.class);
    moreImgView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread runs its re-enable post, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTravelBarLayout = Utils.findRequiredViewAsType(source, R.id.mTravel_barLayout, "field 'mTravelBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSwitch_img, "field 'mSwitchImg' and method 'onViewClicked'");
    target.mSwitchImg = Utils.castView(view, R.id.mSwitch_img, "field 'mSwitchImg'", ImageView.class);
    switchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTravelTabLayout = Utils.findRequiredViewAsType(source, R.id.mTravel_tabLayout, "field 'mTravelTabLayout'", SlidingTabLayout.class);
    // The pager and the tab strip are bound together here because setupViewPager needs both.
    target.mTravelViewPager = Utils.findRequiredViewAsType(source, R.id.mTravel_viewPager, "field 'mTravelViewPager'", ViewPager.class);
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
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTab_Layout, "field 'mTabLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelTestFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail fast with
    // IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor filled is nulled, so the fragment holds no views once its
    // view is gone.
    target.mTravelTitleText = null;
    target.mTravelMoreImg = null;
    target.mTravelBarLayout = null;
    target.mSwitchImg = null;
    target.mTravelTabLayout = null;
    target.mTravelViewPager = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mTabLayout = null;

    // Removing the listeners breaks the path from each view back to target through the anonymous
    // classes. The fields are then nulled so the binding keeps no views either.
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    switchImgView.setOnClickListener(null);
    switchImgView = null;
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
