package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

/**
 * One cart line with product_id, sku_id and qty as Strings, matching the sample 2, 3 and 1. It
 * implements Serializable, so it can travel in Java serialization.
 */
public class ListInfoBean implements Serializable {

    /**
     * product_id : 2
     * sku_id : 3
     * qty : 1
     */

    private String product_id;
    private String sku_id;
    private String qty;

    public String getProduct_id() {
        return product_id;
    }

    public String getQty() {
        return qty;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public String toString() {
        // Builds JSON-style text with every value unquoted. For example, the sample gives
        // {"product_id":2,"sku_id":3,"qty":1}, and a null field prints as null.
        return "{" +
                "\"product_id\":" + product_id +
                ",\"sku_id\":" + sku_id +
                ",\"qty\":" + qty +
                '}';
    }
}
