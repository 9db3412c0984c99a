/*
 * Looks up each view of a ChallengeShareActivity layout by resource id and stores it in the
 * matching activity field, then sets all those fields back to null in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root view
 * passed in. The two are meant to be used in order: construct once to fill the fields, then call
 * unbind once; a second unbind throws, because the first one clears the stored target.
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
import butterknife.internal.Utils;

import com.welvirex.R;

public class ChallengeShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is non-null from construction until the first
   * unbind, and null afterwards, which is how unbind detects a repeated call.
   */
  private ChallengeShareActivity target;

  @UiThread
  public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target) {
    // The decor view is the root of the activity's window, so every id in its content view can be
    // found from it. The content view therefore has to be set before this constructor runs, or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeShareActivity_ViewBinding(ChallengeShareActivity target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same activity.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class. If the id is missing or the view has another type, it throws with the quoted
    // field text, so the layout must contain every id listed here with a matching view type.
    target.mChallengeData = Utils.findRequiredViewAsType(source, R.id.mChallenge_data, "field 'mChallengeData'", TextView.class);
    target.mHeardImg = Utils.findRequiredViewAsType(source, R.id.mHeard_img, "field 'mHeardImg'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.mName_text, "field 'mNameText'", TextView.class);
    target.mFriendsLayout = Utils.findRequiredViewAsType(source, R.id.mFriends_layout, "field 'mFriendsLayout'", LinearLayout.class);
    // The longer lookups are split over two lines only for width; they work exactly like the
    // single-line ones.
    target.mChallengeParticipateNumber =
        Utils.findRequiredViewAsType(source, R.id.mChallenge_participate_number, "field 'mChallengeParticipateNumber'", TextView.class);
    target.mChallengeCurrentRanking =
        Utils.findRequiredViewAsType(source, R.id.mChallenge_Current_ranking, "field 'mChallengeCurrentRanking'", TextView.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.mStart_Layout, "field 'mStartLayout'", LinearLayout.class);
    target.mActivityTime = Utils.findRequiredViewAsType(source, R.id.mActivity_time, "field 'mActivityTime'", TextView.class);
    target.mNotStartLayout = Utils.findRequiredViewAsType(source, R.id.mNot_start_layout, "field 'mNotStartLayout'", LinearLayout.class);
    target.mEndNumber = Utils.findRequiredViewAsType(source, R.id.mEnd_number, "field 'mEndNumber'", TextView.class);
    target.mEndLayout = Utils.findRequiredViewAsType(source, R.id.mEnd_layout, "field 'mEndLayout'", LinearLayout.class);
    target.mPrizeRanking = Utils.findRequiredViewAsType(source, R.id.mPrize_ranking, "field 'mPrizeRanking'", TextView.class);
    target.mNoOneImg = Utils.findRequiredViewAsType(source, R.id.mNo_one_img, "field 'mNoOneImg'", ImageView.class);
    target.mPrizeName = Utils.findRequiredViewAsType(source, R.id.mPrize_name, "field 'mPrizeName'", TextView.class);
    target.mPrizeImg = Utils.findRequiredViewAsType(source, R.id.mPrize_img, "field 'mPrizeImg'", ImageView.class);
    target.mPrizeHeardImg = Utils.findRequiredViewAsType(source, R.id.mPrize_heard_img, "field 'mPrizeHeardImg'", ImageView.class);
    target.mPrizeMasterName = Utils.findRequiredViewAsType(source, R.id.mPrize_master_name, "field 'mPrizeMasterName'", TextView.class);
    target.mPrizeRanking2 = Utils.findRequiredViewAsType(source, R.id.mPrize_ranking2, "field 'mPrizeRanking2'", TextView.class);
    target.mPrizeName2 = Utils.findRequiredViewAsType(source, R.id.mPrize_name2, "field 'mPrizeName2'", TextView.class);
    target.mPrizeImg2 = Utils.findRequiredViewAsType(source, R.id.mPrize_img2, "field 'mPrizeImg2'", ImageView.class);
    target.mPrizeHeardImg2 = Utils.findRequiredViewAsType(source, R.id.mPrize_heard_img2, "field 'mPrizeHeardImg2'", ImageView.class);
    target.mPrizeMasterName2 = Utils.findRequiredViewAsType(source, R.id.mPrize_master_name2, "field 'mPrizeMasterName2'", TextView.class);
    target.mPrizeRanking3 = Utils.findRequiredViewAsType(source, R.id.mPrize_ranking3, "field 'mPrizeRanking3'", TextView.class);
    target.mPrizeName3 = Utils.findRequiredViewAsType(source, R.id.mPrize_name3, "field 'mPrizeName3'", TextView.class);
    target.mPrizeImg3 = Utils.findRequiredViewAsType(source, R.id.mPrize_img3, "field 'mPrizeImg3'", ImageView.class);
    target.mPrizeHeardImg3 = Utils.findRequiredViewAsType(source, R.id.mPrize_heard_img3, "field 'mPrizeHeardImg3'", ImageView.class);
    target.mPrizeMasterName3 = Utils.findRequiredViewAsType(source, R.id.mPrize_master_name3, "field 'mPrizeMasterName3'", TextView.class);
    // The QR code image and the two text views below are bound the same way, so a layout without
    // them fails here at construction rather than later on use.
    target.mQRCodeImg = Utils.findRequiredViewAsType(source, R.id.mQR_code_img, "field 'mQRCodeImg'", ImageView.class);
    target.mLWGKText = Utils.findRequiredViewAsType(source, R.id.mLWGK_Text, "field 'mLWGKText'", TextView.class);
    target.mChallengeHomeLayout =
        Utils.findRequiredViewAsType(source, R.id.mChallenge_home_layout, "field 'mChallengeHomeLayout'", RelativeLayout.class);
  }

  /**
   * The reference is cleared before the fields, so a call that throws partway still counts as done
   * and a repeat call is rejected.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChallengeShareActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the activity from keeping references to the views once
    // unbind has run; any later use of these fields sees null.
    target.mChallengeData = null;
    target.mHeardImg = null;
    target.mNameText = null;
    target.mFriendsLayout = null;
    target.mChallengeParticipateNumber = null;
    target.mChallengeCurrentRanking = null;
    target.mStartLayout = null;
    target.mActivityTime = null;
    target.mNotStartLayout = null;
    target.mEndNumber = null;
    target.mEndLayout = null;
    target.mPrizeRanking = null;
    target.mNoOneImg = null;
    target.mPrizeName = null;
    target.mPrizeImg = null;
    target.mPrizeHeardImg = null;
    target.mPrizeMasterName = null;
    target.mPrizeRanking2 = null;
    target.mPrizeName2 = null;
    target.mPrizeImg2 = null;
    target.mPrizeHeardImg2 = null;
    target.mPrizeMasterName2 = null;
    target.mPrizeRanking3 = null;
    target.mPrizeName3 = null;
    target.mPrizeImg3 = null;
    target.mPrizeHeardImg3 = null;
    target.mPrizeMasterName3 = null;
    target.mQRCodeImg = null;
    target.mLWGKText = null;
    target.mChallengeHomeLayout = null;
  }
}
