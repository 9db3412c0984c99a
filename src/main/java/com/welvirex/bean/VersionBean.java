/*
 * Holds a result code and one VersionInfo record. The record has an int id, string fields, a list
 * of tip strings and an int flag, all read through getters.
 */
package com.welvirex.bean;

import java.util.ArrayList;

public class VersionBean {
    private VersionBean.VersionInfo data;
    private String resultCode;

    public VersionBean.VersionInfo getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class VersionInfo {
        private int id;
        private String fileaddress;
        private String versionno;
        private ArrayList<String> tipList;
        /**
         * An int, not a boolean, so it reads 0 when not filled.
         */
        private int isForbbiden;
        private String tip;

        public int getId() {
            return id;
        }

        public String getFileaddress() {
            return fileaddress;
        }

        public String getVersionno() {
            return versionno;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this bean.
         */
        public ArrayList<String> getTipList() {
            return tipList;
        }

        public int getIsForbbiden() {
            return isForbbiden;
        }

        public String getTip() {
            return tip;
        }
    }
}
