/*
 * Opens the material behind a correction from ExamCorrectInfoActivity, choosing the screen by
 * fromSlmk: ExamCorrectMaterialActivity when it is set, ExamDetailsActivity otherwise. Both
 * intents carry the title as name, isfromcorrectinfo set to true and examId as correctneedId.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.shenlun.activity.mine.ExamCorrectMaterialActivity;

class CorrectMaterialClickListener implements View.OnClickListener {
  final ExamCorrectInfoActivity activity;

  CorrectMaterialClickListener(ExamCorrectInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    if (this.activity.fromSlmk) {
      Intent intent = new Intent(this.activity, ExamCorrectMaterialActivity.class);
      // With fromSlmkBk set the material is looked up by examId, otherwise by correctId, so the
      // two flags together decide which id is sent.
      intent.putExtra("id", this.activity.fromSlmkBk ? this.activity.examId : this.activity.correctId);
      intent.putExtra("name", this.activity.title);
      intent.putExtra("isfromcorrectinfo", true);
      intent.putExtra("correctneedId", this.activity.examId);
      this.activity.startActivity(intent);
    } else {
      Intent intent = new Intent(this.activity, ExamDetailsActivity.class);
      intent.putExtra("id", this.activity.correctId);
      intent.putExtra("name", this.activity.title);
      intent.putExtra("isfromcorrectinfo", true);
      intent.putExtra("correctneedId", this.activity.examId);
      this.activity.startActivity(intent);
    } 
  }
}
