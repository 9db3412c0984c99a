/*
 * Binds IntoRoomActivity's two TextViews from its view tree and sends their clicks to
 * onViewClicked. The constructor finds each view, stores it on the activity and keeps its own
 * reference so unbind can later detach the listener. unbind can run once; after that the binding
 * is spent.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class IntoRoomActivity_ViewBinding implements Unbinder {
  private IntoRoomActivity target;

  private View viewIntoRoomWait;

  private View viewDryRunGetIntoRoom;

  @UiThread
  public IntoRoomActivity_ViewBinding(IntoRoomActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntoRoomActivity_ViewBinding(final IntoRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // click method tied to it.
    view = Utils.findRequiredView(source, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom' and method 'onViewClicked'");
    target.mDryRunGetIntoRoom = Utils.castView(view, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom'", TextView.class);
    viewDryRunGetIntoRoom = view;
    // The debouncing listener ignores quick repeat taps, so the enter action does not fire twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIntoRoom_Wait, "field 'mIntoRoomWait' and method 'onViewClicked'");
    target.mIntoRoomWait = Utils.castView(view, R.id.mIntoRoom_Wait, "field 'mIntoRoomWait'", TextView.class);
    viewIntoRoomWait = view;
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
    IntoRoomActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDryRunGetIntoRoom = null;
    target.mIntoRoomWait = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewDryRunGetIntoRoom.setOnClickListener(null);
    viewDryRunGetIntoRoom = null;
    viewIntoRoomWait.setOnClickListener(null);
    viewIntoRoomWait = null;
  }
}
