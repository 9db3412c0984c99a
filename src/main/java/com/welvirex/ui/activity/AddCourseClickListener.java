/*
 * Click handler for the add view that LiveDetailsPageChangeListener attaches on page 0. It reads
 * the saved token from AppPreferences. With no token it sets needReloadAfterLogin and opens
 * LoginActivity instead of adding. Otherwise it calls addCourse with the activity's courseId.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.session.AppPreferences;

class AddCourseClickListener implements View.OnClickListener {

    final LiveDetailsPageChangeListener parent;

    AddCourseClickListener(LiveDetailsPageChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        String token = new AppPreferences(parent.activity).getToken();
        if (TextUtils.isEmpty(token)) {
            parent.activity.needReloadAfterLogin = true;
            parent.activity.startActivity(new Intent(parent.activity, LoginActivity.class));
            return;
        }
        parent.activity.addCourse(parent.activity.courseId);
    }
}
