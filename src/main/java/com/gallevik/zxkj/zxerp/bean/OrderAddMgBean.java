/*
 * Holds the new order's order_sn and pay_money under a data wrapper, both kept as text.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of placing an order for a customer (management side): the new order number and the
 * amount to pay.
 */
public class OrderAddMgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_sn;
        /**
         * pay_money keeps the server's decimal text; parse it, for example with BigDecimal, before
         * any formatting or arithmetic.
         */
        private String pay_money;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
    }
}
