/*
 * Binds IdiomActivity's views and click handlers from a layout root in ButterKnife style. The
 * constructor looks up each required id in source and casts it into the matching target field. For
 * ten clickable views it also keeps the view and attaches a listener object built with this
 * binding and the target. unbind clears every target field, detaches those ten listeners and
 * releases the target, and it may be called only once.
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

public class IdiomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then fails the null check and throws.
   */
  private IdiomActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View viewBackImg;

  private View viewImageShare;

  private View viewCollection;

  private View viewDraftPaper;

  private View viewSign;

  private View viewSubmission;

  private View viewAnswerCard;

  private View viewMore;

  private View viewReload;

  private View viewFeedback;

  @UiThread
  public IdiomActivity_ViewBinding(IdiomActivity target) {
    // The one-argument form uses the window's decor view, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdiomActivity_ViewBinding(final IdiomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the target field.
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new IdiomBackClickListener(this, target));
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // binding.
    target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
    target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new RandomCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
    target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
    viewDraftPaper = view;
    view.setOnClickListener(new RandomDraftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
    target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
    viewSign = view;
    view.setOnClickListener(new RandomSignClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
    target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
    viewAnswerCard = view;
    view.setOnClickListener(new RandomAnswerCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
    target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new RandomMoreClickListener(this, target));
    target.mRandomFunction = Utils.findRequiredViewAsType(source, R.id.mRandom_function, "field 'mRandomFunction'", LinearLayout.class);
    target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
    target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
    viewSubmission = view;
    view.setOnClickListener(new SubmissionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    viewReload = view;
    view.setOnClickListener(new IdiomReloadClickListener(this, target));
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcon' and method 'onViewClicked'");
    target.mFeedbackIcon = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcon'", ImageView.class);
    viewFeedback = view;
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    viewImageShare = view;
    view.setOnClickListener(new ImageShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomActivity target = this.target;
    // This check is what makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBankBackImg = null;
    target.mAnswerCardText = null;
    target.mTollBarLayout = null;
    target.mRandomCollection = null;
    target.mRandomDraftPaper = null;
    target.mRandomSign = null;
    target.mRandomAnswerCard = null;
    target.mRandomMore = null;
    target.mRandomFunction = null;
    target.mRandomSelfViewPager = null;
    target.mSubmissionBtn = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mFeedbackIcon = null;
    target.imageShare = null;

    // Removing each listener stops the views from holding the listener objects, which reference
    // both this binding and the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewDraftPaper.setOnClickListener(null);
    viewDraftPaper = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewAnswerCard.setOnClickListener(null);
    viewAnswerCard = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSubmission.setOnClickListener(null);
    viewSubmission = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewImageShare.setOnClickListener(null);
    viewImageShare = null;
  }
}
