/*
 * Holds a decoded payment response: data gives the order number and the money still to pay, both
 * as Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.pay.accountPay, customer.shop.pay.marketPay and
 * customer.shop.pay.moneyPay responses.
 */
public class ShopPayAccountPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text, not a number; parse it before comparing it with zero, since "0.00" and "0" are
         * different Strings.
         */
        private String need_pay_money;
        private String order_sn;

        public String getNeed_pay_money() {
            return need_pay_money;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setNeed_pay_money(String need_pay_money) {
            this.need_pay_money = need_pay_money;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
