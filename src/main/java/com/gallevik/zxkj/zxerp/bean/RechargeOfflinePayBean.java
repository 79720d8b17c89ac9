/*
 * Wraps one data object that carries a single audit_sn string; it stays null until set, and no
 * method does more than get or set it.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.account.recharge.offlinePay response.
 */
public class RechargeOfflinePayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String audit_sn;

        public String getAudit_sn() {
            return audit_sn;
        }

        public void setAudit_sn(String audit_sn) {
            this.audit_sn = audit_sn;
        }
    }
}
