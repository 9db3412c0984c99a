/*
 * Wraps a DataBean holding four Strings (vid, token, name, id) plus a resultCode. Unlike
 * resultCode, which has only a getter, data and every DataBean field have setters, so callers can
 * build this bean or change it in place.
 */
package com.welvirex.travelTest.been;

public class CollectOneFragmentNewBeen {
    private CollectOneFragmentNewBeen.DataBean data;
    private String resultCode;

    public CollectOneFragmentNewBeen.DataBean getData() {
        return data;
    }

    /**
     * Replaces the held reference; the old DataBean is not copied or merged.
     */
    public void setData(CollectOneFragmentNewBeen.DataBean data) {
        this.data = data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Each field is null until its setter is called or it is otherwise filled.
     */
    public static class DataBean {
        private String vid;
        private String token;
        private String name;
        private String id;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
