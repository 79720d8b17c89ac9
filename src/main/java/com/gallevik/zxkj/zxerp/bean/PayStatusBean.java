/*
 * Reads only pay_result from the data object of three payment responses. Every other key in those
 * responses is skipped during parsing.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.order.info, customer.shop.pay.payStatus and
 * customer.shop.userAccountRecharge.payStatus responses.
 */
public class PayStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the key is missing. If data itself is missing, getData() returns null before
         * this is reached.
         */
        private String pay_result;

        public String getPay_result() {
            return pay_result;
        }

        public void setPay_result(String pay_result) {
            this.pay_result = pay_result;
        }
    }
}
