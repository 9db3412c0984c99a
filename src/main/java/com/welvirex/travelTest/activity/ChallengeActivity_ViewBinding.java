/*
 * Binds a ChallengeActivity to its layout: the constructor finds fifteen required views by id,
 * stores each in an activity field, and attaches a click listener to ten of them, keeping those
 * ten views in its own fields. unbind clears the activity's fields, then detaches and drops the
 * ten listeners, and it can run only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ChallengeActivity_ViewBinding implements Unbinder {
  private ChallengeActivity target;

  /**
   * Clickable views are held here, separate from the activity's fields, so unbind can still remove
   * their listeners after those fields are set to null.
   */
  private View backImgView;

  private View collectionView;

  private View draftPaperView;

  private View signView;

  private View answerCardView;

  private View moreView;

  private View submissionView;

  private View reloadView;

  private View feedbackView;

  private View shareView;

  @UiThread
  public ChallengeActivity_ViewBinding(ChallengeActivity target) {
    // The default root is the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeActivity_ViewBinding(final ChallengeActivity target, View source) {
    this.target = target;

    // For clickable views the raw View is found first and then cast, so one reference serves both
    // the typed field and the listener; a missing id or a wrong type throws with the quoted field
    // name.
    View view;
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    backImgView = view;
    // Every listener is created with this binding and the activity target, and the same pattern
    // repeats for the nine clickable views below.
    view.setOnClickListener(new ChallengeBackClickListener(this, target));
    // Views with no click handling use findRequiredViewAsType, which finds and type-checks in one
    // step, and the binding keeps no reference to them.
    target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
    target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new ChallengeCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
    target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
    draftPaperView = view;
    view.setOnClickListener(new ChallengeDraftPaperClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
    target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
    signView = view;
    view.setOnClickListener(new ChallengeSignClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
    target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
    answerCardView = view;
    view.setOnClickListener(new ChallengeAnswerCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
    target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new ChallengeMoreClickListener(this, target));
    target.mChallengeFunction = Utils.findRequiredViewAsType(source, R.id.mChallenge_function, "field 'mChallengeFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
    target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
    submissionView = view;
    view.setOnClickListener(new ChallengeSubmissionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new ChallengeReloadClickListener(this, target));
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcom' and method 'onViewClicked'");
    target.mFeedbackIcom = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcom'", ImageView.class);
    feedbackView = view;
    // The feedback icon's listener class is ChallengeActivityClickListener, unlike the per-view
    // names of the others.
    view.setOnClickListener(new ChallengeActivityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new ChallengeShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binding's hold on the activity even if a later step
    // throws.
    this.target = null;

    // Nulling these fields lets the activity's views be released, and code that reads them after
    // unbind sees null.
    target.mItemBankBackImg = null;
    target.mAnswerCardText = null;
    target.mTollBarLayout = null;
    target.mRandomSelfViewPager = null;
    target.mRandomCollection = null;
    target.mRandomDraftPaper = null;
    target.mRandomSign = null;
    target.mRandomAnswerCard = null;
    target.mRandomMore = null;
    target.mChallengeFunction = null;
    target.mSubmissionBtn = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mFeedbackIcom = null;
    target.imageShare = null;

    // Each listener is detached before its view reference is dropped, so the view no longer points
    // at an object built with this binding and the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    draftPaperView.setOnClickListener(null);
    draftPaperView = null;
    signView.setOnClickListener(null);
    signView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    // Share is the last pair, and after it the binding holds no views.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
