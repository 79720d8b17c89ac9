/*
 * Holds a decoded list of checks: data wraps a count and a list of rows, each row a check_sn and
 * its created_at, both Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.check.index response.
 */
public class StoreInventoryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Taken from the response, not from list.size(), so the two may differ.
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

        public static class ListBean {
            private String check_sn;
            /**
             * A time kept as raw text; nothing here parses it, so sorting these Strings orders
             * rows by their text, which matches time order only if the format has fixed-width
             * fields.
             */
            private String created_at;

            public String getCheck_sn() {
                return check_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCheck_sn(String check_sn) {
                this.check_sn = check_sn;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
