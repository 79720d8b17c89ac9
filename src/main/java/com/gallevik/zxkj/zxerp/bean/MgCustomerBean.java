/*
 * Unwraps a customer listing into a count string and a list of rows carrying id, names, contact,
 * level, order count, total paid and a logo value. Only the row type is Serializable; the outer
 * class and DataBean are not, so a single row can go through Java serialization while the whole
 * response cannot. Every row field is a String, which keeps numbers such as order_num and
 * total_pay_money as the server's text.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the customer.customer.addressStat.index, supplier.customer.addressStat.index and
 * supplier.customer.customer.index responses.
 */
public class MgCustomerBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent; parse before doing arithmetic, and do not assume it equals
         * list.size().
         */
        private String count;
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
         * Serialization works because every field is a String, which is itself Serializable;
         * adding a field of a non-serializable type would make writing a row throw
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private String consignee;
            private String customer_id;
            private String customer_name;
            private String level_name;
            private String mobile;
            /**
             * order_num and total_pay_money are text; summing total_pay_money across rows needs
             * parsing, and BigDecimal keeps a value like "0.10" exact where double would not.
             */
            private String order_num;
            private String supplier_logo;
            private String total_pay_money;
            private String username;

            public String getConsignee() {
                return consignee;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getSupplier_logo() {
                return supplier_logo;
            }

            public String getTotal_pay_money() {
                return total_pay_money;
            }

            public String getUsername() {
                return username;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public void setSupplier_logo(String supplier_logo) {
                this.supplier_logo = supplier_logo;
            }

            public void setTotal_pay_money(String total_pay_money) {
                this.total_pay_money = total_pay_money;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
