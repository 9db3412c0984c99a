/*
 * Binds AnswerCardActivity's recycler, title, toolbar and three clickable views found under a root
 * view. Each clickable view gets its own listener class, built with this binding and the activity.
 * The clickable views are kept in private fields so unbind can detach their listeners after
 * nulling the activity's fields. The target field is cleared first, which makes unbind a one-time
 * call.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  private View itemBankBackImgView;

  private View lookBtnView;

  private View backBtnView;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // The decor view root means the activity's content must already be set, or the first required
    // lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text appears only in the
    // failure message.
    target.mAnswerCardRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_Recycler, "field 'mAnswerCardRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    itemBankBackImgView = view;
    view.setOnClickListener(new AnswerCardBackImgClickAction(this, target));
    target.mAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.mAnalysis_title, "field 'mAnalysisTitle'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mLook_btn, "field 'mLookBtn' and method 'onViewClicked'");
    target.mLookBtn = Utils.castView(view, R.id.mLook_btn, "field 'mLookBtn'", TextView.class);
    lookBtnView = view;
    view.setOnClickListener(new AnswerCardLookClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.mBack_btn, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.mBack_btn, "field 'mBackBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new AnswerCardBackBtnClickAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardActivity target = this.target;
    // A second unbind would otherwise hit the nulled view fields below with a
    // NullPointerException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAnswerCardRecycler = null;
    target.mItemBankBackImg = null;
    target.mAnalysisTitle = null;
    target.mTollBarLayout = null;
    target.mLookBtn = null;
    target.mBackBtn = null;

    // Removing each listener drops the view's hold on the listener, and through it on the
    // activity.
    itemBankBackImgView.setOnClickListener(null);
    itemBankBackImgView = null;
    lookBtnView.setOnClickListener(null);
    lookBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
