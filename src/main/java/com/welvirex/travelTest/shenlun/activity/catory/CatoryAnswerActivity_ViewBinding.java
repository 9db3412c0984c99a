/*
 * Looks up the answer screen's views inside a root view, stores them in the activity's fields and
 * attaches a click listener to each clickable one; unbind later undoes both steps. The constructor
 * must run after the activity's layout is set, because every lookup is required and fails with an
 * exception naming the field when its id is missing. The binding keeps its own reference to every
 * clicked view, so unbind can detach listeners even from views the activity has no field for.
 * After unbind the activity's bound fields stay null until a new binding is made.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.VoiceView.VoiceLineView;
import com.welvirex.widget.MyButton;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class CatoryAnswerActivity_ViewBinding implements Unbinder {
  private CatoryAnswerActivity target;

  /**
   * There is one field per view given a listener, kept only so unbind can remove that listener;
   * each is set in the constructor and nulled in unbind.
   */
  private View viewHideQuestion;

  private View viewUserAnswer;

  private View viewMaterial;

  private View viewMaterial2;

  private View viewSeeAnswer;

  private View viewYuyin;

  private View viewTakePic;

  private View viewWriteText;

  private View viewYuyinPause;

  private View viewHandInExam;

  @UiThread
  public CatoryAnswerActivity_ViewBinding(CatoryAnswerActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoryAnswerActivity_ViewBinding(final CatoryAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the same View instance is
    // both stored in the activity field and remembered here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_hide_question, "field 'tvHideQuestion' and method 'onViewClicked'");
    target.tvHideQuestion = Utils.castView(view, R.id.tv_hide_question, "field 'tvHideQuestion'", TextView.class);
    viewHideQuestion = view;
    // Each listener gets this binding and the activity, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new HideQuestionClickListener(this, target));
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'vpQuestion'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_user_answer, "field 'etUserAnswer' and method 'onViewClicked'");
    target.etUserAnswer = Utils.castView(view, R.id.et_user_answer, "field 'etUserAnswer'", EditText.class);
    viewUserAnswer = view;
    view.setOnClickListener(new UserAnswerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", MyButton.class);
    viewMaterial = view;
    view.setOnClickListener(new MaterialClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_materia2, "field 'tvMaterial2' and method 'onViewClicked'");
    target.tvMaterial2 = Utils.castView(view, R.id.tv_materia2, "field 'tvMaterial2'", MyButton.class);
    viewMaterial2 = view;
    view.setOnClickListener(new Material2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_see_answer, "field 'tvSeeAnswer' and method 'onViewClicked'");
    target.tvSeeAnswer = Utils.castView(view, R.id.tv_see_answer, "field 'tvSeeAnswer'", TextView.class);
    viewSeeAnswer = view;
    view.setOnClickListener(new SeeAnswerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_yuyin, "field 'ivYuyin' and method 'onViewClicked'");
    target.ivYuyin = Utils.castView(view, R.id.iv_yuyin, "field 'ivYuyin'", ImageView.class);
    viewYuyin = view;
    view.setOnClickListener(new YuyinClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_take_pic, "field 'ivTakePic' and method 'onViewClicked'");
    target.ivTakePic = Utils.castView(view, R.id.iv_take_pic, "field 'ivTakePic'", ImageView.class);
    viewTakePic = view;
    view.setOnClickListener(new TakePicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_write_text, "field 'ivWriteText' and method 'onViewClicked'");
    target.ivWriteText = Utils.castView(view, R.id.iv_write_text, "field 'ivWriteText'", ImageView.class);
    viewWriteText = view;
    view.setOnClickListener(new WriteTextClickListener(this, target));
    // The layout id number_has is bound to the field tvHadWrite; the names differ, so search by id
    // when changing the layout.
    target.tvHadWrite = Utils.findRequiredViewAsType(source, R.id.number_has, "field 'tvHadWrite'", TextView.class);
    target.voiceView = Utils.findRequiredViewAsType(source, R.id.voice_view, "field 'voiceView'", VoiceLineView.class);
    view = Utils.findRequiredView(source, R.id.rl_yuyin_pause, "field 'rlYuYinPause' and method 'onViewClicked'");
    target.rlYuYinPause = Utils.castView(view, R.id.rl_yuyin_pause, "field 'rlYuYinPause'", RelativeLayout.class);
    viewYuyinPause = view;
    view.setOnClickListener(new YuyinPauseClickListener(this, target));
    // The hand-in view is bound only for clicks: the activity has no field for it, so
    // viewHandInExam is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_hand_in_exam, "method 'onViewClicked'");
    viewHandInExam = view;
    view.setOnClickListener(new HandInExamClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoryAnswerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again over fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being torn
    // down.
    target.llAnswer = null;
    target.tvHideQuestion = null;
    target.tvTimeCount = null;
    target.tablayout = null;
    target.vpQuestion = null;
    target.etUserAnswer = null;
    target.tvMaterial = null;
    target.tvMaterial2 = null;
    target.tvSeeAnswer = null;
    target.ivYuyin = null;
    target.ivTakePic = null;
    target.ivWriteText = null;
    target.tvHadWrite = null;
    target.voiceView = null;
    target.rlYuYinPause = null;

    // Removing each listener breaks the path from the views back to the activity and this binding;
    // these fields must be non-null, so unbind works only after the constructor has finished.
    viewHideQuestion.setOnClickListener(null);
    viewHideQuestion = null;
    viewUserAnswer.setOnClickListener(null);
    viewUserAnswer = null;
    viewMaterial.setOnClickListener(null);
    viewMaterial = null;
    viewMaterial2.setOnClickListener(null);
    viewMaterial2 = null;
    viewSeeAnswer.setOnClickListener(null);
    viewSeeAnswer = null;
    viewYuyin.setOnClickListener(null);
    viewYuyin = null;
    viewTakePic.setOnClickListener(null);
    viewTakePic = null;
    viewWriteText.setOnClickListener(null);
    viewWriteText = null;
    viewYuyinPause.setOnClickListener(null);
    viewYuyinPause = null;
    viewHandInExam.setOnClickListener(null);
    viewHandInExam = null;
  }
}
