/*
 * Butter Knife binder for MaterialScienceFragment: the constructor looks up each @BindView field
 * by id in the inflated layout, and unbind sets the same fields to null.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class MaterialScienceFragment_ViewBinding implements Unbinder {
  private MaterialScienceFragment target;

  @UiThread
  public MaterialScienceFragment_ViewBinding(MaterialScienceFragment target, View source) {
    this.target = target;

    target.mMaterialContent = Utils.findRequiredViewAsType(source, R.id.mMaterial_content, "field 'mMaterialContent'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ScrollView.class);
    target.mPullImg = Utils.findRequiredViewAsType(source, R.id.mPull_img, "field 'mPullImg'", LinearLayout.class);
    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.mTopic_Text, "field 'mTopicText'", TextView.class);
    target.mTopicNummberText = Utils.findRequiredViewAsType(source, R.id.mTopic_Nummber_Text, "field 'mTopicNummberText'", TextView.class);
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.mSubject_Text, "field 'mSubjectText'", TextView.class);
    target.mAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswer_Recycler, "field 'mAnswerRecycler'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", RelativeLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", ScrollView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialScienceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mMaterialContent = null;
    target.topView = null;
    target.mPullImg = null;
    target.mTopicText = null;
    target.mTopicNummberText = null;
    target.mSubjectText = null;
    target.mAnswerRecycler = null;
    target.mLayout = null;
    target.bottomView = null;
    target.tv = null;
  }
}
