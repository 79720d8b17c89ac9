/*
 * Models a paged list of allot records: data holds a count and a list, and each record carries its
 * allot_sn, creation time, a status code and the name of that status.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.allot.index response.
 */
public class AllocationBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so it needs parsing before numeric use; null if the key is missing.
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
            private String allot_sn;
            /**
             * Creation time as the server formats it; no date parsing happens here.
             */
            private String created_at;
            /**
             * status holds the code and status_name its label, both as text from the server; this
             * class does not check that they match.
             */
            private String status;
            private String status_name;

            public String getAllot_sn() {
                return allot_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setAllot_sn(String allot_sn) {
                this.allot_sn = allot_sn;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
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
