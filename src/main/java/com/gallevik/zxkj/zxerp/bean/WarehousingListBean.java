/*
 * Parses one page of purchase receipts, where data holds count and the rows in list. Each row
 * gives a receipt number, its warehouse, a status name, the creation time and an expected total
 * quantity, all as strings. The status is already readable text, so no code mapping happens in
 * this class. Gson maps by field name, and a missing key leaves null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.inventory.purchaseIn.index response.
 */
public class WarehousingListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is a string, so paging code must parse it, and it can be null when the key is
         * absent.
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
         * One receipt row; purchase_sn is the value that identifies it when a detail request
         * follows.
         */
        public static class ListBean {
            private String created_at;
            private String expect_total_qty;
            private String purchase_sn;
            private String status_name;
            private String warehouse_name;

            public String getCreated_at() {
                return created_at;
            }

            public String getExpect_total_qty() {
                return expect_total_qty;
            }

            public String getPurchase_sn() {
                return purchase_sn;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setExpect_total_qty(String expect_total_qty) {
                this.expect_total_qty = expect_total_qty;
            }

            public void setPurchase_sn(String purchase_sn) {
                this.purchase_sn = purchase_sn;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setWarehouse_name(String warehouse_name) {
                this.warehouse_name = warehouse_name;
            }
        }
    }
}
