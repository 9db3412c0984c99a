/*
 * Connects FeedbackActivity's five view fields to their layout views and attaches click actions to
 * the submit button and the close icon, then undoes all of it in unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any given
 * root. unbind can succeed only once, because the first call clears target and a second call
 * throws.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welvirex.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private FeedbackActivity target;

    /**
     * Kept separately so unbind can still remove the listeners after the target's fields have been
     * set to null.
     */
    private View viewFeedbackComiteBtn;
    private View viewFeedbackCloseImg;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view has the
        // wrong type, and the message names the field.
        target.mFeedbackEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mFeedback_edit_text, "field 'mFeedbackEditText'", EditText.class);
        target.mFeedbackImgRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mFeedback_img_recyclerView, "field 'mFeedbackImgRecyclerView'", RecyclerView.class);
        target.mFeedbackTips = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mFeedback_Tips, "field 'mFeedbackTips'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mFeedback_comite_btn, "field 'mFeedbackComiteBtn' and method 'onViewClicked'");
        target.mFeedbackComiteBtn = butterknife.internal.Utils.castView(view, R.id.mFeedback_comite_btn, "field 'mFeedbackComiteBtn'", Button.class);
        viewFeedbackComiteBtn = view;
        // The click action holds both this binding and the target activity.
        view.setOnClickListener(new FeedbackSubmitViewClickAction(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mFeedback_close_img, "field 'mFeedbackCloseImg' and method 'onViewClicked'");
        target.mFeedbackCloseImg = butterknife.internal.Utils.castView(view, R.id.mFeedback_close_img, "field 'mFeedbackCloseImg'", ImageView.class);
        viewFeedbackCloseImg = view;
        view.setOnClickListener(new FeedbackCloseViewClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the exception above.
        this.target = null;

        target.mFeedbackEditText = null;
        target.mFeedbackImgRecyclerView = null;
        target.mFeedbackTips = null;
        target.mFeedbackComiteBtn = null;
        target.mFeedbackCloseImg = null;

        // Removing the listeners drops the click actions, which hold references to the activity.
        viewFeedbackComiteBtn.setOnClickListener(null);
        viewFeedbackComiteBtn = null;
        viewFeedbackCloseImg.setOnClickListener(null);
        viewFeedbackCloseImg = null;
    }
}
