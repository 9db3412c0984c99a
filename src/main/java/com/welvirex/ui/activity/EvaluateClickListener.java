/*
 * Click handler that makes the evaluation page's refresh layout start a refresh at once, with a
 * zero delay argument.
 */
package com.welvirex.ui.activity;

import android.view.View;

class EvaluateClickListener implements View.OnClickListener {
  final MyEvaluateActivity activity;

  EvaluateClickListener(MyEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.refreshLayout.autoRefresh(0);
  }
}
