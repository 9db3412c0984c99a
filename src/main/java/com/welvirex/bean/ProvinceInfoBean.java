/*
 * Wraps a text result code and a data block whose single list holds ProvinceBean entries; both
 * data and list read null when absent.
 */
package com.welvirex.bean;

import java.util.List;

public class ProvinceInfoBean {
    private String resultCode;
    private ProvinceInfoBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public ProvinceInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProvinceBean> list;

        public List<ProvinceBean> getList() {
            return list;
        }
    }
}
