/*
 * Holds one XcNotifyBean with nickName, msg and icon strings, and unlike the response classes here
 * it has no resultCode or message around it; every value reads null until loaded.
 */
package com.welvirex.travelTest.been;

public class MarqueeViewBeen {
    private MarqueeViewBeen.XcNotifyBean xcNotify;

    public MarqueeViewBeen.XcNotifyBean getXcNotify() {
        return xcNotify;
    }

    public static class XcNotifyBean {
        private String nickName;
        private String msg;
        private String icon;

        public String getNickName() {
            return nickName;
        }

        public String getMsg() {
            return msg;
        }

        public String getIcon() {
            return icon;
        }
    }
}
