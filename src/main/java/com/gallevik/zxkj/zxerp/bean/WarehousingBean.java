/*
 * Carries one warehousing line (purchase_data_id, location, produce_at, quantity, remark, batch
 * number and purchase price) and renders it as JSON text. It has the same fields as
 * StoreQualityBean plus remark, but it does not implement Serializable.
 */
package com.gallevik.zxkj.zxerp.bean;

public class WarehousingBean {
    private String batch_number, locate_id, produce_at, purchase_data_id, purchase_price, qty, remark;

    public String getBatch_number() {
        return batch_number;
    }

    public String getLocate_id() {
        return locate_id;
    }

    public String getProduce_at() {
        return produce_at;
    }

    public String getPurchase_data_id() {
        return purchase_data_id;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public void setLocate_id(String locate_id) {
        this.locate_id = locate_id;
    }

    public void setProduce_at(String produce_at) {
        this.produce_at = produce_at;
    }

    public void setPurchase_data_id(String purchase_data_id) {
        this.purchase_data_id = purchase_data_id;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Each value is placed between quotes as it stands. For example, qty "3" and remark "ok" give
     * "qty":"3","remark":"ok", and an unset field prints as the string "null". Here remark sits
     * between qty and batch_number in the fixed key order.
     */
    @Override
    public String toString() {
        return "{\"purchase_data_id\":" + "\"" + purchase_data_id + "\","
                + "\"locate_id\":" + "\"" + locate_id + "\","
                + "\"produce_at\":" + "\"" + produce_at + "\","
                + "\"qty\":" + "\"" + qty + "\","
                + "\"remark\":" + "\"" + remark + "\","
                + "\"batch_number\":" + "\"" + batch_number + "\","
                + "\"purchase_price\":" + "\"" + purchase_price + "\""
                + "}";
    }
}
