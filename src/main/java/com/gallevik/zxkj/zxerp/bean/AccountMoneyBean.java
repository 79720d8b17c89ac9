/*
 * Holds the account list that Gson reads from a response: data is a JSON array, and each element
 * carries an account id, its type and its balance, all kept as text.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.account.account.index and customer.pay.orderPay.accountPay responses.
 */
public class AccountMoneyBean {
    /**
     * Null when the response has no data key, and an empty list when data is an empty array, so
     * callers check both before reading balances.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String account_id;
        private String account_type;
        private String balance_money;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getBalance_money() {
            return balance_money;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setBalance_money(String balance_money) {
            this.balance_money = balance_money;
        }
    }
}
