/*
 * Holds a reply whose data gives time, type and price strings and a voucher list. The list reuses
 * BuyNowBean.DataBean.VoucherBean from another package, so changing that class also changes what
 * this reply can hold.
 */
package com.welvirex.travelTest.been;

import com.welvirex.bean.BuyNowBean;
import java.util.List;

public class VideoBuyInfo {
    private String resultCode;
    private VideoBuyInfo.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public VideoBuyInfo.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private List<BuyNowBean.DataBean.VoucherBean> voucher;
        private String type;
        private String price;

        public String getTime() {
            return time;
        }

        public List<BuyNowBean.DataBean.VoucherBean> getVoucher() {
            return voucher;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
