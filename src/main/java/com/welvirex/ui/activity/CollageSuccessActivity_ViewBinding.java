/*
 * Connects the activity's fields to views in its layout by id and wires three clickable views.
 * Construction looks up each view from the root view and fails when a required view is absent or
 * has another type. It stores the three clickable views in view1 to view3 and gives each one a
 * click action that holds both this binding and the activity. unbind may run only once after
 * construction: it nulls every field, removes the three listeners and drops the stored views.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.widget.MyPageIndicator;
import com.welvirex.widget.PageGridView;
import com.stx.xmarqueeview.XMarqueeView;

/**
 * Holds the activity until unbind, so the same fields can be cleared again.
 */
public class CollageSuccessActivity_ViewBinding implements Unbinder {
  @UiThread
  public CollageSuccessActivity_ViewBinding(CollageSuccessActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageSuccessActivity_ViewBinding(CollageSuccessActivity target, View source) {
    // The target reference also marks the bound state, because unbind sets it to null.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found or the view is not a TextView; the
    // quoted text names the field in that error.
    target.mPeopleNummber = Utils.findRequiredViewAsType(source, R.id.mPeople_Nummber, "field 'mPeopleNummber'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.mTime_Layout, "field 'mTimeLayout'", LinearLayout.class);
    target.mPeopleRecycler = Utils.findRequiredViewAsType(source, R.id.mPeople_Recycler, "field 'mPeopleRecycler'", PageGridView.class);
    target.mInvitationText = Utils.findRequiredViewAsType(source, R.id.mInvitation_text, "field 'mInvitationText'", TextView.class);
    target.mGroupNummber = Utils.findRequiredViewAsType(source, R.id.mGroup_Nummber, "field 'mGroupNummber'", TextView.class);
    target.mOtherGroup = Utils.findRequiredViewAsType(source, R.id.mOther_group, "field 'mOtherGroup'", RecyclerView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.mBack_img, "field 'mBackImg'", ImageView.class);
    // Clickable views are found and cast in two steps so that the untyped view can be kept for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.mPlay_Method, "field 'mPlayMethod' and method 'onViewClicked'");
    target.mPlayMethod = Utils.castView(view, R.id.mPlay_Method, "field 'mPlayMethod'", RelativeLayout.class);
    // view1 to view3 follow the order of the three clickable ids: play method, back and share.
    view1 = view;
    // The click action receives both the binding and the activity; its handling lives in
    // CollageSuccessPlayMethodClickAction.
    view.setOnClickListener(new CollageSuccessPlayMethodClickAction(CollageSuccessActivity_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.mCollage_Back_img, "field 'mCollageBackImg' and method 'onViewClicked'");
    target.mCollageBackImg = Utils.castView(view, R.id.mCollage_Back_img, "field 'mCollageBackImg'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new CollageSuccessBackClickAction(CollageSuccessActivity_ViewBinding.this, target));
    view = Utils.findRequiredView(source, R.id.mCollage_Share_Layout, "field 'mCollageShareLayout' and method 'onViewClicked'");
    target.mCollageShareLayout = Utils.castView(view, R.id.mCollage_Share_Layout, "field 'mCollageShareLayout'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new CollageSuccessShareClickAction(CollageSuccessActivity_ViewBinding.this, target));
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.mBar_Text, "field 'mBarText'", TextView.class);
    target.mAttendImmediately = Utils.findRequiredViewAsType(source, R.id.mAttend_Immediately, "field 'mAttendImmediately'", TextView.class);
    target.mLookOrder = Utils.findRequiredViewAsType(source, R.id.mLook_Order, "field 'mLookOrder'", TextView.class);
    target.mAgainCollage = Utils.findRequiredViewAsType(source, R.id.mAgain_Collage, "field 'mAgainCollage'", TextView.class);
    target.mNummber = Utils.findRequiredViewAsType(source, R.id.mNummber, "field 'mNummber'", LinearLayout.class);
    target.mDownTime = Utils.findRequiredViewAsType(source, R.id.mDownTime, "field 'mDownTime'", RelativeLayout.class);
    target.mSignIng = Utils.findRequiredViewAsType(source, R.id.mSign_ing, "field 'mSignIng'", LinearLayout.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, R.id.mSuccess_Text, "field 'mSuccessText'", TextView.class);
    target.mSignSuccess = Utils.findRequiredViewAsType(source, R.id.mSign_success, "field 'mSignSuccess'", LinearLayout.class);
    target.mSignFail = Utils.findRequiredViewAsType(source, R.id.mSign_fail, "field 'mSignFail'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.mXMarqueeView = Utils.findRequiredViewAsType(source, R.id.mXMarqueeView, "field 'mXMarqueeView'", XMarqueeView.class);
    target.pageindicator = Utils.findRequiredViewAsType(source, R.id.pageindicator, "field 'pageindicator'", MyPageIndicator.class);
    target.mCollageHasBuy = Utils.findRequiredViewAsType(source, R.id.mCollage_hasBuy, "field 'mCollageHasBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageSuccessActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity from this point on.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mPeopleNummber = null;
    target.mTimeLayout = null;
    target.mPeopleRecycler = null;
    target.mInvitationText = null;
    target.mGroupNummber = null;
    target.mOtherGroup = null;
    target.mBackImg = null;
    target.mPlayMethod = null;
    target.mCollageBackImg = null;
    target.mCollageShareLayout = null;
    target.mBarText = null;
    target.mAttendImmediately = null;
    target.mLookOrder = null;
    target.mAgainCollage = null;
    target.mNummber = null;
    target.mDownTime = null;
    target.mSignIng = null;
    target.mSuccessText = null;
    target.mSignSuccess = null;
    target.mSignFail = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.mXMarqueeView = null;
    target.pageindicator = null;
    target.mCollageHasBuy = null;

    // Detaching the listeners stops the views from holding the click actions, which point back to
    // the activity; each stored view is then released.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }

  /**
   * Null once unbind has run.
   */
  private CollageSuccessActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;
}
