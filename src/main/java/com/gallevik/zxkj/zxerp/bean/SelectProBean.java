/*
 * Holds one selected product line: quantity, price, product id, SKU id, supplier id and warehouse
 * id, all as strings with plain accessors.
 */
package com.gallevik.zxkj.zxerp.bean;

public class SelectProBean {
    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly without the setters.
     */
    String num;
    String price;
    String pro_id;
    String sku_id;

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getPro_id() {
        return pro_id;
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

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    /**
     * supplier_id and warehouse_id have the same package access; they are declared after the first
     * accessors but behave like the other fields.
     */
    String supplier_id;
    String warehouse_id;

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
