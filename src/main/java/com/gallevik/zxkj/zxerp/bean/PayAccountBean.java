/*
 * Mirrors the payment-account response, where the data object carries two parallel lists: account
 * entries with an id, a name and a total amount, and offline entries with bank card details. Gson
 * fills the nested static classes by field name, so under its default naming each field must keep
 * the spelling of its response key. A key missing from the response leaves its field null, so a
 * missing list is null rather than empty.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the supplier.order.order.payAccount response.
 */
public class PayAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the response lacks this key, so callers must check it before iterating; the
         * same holds for offline.
         */
        private List<AccountBean> account;
        private List<OfflineBean> offline;

        public List<AccountBean> getAccount() {
            return account;
        }

        public List<OfflineBean> getOffline() {
            return offline;
        }

        public void setAccount(List<AccountBean> account) {
            this.account = account;
        }

        public void setOffline(List<OfflineBean> offline) {
            this.offline = offline;
        }

        public static class AccountBean {
            private String account_id;
            private String account_name;
            /**
             * Kept as text exactly as sent, with no numeric parsing here, so any arithmetic needs
             * a parse first.
             */
            private String total_money;

            public String getAccount_id() {
                return account_id;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }

        /**
         * Unlike AccountBean, this class is Serializable, so its instances can go through Java
         * serialization; all its fields are Strings, which are serializable as well.
         */
        public static class OfflineBean implements Serializable {
            private String account_id;
            private String bank_name;
            private String card_holder;
            /**
             * The card number is held as text, so leading zeros and long digit runs survive
             * unchanged.
             */
            private String card_no;

            public String getAccount_id() {
                return account_id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getCard_holder() {
                return card_holder;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setCard_holder(String card_holder) {
                this.card_holder = card_holder;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }
        }
    }
}
