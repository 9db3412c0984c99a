/*
 * Holds a result code and one payload with a type number, a url, a name, a picture and a
 * description, exposed through getters only.
 */
package com.welvirex.bean;

public class ActiveOnBean {
    private String resultCode;
    private ActiveOnBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public ActiveOnBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when never assigned, like any int field.
         */
        private int type;
        private String url;
        private String name;
        private String pic;
        private String descc;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getDescc() {
            return descc;
        }
    }
}
