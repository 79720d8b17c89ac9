/*
 * Holds one stock-count entry for a SKU and product at a location, with the counted quantity and a
 * remark, and serializes it to JSON text for a request. Only toString reads the fields. It runs
 * just the remark through Gson and concatenates the other values directly.
 */
package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class StoreCreateInventoryBean implements Serializable {
    private String actual_num, actual_qty, locate_id, product_id, remark, sku_id;

    public String getActual_num() {
        return actual_num;
    }

    public String getActual_qty() {
        return actual_qty;
    }

    public String getLocate_id() {
        return locate_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setActual_num(String actual_num) {
        this.actual_num = actual_num;
    }

    public void setActual_qty(String actual_qty) {
        this.actual_qty = actual_qty;
    }

    public void setLocate_id(String locate_id) {
        this.locate_id = locate_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * Nests locate_id and actual_qty as a one-element locate_actual_qty array. sku_id, product_id
     * and qty are unquoted; locate_id and remark are quoted. Quotes, backslashes and control
     * characters inside remark are escaped.
     */
    @Override
    public String toString() {
        return "{\"sku_id\":" + sku_id + ","
                + "\"product_id\":" + product_id + ","
                + "\"locate_actual_qty\":" + "[{"
                + "\"locate_id\":" + "\"" + locate_id + "\","
                + "\"qty\":" + actual_qty
                + "}]" + ","
                + "\"remark\":" + new Gson().toJson(String.valueOf(remark))
                + "}";
    }
}
