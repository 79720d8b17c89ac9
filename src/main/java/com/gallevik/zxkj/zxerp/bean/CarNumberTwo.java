/*
 * Holds one nested data object whose only value, total_count, is kept as a String. A reader calls
 * getData() and then getTotal_count(), checking data for null before the second call. Arithmetic
 * on the count needs a parse first.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.product.product.getCartNum and supplier.product.cart.getCartNum
 * responses.
 */
public class CarNumberTwo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String total_count;

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }
    }
}
