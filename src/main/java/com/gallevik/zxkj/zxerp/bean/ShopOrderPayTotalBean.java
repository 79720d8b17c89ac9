/*
 * Holds a decoded response whose data object carries a single total_price, kept as a String and
 * null when the key is missing.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Total price of a store order awaiting payment.
 */
public class ShopOrderPayTotalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String total_price;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
