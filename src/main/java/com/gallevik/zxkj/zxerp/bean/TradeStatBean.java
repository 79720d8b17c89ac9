/*
 * Parses a series of date and amount pairs under data.list. Each row pairs a date string with a
 * numeric total_money. Gson maps the fields by their JSON key names.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.stat.tradeStat.index response.
 */
public class TradeStatBean {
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
             * total_money is a primitive float, unlike the string amounts in other models, so a
             * missing key leaves 0 rather than null.
             */
            private float total_money;

            public String getDate() {
                return date;
            }

            public float getTotal_money() {
                return total_money;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setTotal_money(float total_money) {
                this.total_money = total_money;
            }
        }
    }
}
