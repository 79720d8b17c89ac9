/*
 * Parses the scan view of a purchase receipt. data holds three parts: purchase_info for the
 * header, items for the product rows to scan, and locate_list for the locations a row can be
 * assigned to. The rows sit one level deeper than in the other models, under data.items.list, so a
 * caller reads getItems().getList(). Rows carry both a locate_id and a locate name, and a chosen
 * LocateListBean's id and name are what fill those two fields. All values are strings, so
 * quantities such as expect_qty, qty and scan_num must be parsed before any arithmetic. Gson maps
 * every field by its JSON key name.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the supplier.inventory.purchaseIn.scanInfo response.
 */
public class WarehousingDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * items is an object wrapping list, not a list itself; a response with an array here makes
         * Gson fail the parse.
         */
        private ItemsBean items;
        /**
         * The choices of location for a row; each entry pairs an id with its display name.
         */
        private List<LocateListBean> locate_list;
        private PurchaseInfoBean purchase_info;

        public ItemsBean getItems() {
            return items;
        }

        public List<LocateListBean> getLocate_list() {
            return locate_list;
        }

        public PurchaseInfoBean getPurchase_info() {
            return purchase_info;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public void setLocate_list(List<LocateListBean> locate_list) {
            this.locate_list = locate_list;
        }

        public void setPurchase_info(PurchaseInfoBean purchase_info) {
            this.purchase_info = purchase_info;
        }

        /**
         * Exists only to match the nesting of the JSON; it holds nothing but the row list.
         */
        public static class ItemsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Serializable so a single row can be put into an Intent or Bundle as a serializable
             * extra. All its fields are strings, which default Java serialization covers; adding a
             * field of a non-serializable type would make serializing a row fail at run time.
             */
            public static class ListBean implements Serializable {
                private String barcode;
                private String batch_number;
                private String expect_qty;
                /**
                 * locate_id and locate are two separate fields, so changing one never updates the
                 * other; code that assigns a location must set both.
                 */
                private String locate_id;
                private String price;
                /**
                 * produce_at and produce_at_end are kept as raw strings; no date parsing or range
                 * check happens here.
                 */
                private String produce_at;
                private String produce_at_end;
                private String product_code;
                private String product_name;
                private String purchase_data_id;
                private String purchase_price;
                private String qty;
                /**
                 * scan_num is a string alongside expect_qty and qty; comparing a scanned count
                 * with the expected one needs parsing, and a null value must be handled first.
                 */
                private String scan_num;
                private String sku_code;
                private String sku_str;
                private String locate;

                public String getBarcode() {
                    return barcode;
                }

                public String getBatch_number() {
                    return batch_number;
                }

                public String getExpect_qty() {
                    return expect_qty;
                }

                public String getLocate() {
                    return locate;
                }

                public String getLocate_id() {
                    return locate_id;
                }

                public String getPrice() {
                    return price;
                }

                public String getProduce_at() {
                    return produce_at;
                }

                public String getProduce_at_end() {
                    return produce_at_end;
                }

                public String getProduct_code() {
                    return product_code;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getPurchase_data_id() {
                    return purchase_data_id;
                }

                public String getPurchase_price() {
                    return purchase_price;
                }

                public String getQty() {
                    return qty;
                }

                public String getScan_num() {
                    return scan_num;
                }

                public String getSku_code() {
                    return sku_code;
                }

                public String getSku_str() {
                    return sku_str;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setBatch_number(String batch_number) {
                    this.batch_number = batch_number;
                }

                public void setExpect_qty(String expect_qty) {
                    this.expect_qty = expect_qty;
                }

                public void setLocate(String locate) {
                    this.locate = locate;
                }

                public void setLocate_id(String locate_id) {
                    this.locate_id = locate_id;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProduce_at(String produce_at) {
                    this.produce_at = produce_at;
                }

                public void setProduce_at_end(String produce_at_end) {
                    this.produce_at_end = produce_at_end;
                }

                public void setProduct_code(String product_code) {
                    this.product_code = product_code;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public void setPurchase_data_id(String purchase_data_id) {
                    this.purchase_data_id = purchase_data_id;
                }

                public void setPurchase_price(String purchase_price) {
                    this.purchase_price = purchase_price;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public void setScan_num(String scan_num) {
                    this.scan_num = scan_num;
                }

                public void setSku_code(String sku_code) {
                    this.sku_code = sku_code;
                }

                public void setSku_str(String sku_str) {
                    this.sku_str = sku_str;
                }
            }
        }

        /**
         * One location option; locate_id is the value to send back and locate_name the text to
         * show.
         */
        public static class LocateListBean {
            private String locate_id;
            private String locate_name;

            public String getLocate_id() {
                return locate_id;
            }

            public String getLocate_name() {
                return locate_name;
            }

            public void setLocate_id(String locate_id) {
                this.locate_id = locate_id;
            }

            public void setLocate_name(String locate_name) {
                this.locate_name = locate_name;
            }
        }

        /**
         * Only remark and warehouse_name are read here; any other keys under purchase_info, such
         * as a purchase number, are ignored by Gson.
         */
        public static class PurchaseInfoBean {
            private String remark;
            private String warehouse_name;

            public String getRemark() {
                return remark;
            }

            public String getWarehouse_name() {
                return warehouse_name;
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
