/*
 * Binds the title, tab layout and pager of ExamCorrectInfoActivity to its fields, and routes taps
 * on the back row and the share button to its onViewClicked. unbind clears those fields and
 * detaches both listeners, and it throws if called a second time.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ExamCorrectInfoActivity_ViewBinding implements Unbinder {
    private ExamCorrectInfoActivity target;

    private View backView;
    private View shareView;

    @UiThread
    public ExamCorrectInfoActivity_ViewBinding(ExamCorrectInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamCorrectInfoActivity_ViewBinding(final ExamCorrectInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
        // The back row and the share button have no field in the activity; only their listeners
        // are installed, and these references are kept so unbind can remove them.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamCorrectInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tablayout = null;
        target.vpCorrect = null;

        // Detaching the listeners drops their hidden reference to the activity before the view
        // references are released.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
