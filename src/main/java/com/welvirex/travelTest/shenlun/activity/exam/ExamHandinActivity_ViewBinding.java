/*
 * Binds the views of ExamHandinActivity by id and wires the click listeners for its submit and
 * back views. The constructor fills the activity's fields and keeps the two clickable views.
 * unbind later clears those fields and detaches the listeners, and it may run only once.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ExamHandinActivity_ViewBinding implements Unbinder {
    private ExamHandinActivity target;

    private View handInView;
    private View backView;

    @UiThread
    public ExamHandinActivity_ViewBinding(ExamHandinActivity target) {
        // The window's decor view is used as the search root, so any id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamHandinActivity_ViewBinding(final ExamHandinActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
        target.rvExamHandin = Utils.findRequiredViewAsType(source, R.id.rv_exam_handin, "field 'rvExamHandin'", RecyclerView.class);
        // The submit view is looked up once. The same instance becomes tvHandIn and receives the
        // click listener, and it is kept in handInView so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_hand_in_see_answer, "field 'tvHandIn' and method 'onViewClicked'");
        target.tvHandIn = Utils.castView(view, R.id.tv_hand_in_see_answer, "field 'tvHandIn'", TextView.class);
        handInView = view;
        view.setOnClickListener(new ExamHandinFirstClick(this,  target));
        target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new ExamHandinSecondClick(this,  target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamHandinActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvExamTitle = null;
        target.rvExamHandin = null;
        target.tvHandIn = null;
        target.mainView = null;

        // Detaching the listeners stops the views from holding the listener objects, which were
        // built with this binding and the target.
        handInView.setOnClickListener(null);
        handInView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
