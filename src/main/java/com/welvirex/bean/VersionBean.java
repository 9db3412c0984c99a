package com.welvirex.bean;

import java.util.List;

public class VersionBean {
    private VersionBean.DataBean data;
    private String resultCode;

    public VersionBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private String tip;
        private int id;
        private String fileaddress;

        public String getTip() {
            return tip;
        }

        public int getId() {
            return id;
        }

        public String getFileaddress() {
            return fileaddress;
        }
    }

    public static class VersionInfo {
        private int id;
        private String fileaddress;
        private String versionno;
        private List<String> tipList;
        private String isForbbiden;

        public int getId() {
            return id;
        }

        public String getFileaddress() {
            return fileaddress;
        }

        public String getVersionno() {
            return versionno;
        }

        public List<String> getTipList() {
            return tipList;
        }

        public String getIsForbbiden() {
            return isForbbiden;
        }
    }
}
