/*
 * Describes a purchase-page response: a result code, a message and an isOpen value on the outside,
 * and inside DataBean one CourseBean plus a list of VoucherBean entries. Every class implements
 * Serializable, so the whole tree can be written with Java serialization. That works because each
 * nested class is static and carries no hidden reference to an enclosing instance. DataBean and
 * CourseBean add setters for some fields, so code can build or adjust an object after it is read.
 */
package com.welvirex.bean;

import java.io.Serializable;
import java.util.List;

public class BuyNowBean implements Serializable {
    private String resultCode;
    private BuyNowBean.DataBean data;
    /**
     * Held as an int rather than a boolean, so readers compare it to a number instead of testing
     * true or false.
     */
    private int isOpen;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public BuyNowBean.DataBean getData() {
        return data;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Must stay Serializable along with every type it references; a single non-serializable field
     * type would make writing the outer bean throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private BuyNowBean.DataBean.CourseBean course;
        /**
         * The getter and setter pass the list reference through unchanged, so changes made through
         * the returned list show up in this bean.
         */
        private List<BuyNowBean.DataBean.VoucherBean> voucher;

        public BuyNowBean.DataBean.CourseBean getCourse() {
            return course;
        }

        public void setCourse(BuyNowBean.DataBean.CourseBean course) {
            this.course = course;
        }

        public List<BuyNowBean.DataBean.VoucherBean> getVoucher() {
            return voucher;
        }

        public void setVoucher(List<BuyNowBean.DataBean.VoucherBean> voucher) {
            this.voucher = voucher;
        }

        /**
         * Only activeTime, buyTip, CName, type and courseamount have setters; the remaining fields
         * can be read but not changed through this class.
         */
        public static class CourseBean implements Serializable {
            private String activeTime;
            private String buyTip;
            /**
             * The field and its accessors keep the capitalised name CName, giving getCName and
             * setCName.
             */
            private String CName;
            private int type;
            private double courseamount;
            private int issend;
            private int accommodation;
            private int isdeposit;
            private double deposit;
            private String icon;
            private List<BuyNowBean.DataBean.CourseBean.TeacherBean> teacher;
            private String startdate;

            public String getActiveTime() {
                return activeTime;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public String getBuyTip() {
                return buyTip;
            }

            public void setBuyTip(String buyTip) {
                this.buyTip = buyTip;
            }

            public String getCName() {
                return CName;
            }

            public void setCName(String CName) {
                this.CName = CName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getCourseamount() {
                return courseamount;
            }

            public void setCourseamount(double courseamount) {
                this.courseamount = courseamount;
            }

            public int getIssend() {
                return issend;
            }

            public int getAccommodation() {
                return accommodation;
            }

            public int getIsdeposit() {
                return isdeposit;
            }

            public double getDeposit() {
                return deposit;
            }

            public String getIcon() {
                return icon;
            }

            public List<BuyNowBean.DataBean.CourseBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public String getStartdate() {
                return startdate;
            }

            /**
             * Static nested and Serializable like the other levels, so each teacher entry in the
             * list is written along with its course.
             */
            public static class TeacherBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * isuser is write-only here: setIsuser stores it, and no method in this class returns it.
         */
        public static class VoucherBean implements Serializable {
            private boolean isuser;
            private String stopDate;
            private String name;
            private double denomination;
            private String wholesitecourse;
            /**
             * remainDay and isNew are ints, so a value nothing has set reads as 0 rather than
             * null.
             */
            private int remainDay;
            private int isNew;
            private int id;

            public void setIsuser(boolean isuser) {
                this.isuser = isuser;
            }

            public String getStopDate() {
                return stopDate;
            }

            public String getName() {
                return name;
            }

            public double getDenomination() {
                return denomination;
            }

            public String getWholesitecourse() {
                return wholesitecourse;
            }

            public int getRemainDay() {
                return remainDay;
            }

            public int getIsNew() {
                return isNew;
            }

            public int getId() {
                return id;
            }
        }
    }
}
