/*
 * Holds a reply made of a String result code and a list of DataBean entries, each of which carries
 * only a definition string.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class VidoInfoBeen {
    private String resultCode;
    private List<VidoInfoBeen.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<VidoInfoBeen.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String definition;

        public String getDefinition() {
            return definition;
        }
    }
}
