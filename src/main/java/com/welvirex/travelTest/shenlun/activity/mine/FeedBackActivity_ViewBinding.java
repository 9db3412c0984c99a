/*
 * Binds FeedBackActivity's views and clicks by resource id. The constructor fills the five view
 * fields and attaches click listeners to the back and submit views. It keeps those two views so
 * unbind can detach their listeners and null every field. The activity's fields stay null until
 * this binding runs.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // layout or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.activity_comment_et, "field 'etComment'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'tvTextNumber'", TextView.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvPic'", GridView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.activity_feed_back, "field 'llFeedback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new FeedBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.activity_comment_bt, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new FeedBackSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etComment = null;
    target.tvTextNumber = null;
    target.gvPic = null;
    target.llFeedback = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
