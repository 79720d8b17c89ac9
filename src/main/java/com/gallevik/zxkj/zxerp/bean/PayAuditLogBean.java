/*
 * Mirrors a payment audit log: data is a list of entries, each giving one payment record's audit
 * number, remark, creator, time, pay type, status, account and amount as display text. The
 * customer and supplier responses share this one shape, so changing a field affects parsing for
 * both.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.order.payAuditLog and supplier.order.order.payAuditLog
 * responses.
 */
public class PayAuditLogBean {
    /**
     * A top-level array under data. It is null if the key is absent and an empty list if the
     * server sends [].
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String audit_remark;
        private String audit_sn;
        /**
         * The time is text as sent and is not parsed here, so its format is whatever the server
         * uses.
         */
        private String created_at;
        private String created_by;
        private String pay_type_name;
        private String status_name;
        private String trade_account_name;
        /**
         * The amount is text, so numeric use needs a parse, which throws on an empty or
         * non-numeric value.
         */
        private String trade_money;

        public String getAudit_remark() {
            return audit_remark;
        }

        public String getAudit_sn() {
            return audit_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getTrade_account_name() {
            return trade_account_name;
        }

        public String getTrade_money() {
            return trade_money;
        }

        public void setAudit_remark(String audit_remark) {
            this.audit_remark = audit_remark;
        }

        public void setAudit_sn(String audit_sn) {
            this.audit_sn = audit_sn;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTrade_account_name(String trade_account_name) {
            this.trade_account_name = trade_account_name;
        }

        public void setTrade_money(String trade_money) {
            this.trade_money = trade_money;
        }
    }
}
