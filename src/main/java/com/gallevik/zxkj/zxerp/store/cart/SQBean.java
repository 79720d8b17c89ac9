package com.gallevik.zxkj.zxerp.store.cart;

import java.io.Serializable;

/**
 * Cart line as stored by CartDatabaseHelper; every field, including prices and quantity, is kept
 * as a String, so callers parse before doing arithmetic.
 */
public class SQBean implements Serializable {

    private String productId;
    private String skuId;
    private String skuStr;
    private String goodsName;
    private String price;
    private String totalPrice;
    /**
     * Write-only here: uniqueId has a setter but no getter in this class.
     */
    private String number;
    private String activityFlag;
    /**
     * Stored in the Unique_id column of StoreShoppingCart.
     */
    private String uniqueId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSkuStr(String skuStr) {
        this.skuStr = skuStr;
    }

    public String getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(String activityFlag) {
        this.activityFlag = activityFlag;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    // Names the shop cart list reads
    public String getName() {
        return goodsName;
    }

    /**
     * The cart rows are looked up and updated by SkuId, so the shop cart's "goods id" is the SKU id.
     */
    public String getGoodsId() {
        return skuId;
    }

    // The spec text, shown split at its commas
    public String getSku() {
        return skuStr;
    }

    // The activity tags of the line
    public String getAttr() {
        return activityFlag;
    }

    public String getNumber() {
        return number;
    }
}
