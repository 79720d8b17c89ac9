/*
 * Mirrors a page of recharge records. data holds a list of records and a total, and each record
 * has a creation time, amount, order number, pay type name, and both a status value and its
 * display name. Every field is text as sent, and absent keys leave fields null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.userAccount.rechargeDetail response.
 */
public class RechargeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * The total is read as sent and is not computed from the size of list.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ListBean {
            private String created_at;
            /**
             * The amount is text, so a parse for sums fails on null or non-numeric text.
             */
            private String money;
            private String order_sn;
            private String pay_type_name;
            /**
             * status and status_name arrive as two separate keys and are stored independently;
             * nothing here keeps them consistent.
             */
            private String status;
            private String status_name;

            public String getCreated_at() {
                return created_at;
            }

            public String getMoney() {
                return money;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }
    }
}
