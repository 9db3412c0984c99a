/*
 * Binds the views of a RealQuestionActivity screen and wires click listeners onto ten of them.
 * Construction runs once per activity: each plain view is found by id and cast to its declared
 * type, straight into the target field. Clickable views are first fetched untyped, then cast into
 * the target field, kept in a field of this binding, and given a listener built from this binding
 * and the target. unbind reverses both steps: it nulls the target's fields, then detaches each
 * stored listener, and it may run only once.
 */
package com.welvirex.cause.activity;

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

public class RealQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind.
   */
  private RealQuestionActivity target;

  /**
   * The ten views below are the clickable ones, kept here so unbind can still reach them after the
   * target's fields are nulled.
   */
  private View mItemBankBackView;
  private View mDryRunAnswerDownloadView;
  private View mRandomCollectionView;
  private View mRandomDraftPaperView;
  private View mRandomSignView;
  private View mRandomAnswerCardView;
  private View mRandomMoreView;
  private View mFeedbackIcomView;
  private View mSubmissionBtnView;
  private View mReloadBtnView;

  @UiThread
  public RealQuestionActivity_ViewBinding(RealQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealQuestionActivity_ViewBinding(final RealQuestionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between lookup, cast, storage and listener setup.
    View view;
    // Looking up untyped first lets the same View be stored and given a listener after the typed
    // cast; the description string only feeds the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here at bind time.
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    mItemBankBackView = view;
    // The listener holds both this binding and the target, so it keeps the activity reachable
    // until unbind removes it.
    view.setOnClickListener(new RealQuestionBackViewClick(this,target));
    // Views with no click handling are looked up and cast in one call and are not stored in this
    // binding.
    target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
    target.randomTvDay2 = Utils.findRequiredViewAsType(source, R.id.random_tv_day2, "field 'randomTvDay2'", TextView.class);
    target.randomTvDay = Utils.findRequiredViewAsType(source, R.id.random_tv_day, "field 'randomTvDay'", TextView.class);
    target.randomTvHour = Utils.findRequiredViewAsType(source, R.id.random_tv_hour, "field 'randomTvHour'", TextView.class);
    target.randomTvMinute = Utils.findRequiredViewAsType(source, R.id.random_tv_minute, "field 'randomTvMinute'", TextView.class);
    target.randomTvSecond = Utils.findRequiredViewAsType(source, R.id.random_tv_second, "field 'randomTvSecond'", TextView.class);
    target.mDryRunAnaswerTimeLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_anaswer_time_layout, "field 'mDryRunAnaswerTimeLayout'", LinearLayout.class);
    // Same four-step pattern as the back image: find, cast into the field, store, attach listener.
    view = Utils.findRequiredView(source, R.id.mDryRun_answer_download_img, "field 'mDryRunAnswerDownloadImg' and method 'onViewClicked'");
    target.mDryRunAnswerDownloadImg = Utils.castView(view, R.id.mDryRun_answer_download_img, "field 'mDryRunAnswerDownloadImg'", ImageView.class);
    mDryRunAnswerDownloadView = view;
    view.setOnClickListener(new RealQuestionDownloadViewClick(this,target));
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
    target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
    mRandomCollectionView = view;
    view.setOnClickListener(new RealQuestionCollectionViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
    target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
    mRandomDraftPaperView = view;
    view.setOnClickListener(new RealQuestionDraftPaperViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
    target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
    mRandomSignView = view;
    view.setOnClickListener(new RealQuestionSignViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
    target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
    mRandomAnswerCardView = view;
    view.setOnClickListener(new RealQuestionAnswerCardViewClick(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
    target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
    mRandomMoreView = view;
    view.setOnClickListener(new RealQuestionMoreViewClick(this,target));
    // Layout and pager views below only need field assignment, so unbind simply nulls them.
    target.mRandomFunction = Utils.findRequiredViewAsType(source, R.id.mRandom_function, "field 'mRandomFunction'", LinearLayout.class);
    target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
    target.ima = Utils.findRequiredViewAsType(source, R.id.ima, "field 'ima'", ImageView.class);
    target.loseTimeText = Utils.findRequiredViewAsType(source, R.id.lose_time_text, "field 'loseTimeText'", TextView.class);
    target.lostTimeRela = Utils.findRequiredViewAsType(source, R.id.lost_time_rela, "field 'lostTimeRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcom' and method 'onViewClicked'");
    target.mFeedbackIcom = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcom'", ImageView.class);
    mFeedbackIcomView = view;
    view.setOnClickListener(new RealQuestionFeedbackViewClick(this,target));
    // The submit control is cast as a Button, unlike the image-based controls above.
    view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
    target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
    mSubmissionBtnView = view;
    view.setOnClickListener(new RealQuestionSubmitViewClick(this,target));
    // The reload control is bound as a TextView, so the layout may use any TextView subclass for
    // it.
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    mReloadBtnView = view;
    view.setOnClickListener(new RealQuestionReloadViewClick(this,target));
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.muchChoseView = Utils.findRequiredViewAsType(source, R.id.much_chose_view, "field 'muchChoseView'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor: nulls every target field, then detaches listeners from the stored
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealQuestionActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first means a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Dropping the target's references lets the views be collected along with the layout.
    target.mItemBankBackImg = null;
    target.mAnswerCardText = null;
    target.randomTvDay2 = null;
    target.randomTvDay = null;
    target.randomTvHour = null;
    target.randomTvMinute = null;
    target.randomTvSecond = null;
    target.mDryRunAnaswerTimeLayout = null;
    target.mDryRunAnswerDownloadImg = null;
    target.mTollBarLayout = null;
    target.mRandomCollection = null;
    target.mRandomDraftPaper = null;
    target.mRandomSign = null;
    target.mRandomAnswerCard = null;
    target.mRandomMore = null;
    target.mRandomFunction = null;
    target.mRandomSelfViewPager = null;
    target.ima = null;
    target.loseTimeText = null;
    target.lostTimeRela = null;
    target.mFeedbackIcom = null;
    target.mSubmissionBtn = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.muchChoseView = null;

    // The stored views still hold listeners that reference this binding and the activity; setting
    // null breaks that link before the stored reference is dropped.
    mItemBankBackView.setOnClickListener(null);
    mItemBankBackView = null;
    mDryRunAnswerDownloadView.setOnClickListener(null);
    mDryRunAnswerDownloadView = null;
    mRandomCollectionView.setOnClickListener(null);
    mRandomCollectionView = null;
    mRandomDraftPaperView.setOnClickListener(null);
    mRandomDraftPaperView = null;
    mRandomSignView.setOnClickListener(null);
    mRandomSignView = null;
    mRandomAnswerCardView.setOnClickListener(null);
    mRandomAnswerCardView = null;
    mRandomMoreView.setOnClickListener(null);
    mRandomMoreView = null;
    mFeedbackIcomView.setOnClickListener(null);
    mFeedbackIcomView = null;
    mSubmissionBtnView.setOnClickListener(null);
    mSubmissionBtnView = null;
    mReloadBtnView.setOnClickListener(null);
    mReloadBtnView = null;
  }
}
