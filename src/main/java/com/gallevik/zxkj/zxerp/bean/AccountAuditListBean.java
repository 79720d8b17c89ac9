/*
 * Gson maps the response into a data object holding a count and a list of audit entries, matching
 * JSON keys to field names; that is why the fields keep the server's snake_case names. Every value
 * is a String, including the count, money and dates, so callers parse numbers themselves. Gson
 * writes the private fields directly, so renaming one stops it from being filled unless a
 * serialized-name annotation keeps the original key.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the supplier.account.audit.index response.
 */
public class AccountAuditListBean {
    /**
     * Null when the JSON has no data key, so callers must check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text and not derived from list, so it can differ from the list's size.
         */
        private String count;
        /**
         * Null rather than empty when the JSON omits list or sends null.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable so that one entry can go into a Bundle or Intent extra on its own. As a
         * static nested class, it does not need either enclosing bean to be Serializable.
         */
        public static class ListBean implements Serializable {
            private String audit_sn;
            private String created_at;
            private String created_by;
            private String other_order_sn;
            private String pay_date;
            private String pay_type_name;
            private String remark;
            private String status_name;
            private String trade_account;
            private String trade_attachment;
            /**
             * Kept as text, so a value such as "12.50" keeps its trailing zero for display; parse
             * it before doing any arithmetic.
             */
            private String trade_money;
            private String trade_type_name;

            public String getAudit_sn() {
                return audit_sn;
            }

            /**
             * created_at and pay_date are unparsed text, in whatever format the server sends.
             */
            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public String getOther_order_sn() {
                return other_order_sn;
            }

            public String getPay_date() {
                return pay_date;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getTrade_account() {
                return trade_account;
            }

            public String getTrade_attachment() {
                return trade_attachment;
            }

            public String getTrade_money() {
                return trade_money;
            }

            public String getTrade_type_name() {
                return trade_type_name;
            }

            /**
             * Gson does not need these setters; they let code build or adjust entries by hand.
             */
            public void setAudit_sn(String audit_sn) {
                this.audit_sn = audit_sn;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setOther_order_sn(String other_order_sn) {
                this.other_order_sn = other_order_sn;
            }

            public void setPay_date(String pay_date) {
                this.pay_date = pay_date;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setTrade_account(String trade_account) {
                this.trade_account = trade_account;
            }

            public void setTrade_attachment(String trade_attachment) {
                this.trade_attachment = trade_attachment;
            }

            public void setTrade_money(String trade_money) {
                this.trade_money = trade_money;
            }

            public void setTrade_type_name(String trade_type_name) {
                this.trade_type_name = trade_type_name;
            }
        }
    }
}
