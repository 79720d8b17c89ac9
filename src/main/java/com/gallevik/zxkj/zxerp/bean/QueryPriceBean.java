/*
 * Lists price query results under a data array. Each entry has product name, SKU text, SKU image,
 * quantity and price, all as text.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.product.product.queryPrice response.
 */
public class QueryPriceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Price and quantity are text, so a total needs both parsed. Double.parseDouble throws on
         * a null or empty value.
         */
        private String price;
        private String product_name;
        private String qty;
        /**
         * The image reference is kept as sent; nothing here builds a full address from it.
         */
        private String sku_img;
        /**
         * The SKU description as the server sends it, with no splitting into parts here.
         */
        private String sku_str;

        public String getPrice() {
            return price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getQty() {
            return qty;
        }

        public String getSku_img() {
            return sku_img;
        }

        public String getSku_str() {
            return sku_str;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setSku_img(String sku_img) {
            this.sku_img = sku_img;
        }

        public void setSku_str(String sku_str) {
            this.sku_str = sku_str;
        }
    }
}
