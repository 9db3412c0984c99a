/*
 * Binds every annotated view field of PresentationActivity by id from a source view, failing at
 * bind time if a required view is missing or has the wrong type. The close image and the look and
 * share buttons get debouncing click listeners that all call onViewClicked, and those three views
 * are kept so their listeners can be removed later. unbind may run once. It nulls the target's
 * view fields and detaches the listeners, and a second call throws.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.travelTest.weight.MultiScrollNumber;

public class PresentationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind and used as the already-unbound marker.
   */
  private PresentationActivity target;

  /**
   * The three click views are held so unbind can clear their listeners after the target's fields
   * are nulled.
   */
  private View viewPresentationCloseImg;

  private View viewPresentationLookBtn;

  private View viewPresentationShareBtn;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public PresentationActivity_ViewBinding(PresentationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentationActivity_ViewBinding(final PresentationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming both the field and the click method,
    // when the id is absent from source.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mPresentation_close_img, "field 'mPresentationCloseImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // not.
    target.mPresentationCloseImg = butterknife.internal.Utils.castView(view, R.id.mPresentation_close_img, "field 'mPresentationCloseImg'", ImageView.class);
    viewPresentationCloseImg = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore does not start two report activities or two share
    // threads.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call for views that have no
    // click handler.
    target.mPresentationRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPresentation_recyclerView, "field 'mPresentationRecyclerView'", RecyclerView.class);
    target.mTotalDiamonds = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mTotal_Diamonds, "field 'mTotalDiamonds'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mPresentation_look_btn, "field 'mPresentationLookBtn' and method 'onViewClicked'");
    target.mPresentationLookBtn = butterknife.internal.Utils.castView(view, R.id.mPresentation_look_btn, "field 'mPresentationLookBtn'", Button.class);
    viewPresentationLookBtn = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mPresentation_share_btn, "field 'mPresentationShareBtn' and method 'onViewClicked'");
    target.mPresentationShareBtn = butterknife.internal.Utils.castView(view, R.id.mPresentation_share_btn, "field 'mPresentationShareBtn'", Button.class);
    viewPresentationShareBtn = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPresentationBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPresentation_bg, "field 'mPresentationBg'", RelativeLayout.class);
    target.mPresentationBtnLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPresentation_btn_layout, "field 'mPresentationBtnLayout'", LinearLayout.class);
    target.mHeardImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mHeard_img, "field 'mHeardImg'", ImageView.class);
    target.mNameText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mName_text, "field 'mNameText'", TextView.class);
    target.mFriendsLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mFriends_layout, "field 'mFriendsLayout'", LinearLayout.class);
    target.mPresentationTotalLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPresentation_total_layout, "field 'mPresentationTotalLayout'", LinearLayout.class);
    target.mQRCodeImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mQR_code_img, "field 'mQRCodeImg'", ImageView.class);
    target.mLWGKText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLWGK_Text, "field 'mLWGKText'", TextView.class);
    // All three digit views must be MultiScrollNumber; a layout using another view type fails
    // here.
    target.mHundredBitText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mHundred_bit_text, "field 'mHundredBitText'", MultiScrollNumber.class);
    target.mTenPlaceText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mTen_place_text, "field 'mTenPlaceText'", MultiScrollNumber.class);
    target.mBitText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mBit_text, "field 'mBitText'", MultiScrollNumber.class);
    target.mRankingText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRanking_text, "field 'mRankingText'", TextView.class);
    target.mRiseImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRise_img, "field 'mRiseImg'", ImageView.class);
    target.mRiseText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRise_text, "field 'mRiseText'", TextView.class);
    target.challengeZuanLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.challenge_zuan_layout, "field 'challengeZuanLayout'", RelativeLayout.class);
    target.mChallengeFairText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_fair_text, "field 'mChallengeFairText'", TextView.class);
    target.mRiseRankingText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRise_ranking_text, "field 'mRiseRankingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentationActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a failure part-way still leaves the
    // binding marked as unbound.
    this.target = null;

    target.mPresentationCloseImg = null;
    target.mPresentationRecyclerView = null;
    target.mTotalDiamonds = null;
    target.mPresentationLookBtn = null;
    target.mPresentationShareBtn = null;
    target.mPresentationBg = null;
    target.mPresentationBtnLayout = null;
    target.mHeardImg = null;
    target.mNameText = null;
    target.mFriendsLayout = null;
    target.mPresentationTotalLayout = null;
    target.mQRCodeImg = null;
    target.mLWGKText = null;
    target.mHundredBitText = null;
    target.mTenPlaceText = null;
    target.mBitText = null;
    target.mRankingText = null;
    target.mRiseImg = null;
    target.mRiseText = null;
    target.challengeZuanLayout = null;
    target.mChallengeFairText = null;
    target.mRiseRankingText = null;

    // Removing the listeners drops the anonymous listeners that hold the target activity.
    viewPresentationCloseImg.setOnClickListener(null);
    viewPresentationCloseImg = null;
    viewPresentationLookBtn.setOnClickListener(null);
    viewPresentationLookBtn = null;
    viewPresentationShareBtn.setOnClickListener(null);
    viewPresentationShareBtn = null;
  }
}
