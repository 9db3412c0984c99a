/*
 * Connects the activity's annotated fields to views under a source view, wires the seven clickable
 * ones, and undoes all of this in unbind. The constructor looks each id up with findRequiredView
 * or findRequiredViewAsType, which throw with the given description if the view is missing or has
 * the wrong type. It assigns each result straight into the activity's package-visible fields.
 * Clickable views are also kept in fields of their own, so unbind can still detach their listeners
 * after clearing the activity's references. unbind may run only once.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvirex.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ChallengeCompetitionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ChallengeCompetitionActivity target;

  /**
   * Each of these view fields holds a clickable view independently of the activity's own field, so
   * its listener can be removed after that field is cleared.
   */
  private View viewChallengePast;

  private View viewChallengeBackImg;

  private View viewReloadBtn;

  private View viewChallengeLookRanking;

  private View viewChallengeText;

  private View viewChallengeShare;

  private View viewChallengePrizeImg;

  @UiThread
  public ChallengeCompetitionActivity_ViewBinding(ChallengeCompetitionActivity target) {
    // Binding with just the activity uses its window's decor view as the root for every lookup, so
    // the content view must already be set by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeCompetitionActivity_ViewBinding(final ChallengeCompetitionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view takes three steps: a required lookup whose description names both the
    // field and onViewClicked, a checked cast into the activity's field, and a listener built with
    // this binding and the activity.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_back_img, "field 'mChallengeBackImg' and method 'onViewClicked'");
    target.mChallengeBackImg = butterknife.internal.Utils.castView(view, R.id.mChallenge_back_img, "field 'mChallengeBackImg'", ImageView.class);
    viewChallengeBackImg = view;
    view.setOnClickListener(new ChallengeBackImgClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_Past, "field 'mChallengePast' and method 'onViewClicked'");
    target.mChallengePast = butterknife.internal.Utils.castView(view, R.id.mChallenge_Past, "field 'mChallengePast'", TextView.class);
    viewChallengePast = view;
    view.setOnClickListener(new ChallengePastClickListener(this, target));
    // Views without click handling use the combined lookup-and-cast helper and are not kept here,
    // since they have no listener to remove.
    target.mChallengeParticipateNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_participate_number, "field 'mChallengeParticipateNumber'", TextView.class);
    target.mChallengeCurrentRanking = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_Current_ranking, "field 'mChallengeCurrentRanking'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_look_ranking, "field 'mChallengeLookRanking' and method 'onViewClicked'");
    target.mChallengeLookRanking = butterknife.internal.Utils.castView(view, R.id.mChallenge_look_ranking, "field 'mChallengeLookRanking'", TextView.class);
    viewChallengeLookRanking = view;
    view.setOnClickListener(new ChallengeLookRankingClickListener(this, target));
    target.mChallengeHomeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_home_layout, "field 'mChallengeHomeLayout'", RelativeLayout.class);
    target.mChallengePrize = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_prize, "field 'mChallengePrize'", DiscreteScrollView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_text, "field 'mChallengeText' and method 'onViewClicked'");
    target.mChallengeText = butterknife.internal.Utils.castView(view, R.id.mChallenge_text, "field 'mChallengeText'", TextView.class);
    viewChallengeText = view;
    view.setOnClickListener(new ChallengeTextClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_share, "field 'mChallengeShare' and method 'onViewClicked'");
    target.mChallengeShare = butterknife.internal.Utils.castView(view, R.id.mChallenge_share, "field 'mChallengeShare'", TextView.class);
    viewChallengeShare = view;
    view.setOnClickListener(new ChallengeCompetitionShareClickListener(this, target));
    target.mStartLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStart_Layout, "field 'mStartLayout'", LinearLayout.class);
    target.mActivityTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mActivity_time, "field 'mActivityTime'", TextView.class);
    target.mNotStartLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mNot_start_layout, "field 'mNotStartLayout'", LinearLayout.class);
    target.mEndNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mEnd_number, "field 'mEndNumber'", TextView.class);
    target.mEndLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mEnd_layout, "field 'mEndLayout'", LinearLayout.class);
    // mChallengeView is declared as a plain View, so no cast is needed.
    target.mChallengeView = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_view, "field 'mChallengeView'");
    target.mChallengeBtnLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_btn_layout, "field 'mChallengeBtnLayout'", RelativeLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mChallenge_prize_img, "field 'mChallengePrizeImg' and method 'onViewClicked'");
    target.mChallengePrizeImg = butterknife.internal.Utils.castView(view, R.id.mChallenge_prize_img, "field 'mChallengePrizeImg'", ImageView.class);
    viewChallengePrizeImg = view;
    view.setOnClickListener(new ChallengePrizeImgClickListener(this, target));
    target.mChallengeData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_data, "field 'mChallengeData'", TextView.class);
    target.mChallengeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_layout, "field 'mChallengeLayout'", RelativeLayout.class);
    target.mChallengePrizeText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mChallenge_prize_text, "field 'mChallengePrizeText'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = butterknife.internal.Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    viewReloadBtn = view;
    view.setOnClickListener(new ChallengeCompetitionReloadClickListener(this, target));
    target.mNoNetLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.mNoExaminationData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.no_examination_data, "field 'mNoExaminationData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeCompetitionActivity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 bound fields of the activity are cleared, so any use of them after unbinding sees
    // null.
    target.mChallengeBackImg = null;
    target.mChallengePast = null;
    target.mChallengeParticipateNumber = null;
    target.mChallengeCurrentRanking = null;
    target.mChallengeLookRanking = null;
    target.mChallengeHomeLayout = null;
    target.mChallengePrize = null;
    target.mChallengeText = null;
    target.mChallengeShare = null;
    target.mStartLayout = null;
    target.mActivityTime = null;
    target.mNotStartLayout = null;
    target.mEndNumber = null;
    target.mEndLayout = null;
    target.mChallengeView = null;
    target.mChallengeBtnLayout = null;
    target.mChallengePrizeImg = null;
    target.mChallengeData = null;
    target.mChallengeLayout = null;
    target.mChallengePrizeText = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mNoExaminationData = null;

    // Listeners are removed through this binding's own view fields, which still hold the views
    // after the activity's fields were cleared above.
    viewChallengeBackImg.setOnClickListener(null);
    viewChallengeBackImg = null;
    viewChallengePast.setOnClickListener(null);
    viewChallengePast = null;
    viewChallengeLookRanking.setOnClickListener(null);
    viewChallengeLookRanking = null;
    viewChallengeText.setOnClickListener(null);
    viewChallengeText = null;
    viewChallengeShare.setOnClickListener(null);
    viewChallengeShare = null;
    viewChallengePrizeImg.setOnClickListener(null);
    viewChallengePrizeImg = null;
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;
  }
}
