/*
 * Opens the detail screen for a tapped micro-course. The course id goes into the "courseId" extra
 * and is also stored, with course type 1, in static fields on LwgkApplication before the activity
 * starts.
 */
package com.welvirex.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.LwgkApplication;
import com.welvirex.ui.activity.ClassDetailsActivity;

class CheatsClassItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final CheatsFragment fragment;

  CheatsClassItemClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapterParam, View viewParam,
      int positionParam) {
    Intent intent = new Intent(this.fragment.context,ClassDetailsActivity.class);
    // The position indexes microCourses directly, so the adapter must show items in that list's
    // order.
    intent.putExtra("courseId",this.fragment.microCourses.get(positionParam).getId());
    LwgkApplication.courseId = this.fragment.microCourses.get(positionParam).getId();
    LwgkApplication.courseType = 1;
    this.fragment.startActivity(intent);
  }
}
