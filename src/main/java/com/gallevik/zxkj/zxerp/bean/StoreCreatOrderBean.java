/*
 * Carries one order line (product, SKU, quantity, selling price and a unique id) and renders it as
 * JSON object text through toString.
 */
package com.gallevik.zxkj.zxerp.bean;

public class StoreCreatOrderBean {
    private String product_id, sku_id, quantity, selling_price, unique_id;

    public String getProduct_id() {
        return product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    /**
     * The first four values are spliced in without quotes, so they must already be numeric text;
     * only unique_id is quoted. For example, quantity "2" and unique_id "a1" give "quantity":2 and
     * "unique_id":"a1". A null field prints as null, which is JSON null when unquoted but the
     * string "null" for unique_id.
     */
    @Override
    public String toString() {
        return "{\"product_id\":" + product_id + ","
                + "\"sku_id\":" + sku_id + ","
                + "\"quantity\":" + quantity + ","
                + "\"selling_price\":" + selling_price + ","
                + "\"unique_id\":" + "\"" + unique_id + "\""
                + "}";
    }
}
