/*
 * Holds a decoded payment response whose data object carries a payment order number and a qrcode
 * String; both are null when their keys are absent.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.pay.aliPay, customer.shop.pay.wxPay,
 * customer.shop.userAccountRecharge.aliPay and customer.shop.userAccountRecharge.wxPay responses.
 */
public class ShopPayWxPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pay_order_sn;
        /**
         * Stored exactly as received; nothing here turns it into an image.
         */
        private String qrcode;

        public String getPay_order_sn() {
            return pay_order_sn;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setPay_order_sn(String pay_order_sn) {
            this.pay_order_sn = pay_order_sn;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
