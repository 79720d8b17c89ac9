/*
 * Holds one data object whose two strings give an upper and a lower recharge bound; nothing here
 * converts or checks them.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.account.recharge.rechargeLimit response.
 */
public class RechargeLimitBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both bounds are kept as text, so a caller comparing an amount must parse them and handle
         * null when a bound was never set.
         */
        private String max_recharge;
        private String min_recharge;

        public String getMax_recharge() {
            return max_recharge;
        }

        public String getMin_recharge() {
            return min_recharge;
        }

        public void setMax_recharge(String max_recharge) {
            this.max_recharge = max_recharge;
        }

        public void setMin_recharge(String min_recharge) {
            this.min_recharge = min_recharge;
        }
    }
}
