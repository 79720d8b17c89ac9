/*
 * Holds the result of a payment query: a total money string and a list of individual payment
 * records. Each record carries a trade number, an amount, a status, a time and a type. The total
 * is stored as given and is never computed from the records here.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.pay.payQuery response.
 */
public class SearchPayStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PayResultBean> pay_result;
        /**
         * pay_total_money is independent of pay_result. Summing pay_money values, for example
         * "30.00" and "20.00" to 50.00, and comparing the sum with the total is left to the caller
         * after parsing each string.
         */
        private String pay_total_money;

        public List<PayResultBean> getPay_result() {
            return pay_result;
        }

        public String getPay_total_money() {
            return pay_total_money;
        }

        public void setPay_result(List<PayResultBean> pay_result) {
            this.pay_result = pay_result;
        }

        public void setPay_total_money(String pay_total_money) {
            this.pay_total_money = pay_total_money;
        }

        public static class PayResultBean {
            /**
             * The list can hold several records, each with its own out_trade_no, so one query may
             * yield more than one trade.
             */
            private String out_trade_no;
            private String pay_money;
            /**
             * pay_status and pay_type are raw strings with no mapping in this class; the caller
             * decides which values count as paid. Both are null until set.
             */
            private String pay_status;
            private String pay_time;
            private String pay_type;

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }
        }
    }
}
