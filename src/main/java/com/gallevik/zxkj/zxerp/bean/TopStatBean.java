/*
 * Holds a top-selling-products list parsed from JSON, where data wraps a list whose rows give a
 * product name, a picture and a pay_num value, all kept as strings. Gson fills fields by name, so
 * each field name must match its JSON key exactly. A key absent from the response leaves the
 * matching field null, so callers check data and list before reading rows.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.stat.productSellStat.topStat response.
 */
public class TopStatBean {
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

        /**
         * One row of the list. pay_num is a string here, so any numeric sorting or arithmetic on
         * it needs parsing by the caller.
         */
        public static class ListBean {
            private String pay_num;
            private String pic;
            private String product_name;

            public String getPay_num() {
                return pay_num;
            }

            public String getPic() {
                return pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
