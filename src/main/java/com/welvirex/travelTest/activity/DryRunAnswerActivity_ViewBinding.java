/*
 * Binds the views of a DryRunAnswerActivity layout to the activity's fields and wires click
 * listeners on ten of them. unbind clears those fields and detaches every listener. Clickable
 * views are found and cast in two steps, and their raw View is kept in a private field here.
 * Display-only views are bound in a single typed lookup. Construction fails if any id is missing
 * or has the wrong widget type, and unbind may be called only once.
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

public class DryRunAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and treats null as "already
   * released".
   */
  private DryRunAnswerActivity target;

  /**
   * The ten view* fields exist only so unbind can still reach the clickable views after it has
   * nulled the activity's matching fields.
   */
  private View viewItemBankBackImg;

  private View viewDryRunAnswerDownloadImg;

  private View viewRandomCollection;

  private View viewRandomDraftPaper;

  private View viewRandomSign;

  private View viewRandomAnswerCard;

  private View viewRandomMore;

  private View viewFeedbackIcom;

  private View viewSubmissionBtn;

  private View viewReloadBtn;

  /**
   * Looks up views from the window's decor view, which requires the activity's content view to be
   * set before this constructor runs.
   */
  @UiThread
  public DryRunAnswerActivity_ViewBinding(DryRunAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DryRunAnswerActivity_ViewBinding(final DryRunAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given field/method description if the id is absent, and
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    viewItemBankBackImg = view;
    // Each clickable view gets its own listener class built with this binding and the activity.
    // That link is removed again in unbind.
    view.setOnClickListener(new DryRunAnswerBackClickListener(this,target));
    // Display-only fields such as mAnswerCardText are found and cast in one findRequiredViewAsType
    // call, and no View is kept for them.
    target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_answer_download_img, "field 'mDryRunAnswerDownloadImg' and method 'onViewClicked'");
    target.mDryRunAnswerDownloadImg = Utils.castView(view, R.id.mDryRun_answer_download_img, "field 'mDryRunAnswerDownloadImg'", ImageView.class);
    viewDryRunAnswerDownloadImg = view;
    view.setOnClickListener(new DryRunAnswerDownloadClickListener(this,target));
    // These five text views and the time layout below are bound for display only and get no
    // listeners.
    target.randomTvDay2 = Utils.findRequiredViewAsType(source, R.id.random_tv_day2, "field 'randomTvDay2'", TextView.class);
    target.randomTvDay = Utils.findRequiredViewAsType(source, R.id.random_tv_day, "field 'randomTvDay'", TextView.class);
    target.randomTvHour = Utils.findRequiredViewAsType(source, R.id.random_tv_hour, "field 'randomTvHour'", TextView.class);
    target.randomTvMinute = Utils.findRequiredViewAsType(source, R.id.random_tv_minute, "field 'randomTvMinute'", TextView.class);
    target.randomTvSecond = Utils.findRequiredViewAsType(source, R.id.random_tv_second, "field 'randomTvSecond'", TextView.class);
    target.mDryRunAnaswerTimeLayout = Utils.findRequiredViewAsType(source, R.id.mDryRun_anaswer_time_layout, "field 'mDryRunAnaswerTimeLayout'", LinearLayout.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
    target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
    viewRandomCollection = view;
    view.setOnClickListener(new DryRunAnswerCollectionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
    target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
    viewRandomDraftPaper = view;
    view.setOnClickListener(new DryRunAnswerDraftPaperClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
    target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
    viewRandomSign = view;
    view.setOnClickListener(new DryRunAnswerSignClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
    target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
    viewRandomAnswerCard = view;
    view.setOnClickListener(new DryRunAnswerCardClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
    target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
    viewRandomMore = view;
    view.setOnClickListener(new DryRunAnswerMoreClickListener(this,target));
    target.mRandomFunction = Utils.findRequiredViewAsType(source, R.id.mRandom_function, "field 'mRandomFunction'", LinearLayout.class);
    // The pager is the support-library ViewPager. castView-style checking rejects a different
    // widget class under this id.
    target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcom' and method 'onViewClicked'");
    target.mFeedbackIcom = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcom'", ImageView.class);
    viewFeedbackIcom = view;
    view.setOnClickListener(new DryRunAnswerFeedbackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
    // This is the only Button in the binding. If the view under mSubmission_btn is not a Button,
    // the cast check throws during construction.
    target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
    viewSubmissionBtn = view;
    view.setOnClickListener(new DryRunAnswerSubmissionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    viewReloadBtn = view;
    view.setOnClickListener(new DryRunAnswerReloadClickListener(this,target));
    // mNoNetLayout, loseTimeText and lostTimeRela are bound by type with no listener, and unbind
    // only nulls them.
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.loseTimeText = Utils.findRequiredViewAsType(source, R.id.lose_time_text, "field 'loseTimeText'", TextView.class);
    target.lostTimeRela = Utils.findRequiredViewAsType(source, R.id.lost_time_rela, "field 'lostTimeRela'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DryRunAnswerActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are touched.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, so its code reads
    // null from them after this point.
    target.mItemBankBackImg = null;
    target.mAnswerCardText = null;
    target.mDryRunAnswerDownloadImg = null;
    target.randomTvDay2 = null;
    target.randomTvDay = null;
    target.randomTvHour = null;
    target.randomTvMinute = null;
    target.randomTvSecond = null;
    target.mDryRunAnaswerTimeLayout = null;
    target.mTollBarLayout = null;
    target.mRandomCollection = null;
    target.mRandomDraftPaper = null;
    target.mRandomSign = null;
    target.mRandomAnswerCard = null;
    target.mRandomMore = null;
    target.mRandomFunction = null;
    target.mRandomSelfViewPager = null;
    target.mFeedbackIcom = null;
    target.mSubmissionBtn = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.loseTimeText = null;
    target.lostTimeRela = null;

    // Each listener is detached before its view* reference is nulled, because the view is needed
    // to call setOnClickListener.
    viewItemBankBackImg.setOnClickListener(null);
    viewItemBankBackImg = null;
    viewDryRunAnswerDownloadImg.setOnClickListener(null);
    viewDryRunAnswerDownloadImg = null;
    viewRandomCollection.setOnClickListener(null);
    viewRandomCollection = null;
    viewRandomDraftPaper.setOnClickListener(null);
    viewRandomDraftPaper = null;
    viewRandomSign.setOnClickListener(null);
    viewRandomSign = null;
    viewRandomAnswerCard.setOnClickListener(null);
    viewRandomAnswerCard = null;
    viewRandomMore.setOnClickListener(null);
    viewRandomMore = null;
    viewFeedbackIcom.setOnClickListener(null);
    viewFeedbackIcom = null;
    viewSubmissionBtn.setOnClickListener(null);
    viewSubmissionBtn = null;
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;
  }
}
