/*
 * Holds a list of date and pay_num points under data.list, one point per row; no sorting or totals
 * are done here.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.stat.productSellStat.index response.
 */
public class SellStatBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String date;
            /**
             * pay_num is a primitive float, the only numeric field in these models, so until set
             * it holds 0.0f instead of null and a missing value cannot be told from zero. Float
             * precision also rounds large values; for example, 16777217 is stored as 16777216.
             */
            private float pay_num;

            public String getDate() {
                return date;
            }

            public float getPay_num() {
                return pay_num;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setPay_num(float pay_num) {
                this.pay_num = pay_num;
            }
        }
    }
}
