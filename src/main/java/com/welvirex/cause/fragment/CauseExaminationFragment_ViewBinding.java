/*
 * Connects CauseExaminationFragment to its layout by filling its tab strip field and its content
 * container field, and clears both on unbind. The content id is the container that showCurrentTab
 * adds child fragments to.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;

public class CauseExaminationFragment_ViewBinding implements Unbinder {
  private CauseExaminationFragment target;

  @UiThread
  public CauseExaminationFragment_ViewBinding(CauseExaminationFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CauseExaminationFragment target = this.target;
    // Guards against a second unbind. target is nulled right after, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.content = null;
  }
}
