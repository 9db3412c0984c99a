/*
 * Connects a SingleElectionFragment's five view fields, the topic, topic number and subject texts,
 * the answer list and tv, to views looked up by id in a source view, then sets them back to null
 * on unbind. Each lookup names its field in a description string for the error the lookup raises
 * when that id is missing or of the wrong type. The binding keeps the target only until unbind
 * runs.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class SingleElectionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; null after unbind, which is how a second unbind is
   * detected.
   */
  private SingleElectionFragment target;

  @UiThread
  public SingleElectionFragment_ViewBinding(SingleElectionFragment target, View source) {
    this.target = target;

    // The quoted field description only goes into the lookup's error message, so it must name the
    // field it fills to keep that error useful.
    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.mTopic_Text, "field 'mTopicText'", TextView.class);
    target.mTopicNummberText = Utils.findRequiredViewAsType(source, R.id.mTopic_Nummber_Text, "field 'mTopicNummberText'", TextView.class);
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.mSubject_Text, "field 'mSubjectText'", TextView.class);
    target.mAnswerRecycler = Utils.findRequiredViewAsType(source, R.id.mAnswer_Recycler, "field 'mAnswerRecycler'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleElectionFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so unbind cannot run twice even if a
    // later step throws.
    this.target = null;

    target.mTopicText = null;
    target.mTopicNummberText = null;
    target.mSubjectText = null;
    target.mAnswerRecycler = null;
    target.tv = null;
  }
}
