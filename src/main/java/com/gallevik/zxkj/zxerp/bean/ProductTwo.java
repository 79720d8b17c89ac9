/*
 * Holds one product row with its quantities, price and SKU details as text, and implements
 * Serializable so an instance can go through Java serialization; every field is a String, which is
 * itself serializable. Values are stored and returned unchanged, and each starts null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

public class ProductTwo implements Serializable {
    public String getActual_qty() {
        return actual_qty;
    }

    /**
     * The quantity fields are strings; comparing actual_qty with expect_qty needs parsing first,
     * since "10".compareTo("9") is negative. A null or non-numeric value fails at that parse, not
     * here.
     */
    private String actual_qty;
    private String can_return_quantity;

    private String expect_qty;
    /**
     * is_select is text, not a boolean; test it with a constant on the left of equals so a null
     * field reads as not matching.
     */
    private String is_select;
    private String lack_qty;
    private String name;
    private String order_product_id;
    private String price;
    /**
     * price_type sits beside price but changes nothing about it; the class applies no rule linking
     * the two.
     */
    private String price_type;
    private String product_id;
    private String qty;
    /**
     * row_id, order_product_id and product_id are independent identifiers; setting one leaves the
     * others as they were.
     */
    private String row_id;
    private String sku_id;
    private String sku_pic;
    private String sku_str;
    private String usable_qty;

    public String getCan_return_quantity() {
        return can_return_quantity;
    }

    public String getExpect_qty() {
        return expect_qty;
    }

    public String getIs_select() {
        return is_select;
    }

    public String getLack_qty() {
        return lack_qty;
    }

    public String getName() {
        return name;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getQty() {
        return qty;
    }

    public String getRow_id() {
        return row_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_pic() {
        return sku_pic;
    }

    public String getSku_str() {
        return sku_str;
    }

    public String getUsable_qty() {
        return usable_qty;
    }

    /**
     * Setters accept null and overwrite the field; no quantity is checked against another, so
     * lack_qty, usable_qty and can_return_quantity can disagree with actual_qty.
     */
    public void setActual_qty(String actual_qty) {
        this.actual_qty = actual_qty;
    }

    public void setCan_return_quantity(String can_return_quantity) {
        this.can_return_quantity = can_return_quantity;
    }

    public void setExpect_qty(String expect_qty) {
        this.expect_qty = expect_qty;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public void setLack_qty(String lack_qty) {
        this.lack_qty = lack_qty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_pic(String sku_pic) {
        this.sku_pic = sku_pic;
    }

    public void setSku_str(String sku_str) {
        this.sku_str = sku_str;
    }

    public void setUsable_qty(String usable_qty) {
        this.usable_qty = usable_qty;
    }
}
