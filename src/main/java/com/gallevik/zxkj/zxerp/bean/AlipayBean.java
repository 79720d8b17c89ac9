/*
 * Carries one string, data.params, out of an Alipay payment response, kept exactly as received; a
 * missing data block leaves getData() null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.account.onlinePay.alipay and customer.pay.orderPay.alipay responses.
 */
public class AlipayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String params;

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }
}
