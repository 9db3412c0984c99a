/*
 * Groups three pieces of order data: a list of priced options, a list of account entries with
 * counts, and one Act with a title and url. All fields are read-only.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectOrderBean implements Serializable {

    private List<PriceItem> prices;

    private List<AccountItem> accounts;

    /**
     * A single object, not a list; null when not filled.
     */
    private Act act;

    public List<PriceItem> getPrices() {
        return prices;
    }

    public List<AccountItem> getAccounts() {
        return accounts;
    }

    public Act getAct() {
        return act;
    }

    public static class PriceItem implements Serializable {

        private int id;

        /**
         * A double, so sums of prices can carry binary rounding error, for example 0.1 + 0.2 gives
         * 0.30000000000000004; format the value before showing it.
         */
        private double price;

        private String title;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class AccountItem implements Serializable {

        private String title;

        private int count;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Act implements Serializable {

        private String title;

        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
