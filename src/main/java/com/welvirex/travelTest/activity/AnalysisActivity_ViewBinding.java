/*
 * Connects AnalysisActivity to its layout. Each required view is found by id under a root view,
 * cast, and assigned to the activity's field, and nine of these views also get a click listener.
 * Every clickable view gets its own listener class, each built with this binding and the activity.
 * Those nine views are also kept in private fields, because unbind must detach their listeners
 * after nulling the activity's fields. The target field marks the binding as live; unbind clears
 * it first, so unbind works only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; null means the bindings are already
   * cleared.
   */
  private AnalysisActivity target;

  /**
   * The nine View fields from here down mirror the clickable views and are kept only so unbind can
   * call setOnClickListener(null) on them.
   */
  private View itemBankBackImgView;

  private View analysisDeleteView;

  private View analysisCollectionView;

  private View analysisDraftPaperView;

  private View answerCardView;

  private View analysisSignView;

  private View analysisShareView;

  private View feedbackIcomView;

  private View imageShareView;

  @UiThread
  public AnalysisActivity_ViewBinding(AnalysisActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and castView throws
    // when the view is not an ImageView; the quoted text only feeds those messages.
    view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
    target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
    itemBankBackImgView = view;
    // Each clickable view gets a dedicated listener class, and each instance holds this binding
    // and the activity.
    view.setOnClickListener(new AnalysisBackClickListener(this, target));
    // Title, toolbar layout, function bar and pager are bound without listeners, so unbind only
    // nulls them.
    target.mAnalysisTitle = Utils.findRequiredViewAsType(source, R.id.mAnalysis_title, "field 'mAnalysisTitle'", TextView.class);
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mAnalysis_delete, "field 'mAnalysisDelete' and method 'onViewClicked'");
    target.mAnalysisDelete = Utils.castView(view, R.id.mAnalysis_delete, "field 'mAnalysisDelete'", ImageView.class);
    analysisDeleteView = view;
    view.setOnClickListener(new AnalysisDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mAnalysis_Collection, "field 'mAnalysisCollection' and method 'onViewClicked'");
    target.mAnalysisCollection = Utils.castView(view, R.id.mAnalysis_Collection, "field 'mAnalysisCollection'", ImageView.class);
    analysisCollectionView = view;
    view.setOnClickListener(new AnalysisCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mAnalysis_Draft_paper, "field 'mAnalysisDraftPaper' and method 'onViewClicked'");
    target.mAnalysisDraftPaper = Utils.castView(view, R.id.mAnalysis_Draft_paper, "field 'mAnalysisDraftPaper'", ImageView.class);
    analysisDraftPaperView = view;
    view.setOnClickListener(new AnalysisDraftPaperClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mAnswer_card, "field 'mAnswerCard' and method 'onViewClicked'");
    target.mAnswerCard = Utils.castView(view, R.id.mAnswer_card, "field 'mAnswerCard'", ImageView.class);
    answerCardView = view;
    view.setOnClickListener(new AnalysisAnswerCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mAnalysis_sign, "field 'mAnalysisSign' and method 'onViewClicked'");
    target.mAnalysisSign = Utils.castView(view, R.id.mAnalysis_sign, "field 'mAnalysisSign'", ImageView.class);
    analysisSignView = view;
    view.setOnClickListener(new AnalysisSignClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mAnalysis_share, "field 'mAnalysisShare' and method 'onViewClicked'");
    target.mAnalysisShare = Utils.castView(view, R.id.mAnalysis_share, "field 'mAnalysisShare'", ImageView.class);
    analysisShareView = view;
    view.setOnClickListener(new AnalysisShareClickListener(this, target));
    target.mAnalysisFunction = Utils.findRequiredViewAsType(source, R.id.mAnalysis_function, "field 'mAnalysisFunction'", LinearLayout.class);
    // findRequiredViewAsType combines lookup and cast, so a wrong view type in the layout fails
    // here with IllegalStateException.
    target.mAnalysisViewPager = Utils.findRequiredViewAsType(source, R.id.mAnalysis_ViewPager, "field 'mAnalysisViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcom' and method 'onViewClicked'");
    target.mFeedbackIcom = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcom'", ImageView.class);
    feedbackIcomView = view;
    view.setOnClickListener(new AnalysisFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new AnalysisImageShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisActivity target = this.target;
    // Throwing here keeps a second unbind from dereferencing the view fields that the first call
    // already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mItemBankBackImg = null;
    target.mAnalysisTitle = null;
    target.mTollBarLayout = null;
    target.mAnalysisDelete = null;
    target.mAnalysisCollection = null;
    target.mAnalysisDraftPaper = null;
    target.mAnswerCard = null;
    target.mAnalysisSign = null;
    target.mAnalysisShare = null;
    target.mAnalysisFunction = null;
    target.mAnalysisViewPager = null;
    target.mFeedbackIcom = null;
    target.imageShare = null;

    // Detaching each listener drops the view's reference to a listener that holds the activity, so
    // the kept views no longer point back at it.
    itemBankBackImgView.setOnClickListener(null);
    itemBankBackImgView = null;
    analysisDeleteView.setOnClickListener(null);
    analysisDeleteView = null;
    analysisCollectionView.setOnClickListener(null);
    analysisCollectionView = null;
    analysisDraftPaperView.setOnClickListener(null);
    analysisDraftPaperView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    analysisSignView.setOnClickListener(null);
    analysisSignView = null;
    analysisShareView.setOnClickListener(null);
    analysisShareView = null;
    feedbackIcomView.setOnClickListener(null);
    feedbackIcomView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
