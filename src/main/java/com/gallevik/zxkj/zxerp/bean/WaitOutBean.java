/*
 * Parses a top-level JSON array of items under data, each with product name, image, SKU id and
 * text, and several quantities. need_quantity is parsed as an int, while real_quantity and qty
 * stay strings. So code that compares them must parse the strings first and must handle null or
 * non-numeric text. Field names must match the JSON keys for Gson.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.order.order.waitOut response.
 */
public class WaitOutBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive int: a missing key yields 0, and a quoted non-numeric value makes Gson fail
         * the whole parse.
         */
        private int need_quantity;
        private String product_img;
        private String product_name;
        private String real_quantity;
        private String sku_id;
        private String sku_text;
        /**
         * qty is separate from real_quantity; both are strings and either can be null when the
         * server omits it.
         */
        private String qty;

        public int getNeed_quantity() {
            return need_quantity;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getQty() {
            return qty;
        }

        public String getReal_quantity() {
            return real_quantity;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSku_text() {
            return sku_text;
        }

        public void setNeed_quantity(int need_quantity) {
            this.need_quantity = need_quantity;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setReal_quantity(String real_quantity) {
            this.real_quantity = real_quantity;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSku_text(String sku_text) {
            this.sku_text = sku_text;
        }
    }
}
