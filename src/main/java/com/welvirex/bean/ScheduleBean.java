/*
 * Holds a list of schedule entries and, unlike most classes here, no result code. Each entry has
 * day and date strings, chapter and entry names, and two ints, isLiving and courseId.
 */
package com.welvirex.bean;

import java.util.List;

public class ScheduleBean {
    private List<ScheduleBean.DataBean> data;

    public List<ScheduleBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * startDay and startdate are two separate fields with different names, so reading one
         * never returns the value of the other.
         */
        private String startDay;
        private String startdate;
        private String enddate;
        private String chapterName;
        private String name;
        private int isLiving;
        private int courseId;

        public String getStartDay() {
            return startDay;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getName() {
            return name;
        }

        public int getIsLiving() {
            return isLiving;
        }

        public int getCourseId() {
            return courseId;
        }
    }
}
