/*
 * Describes one allocation entry (SKU, inout_data_id, expected quantity and locate) and writes it
 * as JSON text in toString. It implements Serializable with no serialVersionUID, so the JVM
 * derives one from the class shape, and adding or renaming a field changes it.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

public class StoreCreateAllocationBean implements Serializable {
    private String expect_qty, inout_data_id, locate, sku_id;

    public String getExpect_qty() {
        return expect_qty;
    }

    public String getInout_data_id() {
        return inout_data_id;
    }

    public String getLocate() {
        return locate;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setExpect_qty(String expect_qty) {
        this.expect_qty = expect_qty;
    }

    public void setInout_data_id(String inout_data_id) {
        this.inout_data_id = inout_data_id;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * All four values, locate included, are inserted without quotes, so each must already be a
     * valid JSON value such as a number. For example, expect_qty "4" gives "expect_qty":4.
     */
    @Override
    public String toString() {
        return "{\"sku_id\":" + sku_id + ","
                + "\"inout_data_id\":" + inout_data_id + ","
                + "\"expect_qty\":" + expect_qty + ","
                + "\"locate\":" + locate + "}";
    }
}
