/*
 * Binds views from the activity's window by id into AllPrizeActivity fields and routes clicks on
 * the back image to the activity through AllPrizeClickAction. unbind reverses this by clearing the
 * fields and the click listener, and it may run only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AllPrizeActivity_ViewBinding implements Unbinder {
  private AllPrizeActivity target;

  private View clickView;

  @UiThread
  public AllPrizeActivity_ViewBinding(AllPrizeActivity target) {
    // Looks views up under the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPrizeActivity_ViewBinding(final AllPrizeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that Butter Knife throws when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.mChallenge_back_img, "field 'mChallengeBackImg' and method 'onViewClicked'");
    target.mChallengeBackImg = Utils.castView(view, R.id.mChallenge_back_img, "field 'mChallengeBackImg'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    clickView = view;
    view.setOnClickListener(new AllPrizeClickAction(this,target));
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    target.mAllPrizesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAll_prizes_recyclerView, "field 'mAllPrizesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPrizeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mChallengeBackImg = null;
    target.mTollBarLayout = null;
    target.mAllPrizesRecyclerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
