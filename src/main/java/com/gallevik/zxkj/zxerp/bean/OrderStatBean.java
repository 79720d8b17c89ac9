/*
 * Holds order and sales statistics and fills itself from a response body through parseFrom.
 * Parsing goes into a separate instance, and only its data block is copied over on success. A
 * failed or empty parse therefore leaves this instance's earlier data in place. Unlike the other
 * beans, the numbers here are primitives, so absent keys become 0 rather than null.
 */
package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * Order and sales statistics for the overview charts: one ListBean per period, plus the total paid
 * amount and its change rate. The per-period amounts are floats because they feed the bar chart
 * entries directly; the order and user counts are ints.
 */
public class OrderStatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fills this bean from a response body. Returns false, leaving the bean as it was, when the body
     * is not valid JSON or carries no data block.
     */
    public boolean parseFrom(String response) {
        try {
            // A fresh instance receives the result, so this one changes only on success; Gson
            // returns null for a null or empty body, which the next check handles.
            OrderStatBean parsed = new Gson().fromJson(response, OrderStatBean.class);
            // For example the body "{}" parses to a bean with null data, and this returns false.
            if (parsed == null || parsed.data == null) {
                return false;
            }
            // Only the data reference is copied; the list inside it is shared with the discarded
            // parse instance, not copied.
            this.data = parsed.data;
            return true;
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    public static class DataBean {
        /**
         * Change against the previous period, in percent.
         */
        private double change_rate;
        /**
         * May still be null after parseFrom returns true, because only data is checked there.
         */
        private List<ListBean> list;
        /**
         * A primitive, so an absent key reads as 0.0 and cannot be told apart from a real zero.
         */
        private double order_pay_amounts;

        public double getChange_rate() {
            return change_rate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public double getOrder_pay_amounts() {
            return order_pay_amounts;
        }

        public void setChange_rate(double change_rate) {
            this.change_rate = change_rate;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOrder_pay_amounts(double order_pay_amounts) {
            this.order_pay_amounts = order_pay_amounts;
        }

        public static class ListBean {
            private String date;
            /**
             * Gson reads this with nextInt, so a fractional JSON value such as 3.5 throws, and
             * parseFrom then returns false.
             */
            private int order_num;
            private int order_user_num;
            /**
             * A float keeps about seven significant digits, so for example 12345678.91 is stored
             * as 12345679.0; the double order_pay_amounts keeps more precision.
             */
            private float pay_money;
            private float pay_order;

            public String getDate() {
                return date;
            }

            public int getOrder_num() {
                return order_num;
            }

            public int getOrder_user_num() {
                return order_user_num;
            }

            public float getPay_money() {
                return pay_money;
            }

            public float getPay_order() {
                return pay_order;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public void setOrder_user_num(int order_user_num) {
                this.order_user_num = order_user_num;
            }

            public void setPay_money(float pay_money) {
                this.pay_money = pay_money;
            }

            public void setPay_order(float pay_order) {
                this.pay_order = pay_order;
            }
        }
    }
}
