/*
 * Describes one SKU-level product entry with nineteen string fields, each exposed through a plain
 * getter and setter. The same type fills the sku list of ProductList, which shares freight_id,
 * isSelected and product_id with it. Prices, quantities and flags are kept as text exactly as
 * given, so callers convert them themselves.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java object serialization; every field
 * is a String, which is itself serializable.
 */
public class Product implements Serializable {
    private String brand_id;
    private String color;
    private String discount;
    private String freight_id;
    /**
     * A String rather than a boolean, so selection state is whatever text the caller stores;
     * nothing here interprets it.
     */
    private String isSelected;
    private String market_price;
    private String name;
    /**
     * No setter checks one value against another, for example num against usable_qty or
     * selling_price against market_price.
     */
    private String num;
    private String pic;
    private String price;
    private String product_id;
    private String selling_price;
    private String size;
    private String sku_id;
    private String sku_name;
    /**
     * Has no access modifier, so classes in the same package can read and write it directly
     * without the setter.
     */
    String supplier_id;
    private String usable_qty;
    /**
     * Also package-private, like supplier_id; the other seventeen fields are private and reachable
     * only through their accessors.
     */
    String warehouse_id;
    private String warehouse_name;

    public String getBrand_id() {
        return this.brand_id;
    }

    public String getColor() {
        return this.color;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getFreight_id() {
        return this.freight_id;
    }

    public String getIsSelected() {
        return this.isSelected;
    }

    public String getMarket_price() {
        return this.market_price;
    }

    public String getName() {
        return this.name;
    }

    public String getNum() {
        return this.num;
    }

    public String getPic() {
        return this.pic;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getSelling_price() {
        return this.selling_price;
    }

    public String getSize() {
        return this.size;
    }

    public String getSku_id() {
        return this.sku_id;
    }

    public String getSku_name() {
        return this.sku_name;
    }

    public String getSupplier_id() {
        return this.supplier_id;
    }

    public String getUsable_qty() {
        return this.usable_qty;
    }

    public String getWarehouse_id() {
        return this.warehouse_id;
    }

    public String getWarehouse_name() {
        return this.warehouse_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setUsable_qty(String usable_qty) {
        this.usable_qty = usable_qty;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }
}
