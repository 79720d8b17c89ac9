/*
 * Holds a list of refund log rows, each a flat set of strings: two amounts, who created the entry
 * and when, several status texts and a remark. The outer class only wraps the list, and every row
 * is read through its own getters. No value is parsed, formatted or validated here.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.order.refundLog and supplier.order.order.refundLog responses.
 */
public class RefundLogBean {
    /**
     * The top-level data is a list rather than an object, so callers iterate it directly. It is
     * null until set, and an empty list means there are no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * already_price and must_price are stored as strings. Any arithmetic between them, such as
         * must_price "100.00" minus already_price "40.00" giving 60.00, needs the caller to parse
         * both and to handle null or non-numeric text.
         */
        private String already_price;
        private String created_at;
        private String created_by;
        /**
         * Each _text field is one plain string with no paired code field here, so nothing in this
         * class maps it from or to a status value.
         */
        private String examine_status_text;
        private String must_price;
        /**
         * refund_qx is a plain string, like the other fields, and has no checks.
         */
        private String refund_qx;
        private String refund_status_text;
        private String refund_type_text;
        private String refund_way_text;
        private String remark;

        public String getAlready_price() {
            return already_price;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getExamine_status_text() {
            return examine_status_text;
        }

        public String getMust_price() {
            return must_price;
        }

        public String getRefund_qx() {
            return refund_qx;
        }

        public String getRefund_status_text() {
            return refund_status_text;
        }

        public String getRefund_type_text() {
            return refund_type_text;
        }

        public String getRefund_way_text() {
            return refund_way_text;
        }

        public String getRemark() {
            return remark;
        }

        public void setAlready_price(String already_price) {
            this.already_price = already_price;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setExamine_status_text(String examine_status_text) {
            this.examine_status_text = examine_status_text;
        }

        public void setMust_price(String must_price) {
            this.must_price = must_price;
        }

        public void setRefund_qx(String refund_qx) {
            this.refund_qx = refund_qx;
        }

        public void setRefund_status_text(String refund_status_text) {
            this.refund_status_text = refund_status_text;
        }

        public void setRefund_type_text(String refund_type_text) {
            this.refund_type_text = refund_type_text;
        }

        public void setRefund_way_text(String refund_way_text) {
            this.refund_way_text = refund_way_text;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
