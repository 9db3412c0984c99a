// Stand-in for jzxiang TimePickerDialog's com.jzxiang.pickerview.TimePickerDialog (not served): a support
// DialogFragment with NumberPicker wheels for the fields of its Type, starting at the current milliseconds; sure
// reports the chosen time in milliseconds to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends DialogFragment {
    private Type type = Type.ALL;
    private OnDateSetListener callBack;
    private String title = "";
    private String sure = "确定";
    private String cancel = "取消";
    private long currentMillseconds = System.currentTimeMillis();
    private int themeColor = 0xFFE60012;
    private int wheelItemTextSize = 12;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillseconds);
        final List<Integer> fields = new ArrayList<>();
        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR) {
            fields.add(Calendar.YEAR);
        }
        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.MONTH_DAY_HOUR_MIN) {
            fields.add(Calendar.MONTH);
        }
        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN) {
            fields.add(Calendar.DAY_OF_MONTH);
        }
        if (type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN) {
            fields.add(Calendar.HOUR_OF_DAY);
            fields.add(Calendar.MINUTE);
        }
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        final List<NumberPicker> wheels = new ArrayList<>();
        for (int field : fields) {
            NumberPicker wheel = new NumberPicker(getActivity());
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            int value = calendar.get(field);
            if (field == Calendar.YEAR) {
                wheel.setMinValue(value - 50);
                wheel.setMaxValue(value + 50);
            } else if (field == Calendar.MONTH) {
                wheel.setMinValue(1);
                wheel.setMaxValue(12);
                value += 1;
            } else {
                wheel.setMinValue(field == Calendar.DAY_OF_MONTH ? 1 : 0);
                // The day wheel always spans 1 to 31, whatever month is showing; the library's
                // picker narrows the day range to the chosen month.
                wheel.setMaxValue(field == Calendar.DAY_OF_MONTH ? 31 : field == Calendar.HOUR_OF_DAY ? 23 : 59);
            }
            wheel.setValue(value);
            wheel.setTextSize(wheelItemTextSize * getResources().getDisplayMetrics().scaledDensity);
            wheels.add(wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(row)
                .setNegativeButton(cancel, null)
                .setPositiveButton(sure, (d, which) -> {
                    for (int i = 0; i < fields.size(); i++) {
                        int field = fields.get(i);
                        int value = wheels.get(i).getValue();
                        if (field == Calendar.DAY_OF_MONTH) {
                            value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        }
                        calendar.set(field, field == Calendar.MONTH ? value - 1 : value);
                    }
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    currentMillseconds = calendar.getTimeInMillis();
                    if (callBack != null) callBack.onDateSet(TimePickerDialog.this, currentMillseconds);
                })
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(themeColor);
        });
        return dialog;
    }

    /**
     * Covers only part of the library's Builder; setters such as those for min and max
     * milliseconds, cyclic wheels and unit labels are not present here.
     */
    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
