/*
 * Holds a list of orders as Gson parses it. The data object wraps a count and the rows. Each row
 * carries raw status values next to their display texts, several money values, a time, a
 * payment-type name and a single product picture. All values are Strings, so status checks compare
 * text and money needs parsing before arithmetic. Field names must match the JSON keys exactly,
 * because no annotations map them.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.order.index response.
 */
public class OrderIndexBean {
    /**
     * Null when the response has no data object; every access through getData() needs that check
     * first.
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
         * Null when the key is absent, so iterate only after a null check.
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

        /**
         * One order row; each field is independent, and an absent key leaves only that field null.
         */
        public static class ListBean {
            private String audit_status_text;
            private String customer_name;
            /**
             * Both need_pay_money and pay_money are plain text, so any difference between them
             * must be computed after parsing, for example "100.00" and "40.00" give 60.00.
             */
            private String need_pay_money;
            /**
             * Holds one picture reference, not a list; if the server sends a JSON array here, Gson
             * throws JsonSyntaxException for the whole response.
             */
            private String one_product_pic;
            private String order_amount;
            private String order_sn;
            /**
             * Raw status kept as text; a JSON number 2 is stored as "2", so compare with
             * "2".equals(...) rather than numerically.
             */
            private String order_status;
            private String order_status_text;
            private String order_time;
            private String pay_money;
            /**
             * Same rule as order_status: the raw value is text, and its display form is carried
             * separately in the matching _text fields.
             */
            private String pay_status;
            private String pay_type_name;
            private String shipment_status_text;

            public String getAudit_status_text() {
                return audit_status_text;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getNeed_pay_money() {
                return need_pay_money;
            }

            public String getOne_product_pic() {
                return one_product_pic;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getShipment_status_text() {
                return shipment_status_text;
            }

            public void setAudit_status_text(String audit_status_text) {
                this.audit_status_text = audit_status_text;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public void setNeed_pay_money(String need_pay_money) {
                this.need_pay_money = need_pay_money;
            }

            public void setOne_product_pic(String one_product_pic) {
                this.one_product_pic = one_product_pic;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public void setShipment_status_text(String shipment_status_text) {
                this.shipment_status_text = shipment_status_text;
            }
        }
    }
}
