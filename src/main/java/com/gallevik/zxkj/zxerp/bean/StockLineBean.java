/*
 * Holds a decoded response whose data is a JSON array of lines, each with a line_id, a line_name
 * and an int is_auth.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.customer.customer.stockLine response.
 */
public class StockLineBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only int here; it is 0 both when the response sends 0 and when it omits the key, and
         * a non-numeric value makes the whole response fail to parse.
         */
        private int is_auth;
        private String line_id;
        private String line_name;

        public int getIs_auth() {
            return is_auth;
        }

        public String getLine_id() {
            return line_id;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }
    }
}
