/*
 * Models one batched response as three independent parts under data, each wrapping its own data
 * block: six order counts as strings, a total money figure as a float, and a paid money figure as
 * a float. Each part is parsed separately, so one can be absent while the others are present;
 * every level from data down to the inner block may be null and needs its own check. The two money
 * blocks both use a nested class called DataBean, but they are different types.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Batch response for the management overview: order counts (supplier.order.order.total), account
 * totals (supplier.stat.accountTotalStat.index) and sales totals
 * (supplier.stat.salesTotalStat.index), each under its own key with its own data block.
 */
public class BatchMgPwdBean {
    /**
     * Null if the response has no data key, and then none of the three parts can be read.
     */
    private DataBeanXXX data;

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    /**
     * Each of the three fields maps to a JSON key of the same name, so renaming accountTotalMap,
     * orderTotalMap or salesTotalMap leaves that part null.
     */
    public static class DataBeanXXX {
        private AccountTotalMapBean accountTotalMap;
        private OrderTotalMapBean orderTotalMap;
        private SalesTotalMapBean salesTotalMap;

        public AccountTotalMapBean getAccountTotalMap() {
            return accountTotalMap;
        }

        public OrderTotalMapBean getOrderTotalMap() {
            return orderTotalMap;
        }

        public SalesTotalMapBean getSalesTotalMap() {
            return salesTotalMap;
        }

        public void setAccountTotalMap(AccountTotalMapBean accountTotalMap) {
            this.accountTotalMap = accountTotalMap;
        }

        public void setOrderTotalMap(OrderTotalMapBean orderTotalMap) {
            this.orderTotalMap = orderTotalMap;
        }

        public void setSalesTotalMap(SalesTotalMapBean salesTotalMap) {
            this.salesTotalMap = salesTotalMap;
        }

        public static class OrderTotalMapBean {
            private DataBeanX data;

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * All six counts are strings, so summing them needs parsing first: "3" + "4" gives
             * "34", while Integer.parseInt on each gives 7. A missing key reads as null, not 0.
             */
            public static class DataBeanX {
                private String wait_audit_count;
                private String wait_delivery_count;
                private String wait_ex_count;
                private String wait_pay_count;
                private String wait_refund_count;
                private String wait_return_count;

                public String getWait_audit_count() {
                    return wait_audit_count;
                }

                public String getWait_delivery_count() {
                    return wait_delivery_count;
                }

                public String getWait_ex_count() {
                    return wait_ex_count;
                }

                public String getWait_pay_count() {
                    return wait_pay_count;
                }

                public String getWait_refund_count() {
                    return wait_refund_count;
                }

                public String getWait_return_count() {
                    return wait_return_count;
                }

                public void setWait_audit_count(String wait_audit_count) {
                    this.wait_audit_count = wait_audit_count;
                }

                public void setWait_delivery_count(String wait_delivery_count) {
                    this.wait_delivery_count = wait_delivery_count;
                }

                public void setWait_ex_count(String wait_ex_count) {
                    this.wait_ex_count = wait_ex_count;
                }

                public void setWait_pay_count(String wait_pay_count) {
                    this.wait_pay_count = wait_pay_count;
                }

                public void setWait_refund_count(String wait_refund_count) {
                    this.wait_refund_count = wait_refund_count;
                }

                public void setWait_return_count(String wait_return_count) {
                    this.wait_return_count = wait_return_count;
                }
            }
        }

        /**
         * Its DataBean is AccountTotalMapBean.DataBean, a different class from
         * SalesTotalMapBean.DataBean despite the shared simple name, so code that uses both must
         * qualify them.
         */
        public static class AccountTotalMapBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * A float, so an absent total_money reads as 0.0 and cannot be told apart from a
                 * real zero; only a null enclosing data block shows that the part was missing.
                 */
                private float total_money;

                public float getTotal_money() {
                    return total_money;
                }

                public void setTotal_money(float total_money) {
                    this.total_money = total_money;
                }
            }
        }

        public static class SalesTotalMapBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * Handled the same way as total_money, so an absent pay_money also reads as 0.0.
                 */
                private float pay_money;

                public float getPay_money() {
                    return pay_money;
                }

                public void setPay_money(float pay_money) {
                    this.pay_money = pay_money;
                }
            }
        }
    }
}
