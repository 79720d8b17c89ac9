/*
 * Holds a list of payment records as Gson reads them. Here data is a JSON array rather than an
 * object. Each record keeps all of its values as text, so amounts need parsing before any sum.
 * Field names must match the response keys exactly.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.order.payInfo and supplier.order.order.payInfo responses.
 */
public class OrderPayInfoBean {
    /**
     * Declared as a List, so the response must carry an array under data; an object there makes
     * Gson throw JsonSyntaxException, and an absent key leaves this null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One payment record; list order follows the order of the array in the response, since Gson
     * does not reorder it.
     */
    public static class DataBean {
        private String account_name;
        private String bank_name;
        /**
         * Stored exactly as received; this class applies no formatting or masking.
         */
        private String card_no;
        private String order_pay_text;
        /**
         * Text amount, for example "250.00"; summing records needs each value parsed, and null
         * must be skipped.
         */
        private String pay_money;
        private String pay_status_text;
        private String pay_time;
        private String remarks;
        private String trade_no;

        public String getAccount_name() {
            return account_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getOrder_pay_text() {
            return order_pay_text;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setOrder_pay_text(String order_pay_text) {
            this.order_pay_text = order_pay_text;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPay_status_text(String pay_status_text) {
            this.pay_status_text = pay_status_text;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }
}
