/*
 * Binds the views of a RandomSelfTestActivity layout to the activity's fields and attaches their
 * click listeners, using ButterKnife's Utils lookups. The constructor finds each required view
 * under the source view, casts it to the field's type and stores it on the target. For the ten
 * clickable views it also keeps the view in a private field and attaches a listener object built
 * from this binding and the target. unbind reverses all of this: it clears the target's fields,
 * detaches each listener and drops the view references, and it can succeed only once per binding.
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

public class RandomSelfTestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the sign that the bindings
     * were already cleared.
     */
    private RandomSelfTestActivity target;
    /**
     * Kept only so unbind can detach this view's click listener; the nine view fields below do the
     * same for their views.
     */
    private View viewItemBankBackImg;
    private View viewRandomCollection;
    private View viewRandomDraftPaper;
    private View viewRandomSign;
    private View viewRandomAnswerCard;
    private View viewRandomMore;
    private View viewSubmissionBtn;
    private View viewReloadBtn;
    private View viewFeedbackIcon;
    private View viewImageShare;

    @UiThread
    public RandomSelfTestActivity_ViewBinding(RandomSelfTestActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RandomSelfTestActivity_ViewBinding(RandomSelfTestActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and the description string
        // names the field and method in that error; castView then throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
        target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
        viewItemBankBackImg = view;
        // The listener holds both this binding and the target; unbind detaches it, which drops the
        // view's reference to the listener.
        view.setOnClickListener(new RandomSelfTestBackClickListener(this,target));
        // Views with no click handling are found and cast in one call and need no private
        // reference, because unbind only has to null the target field.
        target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
        target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
        target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
        viewRandomCollection = view;
        view.setOnClickListener(new RandomSelfTestCollectionClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
        target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
        viewRandomDraftPaper = view;
        view.setOnClickListener(new RandomSelfTestDraftClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
        target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
        viewRandomSign = view;
        view.setOnClickListener(new RandomSelfTestSignClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
        target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
        viewRandomAnswerCard = view;
        view.setOnClickListener(new RandomSelfTestAnswerCardClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
        target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
        viewRandomMore = view;
        view.setOnClickListener(new RandomSelfTestMoreClickListener(this,target));
        target.mRandomFunction = Utils.findRequiredViewAsType(source, R.id.mRandom_function, "field 'mRandomFunction'", LinearLayout.class);
        target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
        target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
        viewSubmissionBtn = view;
        view.setOnClickListener(new RandomSelfTestSubmissionClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
        target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        viewReloadBtn = view;
        view.setOnClickListener(new RandomSelfTestReloadClickListener(this,target));
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcon' and method 'onViewClicked'");
        target.mFeedbackIcon = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcon'", ImageView.class);
        viewFeedbackIcon = view;
        view.setOnClickListener(new RandomSelfTestFeedbackClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
        target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
        viewImageShare = view;
        // If any lookup throws, construction stops, and the target fields assigned before that
        // point stay set.
        view.setOnClickListener(new RandomSelfTestShareClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the target reference be cleared before the fields are nulled.
        RandomSelfTestActivity target = this.target;
        // A second call ends here with an exception, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen fields set in the constructor are cleared, including the ones that have no
        // listener.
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

        // Each stored view has its listener removed before its reference is dropped. These fields
        // are non-null after a completed constructor, so no null checks are needed.
        viewItemBankBackImg.setOnClickListener(null);
        viewItemBankBackImg = null;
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
        viewSubmissionBtn.setOnClickListener(null);
        viewSubmissionBtn = null;
        viewReloadBtn.setOnClickListener(null);
        viewReloadBtn = null;
        viewFeedbackIcon.setOnClickListener(null);
        viewFeedbackIcon = null;
        viewImageShare.setOnClickListener(null);
        viewImageShare = null;
    }
}
