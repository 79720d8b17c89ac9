/*
 * Reads a price breakdown of freight, product price and total price, all as strings matched to
 * JSON keys by field name.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.order.order.price response.
 */
public class FreightBeanTwo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three amounts are stored independently; nothing here adds product_price and freight, so
     * total_price is whatever the server sent.
     */
    public static class DataBean {
        private String freight;
        private String product_price;
        private String total_price;

        public String getFreight() {
            return freight;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
