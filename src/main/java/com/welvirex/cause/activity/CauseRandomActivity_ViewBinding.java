/*
 * Binds CauseRandomActivity's view fields from a root view. It attaches a separate click listener
 * class to each of ten clickable views, and each listener is built with this binding and the
 * activity. The ten clickable views are also stored in private fields, because unbind nulls all of
 * the activity's fields before it detaches those listeners. A layout missing any id makes
 * construction fail, and unbind can succeed only once per binding.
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

public class CauseRandomActivity_ViewBinding implements Unbinder {
    private CauseRandomActivity target;

    /**
     * These ten fields hold the views that received listeners. After unbind nulls the activity's
     * fields, they are the only references left for clearing those listeners.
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
    public CauseRandomActivity_ViewBinding(CauseRandomActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CauseRandomActivity_ViewBinding(final CauseRandomActivity target, View source) {
        this.target = target;

        // The five text fields need no listener, so each is found and type-checked in a single
        // call. A view of another type throws here.
        target.random_tv_day2 = Utils.findRequiredViewAsType(source, R.id.random_tv_day2, "field 'random_tv_day2'", TextView.class);
        target.random_tv_day = Utils.findRequiredViewAsType(source, R.id.random_tv_day, "field 'random_tv_day'", TextView.class);
        target.random_tv_hour = Utils.findRequiredViewAsType(source, R.id.random_tv_hour, "field 'random_tv_hour'", TextView.class);
        target.random_tv_minute = Utils.findRequiredViewAsType(source, R.id.random_tv_minute, "field 'random_tv_minute'", TextView.class);
        target.random_tv_second = Utils.findRequiredViewAsType(source, R.id.random_tv_second, "field 'random_tv_second'", TextView.class);

        // Reused for each clickable view. findRequiredView and castView are separate steps so that
        // the untyped View can also be stored for unbind.
        View view;
        // The description names the field and the onViewClicked method. It appears only in the
        // exception message when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.mItemBank_back_img, "field 'mItemBankBackImg' and method 'onViewClicked'");
        target.mItemBankBackImg = Utils.castView(view, R.id.mItemBank_back_img, "field 'mItemBankBackImg'", ImageView.class);
        viewItemBankBackImg = view;
        // Each clickable view gets its own listener class rather than one shared handler, and each
        // instance receives this binding and the activity.
        view.setOnClickListener(new CauseRandomBackButtonClick(this, target));
        target.mAnswerCardText = Utils.findRequiredViewAsType(source, R.id.mAnswerCard_text, "field 'mAnswerCardText'", TextView.class);
        target.mTollBarLayout = Utils.findRequiredViewAsType(source, R.id.mTollBar_Layout, "field 'mTollBarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mRandom_Collection, "field 'mRandomCollection' and method 'onViewClicked'");
        target.mRandomCollection = Utils.castView(view, R.id.mRandom_Collection, "field 'mRandomCollection'", ImageView.class);
        viewRandomCollection = view;
        view.setOnClickListener(new CauseRandomCollectionButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper' and method 'onViewClicked'");
        target.mRandomDraftPaper = Utils.castView(view, R.id.mRandom_Draft_paper, "field 'mRandomDraftPaper'", ImageView.class);
        viewRandomDraftPaper = view;
        view.setOnClickListener(new CauseRandomDraftPaperButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.mRandom_sign, "field 'mRandomSign' and method 'onViewClicked'");
        target.mRandomSign = Utils.castView(view, R.id.mRandom_sign, "field 'mRandomSign'", ImageView.class);
        viewRandomSign = view;
        view.setOnClickListener(new CauseRandomSignButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard' and method 'onViewClicked'");
        target.mRandomAnswerCard = Utils.castView(view, R.id.mRandom_Answer_card, "field 'mRandomAnswerCard'", ImageView.class);
        viewRandomAnswerCard = view;
        view.setOnClickListener(new CauseRandomAnswerCardButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.mRandom_more, "field 'mRandomMore' and method 'onViewClicked'");
        target.mRandomMore = Utils.castView(view, R.id.mRandom_more, "field 'mRandomMore'", ImageView.class);
        viewRandomMore = view;
        view.setOnClickListener(new CauseRandomMoreButtonClick(this, target));
        target.mRandomFunction = Utils.findRequiredViewAsType(source, R.id.mRandom_function, "field 'mRandomFunction'", LinearLayout.class);
        // The pager is bound like the other plain fields and gets no listener here.
        target.mRandomSelfViewPager = Utils.findRequiredViewAsType(source, R.id.mRandom_self_ViewPager, "field 'mRandomSelfViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mSubmission_btn, "field 'mSubmissionBtn' and method 'onViewClicked'");
        target.mSubmissionBtn = Utils.castView(view, R.id.mSubmission_btn, "field 'mSubmissionBtn'", Button.class);
        viewSubmissionBtn = view;
        view.setOnClickListener(new CauseRandomSubmitButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
        target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        viewReloadBtn = view;
        view.setOnClickListener(new CauseRandomReloadButtonClick(this, target));
        // The lookup requires mNoNetLayout to be a LinearLayout; any other view type throws during
        // construction.
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mFeedback_icom, "field 'mFeedbackIcon' and method 'onViewClicked'");
        target.mFeedbackIcon = Utils.castView(view, R.id.mFeedback_icom, "field 'mFeedbackIcon'", ImageView.class);
        viewFeedbackIcon = view;
        view.setOnClickListener(new CauseRandomFeedbackButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
        target.imageShare = Utils.castView(view, R.id.image_share, "field 'imageShare'", ImageView.class);
        viewImageShare = view;
        view.setOnClickListener(new CauseRandomShareButtonClick(this, target));
        // viewLine is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CauseRandomActivity target = this.target;
        // Guards against a second unbind. target is nulled right after, so a repeat call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 21 fields the constructor set. Adding a binding above needs a matching line
        // here, or the activity keeps a reference to the view.
        target.random_tv_day2 = null;
        target.random_tv_day = null;
        target.random_tv_hour = null;
        target.random_tv_minute = null;
        target.random_tv_second = null;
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
        target.viewLine = null;

        // Each retained view has its listener removed before the reference is dropped. The
        // activity's fields are already null, so these fields are the only way to reach the views.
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
