/*
 * Wraps the single status value of a recharge detail response, read by Gson from data.status; a
 * missing data block leaves getData() null and a missing key leaves the status null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.userAccountRecharge.detail response.
 */
public class AccountRechargeDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
