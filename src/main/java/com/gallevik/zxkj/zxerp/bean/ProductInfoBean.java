/*
 * Holds a product id, sku id, quantity and remark text, and renders them as one JSON object in
 * toString.
 */
package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;

public class ProductInfoBean {

    /**
     * {"product_id":82780,"sku_id":1077250,"quantity":5,"remarks":"test"}
     */

    private String product_id;
    private String quantity;
    private String remarks;
    private String sku_id;

    public String getProduct_id() {
        return product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * Numeric fields go in unquoted, so they need numeric text. With 82780, 1077250, 5 and a
     * remark containing a quote mark, Gson escapes that quote so the object still parses. A new
     * Gson instance is made on each call.
     */
    @Override
    public String toString() {

        // remarks is escaped before it is quoted; a null remark is written as an empty string.
        return "{\"product_id\":" + product_id + ",\"sku_id\":" + sku_id + ",\"quantity\":"+quantity+",\"remarks\":" + new Gson().toJson(remarks == null ? "" : remarks) + "}";
    }
}
