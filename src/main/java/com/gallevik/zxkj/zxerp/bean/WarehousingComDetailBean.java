/*
 * Parses one purchase receipt's detail grouped by location. data holds purchase_info for the
 * header and group_list for the body. Each group carries a locate label, the expected and
 * in-or-out totals as strings, and its own list of product rows with per-row quantities. Rendering
 * walks group_list and then each group's list, so both levels can be null or empty and need
 * checks. Field names must match the JSON keys for Gson.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.inventory.purchaseIn.detailGroupLocate response.
 */
public class WarehousingComDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per location, in server order; nothing here sorts or merges groups sharing a
         * locate value.
         */
        private List<GroupListBean> group_list;
        private PurchaseInfoBean purchase_info;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public void setPurchase_info(PurchaseInfoBean purchase_info) {
            this.purchase_info = purchase_info;
        }

        /**
         * The two totals are strings taken from the server, not summed from the rows in list, so
         * they may differ from the rows' own inout_qty values.
         */
        public static class GroupListBean {
            private String expect_qty;
            private String inout_qty;
            private List<ListBean> list;
            /**
             * locate is plain display text for the group; no id is kept with it.
             */
            private String locate;

            public String getExpect_qty() {
                return expect_qty;
            }

            public String getInout_qty() {
                return inout_qty;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getLocate() {
                return locate;
            }

            public void setExpect_qty(String expect_qty) {
                this.expect_qty = expect_qty;
            }

            public void setInout_qty(String inout_qty) {
                this.inout_qty = inout_qty;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setLocate(String locate) {
                this.locate = locate;
            }

            /**
             * A product row inside one group; its inout_qty is a string like the group totals.
             */
            public static class ListBean {
                private String inout_qty;
                private String product_name;
                private String sku_str;

                public String getInout_qty() {
                    return inout_qty;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getSku_str() {
                    return sku_str;
                }

                public void setInout_qty(String inout_qty) {
                    this.inout_qty = inout_qty;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public void setSku_str(String sku_str) {
                    this.sku_str = sku_str;
                }
            }
        }

        /**
         * Header fields for the receipt; remark may be null or empty when the server sends none.
         */
        public static class PurchaseInfoBean {
            private String purchase_sn;
            private String remark;
            private String warehouse_name;

            public String getPurchase_sn() {
                return purchase_sn;
            }

            public String getRemark() {
                return remark;
            }

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public void setPurchase_sn(String purchase_sn) {
                this.purchase_sn = purchase_sn;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setWarehouse_name(String warehouse_name) {
                this.warehouse_name = warehouse_name;
            }
        }
    }
}
