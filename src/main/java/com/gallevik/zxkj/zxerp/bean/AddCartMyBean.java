package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;

/**
 * One cart line sent when adding to the cart: the SKU, how many to buy and which price applies.
 * Built locally and sent as JSON.
 */
public class AddCartMyBean {
    private String buy_num;
    private String price_type;
    private String sku_id;

    public String getBuy_num() {
        return buy_num;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /** The JSON form: callers send a list's toString as add_info. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
