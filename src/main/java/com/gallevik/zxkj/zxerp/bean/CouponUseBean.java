/*
 * Carries one cart line as three plain strings with no parsing or checks: each setter stores its
 * argument as given and each getter returns it unchanged, so whoever fills and reads the line owns
 * any number formatting.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

/**
 * One cart line (SKU, quantity and price) sent when looking up the coupons an order can use.
 * Passed between screens as an intent extra.
 */
public class CouponUseBean implements Serializable {
    private String num;
    private String price;
    private String sku_id;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
