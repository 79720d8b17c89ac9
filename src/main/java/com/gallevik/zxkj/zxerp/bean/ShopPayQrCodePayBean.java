/*
 * Holds a decoded payment response whose data object carries only pay_order_sn, the payment order
 * number as a String.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.pay.qrCodePay and customer.shop.userAccountRecharge.qrCodePay
 * responses.
 */
public class ShopPayQrCodePayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null if the response omits it.
         */
        private String pay_order_sn;

        public String getPay_order_sn() {
            return pay_order_sn;
        }

        public void setPay_order_sn(String pay_order_sn) {
            this.pay_order_sn = pay_order_sn;
        }
    }
}
