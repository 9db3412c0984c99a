/*
 * Connects an AnalysisSingleFragment to its inflated layout. The constructor finds each view in
 * source by id, checks its type and stores it in the fragment field of the same name, and unbind
 * clears them all. The topic number comes from mSignle_Topic_Nummber_Text, and mAnalysisLayout and
 * line are LinearLayouts here. The open-answer layout alone gets a click listener,
 * AnalysisSingleBindingClickListener, built with this binding and the fragment. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.welvirex.travelTest.fragment;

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

public class AnalysisSingleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks a released binding.
   */
  private AnalysisSingleFragment target;

  /**
   * Held so unbind can remove the click listener from the same view.
   */
  private View openAnswerLayoutView;

  @UiThread
  public AnalysisSingleFragment_ViewBinding(final AnalysisSingleFragment target, View source) {
    this.target = target;

    View view;
    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.mTopic_Text, "field 'mTopicText'", TextView.class);
    target.mTopicNummberText = Utils.findRequiredViewAsType(source, R.id.mSignle_Topic_Nummber_Text, "field 'mTopicNummberText'", TextView.class);
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.mSubject_Text, "field 'mSubjectText'", TextView.class);
    target.mAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswer_Recycler, "field 'mAnswerRecycler'", RecyclerView.class);
    // Found untyped so one View serves both as mOpenAnswerLayout and as the click source. The
    // description also names onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.mOpen_answer_layout, "field 'mOpenAnswerLayout' and method 'onViewClicked'");
    target.mOpenAnswerLayout = Utils.castView(view, R.id.mOpen_answer_layout, "field 'mOpenAnswerLayout'", LinearLayout.class);
    openAnswerLayoutView = view;
    view.setOnClickListener(new AnalysisSingleBindingClickListener(this,target));

    target.mExaminationPointText = Utils.findRequiredViewAsType(source, R.id.mExamination_point_text, "field 'mExaminationPointText'", TextView.class);
    target.mSourceText = Utils.findRequiredViewAsType(source, R.id.mSource_text, "field 'mSourceText'", TextView.class);
    target.lookAnswer = Utils.findRequiredViewAsType(source, R.id.look_answer, "field 'lookAnswer'", TextView.class);
    target.lookAnswerIma = Utils.findRequiredViewAsType(source, R.id.loo_answer_ima, "field 'lookAnswerIma'", ImageView.class);
    target.mLookSourceText = Utils.findRequiredViewAsType(source, R.id.mLook_source_text, "field 'mLookSourceText'", TextView.class);
    // Bound as LinearLayout, so the fragment's mAnalysisLayout field must accept that type.
    target.mAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.mAnalysis_layout, "field 'mAnalysisLayout'", LinearLayout.class);
    target.kaodianLine = Utils.findRequiredViewAsType(source, R.id.kaodian_line, "field 'kaodianLine'", LinearLayout.class);
    target.sourceLine = Utils.findRequiredViewAsType(source, R.id.source_line, "field 'sourceLine'", LinearLayout.class);
    target.mNoAnswerImg = Utils.findRequiredViewAsType(source, R.id.mNo_Answer_Img, "field 'mNoAnswerImg'", ImageView.class);
    target.placeholdeIma = Utils.findRequiredViewAsType(source, R.id.holder_ima, "field 'placeholdeIma'", ImageView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.palyer_icon, "field 'playerIcon'", ImageView.class);
    target.videoPriceText = Utils.findRequiredViewAsType(source, R.id.video_price_text, "field 'videoPriceText'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.line_player = Utils.findRequiredViewAsType(source, R.id.line_player, "field 'line_player'", LinearLayout.class);
    target.tvminshi = Utils.findRequiredViewAsType(source, R.id.tvminshi, "field 'tvminshi'", TextView.class);
    target.tvjiexi = Utils.findRequiredViewAsType(source, R.id.tvjiexi, "field 'tvjiexi'", TextView.class);
    target.tvkaodian = Utils.findRequiredViewAsType(source, R.id.tvkaodian, "field 'tvkaodian'", TextView.class);
    target.tvlaiyuan = Utils.findRequiredViewAsType(source, R.id.tvlaiyuan, "field 'tvlaiyuan'", TextView.class);
    target.bannerBack = Utils.findRequiredViewAsType(source, R.id.banner_back, "field 'bannerBack'", ImageView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisSingleFragment target = this.target;
    // The fragment reference is taken into a local and the field is nulled before any view is
    // cleared, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicText = null;
    target.mTopicNummberText = null;
    target.mSubjectText = null;
    target.mAnswerRecycler = null;
    target.mOpenAnswerLayout = null;
    target.mExaminationPointText = null;
    target.mSourceText = null;
    target.lookAnswer = null;
    target.lookAnswerIma = null;
    target.mLookSourceText = null;
    target.mAnalysisLayout = null;
    target.kaodianLine = null;
    target.sourceLine = null;
    target.mNoAnswerImg = null;
    target.placeholdeIma = null;
    target.playerIcon = null;
    target.videoPriceText = null;
    target.line = null;
    target.line_player = null;
    target.tvminshi = null;
    target.tvjiexi = null;
    target.tvkaodian = null;
    target.tvlaiyuan = null;
    target.bannerBack = null;
    target.tvCorrect = null;
    target.tvError = null;
    target.relativeLayout = null;

    // Removing the listener releases the view's hold on the listener and, through it, on this
    // binding and the fragment.
    openAnswerLayoutView.setOnClickListener(null);
    openAnswerLayoutView = null;
  }
}
