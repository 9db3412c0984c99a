/*
 * Binds the views of ExamDetailsActivity to its fields and sends taps on six views to the
 * activity's onViewClicked, which tells them apart by id. Four of these views are also stored as
 * fields, while the back and download rows only get listeners. The constructor finds each required
 * view under the source view, casts it and, for click targets, keeps the view and attaches a
 * debouncing listener. unbind clears every field and detaches the six listeners, and it may run
 * only once.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.widget.MyButton;

public class ExamDetailsActivity_ViewBinding implements Unbinder {
    private ExamDetailsActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, including the two that
     * have no field in the activity.
     */
    private View answerView;
    private View lookAnswerView;
    private View answerResultView;
    private View downloadView;
    private View textSizeView;
    private View backView;

    @UiThread
    public ExamDetailsActivity_ViewBinding(ExamDetailsActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamDetailsActivity_ViewBinding(final ExamDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // The pager's id is viewPager, matching the field name exactly.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onViewClicked'");
        // castView fails at bind time if the view under btn_answer is not a MyButton; the next two
        // buttons carry the same requirement.
        target.btnAnswer = Utils.castView(view, R.id.btn_answer, "field 'btnAnswer'", MyButton.class);
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_look_answer, "field 'btnLookAnswer' and method 'onViewClicked'");
        target.btnLookAnswer = Utils.castView(view, R.id.btn_look_answer, "field 'btnLookAnswer'", MyButton.class);
        lookAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_answer_result, "field 'btnAnswerResult' and method 'onViewClicked'");
        target.btnAnswerResult = Utils.castView(view, R.id.btn_answer_result, "field 'btnAnswerResult'", MyButton.class);
        answerResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_text_size, "field 'tvTextSize' and method 'onViewClicked'");
        // The text-size label is both stored in tvTextSize and used as a click target.
        target.tvTextSize = Utils.castView(view, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
        textSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The eight views from here on are bound as fields only and receive no click listeners.
        target.loseTimeText =  Utils.findRequiredViewAsType(source, R.id.lose_time_text, "field 'loseTimeText'", TextView.class);
        target.lostTimeRela =  Utils.findRequiredViewAsType(source, R.id.lost_time_rela, "field 'lostTimeRela'",RelativeLayout.class);
        target.mDryRunAnaswerTimeLayout =  Utils.findRequiredViewAsType(source, R.id.mDryRun_anaswer_time_layout, "field 'mDryRunAnaswerTimeLayout'",LinearLayout.class);
        target.randomTvDay2 =  Utils.findRequiredViewAsType(source, R.id.random_tv_day2, "field 'randomTvDay2'",TextView.class);
        target.randomTvDay =  Utils.findRequiredViewAsType(source, R.id.random_tv_day, "field 'randomTvDay'",TextView.class);
        target.randomTvHour =  Utils.findRequiredViewAsType(source, R.id.random_tv_hour, "field 'randomTvHour'",TextView.class);
        target.randomTvMinute =  Utils.findRequiredViewAsType(source, R.id.random_tv_minute, "field 'randomTvMinute'",TextView.class);
        target.randomTvSecond =  Utils.findRequiredViewAsType(source, R.id.random_tv_second, "field 'randomTvSecond'",TextView.class);
        // The back and download rows are bound only for clicks; their views are kept solely in
        // backView and downloadView.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
        downloadView = view;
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
        // Copies the target into a local so a repeated unbind throws IllegalStateException instead
        // of touching nulled fields.
        ExamDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so it reads as unbound from here on.
        this.target = null;

        // All fifteen view fields are nulled so the activity no longer holds its views after
        // unbinding.
        target.tvTitle = null;
        target.tablayout = null;
        target.viewPager = null;
        target.btnAnswer = null;
        target.btnLookAnswer = null;
        target.btnAnswerResult = null;
        target.tvTextSize = null;
        target.loseTimeText = null;
        target.lostTimeRela = null;
        target.mDryRunAnaswerTimeLayout = null;
        target.randomTvDay2 = null;
        target.randomTvDay = null;
        target.randomTvHour = null;
        target.randomTvMinute = null;
        target.randomTvSecond = null;

        // Each listener is removed before its reference is dropped, so no view keeps the activity
        // reachable through the binding.
        answerView.setOnClickListener(null);
        answerView = null;
        lookAnswerView.setOnClickListener(null);
        lookAnswerView = null;
        answerResultView.setOnClickListener(null);
        answerResultView = null;
        textSizeView.setOnClickListener(null);
        textSizeView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
