/*
 * Builds the study-supervision screen. onCreate colours the status bar, inflates the layout and
 * titles the bar, then sets the reminder switch from the stored preference. Switch changes go to
 * SupervisionSwitchListener, and the study-plan row opens StudyRemindActivity through
 * StudyPlanClickListener.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.StatusBarUtil;

/**
 * 学习督导: the study-reminder switch, and the way to the study plans (StudyRemindActivity).
 */
public class SupervisionActivity extends BaseActivity {

    AppPreferences userSettings;
    ShSwitchView remindSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_supervision);
        // Must exist before the switch reads the saved reminder flag below.
        userSettings = new AppPreferences(this);
        TextView baseView = (TextView) findViewById(R.id.base_view);
        baseView.setText("学习督导");
        remindSwitch = (ShSwitchView) findViewById(R.id.switch_remind);
        // The switch is set before its listener is attached, so this starting state never reaches
        // SupervisionSwitchListener.
        remindSwitch.setOn(userSettings.isReminderEnabled());
        remindSwitch.setOnSwitchStateChangeListener(new SupervisionSwitchListener(this));
        findViewById(R.id.rl_study_plan).setOnClickListener(new StudyPlanClickListener(this));
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Static nested class that holds its activity in a field, so it needs that reference for
     * startActivity.
     */
    static class StudyPlanClickListener implements View.OnClickListener {
        final SupervisionActivity activity;

        StudyPlanClickListener(SupervisionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.startActivity(new Intent(activity, StudyRemindActivity.class));
        }
    }
}
