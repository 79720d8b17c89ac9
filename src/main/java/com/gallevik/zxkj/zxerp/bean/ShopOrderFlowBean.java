/*
 * Holds a decoded order list: data wraps a count and a list of rows, each row an order number, its
 * time, a payment type id and text, and a trade price and text. Every value, numbers included,
 * stays a String, so callers parse whatever they compute with.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.order.index response.
 */
public class ShopOrderFlowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Read from the response, not taken from list.size(), so the two can differ;
         * Integer.parseInt on a null count throws NumberFormatException.
         */
        private String count;
        /**
         * The getter returns this list itself, not a copy.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String order_sn;
            private String order_time;
            private String pay_type_id;
            private String pay_type_text;
            /**
             * Kept as text; Double.parseDouble("12.50") gives 12.5, while a null price makes that
             * call throw NullPointerException.
             */
            private String trade_price;
            private String trade_text;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getPay_type_id() {
                return pay_type_id;
            }

            public String getPay_type_text() {
                return pay_type_text;
            }

            public String getTrade_price() {
                return trade_price;
            }

            public String getTrade_text() {
                return trade_text;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setPay_type_id(String pay_type_id) {
                this.pay_type_id = pay_type_id;
            }

            public void setPay_type_text(String pay_type_text) {
                this.pay_type_text = pay_type_text;
            }

            public void setTrade_price(String trade_price) {
                this.trade_price = trade_price;
            }

            public void setTrade_text(String trade_text) {
                this.trade_text = trade_text;
            }
        }
    }
}
