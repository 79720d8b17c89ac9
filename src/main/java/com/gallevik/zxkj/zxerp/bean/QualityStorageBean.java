/*
 * Holds the rows of returned goods plus two settings that apply to the whole batch, and lets the
 * same row objects carry the user's input back out. Gson fills product_name, purchase_data_id,
 * purchase_price and qty from the response. Each click_* field starts null after parsing and is
 * set through its setter as the row is edited. The list is therefore both the parsed data and the
 * record of edits.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Quality check before putting returned goods on the shelf: the rows to store, plus whether shelf
 * life must be entered and the warehouse to store into. The click_* fields are not sent by the
 * server; they hold what the user entered for each row.
 */
public class QualityStorageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A flag held as a String, not a boolean, so a check must compare text. A missing key
         * leaves it null.
         */
        private String enable_shelf_life;
        private List<ReturnInfoBean> list;
        /**
         * One warehouse for the whole list, not one per row. Each row has its own click_locate_id.
         */
        private String warehouse_id;

        public String getEnable_shelf_life() {
            return enable_shelf_life;
        }

        public List<ReturnInfoBean> getList() {
            return list;
        }

        public String getWarehouse_id() {
            return warehouse_id;
        }

        public void setEnable_shelf_life(String enable_shelf_life) {
            this.enable_shelf_life = enable_shelf_life;
        }

        public void setList(List<ReturnInfoBean> list) {
            this.list = list;
        }

        public void setWarehouse_id(String warehouse_id) {
            this.warehouse_id = warehouse_id;
        }
    }

    /**
     * A top-level nested class rather than one nested in DataBean, so it is referenced as
     * QualityStorageBean.ReturnInfoBean.
     */
    public static class ReturnInfoBean {
        private String click_batch_number;
        /**
         * The entered date is free text; no format is enforced here.
         */
        private String click_date;
        private String click_locate_id;
        /**
         * The user-entered quantity, as text, kept apart from the qty the server sends. Nothing
         * here checks that it is numeric or that it stays within qty.
         */
        private String click_qty;
        /**
         * The entered price, kept separate from purchase_price so the server value stays as
         * received.
         */
        private String click_whole_price;
        private String product_name;
        private String purchase_data_id;
        private String purchase_price;
        private String qty;

        public String getClick_batch_number() {
            return click_batch_number;
        }

        public String getClick_date() {
            return click_date;
        }

        public String getClick_locate_id() {
            return click_locate_id;
        }

        public String getClick_qty() {
            return click_qty;
        }

        public String getClick_whole_price() {
            return click_whole_price;
        }

        public String getProduct_name() {
            return product_name;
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

        public void setClick_batch_number(String click_batch_number) {
            this.click_batch_number = click_batch_number;
        }

        public void setClick_date(String click_date) {
            this.click_date = click_date;
        }

        public void setClick_locate_id(String click_locate_id) {
            this.click_locate_id = click_locate_id;
        }

        public void setClick_qty(String click_qty) {
            this.click_qty = click_qty;
        }

        public void setClick_whole_price(String click_whole_price) {
            this.click_whole_price = click_whole_price;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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
    }
}
