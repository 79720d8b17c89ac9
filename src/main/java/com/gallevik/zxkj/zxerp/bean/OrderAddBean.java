/*
 * Unwraps the result of adding an order to its order_sn String; getData() is null when the data
 * key is absent, so check it before reading the number.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.order.order.add response.
 */
public class OrderAddBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
