/*
 * Carries one priced line of a store order request and renders it as a JSON-style object through
 * toString; it is Serializable and all five fields are strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

public class RequestStoreOrderPriceBean implements Serializable {
    private String num;
    private String price;
    private String product_id;
    private String sku_id;
    private String unique_id;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    /**
     * Concatenates the fields in a fixed key order. Only unique_id is quoted; the other four are
     * inserted bare, so they must already be text a JSON reader takes as a bare value. With
     * product_id "12", sku_id "34", num "2", price "9.90" and unique_id "a1" the result is
     * {"product_id":12,"sku_id":34,"num":2,"price":9.90,"unique_id":"a1"}. No escaping is done,
     * and a null field prints as null, inside quotes for unique_id.
     */
    @Override
    public String toString() {
        return "{\"product_id\":" + getProduct_id() + ",\"sku_id\":" + getSku_id() + ",\"num\":" + getNum() + ",\"price\":" + getPrice() + ",\"unique_id\":\"" + getUnique_id() + "\"}";
    }
}
