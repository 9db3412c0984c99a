/*
 * Connects ChallengeDetailsActivity's annotated fields to views in its layout and routes clicks on
 * the back image, the all-prizes text and the own-rank row to the one onViewClicked method. The
 * constructor looks up every view by id through ButterKnife's Utils, which throws if a required
 * view is missing or has the wrong type. unbind reverses this: it nulls every field on the
 * activity and detaches the three click listeners, and may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ChallengeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ChallengeDetailsActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View viewBackImg;

  private View viewRankingMyLayout;

  private View viewAllPrizesText;

  @UiThread
  public ChallengeDetailsActivity_ViewBinding(ChallengeDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeDetailsActivity_ViewBinding(final ChallengeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the untyped view is also needed to attach a
    // listener. The description string names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.mChallengeDetail_back_img, "field 'mChallengeDetailBackImg' and method 'onViewClicked'");
    target.mChallengeDetailBackImg = Utils.castView(view, R.id.mChallengeDetail_back_img, "field 'mChallengeDetailBackImg'", ImageView.class);
    viewBackImg = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
    target.mChallengeDetailData = Utils.findRequiredViewAsType(source, R.id.mChallenge_detail_data, "field 'mChallengeDetailData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAll_Prizes_text, "field 'mAllPrizesText' and method 'onViewClicked'");
    target.mAllPrizesText = Utils.castView(view, R.id.mAll_Prizes_text, "field 'mAllPrizesText'", TextView.class);
    viewAllPrizesText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mDetailPrizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDetail_prize_recyclerView, "field 'mDetailPrizeRecyclerView'", RecyclerView.class);
    target.mAllRankingRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAll_ranking_recyclerView, "field 'mAllRankingRecyclerView'", RecyclerView.class);
    target.mRankingMyText = Utils.findRequiredViewAsType(source, R.id.mRanking_my_text, "field 'mRankingMyText'", TextView.class);
    target.mRankingMyImg = Utils.findRequiredViewAsType(source, R.id.mRanking_my_img, "field 'mRankingMyImg'", ImageView.class);
    target.mRankingMyName = Utils.findRequiredViewAsType(source, R.id.mRanking_my_name, "field 'mRankingMyName'", TextView.class);
    target.mTopicMyNumber = Utils.findRequiredViewAsType(source, R.id.mTopic_my_number, "field 'mTopicMyNumber'", TextView.class);
    target.mRankingMyData = Utils.findRequiredViewAsType(source, R.id.mRanking_my_data, "field 'mRankingMyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRanking_my_layout, "field 'mRankingMyLayout' and method 'onViewClicked'");
    target.mRankingMyLayout = Utils.castView(view, R.id.mRanking_my_layout, "field 'mRankingMyLayout'", RelativeLayout.class);
    viewRankingMyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.mTitle_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeDetailsActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChallengeDetailBackImg = null;
    target.mTollBarLayout = null;
    target.mChallengeDetailData = null;
    target.mAllPrizesText = null;
    target.mDetailPrizeRecyclerView = null;
    target.mAllRankingRecyclerView = null;
    target.mRankingMyText = null;
    target.mRankingMyImg = null;
    target.mRankingMyName = null;
    target.mTopicMyNumber = null;
    target.mRankingMyData = null;
    target.mRankingMyLayout = null;
    target.mTitleText = null;

    // Removing listeners stops the views from keeping the activity alive through the anonymous
    // listeners.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewAllPrizesText.setOnClickListener(null);
    viewAllPrizesText = null;
    viewRankingMyLayout.setOnClickListener(null);
    viewRankingMyLayout = null;
  }
}
