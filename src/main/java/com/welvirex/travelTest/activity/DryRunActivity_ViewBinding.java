/*
 * Binds the views of a DryRunActivity layout to the activity's fields and attaches click listeners
 * to eleven of them, then undoes all of it in unbind. The constructor finds each id under a root
 * view and casts it to the field's widget type. For each clickable view it also keeps the raw View
 * in a private field of this binding, so unbind can detach the listener later. The binding is
 * built once the layout exists and is released by exactly one unbind call; a second call throws
 * because unbind clears the target reference first.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class DryRunActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is non-null from construction until unbind, and
   * unbind uses null here as its "already released" marker.
   */
  private DryRunActivity target;

  /**
   * Each view* field keeps a clickable view separately from the activity's own field. unbind nulls
   * the activity's fields before it detaches listeners, so these references are how it still
   * reaches the views.
   */
  private View viewItemBankBackImg;

  private View viewDryRunPastText;

  private View viewDryRunClassBuyLayout;

  private View viewDryRunClassExchangeLayout;

  private View viewDryRunSignUp;

  private View viewDryRunGetIntoRoom;

  private View viewDryRunJobText;

  private View viewDryRunLook;

  private View viewDryRunStart;

  private View viewDryRunEnd;

  private View viewDryRunBackRoom;

  /**
   * Uses the window's decor view as the lookup root, so every id anywhere in the window is
   * searchable. The activity's content view must already be set, or the required lookups throw.
   */
  @UiThread
  public DryRunActivity_ViewBinding(DryRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the activity field and the click method. Butter Knife
   * puts that text in the IllegalStateException it throws when the id is not found, so a layout
   * missing any of these ids fails here rather than later.
   */
  @UiThread
  public DryRunActivity_ViewBinding(final DryRunActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView returns a plain View, and castView then
    // checks that it is an ImageView before it is assigned. The same View is kept in
    // viewItemBankBackImg for unbind.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    viewItemBankBackImg = view;
    // The listener is given both this binding and the activity. That reference chain is cut in
    // unbind by setting a null listener on the same view.
    view.setOnClickListener(new DryRunBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mDryRun_past_text, "field 'mDryRunPastText' and method 'onViewClicked'");
    target.mDryRunPastText = Utils.castView(view, R.id.mDryRun_past_text, "field 'mDryRunPastText'", TextView.class);
    viewDryRunPastText = view;
    view.setOnClickListener(new DryRunPastClickListener(this,target));
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No separate View reference is stored for these, since unbind has no listener to
    // remove from them.
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    target.mDryRunClassName = Utils.findRequiredViewAsType(source, R.id.mDryRun_className, "field 'mDryRunClassName'", TextView.class);
    target.mDryRunClassTime = Utils.findRequiredViewAsType(source, R.id.mDryRun_classTime, "field 'mDryRunClassTime'", TextView.class);
    // This text view gets no listener; clicks for it are taken on mDryRun_classBuy_Layout just
    // below.
    target.mDryRunClassBuy = Utils.findRequiredViewAsType(source, R.id.mDryRun_classBuy, "field 'mDryRunClassBuy'", TextView.class);
    // Same pattern as the back image: find, cast to LinearLayout, remember the View, then attach
    // its own listener.
    view = Utils.findRequiredView(source, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout' and method 'onViewClicked'");
    target.mDryRunClassBuyLayout = Utils.castView(view, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout'", LinearLayout.class);
    viewDryRunClassBuyLayout = view;
    view.setOnClickListener(new DryRunClassBuyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout' and method 'onViewClicked'");
    target.mDryRunClassExchangeLayout = Utils.castView(view, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout'", LinearLayout.class);
    viewDryRunClassExchangeLayout = view;
    view.setOnClickListener(new DryRunClassExchangeClickListener(this,target));
    target.mDryRunClassLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_layout, "field 'mDryRunClassLayout'", RelativeLayout.class);
    target.mDryRunNameText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Name_text, "field 'mDryRunNameText'", TextView.class);
    target.mDryRunClassNumber = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber, "field 'mDryRunClassNumber'", TextView.class);
    target.mDryRunClassNumberLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber_layout, "field 'mDryRunClassNumberLayout'", LinearLayout.class);
    target.mDryRunTimeText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Time_text, "field 'mDryRunTimeText'", TextView.class);
    // The sign-up text view is clickable, while mDryRunSignUpSuccess right after it is bound for
    // display only.
    view = Utils.findRequiredView(source, R.id.mDryRun_signUp, "field 'mDryRunSignUp' and method 'onViewClicked'");
    target.mDryRunSignUp = Utils.castView(view, R.id.mDryRun_signUp, "field 'mDryRunSignUp'", TextView.class);
    viewDryRunSignUp = view;
    view.setOnClickListener(new DryRunSignUpClickListener(this,target));
    target.mDryRunSignUpSuccess = Utils.findRequiredViewAsType(source, R.id.mDryRun_signUp_success, "field 'mDryRunSignUpSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom' and method 'onViewClicked'");
    target.mDryRunGetIntoRoom = Utils.castView(view, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom'", TextView.class);
    viewDryRunGetIntoRoom = view;
    view.setOnClickListener(new DryRunGetIntoRoomClickListener(this,target));
    target.mDryRunLate = Utils.findRequiredViewAsType(source, R.id.mDryRun_Late, "field 'mDryRunLate'", TextView.class);
    target.mDryRunComiteImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img, "field 'mDryRunComiteImg'", ImageView.class);
    target.mDryRunComiteImgLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img_layout, "field 'mDryRunComiteImgLayout'", LinearLayout.class);
    target.mDryRunComiteLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_layout, "field 'mDryRunComiteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_job_text, "field 'mDryRunJobText' and method 'onViewClicked'");
    target.mDryRunJobText = Utils.castView(view, R.id.mDryRun_job_text, "field 'mDryRunJobText'", TextView.class);
    viewDryRunJobText = view;
    view.setOnClickListener(new DryRunJobClickListener(this,target));
    // The WebView is bound by type only. It gets no listener here, so unbind only nulls the
    // activity's field for it.
    target.mDryRunWebView = Utils.findRequiredViewAsType(source, R.id.mDryRun_webView, "field 'mDryRunWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_look, "field 'mDryRunLook' and method 'onViewClicked'");
    target.mDryRunLook = Utils.castView(view, R.id.mDryRun_look, "field 'mDryRunLook'", TextView.class);
    viewDryRunLook = view;
    view.setOnClickListener(new DryRunLookClickListener(this,target));
    // mDryRunStart, mDryRunEnd and mDryRunBackRoom follow the same find, cast, remember and listen
    // steps, each with its own listener class.
    view = Utils.findRequiredView(source, R.id.mDryRun_start, "field 'mDryRunStart' and method 'onViewClicked'");
    target.mDryRunStart = Utils.castView(view, R.id.mDryRun_start, "field 'mDryRunStart'", TextView.class);
    viewDryRunStart = view;
    view.setOnClickListener(new DryRunStartClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mDryRun_end, "field 'mDryRunEnd' and method 'onViewClicked'");
    target.mDryRunEnd = Utils.castView(view, R.id.mDryRun_end, "field 'mDryRunEnd'", TextView.class);
    viewDryRunEnd = view;
    view.setOnClickListener(new DryRunEndClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom' and method 'onViewClicked'");
    target.mDryRunBackRoom = Utils.castView(view, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom'", TextView.class);
    viewDryRunBackRoom = view;
    view.setOnClickListener(new DryRunBackRoomClickListener(this,target));
    target.mDryRunClassImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_img, "field 'mDryRunClassImg'", ImageView.class);
    target.mDryRunLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_layout, "field 'mDryRunLayout'", ScrollView.class);
    // This is the last binding and has no click handler, so it has no matching view* field.
    target.mDryRunGiveUp = Utils.findRequiredViewAsType(source, R.id.mDryRun_giveUp, "field 'mDryRunGiveUp'", TextView.class);
  }

  /**
   * Releases the binding. It must run only once, on the UI thread, after the constructor has
   * completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DryRunActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any other work, so the binding counts as released
    // even though the field clearing follows.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy. Any of its
    // code that reads these fields after unbind gets null.
    target.mItemBankBackImg = null;
    target.mDryRunPastText = null;
    target.mTollBarLayout = null;
    target.mDryRunClassName = null;
    target.mDryRunClassTime = null;
    target.mDryRunClassBuy = null;
    target.mDryRunClassBuyLayout = null;
    target.mDryRunClassExchangeLayout = null;
    target.mDryRunClassLayout = null;
    target.mDryRunNameText = null;
    target.mDryRunClassNumber = null;
    target.mDryRunClassNumberLayout = null;
    target.mDryRunTimeText = null;
    target.mDryRunSignUp = null;
    target.mDryRunSignUpSuccess = null;
    target.mDryRunGetIntoRoom = null;
    target.mDryRunLate = null;
    target.mDryRunComiteImg = null;
    target.mDryRunComiteImgLayout = null;
    target.mDryRunComiteLayout = null;
    target.mDryRunJobText = null;
    target.mDryRunWebView = null;
    target.mDryRunLook = null;
    target.mDryRunStart = null;
    target.mDryRunEnd = null;
    target.mDryRunBackRoom = null;
    target.mDryRunClassImg = null;
    target.mDryRunLayout = null;
    target.mDryRunGiveUp = null;

    // A null listener removes the listener object, which holds this binding and the activity, from
    // the view. The view* reference is then cleared too. The order matters: nulling the field
    // first would leave nothing to call setOnClickListener on.
    viewItemBankBackImg.setOnClickListener(null);
    viewItemBankBackImg = null;
    viewDryRunPastText.setOnClickListener(null);
    viewDryRunPastText = null;
    viewDryRunClassBuyLayout.setOnClickListener(null);
    viewDryRunClassBuyLayout = null;
    viewDryRunClassExchangeLayout.setOnClickListener(null);
    viewDryRunClassExchangeLayout = null;
    viewDryRunSignUp.setOnClickListener(null);
    viewDryRunSignUp = null;
    viewDryRunGetIntoRoom.setOnClickListener(null);
    viewDryRunGetIntoRoom = null;
    viewDryRunJobText.setOnClickListener(null);
    viewDryRunJobText = null;
    viewDryRunLook.setOnClickListener(null);
    viewDryRunLook = null;
    viewDryRunStart.setOnClickListener(null);
    viewDryRunStart = null;
    viewDryRunEnd.setOnClickListener(null);
    viewDryRunEnd = null;
    viewDryRunBackRoom.setOnClickListener(null);
    viewDryRunBackRoom = null;
  }
}
