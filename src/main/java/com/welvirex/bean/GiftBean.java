/*
 * Response holder with an int result code and a Gift. The Gift carries an int tipType, a
 * background URL string in backgroudURL, and a nested TipEntity with a number string and an int
 * id.
 */
package com.welvirex.bean;

public class GiftBean {
    private int resultCode;
    private GiftBean.Gift data;

    public int getResultCode() {
        return resultCode;
    }

    public GiftBean.Gift getData() {
        return data;
    }

    public static class Gift {
        private int tipType;
        private GiftBean.Gift.TipEntity tipEntity;
        private String backgroudURL;

        public int getTipType() {
            return tipType;
        }

        public GiftBean.Gift.TipEntity getTipEntity() {
            return tipEntity;
        }

        public String getBackgroudURL() {
            return backgroudURL;
        }

        public static class TipEntity {
            /**
             * number is a String while id is an int.
             */
            private String number;
            private int id;

            public String getNumber() {
                return number;
            }

            public int getId() {
                return id;
            }
        }
    }
}
