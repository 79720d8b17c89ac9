/*
 * Mirrors a paged list of recharge applications. data holds a count and a list of entries, each
 * with time, amount, order number, remark text and status name.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.account.recharge.index response.
 */
public class RechargeIndexBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The count is text read as sent, not computed from list. A caller comparing it with the
         * list size must parse it first.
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
         * Differs from RechargeBean.DataBean.ListBean: it has remark_text but no status or
         * pay_type_name, so the two cannot be swapped.
         */
        public static class ListBean {
            private String created_at;
            private String money;
            /**
             * Uses the same key name as the order_sn of RechargeDetailBean and RechargeApplyBean.
             */
            private String order_sn;
            /**
             * The remark as text. A missing key leaves it null.
             */
            private String remark_text;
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

            public String getRemark_text() {
                return remark_text;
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

            public void setRemark_text(String remark_text) {
                this.remark_text = remark_text;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }
    }
}
