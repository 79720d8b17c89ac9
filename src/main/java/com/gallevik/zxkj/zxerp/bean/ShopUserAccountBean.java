/*
 * Holds a decoded response whose data gives a balance and a trade_money, both money values kept as
 * Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.userAccount.lastTrade response.
 */
public class ShopUserAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Parse before arithmetic; new BigDecimal("10.50") keeps the two decimals exactly, where a
         * double may not.
         */
        private String balance;
        private String trade_money;

        public String getBalance() {
            return balance;
        }

        public String getTrade_money() {
            return trade_money;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setTrade_money(String trade_money) {
            this.trade_money = trade_money;
        }
    }
}
