/*
 * Binds the answer card RecyclerView into DryRunAnswerCardFragment through ButterKnife and clears
 * it again on unbind.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class DryRunAnswerCardFragment_ViewBinding implements Unbinder {
  private DryRunAnswerCardFragment target;

  @UiThread
  public DryRunAnswerCardFragment_ViewBinding(DryRunAnswerCardFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id, or when that view is not a RecyclerView.
    target.mAnswerCardRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_Recycler, "field 'mAnswerCardRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryRunAnswerCardFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerCardRecycler = null;
  }
}
