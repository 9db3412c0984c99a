/*
 * Binds the views of a DryRunShenlunFragment layout to the fragment's fields and attaches click
 * listeners, then undoes both on unbind. The constructor looks up each id in the given root and
 * casts the view to the field's widget type. For the nine clickable views it also keeps its own
 * reference and installs a listener object built from this binding and the target. unbind must
 * follow construction and may run only once: it clears the target's fields first, then uses the
 * kept references to remove those listeners.
 */
package com.welvirex.travelTest.fragment;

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

/**
 * Implements Unbinder so the owner can release every binding with one call; the target field
 * records whether the bindings are still live.
 */
public class DryRunShenlunFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it has already
   * run.
   */
  private DryRunShenlunFragment target;

  /**
   * Each of the nine View members below holds a clickable view only so that unbind can later
   * remove its listener.
   */
  private View classBuyLayoutView;

  private View classExchangeLayoutView;

  private View signUpView;

  private View getIntoRoomView;

  private View jobTextView;

  private View lookView;

  private View startView;

  private View endView;

  private View backRoomView;

  /**
   * Must run on the UI thread. source is the root that holds every id used here. findRequiredView
   * and findRequiredViewAsType throw when an id is absent, and the description string names the
   * member in that error, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  @UiThread
  public DryRunShenlunFragment_ViewBinding(final DryRunShenlunFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped, cast for the target field, stored in
    // its own member, and then given a listener.
    View view;
    target.mDryRunClassName = Utils.findRequiredViewAsType(source, R.id.mDryRun_className, "field 'mDryRunClassName'", TextView.class);
    target.mDryRunClassTime = Utils.findRequiredViewAsType(source, R.id.mDryRun_classTime, "field 'mDryRunClassTime'", TextView.class);
    target.mDryRunClassBuy = Utils.findRequiredViewAsType(source, R.id.mDryRun_classBuy, "field 'mDryRunClassBuy'", TextView.class);
    // The description names both the field and the method onViewClicked because this view is
    // stored on the target and also made clickable.
    view = Utils.findRequiredView(source, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on a mismatch, with the
    // description in the message.
    target.mDryRunClassBuyLayout = Utils.castView(view, R.id.mDryRun_classBuy_Layout, "field 'mDryRunClassBuyLayout'", LinearLayout.class);
    classBuyLayoutView = view;
    // The listener is built from this binding and the target, and each clickable view gets its own
    // listener class.
    view.setOnClickListener(new DryRunShenlunClassBuyLayoutClick(this,
        target));
    view = Utils.findRequiredView(source, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout' and method 'onViewClicked'");
    target.mDryRunClassExchangeLayout = Utils.castView(view, R.id.mDryRun_class_exchange_layout, "field 'mDryRunClassExchangeLayout'", LinearLayout.class);
    classExchangeLayoutView = view;
    view.setOnClickListener(new DryRunShenlunClassExchangeLayoutClick(this,
        target));
    target.mDryRunClassLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_layout, "field 'mDryRunClassLayout'", RelativeLayout.class);
    target.mDryRunNameText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Name_text, "field 'mDryRunNameText'", TextView.class);
    target.mDryRunClassNumber = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber, "field 'mDryRunClassNumber'", TextView.class);
    target.mDryRunClassNumberLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_classNumber_layout, "field 'mDryRunClassNumberLayout'", LinearLayout.class);
    target.mDryRunTimeText = Utils.findRequiredViewAsType(source, R.id.mDryRun_Time_text, "field 'mDryRunTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_signUp, "field 'mDryRunSignUp' and method 'onViewClicked'");
    target.mDryRunSignUp = Utils.castView(view, R.id.mDryRun_signUp, "field 'mDryRunSignUp'", TextView.class);
    signUpView = view;
    view.setOnClickListener(new DryRunShenlunSignUpClick(this,
        target));
    target.mDryRunSignUpSuccess = Utils.findRequiredViewAsType(source, R.id.mDryRun_signUp_success, "field 'mDryRunSignUpSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom' and method 'onViewClicked'");
    target.mDryRunGetIntoRoom = Utils.castView(view, R.id.mDryRun_getInto_room, "field 'mDryRunGetIntoRoom'", TextView.class);
    getIntoRoomView = view;
    view.setOnClickListener(new DryRunShenlunGetIntoRoomClick(this,
        target));
    target.mDryRunLate = Utils.findRequiredViewAsType(source, R.id.mDryRun_Late, "field 'mDryRunLate'", TextView.class);
    target.mDryRunComiteImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img, "field 'mDryRunComiteImg'", ImageView.class);
    target.mDryRunComiteImgLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_img_layout, "field 'mDryRunComiteImgLayout'", LinearLayout.class);
    target.mDryRunComiteLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_comite_layout, "field 'mDryRunComiteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_job_text, "field 'mDryRunJobText' and method 'onViewClicked'");
    target.mDryRunJobText = Utils.castView(view, R.id.mDryRun_job_text, "field 'mDryRunJobText'", TextView.class);
    jobTextView = view;
    view.setOnClickListener(new DryRunShenlunJobTextClick(this,
        target));
    target.mDryRunWebView = Utils.findRequiredViewAsType(source, R.id.mDryRun_webView, "field 'mDryRunWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_look, "field 'mDryRunLook' and method 'onViewClicked'");
    target.mDryRunLook = Utils.castView(view, R.id.mDryRun_look, "field 'mDryRunLook'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DryRunShenlunLookClick(this,
        target));
    view = Utils.findRequiredView(source, R.id.mDryRun_start, "field 'mDryRunStart' and method 'onViewClicked'");
    target.mDryRunStart = Utils.castView(view, R.id.mDryRun_start, "field 'mDryRunStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DryRunShenlunStartClick(this,
        target));
    view = Utils.findRequiredView(source, R.id.mDryRun_end, "field 'mDryRunEnd' and method 'onViewClicked'");
    target.mDryRunEnd = Utils.castView(view, R.id.mDryRun_end, "field 'mDryRunEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DryRunShenlunEndClick(this,
        target));
    view = Utils.findRequiredView(source, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom' and method 'onViewClicked'");
    target.mDryRunBackRoom = Utils.castView(view, R.id.mDryRun_backRoom, "field 'mDryRunBackRoom'", TextView.class);
    backRoomView = view;
    view.setOnClickListener(new DryRunShenlunBackRoomClick(this,
        target));
    // The lookups from here on are display-only views with no listener, so unbind only has to
    // clear their target fields.
    target.mDryRunClassImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_class_img, "field 'mDryRunClassImg'", ImageView.class);
    target.mDryRunLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_layout, "field 'mDryRunLayout'", ScrollView.class);
    target.mDryRunGiveUp = Utils.findRequiredViewAsType(source, R.id.mDryRun_giveUp, "field 'mDryRunGiveUp'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descText'", TextView.class);
    target.lijiBbaoming = Utils.findRequiredViewAsType(source, R.id.liji_baoming, "field 'lijiBbaoming'", TextView.class);
    target.useCollage = Utils.findRequiredViewAsType(source, R.id.use_collage, "field 'useCollage'", TextView.class);
    target.duihuanDaijinjuan = Utils.findRequiredViewAsType(source, R.id.duihuan_daijinjuan, "field 'duihuanDaijinjuan'", TextView.class);
    target.have = Utils.findRequiredViewAsType(source, R.id.have, "field 'have'", TextView.class);
    target.baomingText = Utils.findRequiredViewAsType(source, R.id.baoming_text, "field 'baomingText'", TextView.class);
    target.testIntro = Utils.findRequiredViewAsType(source, R.id.test_intro, "field 'testIntro'", TextView.class);
  }

  /**
   * Call at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared
    // even though the binding already reads as released.
    DryRunShenlunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 33 in all, so the fragment holds no view
    // references after unbind.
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
    target.descText = null;
    target.lijiBbaoming = null;
    target.useCollage = null;
    target.duihuanDaijinjuan = null;
    target.have = null;
    target.baomingText = null;
    target.testIntro = null;

    // Listeners are removed through the kept references because the target's fields were just
    // nulled; each reference is then dropped.
    classBuyLayoutView.setOnClickListener(null);
    classBuyLayoutView = null;
    classExchangeLayoutView.setOnClickListener(null);
    classExchangeLayoutView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    getIntoRoomView.setOnClickListener(null);
    getIntoRoomView = null;
    jobTextView.setOnClickListener(null);
    jobTextView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    backRoomView.setOnClickListener(null);
    backRoomView = null;
  }
}
