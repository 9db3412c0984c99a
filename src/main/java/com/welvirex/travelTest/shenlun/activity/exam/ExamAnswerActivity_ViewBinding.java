/*
 * Connects views found in a layout to the fields of ExamAnswerActivity and sends taps on nine of
 * those views to its single onViewClicked method. The constructor finds each required view by id
 * under the source view and casts it to the field's type. For each clickable view it also keeps a
 * reference and installs a debouncing listener. unbind reverses both steps: it clears the
 * activity's view fields, then detaches each listener. It may run only once after construction,
 * because a second call throws.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.NoScrollViewPager;
import com.welvirex.travelTest.shenlun.customview.VoiceView.VoiceLineView;
import com.welvirex.widget.MyButton;

public class ExamAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
     * cleared.
     */
    private ExamAnswerActivity target;

    /**
     * References to the nine clickable views, kept only so unbind can remove their listeners after
     * the activity's own fields have been nulled.
     */
    private View hideQuestionView;
    private View handInExamView;
    private View material2View;
    private View material3View;
    private View seeAnswerView;
    private View yuyinView;
    private View takePicView;
    private View writeTextView;
    private View yuyinPauseView;

    @UiThread
    public ExamAnswerActivity_ViewBinding(ExamAnswerActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the layout must already be inflated or the required-view lookups
        // below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamAnswerActivity_ViewBinding(final ExamAnswerActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts in one call; the quoted description names the field in the error raised
        // when the id is missing or the view has the wrong type.
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
        // For views that are both a field and a click target, lookup and cast are split so the
        // same view object can be stored, cast into the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_hide_question, "field 'tvHideQuestion' and method 'onViewClicked'");
        target.tvHideQuestion = Utils.castView(view, R.id.tv_hide_question, "field 'tvHideQuestion'", TextView.class);
        hideQuestionView = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same method; the activity has to tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        // The field vpQuestion is bound to the id no_vp_question, so the field name and the id
        // name differ here.
        target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.no_vp_question, "field 'vpQuestion'", NoScrollViewPager.class);
        target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hand_in_exam, "field 'tvHandInExam' and method 'onViewClicked'");
        target.tvHandInExam = Utils.castView(view, R.id.tv_hand_in_exam, "field 'tvHandInExam'", TextView.class);
        handInExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_material2, "field 'tvMaterial2' and method 'onViewClicked'");
        // castView fails at bind time if the layout puts anything other than a MyButton under this
        // id.
        target.tvMaterial2 = Utils.castView(view, R.id.tv_material2, "field 'tvMaterial2'", MyButton.class);
        material2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_material3, "field 'tvMaterial3' and method 'onViewClicked'");
        target.tvMaterial3 = Utils.castView(view, R.id.tv_material3, "field 'tvMaterial3'", MyButton.class);
        material3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_answer, "field 'tvSeeAnswer' and method 'onViewClicked'");
        target.tvSeeAnswer = Utils.castView(view, R.id.tv_see_answer, "field 'tvSeeAnswer'", TextView.class);
        seeAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yuyin, "field 'ivYuyin' and method 'onViewClicked'");
        target.ivYuyin = Utils.castView(view, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
        yuyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take_pic, "field 'ivTakePic' and method 'onViewClicked'");
        target.ivTakePic = Utils.castView(view, R.id.iv_take_pic, "field 'ivTakePic'", ImageView.class);
        takePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_write_text, "field 'ivWriteText' and method 'onViewClicked'");
        target.ivWriteText = Utils.castView(view, R.id.iv_write_text, "field 'ivWriteText'", ImageView.class);
        writeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvHadWrite and voiceView below are bound as fields only and get no click listener.
        target.tvHadWrite = Utils.findRequiredViewAsType(source, R.id.tv_had_write, "field 'tvHadWrite'", TextView.class);
        target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", VoiceLineView.class);
        view = Utils.findRequiredView(source, R.id.rl_yuyin_pause, "field 'rlYuYinPause' and method 'onViewClicked'");
        // The whole pause row, not just one icon, is the click target, so a tap anywhere inside
        // this RelativeLayout reaches onViewClicked.
        target.rlYuYinPause = Utils.castView(view, R.id.rl_yuyin_pause, "field 'rlYuYinPause'", RelativeLayout.class);
        yuyinPauseView = view;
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
        // Copies the target into a local before the null check so a second unbind throws a clear
        // IllegalStateException instead of failing on already-null fields.
        ExamAnswerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marks the binding as cleared before anything else, so a later unbind call hits the check
        // above.
        this.target = null;

        // Nulling these fields stops the activity from keeping references to its views after
        // unbinding.
        target.llAnswer = null;
        target.tvHideQuestion = null;
        target.tvDay2 = null;
        target.tvTimeCount = null;
        target.tablayout = null;
        target.vpQuestion = null;
        target.tvMaterial = null;
        target.tvHandInExam = null;
        target.tvMaterial2 = null;
        target.tvMaterial3 = null;
        target.tvSeeAnswer = null;
        target.ivYuyin = null;
        target.ivTakePic = null;
        target.ivWriteText = null;
        target.tvHadWrite = null;
        target.voiceView = null;
        target.rlYuYinPause = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity; nulling the field then drops this binding's own reference to the view.
        hideQuestionView.setOnClickListener(null);
        hideQuestionView = null;
        handInExamView.setOnClickListener(null);
        handInExamView = null;
        material2View.setOnClickListener(null);
        material2View = null;
        material3View.setOnClickListener(null);
        material3View = null;
        seeAnswerView.setOnClickListener(null);
        seeAnswerView = null;
        yuyinView.setOnClickListener(null);
        yuyinView = null;
        takePicView.setOnClickListener(null);
        takePicView = null;
        writeTextView.setOnClickListener(null);
        writeTextView = null;
        yuyinPauseView.setOnClickListener(null);
        yuyinPauseView = null;
    }
}
