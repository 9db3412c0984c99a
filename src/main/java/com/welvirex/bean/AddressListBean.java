/*
 * Holds a result code and a list of addresses; AddressListAdapter reads each entry's name, phone,
 * four address parts and state.
 */
package com.welvirex.bean;

import java.util.List;

public class AddressListBean {
    private String resultCode;
    private List<AddressListBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<AddressListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A value of 1 marks the default address in the list screen, and any other value shows the
         * option to set it as default.
         */
        private int state;
        private String province;
        private String city;
        private String area;
        private String address;
        private String phone;
        private String nickName;
        private String id;

        public int getState() {
            return state;
        }

        /**
         * The only setter here, so state is the one field callers can change after creation.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getId() {
            return id;
        }
    }
}
