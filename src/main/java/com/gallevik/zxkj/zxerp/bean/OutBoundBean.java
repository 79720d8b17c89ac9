/*
 * Holds a sku id and a quantity and serializes them as a JSON object in toString.
 */
package com.gallevik.zxkj.zxerp.bean;

public class OutBoundBean {

    /**
     * {"sku_id":1077249,"quantity":"10"}
     */

    private String sku_id;
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public String toString() {

        // sku_id is written bare and quantity inside quotes, so quantity stays a JSON string.
        return "{\"sku_id\":"+sku_id+",\"quantity\":\"" + quantity + "\"}";
    }
}
