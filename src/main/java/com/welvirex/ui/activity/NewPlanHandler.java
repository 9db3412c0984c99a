/*
 * Applies plan events to NewPlanActivity on the handler's thread. What 1 clears the weekday
 * selection, closes the screen and posts "修改了信息" on the default EventBus. What 3 takes the plan
 * data posted by NewPlanCallback and fills the form. It sets the name and the formatted tip time,
 * builds weekday text from the comma-separated rate codes, rebuilds weekdayCodes from the selected
 * weekdays, and fills up to six step fields while collecting their ids in selectedDays.
 */
package com.welvirex.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bean.AlterPlanModel;

import java.util.List;

class NewPlanHandler extends Handler {
    final NewPlanActivity activity;

    NewPlanHandler(NewPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The weekday selection is cleared before finishing, then "修改了信息" is passed to
                // org.greenrobot.eventbus.EventBus.getDefault().post().
                activity.selectedWeekdays.clear();
                activity.finish();
                org.greenrobot.eventbus.EventBus.getDefault().post("修改了信息");
                break;
            case 3:
                StringBuffer buffer = new StringBuffer();
                AlterPlanModel.DataBean alterPlanModelData = (AlterPlanModel.DataBean) msg.obj;
                List<AlterPlanModel.DataBean.PlanDetailBean> planDetail = alterPlanModelData.getPlanDetail();
                AlterPlanModel.DataBean.PlanTableBean planTable = alterPlanModelData.getPlanTable();
                //设置数据
                activity.nameEdit.setText(planTable.getName());
                activity.dateView.setText(activity.formatTime(planTable.getTiptime()));
                String rate = planTable.getRate();
                // rate is split on commas. Codes "1" to "7" map to 星期一 through 星期日, and any other
                // token, e.g. "8", is skipped. Example: "1,3,5" gives buffer "星期一,星期三,星期五," and
                // adds three selected weekdays.
                String[] raters = rate.split(",");
                // weekdayCodes starts empty for each what-3 message. selectedWeekdays is not
                // cleared here, so these names are appended to whatever it already holds.
                activity.weekdayCodes = new StringBuffer();
                for (int i = 0; i < raters.length; i++) {
                    String rs = raters[i];
                    if (rs.equals("1")) {
                        buffer.append("星期一,");
                        activity.selectedWeekdays.add("星期一");
                    } else if (rs.equals("2")) {
                        buffer.append("星期二,");
                        activity.selectedWeekdays.add("星期二");
                    } else if (rs.equals("3")) {
                        buffer.append("星期三,");
                        activity.selectedWeekdays.add("星期三");
                    } else if (rs.equals("4")) {
                        buffer.append("星期四,");
                        activity.selectedWeekdays.add("星期四");
                    } else if (rs.equals("5")) {
                        buffer.append("星期五,");
                        activity.selectedWeekdays.add("星期五");
                    } else if (rs.equals("6")) {
                        buffer.append("星期六,");
                        activity.selectedWeekdays.add("星期六");
                    } else if (rs.equals("7")) {
                        buffer.append("星期日,");
                        activity.selectedWeekdays.add("星期日");
                    }
                }
                // Turns every entry of selectedWeekdays back into a code with a trailing comma;
                // "星期一" then "星期三" give "1,3,". A name matching none of the first six branches
                // becomes "7,".
                for (int i = 0; i < activity.selectedWeekdays.size(); i++) {
                    if (activity.selectedWeekdays.get(i).equals("星期一")) {
                        activity.weekdayCodes.append("1,");
                    } else if (activity.selectedWeekdays.get(i).equals("星期二")) {
                        activity.weekdayCodes.append("2,");
                    } else if (activity.selectedWeekdays.get(i).equals("星期三")) {
                        activity.weekdayCodes.append("3,");
                    } else if (activity.selectedWeekdays.get(i).equals("星期四")) {
                        activity.weekdayCodes.append("4,");
                    } else if (activity.selectedWeekdays.get(i).equals("星期五")) {
                        activity.weekdayCodes.append("5,");
                    } else if (activity.selectedWeekdays.get(i).equals("星期六")) {
                        activity.weekdayCodes.append("6,");
                    } else {
                        activity.weekdayCodes.append("7,");
                    }
                }
                // The token count alone decides "每天". Seven tokens show it whatever their values,
                // while "1,2,3,4,5,6" lists six names.
                if (raters.length == 7) {
                    activity.dayView.setText("每天");
                } else {
                    // Drops the trailing comma. With no recognised code, buffer is empty and the
                    // day field is set to an empty string.
                    String s = buffer.length() == 0 ? "" : buffer.substring(0, buffer.length() -
                            1);
                    activity.dayView.setText(s);
                }
                // Each detail's id is appended to selectedDays with a comma, e.g. ids 11 and 12
                // give "11,12,". Only the first six names go into editText1–6; later details still
                // add their ids.
                for (int i = 0; i < planDetail.size(); i++) {
                    AlterPlanModel.DataBean.PlanDetailBean detailBean = planDetail.get(i);
                    String content = detailBean.getName();
                    int id = detailBean.getId();
                    activity.selectedDays.append(id + ",");
                    if (i == 0) {
                        activity.editText1.setText(content);
                    } else if (i == 1) {
                        activity.editText2.setText(content);
                    } else if (i == 2) {
                        activity.editText3.setText(content);
                    } else if (i == 3) {
                        activity.editText4.setText(content);
                    } else if (i == 4) {
                        activity.editText5.setText(content);
                    } else if (i == 5) {
                        activity.editText6.setText(content);
                    }
                }
                break;
        }
    }
}
