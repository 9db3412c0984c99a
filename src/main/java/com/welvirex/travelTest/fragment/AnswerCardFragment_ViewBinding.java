/*
 * Finds mAnswerCard_Recycler in the inflated layout and stores it in AnswerCardFragment's
 * mAnswerCardRecycler. unbind clears the field and throws IllegalStateException if called a second
 * time.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AnswerCardFragment_ViewBinding implements Unbinder {
  private AnswerCardFragment target;

  @UiThread
  public AnswerCardFragment_ViewBinding(AnswerCardFragment target, View source) {
    this.target = target;

    target.mAnswerCardRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_Recycler, "field 'mAnswerCardRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardFragment target = this.target;
    // The binding's target is nulled before the view field, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerCardRecycler = null;
  }
}
