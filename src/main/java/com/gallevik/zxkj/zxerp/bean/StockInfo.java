/*
 * Holds one stock record for a SKU in a warehouse as plain strings: ids, three size fields, bar
 * code, usable quantity, agent price, sales_way_id and discount. The class has no logic. Each
 * getter returns its field as stored, and each setter overwrites it, so a field reads null until
 * it is set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class StockInfo {
    /**
     * Quantities, prices and discounts are kept as text, so callers must parse them before any
     * arithmetic. For example, usable_qty "12" has to be parsed before it is compared with a
     * requested quantity, and a non-numeric value would fail at that parse, not here.
     */
    private String sku_id, warehouse_id, warehouse_name, supplier_id, true_size, size, show_size, bar_code,
            usable_qty, agent_price, sales_way_id, discount;

    public String getAgent_price() {
        return agent_price;
    }

    public String getBar_code() {
        return bar_code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSales_way_id() {
        return sales_way_id;
    }

    public String getShow_size() {
        return show_size;
    }

    public String getSize() {
        return size;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getTrue_size() {
        return true_size;
    }

    public String getUsable_qty() {
        return usable_qty;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setSales_way_id(String sales_way_id) {
        this.sales_way_id = sales_way_id;
    }

    public void setShow_size(String show_size) {
        this.show_size = show_size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setTrue_size(String true_size) {
        this.true_size = true_size;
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
