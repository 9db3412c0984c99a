/*
 * Connects VersionDialogFragment's annotated fields to views in the inflated layout and puts a
 * click listener on each of the three buttons, then undoes all of it in unbind. The constructor
 * looks up every id as required, so a missing view or one of the wrong type fails at bind time
 * with a message naming the field. The three clickable views are kept in fields so unbind can
 * detach their listeners after the fragment's fields are nulled. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class VersionDialogFragment_ViewBinding implements Unbinder {
  private VersionDialogFragment target;

  private View immediateExperienceView;
  private View cancelUpdateView;
  private View goUpdateView;

  @UiThread
  public VersionDialogFragment_ViewBinding(VersionDialogFragment target, View source) {
    this.target = target;

    // view is reused for each button because the raw View is needed twice: cast into the field and
    // given a listener.
    View view;
    target.tvNewVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_version_info, "field 'tvNewVersionInfo'", TextView.class);
    target.lvNewVersionDetail = Utils.findRequiredViewAsType(source, R.id.lv_new_version_detail, "field 'lvNewVersionDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_immediate_experience, "field 'btnImmediateExperience' and method 'OnClick'");
    target.btnImmediateExperience = Utils.castView(view, R.id.btn_immediate_experience, "field 'btnImmediateExperience'", Button.class);
    // Kept so unbind can remove the listener from this exact view once target's fields are
    // cleared.
    immediateExperienceView = view;
    view.setOnClickListener(new VersionDialogImmediateExperienceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel_update, "field 'btnCancelUpdate' and method 'OnClick'");
    target.btnCancelUpdate = Utils.castView(view, R.id.btn_cancel_update, "field 'btnCancelUpdate'", Button.class);
    cancelUpdateView = view;
    view.setOnClickListener(new VersionDialogCancelUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_go_update, "field 'btnGoUpdate' and method 'OnClick'");
    target.btnGoUpdate = Utils.castView(view, R.id.btn_go_update, "field 'btnGoUpdate'", Button.class);
    goUpdateView = view;
    view.setOnClickListener(new VersionDialogGoUpdateClickListener(this, target));
    target.llNotForbbiden = Utils.findRequiredViewAsType(source, R.id.ll_not_forbbiden, "field 'llNotForbbiden'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.tvNewVersionInfo = null;
    target.lvNewVersionDetail = null;
    target.btnImmediateExperience = null;
    target.btnCancelUpdate = null;
    target.btnGoUpdate = null;
    target.llNotForbbiden = null;
    target.progressBar = null;
    target.tvProgress = null;

    // Each listener was built with the fragment, so detaching them stops the views from
    // referencing those objects.
    immediateExperienceView.setOnClickListener(null);
    immediateExperienceView = null;
    cancelUpdateView.setOnClickListener(null);
    cancelUpdateView = null;
    goUpdateView.setOnClickListener(null);
    goUpdateView = null;
  }
}
