/*
 * Binds the five order-detail views of OrderDetailsActivity into its fields by resource id, and
 * later clears them. The one-argument constructor uses the activity's window decor view as the
 * lookup root. unbind may run only once: it nulls the stored target first, so a second call
 * throws.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Using the decor view lets lookups reach every view in the activity's window, including the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the message names the field string passed here.
    target.mCollageType = Utils.findRequiredViewAsType(source, R.id.mCollage_type, "field 'mCollageType'", TextView.class);
    target.mCollageTime = Utils.findRequiredViewAsType(source, R.id.mCollage_time, "field 'mCollageTime'", TextView.class);
    target.mCollageTimeLayout = Utils.findRequiredViewAsType(source, R.id.mCollageTime_Layout, "field 'mCollageTimeLayout'", LinearLayout.class);
    target.mCollageNummber = Utils.findRequiredViewAsType(source, R.id.mCollage_nummber, "field 'mCollageNummber'", TextView.class);
    target.mCollageNummberLayout = Utils.findRequiredViewAsType(source, R.id.mCollageNummber_Layout, "field 'mCollageNummberLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.mCollageType = null;
    target.mCollageTime = null;
    target.mCollageTimeLayout = null;
    target.mCollageNummber = null;
    target.mCollageNummberLayout = null;
  }
}
