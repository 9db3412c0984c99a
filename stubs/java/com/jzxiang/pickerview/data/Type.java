// Stand-in for jzxiang TimePickerDialog's com.jzxiang.pickerview.data.Type (not served): which wheels are shown.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR
}
