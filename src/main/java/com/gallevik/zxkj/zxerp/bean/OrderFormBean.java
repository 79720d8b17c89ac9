/*
 * Holds a paged list of orders as Gson reads it from JSON. The outer data object carries a count,
 * a total paid-money value and one row per order. Every value is kept as a String, so amounts and
 * counts arrive as text and must be parsed before any sum or numeric sort. Gson binds each JSON
 * key to the field of the same name as written, which is why the fields use snake_case. Renaming a
 * field without a matching annotation leaves it null after parsing.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.order.order.index response.
 */
public class OrderFormBean {
    /**
     * Stays null when the response has no data object, so check it before calling
     * getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String count;
        /**
         * Null when the list key is absent and empty when the array is empty, so callers need to
         * handle both cases.
         */
        private List<ListBean> list;
        /**
         * Kept as text exactly as sent; Gson also accepts a JSON number here and stores its
         * digits, for example 120.5 becomes "120.5".
         */
        private String total_pay_money;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal_pay_money() {
            return total_pay_money;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal_pay_money(String total_pay_money) {
            this.total_pay_money = total_pay_money;
        }

        /**
         * One row per order; any key missing from a row leaves its field null rather than an empty
         * string.
         */
        public static class ListBean {
            private String created_at;
            private String customer_name;
            private String order_amount;
            private String order_sn;
            private String order_status_text;
            private String pay_status_text;
            private String total_product;

            public String getCreated_at() {
                return created_at;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getPay_status_text() {
                return pay_status_text;
            }

            public String getTotal_product() {
                return total_product;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public void setPay_status_text(String pay_status_text) {
                this.pay_status_text = pay_status_text;
            }

            public void setTotal_product(String total_product) {
                this.total_product = total_product;
            }
        }
    }
}
